/*
 * Maps object keys to int values in parallel slot arrays, probing eight control bytes at a time to
 * find a key or a free slot. insert splits the key's hash into a probe start (hash1) and a 7-bit
 * tag (hash2). It returns a matching slot as is; otherwise it claims a free slot, first rehashing
 * in place or growing when the growth budget is spent. insert writes only the control byte, so
 * callers such as putEntry must store the key and value in the returned slot. findFreeSlot serves
 * insertion and both rebuild paths, while eraseSlot marks slots deleted.
 */
package unnamed

// Open-addressing map from object keys to int values. Each slot has one control byte in the
// control words: 0x80 empty, 0xFE deleted, 0xFF end sentinel, otherwise the key's 7-bit tag.
class ObjectHashTable : BaseTable {
    /**
     * Empty slots that may still be claimed before insert must rehash or grow; reusing a deleted
     * slot does not spend it, and eraseSlot does not give it back.
     */
    var growthLeft: Int = 0

    constructor(initialCapacity: Int) : super() {
        control = ZeroCheck.EmptyControl
        slots = ObjectArrays.EMPTY
        values = IntArrays.EMPTY
        if (initialCapacity < 0) {
            RuntimeErrors.throwIllegalArgument("Capacity must be a positive value.")
        }
        // A negative capacity throws before anything is allocated; otherwise capacityFor turns the
        // requested count into a table size.
        allocate(ZeroCheck.capacityFor(initialCapacity))
    }

    constructor() : this(6)

    fun allocate(newSize: Int) {
        // capacity doubles as the index mask (index and capacity) everywhere, so a positive size
        // is normalized and never drops below 7; zero means no slots.
        capacity = if (newSize > 0) {
            java.lang.Math.max(7, ZeroCheck.normalizeCapacity(newSize))
        } else {
            0
        }
        val newControl = if (capacity == 0) {
            ZeroCheck.EmptyControl
        } else {
            // The words hold the slot bytes, the sentinel and trailing clone bytes, so an
            // eight-byte group read from any slot, plus the word after it, stays in bounds:
            // capacity 7 gives 2 words, capacity 15 gives 3.
            LongArray(((capacity + 15) and 7.inv()) shr 3).also { it.u() }
        }
        control = newControl
        // Mark the end sentinel right after the last slot
        val sentinelWord = capacity shr 3
        // The sentinel goes at byte index capacity; for capacity 15 that is word 1, shift 56.
        val sentinel = 255L shl ((capacity and 7) shl 3)
        newControl[sentinelWord] = (newControl[sentinelWord] and sentinel.inv()) or sentinel
        // The budget is taken from the current size, so entries that the grow path in insert
        // copies back after calling this are already counted.
        growthLeft = ZeroCheck.growthLimit(capacity) - size
        slots = arrayOfNulls(capacity)
        values = IntArray(capacity)
    }

    fun eraseSlot(index: Int) {
        // The slot is marked deleted rather than empty so that probe sequences passing through it
        // keep going, and growthLeft stays as it is.
        size--
        val word = index shr 3
        val shift = (index and 7) shl 3
        val updated = (control[word] and (255L shl shift).inv()) or (254L shl shift)
        control[word] = updated
        // Keep the cloned control bytes at the end in step
        control[(((index - 7) and capacity) + (capacity and 7)) shr 3] = updated
        slots[index] = null
    }

