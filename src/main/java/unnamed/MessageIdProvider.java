/*
 * Supplies a message id string to whoever holds an implementation.
 */
package unnamed;

public interface MessageIdProvider {
    String getMessageId();
}
