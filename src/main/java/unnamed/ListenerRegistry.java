/*
 * Registers subscribers and observers by wrapping each callback in an action object with a fixed
 * code and passing it to the inherited notifyListeners, which runs against the listener set given
 * to the constructor.
 */
package unnamed;

import java.util.Set;

public final class ListenerRegistry extends ListenerCollection implements SubscriberRegistry {
    public ListenerRegistry(Set listeners) {
        super(listeners);
    }

    @Override
    public final void addSubscriber(EventSubscriber callback) {
        notifyListeners(new SubscriberAction(callback, 8));
    }

    @Override
    public final void addObserver(EventObserver callback) {
        notifyListeners(new ObserverAction(callback, 5));
    }
}
