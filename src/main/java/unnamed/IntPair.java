/*
 * Immutable pair of ints, fixed at construction with no checks.
 */
package unnamed;

public final class IntPair {
    public final int first;
    public final int second;

    public IntPair(int i10, int i11) {
        this.first = i10;
        this.second = i11;
    }
}
