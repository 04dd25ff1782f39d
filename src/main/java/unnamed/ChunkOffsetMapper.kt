/*
 * Turns one segment index into a list pairing consecutive offsets, counting up from startIndex,
 * with the byte size measured for each range.
 */
package unnamed

internal class ChunkOffsetMapper(
    private val chunks: SegmentSource,
    private val sizeCalculator: SizeCalculator
) : (Int) -> List<Pair<Int, ByteSize>> {

    override fun invoke(i: Int): List<Pair<Int, ByteSize>> = chunks.segmentInfo(i).run {
        var sum = 0
        var offset = startIndex
        segments.map { range ->
            range.length.toInt().let {
                // Sum is the total length of earlier ranges, so lengths 3 then 5 are measured as
                // (0, 3) then (3, 5).
                val byteSize: Long = sizeCalculator.measure(sum, it)
                sum += it
                offset++ to ByteSize(byteSize)
            }
        }
    }
}
