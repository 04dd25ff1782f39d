/*
 * Pairs a list of entries, passed through FrozenList.copyOf, with a start time and an end time.
 */
package unnamed;

import java.util.List;

public final class TimedEntries {
    public final FrozenList entries;

    public final long startTime;
    public final long endTime;

    public TimedEntries(List list, long startTime, long endTime) {
        this.entries = FrozenList.copyOf(list);
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
