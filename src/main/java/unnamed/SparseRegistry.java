/*
 * Holds two fixed ids, five independent int-keyed SparseArrays and two mutable section references.
 */
package unnamed;

import android.util.SparseArray;

public final class SparseRegistry {
    public final int primaryId;
    public final int secondaryId;
    public final SparseArray firstEntries;
    public final SparseArray secondEntries;
    public final SparseArray thirdEntries;
    public final SparseArray fourthEntries;
    public final SparseArray fifthEntries;
    /**
     * The two section fields start as null and stay null until callers assign them.
     */
    public PrimarySection primarySection;
    public SecondarySection secondarySection;

    public SparseRegistry(int primaryId, int secondaryId) {
        this.primaryId = primaryId;
        this.secondaryId = secondaryId;
        // All five arrays start empty and are never replaced, so callers fill them in place.
        this.firstEntries = new SparseArray();
        this.secondEntries = new SparseArray();
        this.thirdEntries = new SparseArray();
        this.fourthEntries = new SparseArray();
        this.fifthEntries = new SparseArray();
    }
}
