/*
 * Firebase component factory that hands creation to one of two static registrar helpers. It passes
 * its stored Qualified key and the ComponentContainer that the framework supplies at creation
 * time.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;

public final class ComponentFactoryImpl implements ComponentFactory {
    /**
     * 0 selects the heartbeat controller helper, and any other value selects the messaging
     * registrar helper.
     */
    public final int kind;

    public final Qualified qualified;

    public ComponentFactoryImpl(Qualified qualified, int i) {
        this.kind = i;
        this.qualified = qualified;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        Qualified qualified = this.qualified;
        switch (this.kind) {
            case 0:
                return DefaultHeartBeatController.c(qualified, componentContainer);
            default:
                return FirebaseMessagingRegistrar.a(qualified, componentContainer);
        }
    }
}
