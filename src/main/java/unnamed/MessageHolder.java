/*
 * Contract for any type that can return its MessageIdProvider through getMessage.
 */
package unnamed;

public interface MessageHolder {
    MessageIdProvider getMessage();
}