    // Returns the slot of key, or the inverted index of the slot reserved for it.
    fun insert(key: Any?): Int {
        // A null key hashes as 0; the multiply and shift-xor mix the hash before it is split into
        // the upper 25 bits (probe start) and the low 7 bits (tag).
        val hcode0 = (key?.hashCode() ?: 0) * -862048943
        val hcode = hcode0 xor (hcode0 shl 16)
        val hash1 = hcode ushr 7
        val hash2 = hcode and 0x7f
        val mask = capacity
        // Probing visits groups at offsets 0, 8, 24, 48 and so on from the start, each wrapped by
        // the mask.
        var i = hash1 and mask
        var step = 0
        while (true) {
            val slotData = control
            val word = i shr 3
            val offset = (i and 7) shl 3
            // Reads the eight control bytes starting at slot i, taking the high part from the next
            // word; at offset 0 a Long shift by 64 would not shift at all, so the sign-derived
            // mask zeroes that part.
            val group = ((slotData[word + 1] shl (64 - offset)) and ((-offset.toLong()) shr 63)) or (slotData[word] ushr offset)
            val tag = hash2.toLong()
            val match = group xor (tag * 72340172838076673L)
            // Sets the high bit of each byte whose control value may equal the tag; these are only
            // candidates, so each one is confirmed by comparing the stored key.
            var bitMask = match.inv() and (match - 72340172838076673L) and -0x7f7f7f7f7f7f7f80L
            while (bitMask != 0L) {
                val bitIndex = java.lang.Long.numberOfTrailingZeros(bitMask) shr 3
                val currentSlot = (i + bitIndex) and mask
                if (slots[currentSlot] == key) return currentSlot
                bitMask = bitMask and (bitMask - 1) // Clear lowest set bit
            }
            // The group has an empty slot, so the key is absent
            if (((group.inv() shl 6) and group and -0x7f7f7f7f7f7f7f80L) != 0L) {
                // The free slot comes from a fresh probe from hash1, so it can be an earlier
                // deleted slot rather than the empty one just seen.
                var slot = findFreeSlot(hash1)

                // Room is needed only when the budget is spent and the chosen slot is not deleted,
                // because taking a deleted slot does not reduce the number of empty ones.
                if (growthLeft == 0 && ((control[slot shr 3] shr ((slot and 7) shl 3)) and 0xffL) != 254L) {
                    // Rehashes in place when capacity is above 8 and size*32 <= capacity*25,
                    // compared as unsigned; capacity 127 with size 99 gives 3168 <= 3175, so
                    // deleted slots are reclaimed instead of growing.
                    if (capacity > 8 && java.lang.Long.compare(
                            UnsignedMath.multiply(size, 32L) xor Long.MIN_VALUE,
                            UnsignedMath.multiply(capacity, 25L) xor Long.MIN_VALUE
                        ) <= 0
                    ) {
                        // Rehash in place
                        val oldControl = control
                        val oldCapacity = capacity
                        val oldSlots = slots
                        val oldValues = values
                        // After rehashAll, the loop treats bytes of 254 as entries still to place
                        // and 128 as free; any other byte is skipped.
                        ZeroCheck.rehashAll(oldControl, oldCapacity)

                        var numProcessed = 0
                        // Index of a free slot used as a temporary during swaps; it stays -1 until
                        // one is seen.
                        var trueLastSlot = -1
                        while (numProcessed != oldCapacity) {
                            val currentWord = numProcessed shr 3
                            val currentShift = (numProcessed and 7) shl 3
                            val controlVal = (oldControl[currentWord] shr currentShift) and 0xffL
                            if (controlVal == 128L) {
                                trueLastSlot = numProcessed
                                numProcessed++
                                continue
                            }
                            if (controlVal != 254L) {
                                numProcessed++
                                continue
                            }
                            val origElem: Any? = oldSlots[numProcessed]
                            val elemHash0 = (origElem?.hashCode() ?: 0) * -862048943
                            val elemHash = elemHash0 xor (elemHash0 shl 16)
                            val elemHash1 = elemHash ushr 7
                            val newSlot = findFreeSlot(elemHash1)
                            val targetIndex = elemHash1 and oldCapacity
                            // Distance is measured in groups of eight from the key's probe start;
                            // if the free slot and the current slot fall in the same group, moving
                            // would not shorten the probe.
                            if (((newSlot - targetIndex) and oldCapacity) / 8 == ((numProcessed - targetIndex) and oldCapacity) / 8) {
                                // Already in the right group: only restore the tag
                                oldControl[currentWord] = (oldControl[currentWord] and (255L shl currentShift).inv()) or ((elemHash and 0x7f).toLong() shl currentShift)
                                // Copies word 0 into the last control word with its top byte set
                                // to 0x80, keeping that tail copy in step with word 0.
                                oldControl[oldControl.lastIndex] = (oldControl[0] and 0xffffffffffffffL) or Long.MIN_VALUE
                                numProcessed++
                                continue
                            }
                            val moveTarget = newSlot shr 3
                            val targetWord = oldControl[moveTarget]
                            val setWordOffset = (newSlot and 7) shl 3
                            if (((targetWord shr setWordOffset) and 0xffL) == 128L) {
                                // Target slot is empty: move the entry there
                                oldControl[moveTarget] = ((255L shl setWordOffset).inv() and targetWord) or ((elemHash and 0x7f).toLong() shl setWordOffset)
                                oldControl[currentWord] = (oldControl[currentWord] and (255L shl currentShift).inv()) or (128L shl currentShift)
                                oldSlots[newSlot] = oldSlots[numProcessed]
                                oldSlots[numProcessed] = null
                                oldValues[newSlot] = oldValues[numProcessed]
                                oldValues[numProcessed] = 0
                                // The vacated slot is now free and becomes the swap temporary.
                                trueLastSlot = numProcessed
                            } else {
                                // Target slot holds an unprocessed entry: swap through an empty slot and redo this index
                                oldControl[moveTarget] = ((255L shl setWordOffset).inv() and targetWord) or ((elemHash and 0x7f).toLong() shl setWordOffset)
                                // A free slot after the current one holds the displaced entry
                                // while keys and values rotate; the decrement below makes the loop
                                // re-examine this index, which now holds that entry.
                                if (trueLastSlot == -1) trueLastSlot = ZeroCheck.findEmptySlot(oldControl, numProcessed + 1, oldCapacity)
                                oldSlots[trueLastSlot] = oldSlots[newSlot]
                                oldSlots[newSlot] = oldSlots[numProcessed]
                                oldSlots[numProcessed] = oldSlots[trueLastSlot]

                                oldValues[trueLastSlot] = oldValues[newSlot]
                                oldValues[newSlot] = oldValues[numProcessed]
                                oldValues[numProcessed] = oldValues[trueLastSlot]
                                numProcessed--
                            }
                            oldControl[oldControl.lastIndex] = (oldControl[0] and 0xffffffffffffffL) or Long.MIN_VALUE
                            numProcessed++
                        }
                        // Deleted slots have been freed, so the budget is recomputed from the
                        // unchanged capacity and size.
                        growthLeft = ZeroCheck.growthLimit(capacity) - size
                    } else {
                        // Grow and reinsert every live entry
                        val newCapacity = ZeroCheck.nextCapacity(capacity)
                        val oldControl = control
                        val oldSlots = slots
                        val oldValues = values
                        val oldCapacity = capacity
                        allocate(newCapacity)
                        val newControl = control
                        val newSlots = slots
                        val newValues = values
                        val newMask = capacity
                        for (index in 0 until oldCapacity) {
                            // Only live tags (bytes below 128) are copied; deleted slots are
                            // dropped.
                            if (((oldControl[index shr 3] shr ((index and 7) shl 3)) and 0xffL) < 128L) {
                                val origElem: Any? = oldSlots[index]
                                val elemHash0 = (origElem?.hashCode() ?: 0) * -862048943
                                val elemHash = elemHash0 xor (elemHash0 shl 16)
                                // findFreeSlot reads the control field, so it probes the new table
                                // only because allocate has already replaced it.
                                val newSlot = findFreeSlot(elemHash ushr 7)
                                val newWord = newSlot shr 3
                                val newShift = (newSlot and 7) shl 3
                                val updated = (newControl[newWord] and (255L shl newShift).inv()) or ((elemHash and 0x7f).toLong() shl newShift)
                                newControl[newWord] = updated
                                newControl[(((newSlot - 7) and newMask) + (newMask and 7)) shr 3] = updated
                                newSlots[newSlot] = origElem
                                newValues[newSlot] = oldValues[index]
                            }
                        }
                    }
                    // The table has changed, so the free slot is searched for again in the new
                    // layout.
                    slot = findFreeSlot(hash1)
                }
                size++
                val slotWord = slot shr 3
                val current = control[slotWord]
                val slotShift = (slot and 7) shl 3
                // The budget drops only when an empty byte is claimed; reusing a deleted slot
                // leaves it as is.
                growthLeft -= (if (((current shr slotShift) and 0xffL) != 128L) 0 else 1)
                val updated = (current and (255L shl slotShift).inv()) or (tag shl slotShift)
                control[slotWord] = updated
                control[(((slot - 7) and capacity) + (capacity and 7)) shr 3] = updated
                // Returned as ~slot, which is always negative, so a new slot 5 comes back as -6
                // and callers can tell it from a found key.
                return slot.inv()
            }
            step += 8
            i = (i + step) and mask
        }
    }

    // First empty or deleted slot on the probe sequence of hash1.
    fun findFreeSlot(hash1: Int): Int {
        val mask = capacity
        var i = hash1 and mask
        var step = 0
        while (true) {
            val slotData = control
            val word = i shr 3
            val downshift = (i and 7) shl 3
            val group = ((slotData[word + 1] shl (64 - downshift)) and ((-downshift.toLong()) shr 63)) or (slotData[word] ushr downshift)
            val emptyMask = group and (group.inv() shl 7) and -0x7f7f7f7f7f7f7f80L
            if (emptyMask != 0L) {
                return (i + (java.lang.Long.numberOfTrailingZeros(emptyMask) shr 3)) and mask
            }
            step += 8
            i = (i + step) and mask
        }
    }

    fun putEntry(entryIndex: Int, entryKey: Any?) {
        var l = this.insert(entryKey)
        // Either way the key and index are written, so an existing key has its value replaced.
        if (l < 0) l = l.inv()
        slots[l] = entryKey
        values[l] = entryIndex
    }
}
