/*
 * Wraps a SparseBooleanArray so that two wrappers are equal and hash alike exactly when their
 * arrays are.
 */
package unnamed;

public final class BooleanKeyArray {
    public final android.util.SparseBooleanArray array;

    public BooleanKeyArray(android.util.SparseBooleanArray sparseBooleanArray) {
        this.array = sparseBooleanArray;
    }

    public final int keyAt(int i) {
        android.util.SparseBooleanArray sparseBooleanArray = this.array;
        // The index is checked against the current size before it reaches the platform array, so 0
        // to size-1 is the allowed range.
        IndexChecks.checkIndex(i, sparseBooleanArray.size());
        return sparseBooleanArray.keyAt(i);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof BooleanKeyArray) {
            // Equality and hashCode both delegate to the wrapped array, which keeps the two
            // consistent.
            return this.array.equals(((BooleanKeyArray) obj).array);
        }
        return false;
    }

    public final int hashCode() {
        return this.array.hashCode();
    }
}
