/*
 * Immutable-style holder of a key set and a map of sets keyed by name, stored in a LinkedHashMap
 * that keeps the source's iteration order.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;

public final class GroupedSets {
    public static final GroupedSets EMPTY;

    static {
        // Shared empty instance built from empty Kotlin collections.
        EMPTY = new GroupedSets(SetsKt.emptySet(), MapsKt.emptyMap());
    }

    public final Set keys;
    public final LinkedHashMap entriesByName;

    public GroupedSets(Set keys, Map entries) {
        super();
        keys.getClass();
        entries.getClass();
        this.keys = keys;
        // Entries are copied into a new map, so later changes to the given map are not seen; the
        // inner sets are not copied.
        LinkedHashMap byName = new LinkedHashMap<>();
        for(Map.Entry entry: (Set<Map.Entry>) entries.entrySet()) {
            byName.put((String) entry.getKey(), (Set) entry.getValue());
        }
        this.entriesByName = byName;
    }
}
