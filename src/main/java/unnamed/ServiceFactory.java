/*
 * Provider that builds one of two objects on demand. Kind 0 pairs a Context read directly from a
 * ValueFactory with an InputViewHolder taken from the second provider. Any other kind assembles a
 * Dispatcher from two new clock sources, the default store settings, a schema from the first
 * provider and the second provider itself.
 */
package unnamed;

import android.content.Context;

import javax.inject.Provider;

public final class ServiceFactory implements InstanceFactory {

    public final int kind;

    public final Provider contextProvider;
    public final Provider clockProvider;

    public ServiceFactory(Provider contextProvider, Provider clockProvider, int kind) {
        this.kind = kind;
        this.contextProvider = contextProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new ContextComponents((Context) ((ValueFactory) contextProvider).value, (InputViewHolder) ((ValueFactory) this.clockProvider).get());
            default:
                TimeSource wallClock = new TimeSource(16);
                ElapsedTimeSource monotonicClock = new ElapsedTimeSource(15);
                DatabaseSchema schema = (DatabaseSchema) this.contextProvider.get();

                EventStoreSettings config = EventStoreSettings.DEFAULT;
                Provider clockProvider = this.clockProvider;

                return new Dispatcher(wallClock, monotonicClock, config, schema, clockProvider);
        }
    }
}
