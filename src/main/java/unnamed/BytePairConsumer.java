/*
 * Accepts two byte arrays together in one consume call, returning nothing.
 */
package unnamed;

public interface BytePairConsumer {
    void consume(byte[] text1, byte[] text2);
}
