/*
 * Marker interface that adds nothing to ConnectionEventListener.
 */
package unnamed;

public interface ConnectionListener2 extends ConnectionEventListener {
}
