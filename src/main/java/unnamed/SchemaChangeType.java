package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Three change kinds. getEntries returns a list built once from values(), in declaration order.
 */
public enum SchemaChangeType {
    CREATE,
    ALTER,
    NONE;
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SchemaChangeType> getEntries() {
        return $ENTRIES;
    }
}
