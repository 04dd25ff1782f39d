/*
 * Iterates over the slots inside one group of a SlotTable. iterator first requires the table's
 * version to equal end, and fails otherwise. When an anchor map exists, it looks up the anchor for
 * start but does not use the result. It then reads the group's size from the groups array and
 * returns a SlotGroupIterator over the positions that follow start.
 */
package unnamed

class GroupIterable(
    val table: SlotTable,
    val start: Int,
    val end: Int
) : Iterable<Any?> {

    override fun iterator(): Iterator<Any?> {
        val localTable = table
        // If the version does not match, failState is called and an IllegalStateException is
        // thrown.
        if (localTable.version == this.end) {
            val offset = this.start
            localTable.anchorMap?.let { scopeMap ->
                if (localTable.writerActive) {
                    // An active writer leads to an error report followed by a
                    // NullPointerException.
                    Logs.reportError("use active SlotWriter to crate an anchor for location instead")
                    throw NullPointerException()
                }

                val anchor = if (offset < 0 || offset >= localTable.groupsSize) {
                    null
                } else {
                    val groupAnchors = localTable.anchors
                    val index = SortedSearch.find(groupAnchors, offset, localTable.groupsSize)
                    if (index >= 0) groupAnchors.get(index) else null
                }

                // The looked-up entry is not used
                anchor?.let { targetAnchor ->
                    scopeMap[targetAnchor]
                }
            }
            // Each group takes five ints, and the value at index 3 is added to the group's offset
            // to get the end. For offset 2 and groups[13] = 4, the end is 6, so iteration covers
            // positions 3 to 5.
            val endOffset = localTable.groups.let { slotArray ->
                slotArray[offset * 5 + 3] + offset
            }
            return SlotGroupIterator(localTable, offset + 1, endOffset)
        }
        Logger2.failState()
        throw IllegalStateException()
    }
}
