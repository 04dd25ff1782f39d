/*
 * Contract for sharing nested scroll deltas with a consumer through input and output arrays.
 */
package unnamed;

public interface NestedScrollConsumer {
    void consumeScroll(int value, ScrollContext context, int[] input, int[] output);

    default float getPreferredRatio() {
        // Implementers that do not override this report a ratio of 0.
        return 0.0f;
    }
}
