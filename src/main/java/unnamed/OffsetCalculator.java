/*
 * Computes a start offset for each item from its size, packing the items at the end of totalSize
 * in mode 0 and at the start in any other mode.
 */
package unnamed;

public final class OffsetCalculator implements NestedScrollConsumer {
    public final int mode;

    public OffsetCalculator(int i10) {
        this.mode = i10;
    }

    @Override
    public final void consumeScroll(int totalSize, LayoutDirectionType layoutDirection, int[] sizes, int[] outPositions) {
        switch (this.mode) {
            case 0:
                // Packs the items against the end of the available space
                int usedSize = 0;
                for (int size : sizes) {
                    usedSize += size;
                }
                // For sizes 10 and 20 in a total of 50 this starts at 20, giving offsets 20 and
                // 30; sizes larger than the total give a negative start.
                int position = totalSize - usedSize;
                int length = sizes.length;
                int i10 = 0;
                int i11 = 0;
                while (i10 < length) {
                    int size = sizes[i10];
                    // outPositions must be at least as long as sizes, or the write throws
                    // ArrayIndexOutOfBoundsException.
                    outPositions[i11] = position;
                    position += size;
                    i10++;
                    i11++;
                }
                break;
            default:
                // Packs the items against the start of the available space
                int length2 = sizes.length;
                int i12 = 0;
                int i13 = 0;
                // Offsets are running sums from 0, so sizes 10 and 20 give 0 and 10.
                int position2 = 0;
                while (i12 < length2) {
                    int size = sizes[i12];
                    outPositions[i13] = position2;
                    position2 += size;
                    i12++;
                    i13++;
                }
                break;
        }
    }

    @Override
    public final String toString() {
        switch (this.mode) {
            case 0:
                return "";
            default:
                return "";
        }
    }
}
