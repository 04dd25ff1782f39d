/*
 * Passes its SessionDelegate straight to BaseSession and adds no behaviour of its own.
 */
package unnamed;

public final class ForwardingSession extends BaseSession {
    public ForwardingSession(SessionDelegate sessionDelegate) {
        super(sessionDelegate);
    }
}
