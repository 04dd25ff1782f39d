/*
 * Snapshot record for a derived state that holds the last computed value, its dependency table, a
 * hash over the dependencies' current records, and the snapshot id and write count at the last
 * validation. isCacheValid rehashes only when the snapshot id or write count has moved, compares
 * that hash with the stored one, and on a match records the new id and count. computeHash wraps
 * its traversal in onStart and onDone calls to the derived-state observers.
 */
package unnamed;

public final class ViewSnapshotState extends SnapshotRecord {
    /**
     * Maps each dependency to an int level, and only entries with level 1 take part in the hash.
     */
    public ObjectIntTable state;
    public int cachedCount;
    public int hash;
    public Object value;
    public int cachedId;

    public ViewSnapshotState() {
        ObjectHashTable objectHashTableA = ObjectIntTables.EMPTY;
        this.state = objectHashTableA;
        // UNSET marks a record with no computed value, which isCacheValid always reports as
        // invalid.
        this.value = UNSET;
    }

    @Override
    public final void assign(SnapshotRecord record) {
        ViewSnapshotState viewSnapshotState = (ViewSnapshotState) record;
        // cachedId and cachedCount are not copied, so the copy revalidates by hash on its first
        // check.
        this.state = viewSnapshotState.state;
        this.value = viewSnapshotState.value;
        this.hash = viewSnapshotState.hash;
    }

    @Override
    public final SnapshotRecord create() {
        return new ViewSnapshotState();
    }

    public final boolean isCacheValid(DerivedValueState derivedState, NodeBuilder nodeBuilder) {
        boolean z;
        Object obj = Registry.LOCK;
        boolean z2 = false;
        synchronized (obj) {
            // Fast path: if the snapshot id and write count match those from the last validation,
            // no rehash is needed.
            if (this.cachedId == nodeBuilder.getId() && this.cachedCount == nodeBuilder.getWriteCount()) {
                z = false;
            } else {
                z = true;
            }
        }
        Object obj2 = this.value;
        if (obj2 != UNSET) {
            // For example, a stored value whose snapshot moved and whose recomputed hash differs
            // is invalid, while one whose snapshot did not move is valid without hashing.
            if (z && this.hash != computeHash(derivedState, nodeBuilder)) {
                z2 = false;
            } else {
                z2 = true;
            }
        }
        // The new id and count are stored only after a successful rehash, so a failed check is
        // retried next time.
        if (z2 && z) {
            synchronized (obj) {
                this.cachedId = nodeBuilder.getId();
                this.cachedCount = nodeBuilder.getWriteCount();
            }
        }
        return z2;
    }

    public final int computeHash(DerivedValueState derivedState, NodeBuilder nodeBuilder) {
        ObjectIntTable table;
        SnapshotRecord thent;
        synchronized (Registry.LOCK) {
            table = this.state;
        }
        int size = table.size;
        // With no dependencies the result is 7, the same seed the loop starts from.
        if (size == 0) {
            return 7;
        }
        int i = 7;
        EventQueue eventQueueJ = CommonUtils.derivedStateObservers();
        int size2 = eventQueueJ.size;
        // Every observer gets onStart before any dependency is read, and the finally block pairs
        // it with onDone even if a read throws.
        if (size2 > 0) {
            Object[] array = eventQueueJ.content;
            int i2 = 0;
            do {
                ((DerivedStateObserver) array[i2]).onStart();
                i2++;
            } while (i2 < size2);
        }
        try {
            Object[] objArr = table.keys;
            int[] iArr = table.values;
            long[] jArr = table.metadata;
            int length = jArr.length - 2;
            if (length >= 0) {
                int i3 = 0;
                while (true) {
                    long j = jArr[i3];
                    // skip groups whose slots are all empty or deleted
                    if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                        // Scans 8 slots for every group but the last. At i3 == length, (~0) >>> 31
                        // is 1, so the last group scans 7.
                        int i4 = 8 - ((~(i3 - length)) >>> 31);
                        for (int i6 = 0; i6 < i4; i6++) {
                            // A control byte below 128 marks an occupied slot.
                            if ((j & 255) < 128) {
                                // The slot index is group times 8 plus offset, so group 2, offset
                                // 3 gives slot 19.
                                int i7 = (i3 << 3) + i6;
                                Object obj = objArr[i7];
                                StateObject stateObject = (StateObject) obj;
                                // only direct dependencies are hashed
                                if (iArr[i7] == 1) {
                                    if (stateObject instanceof DerivedValueState) {
                                        DerivedValueState derivedState2 = (DerivedValueState) stateObject;
                                        // A derived dependency is resolved through its own
                                        // currentRecord, which may recompute it. Any other state
                                        // takes its current record for this snapshot.
                                        thent = derivedState2.currentRecord((ViewSnapshotState) Registry.current(derivedState2.firstRecord, nodeBuilder), nodeBuilder, false, derivedState2.calculation);
                                    } else {
                                        thent = Registry.current(stateObject.getFirstStateRecord(), nodeBuilder);
                                    }
                                    // The hash mixes each record's identity and snapshotId, so a
                                    // new record or a new snapshot id for any direct dependency
                                    // changes the result.
                                    i = (((i * 31) + System.identityHashCode(thent)) * 31) + thent.snapshotId;
                                }
                            }
                            // Moves on to the next slot's control byte.
                            j >>= 8;
                        }
                        // A shorter group is the last one, so the hash is complete.
                        if (i4 != 8) {
                            return i;
                        }
                    }
                    if (i3 == length) {
                        break;
                    }
                    i3++;
                }
            }
            return i;
        } finally {
            int i8 = eventQueueJ.size;
            if (i8 > 0) {
                Object[] array2 = eventQueueJ.content;
                int i9 = 0;
                do {
                    ((DerivedStateObserver) array2[i9]).onDone();
                    i9++;
                } while (i9 < i8);
            }
        }
    }

    public static final Object UNSET = new Object();
}
