/*
 * Snapshot of a ValueRecord's code and two values, stamped with its wall-clock creation time;
 * lastUpdate alone can change later.
 */
package unnamed;

public final class TimestampedValues {
    public final int code;
    public final Integer value;
    public final Boolean flag;
    public final long createdAt;
    public long lastUpdate;

    public TimestampedValues(ValueRecord textData) {
        this.code = textData.code;
        // These casts throw ClassCastException for other types, while null values pass through.
        this.value = (Integer) textData.first;
        this.flag = (Boolean) textData.second;
        this.createdAt = System.currentTimeMillis();
    }
}
