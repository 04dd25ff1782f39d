/*
 * Enumerates three platforms, each tied to an int code read by getValue; the codes are not the
 * ordinals, so Fire has ordinal 0 but value 2.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PlatformType {
    Fire(2),
    Android(1),
    Huawei(13);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    PlatformType(int i10) {
        this.value = i10;
    }

    public static EnumEntries<PlatformType> getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return this.value;
    }
}
