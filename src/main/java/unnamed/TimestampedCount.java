/*
 * Immutable pair of a long timestamp and an int count.
 */
package unnamed;

public final class TimestampedCount {
    public final long timestamp;
    public final int count;

    public TimestampedCount(long j, int i10) {
        this.timestamp = j;
        this.count = i10;
    }
}
