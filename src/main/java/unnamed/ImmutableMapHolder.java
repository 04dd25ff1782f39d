package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Exposes the given LinkedHashMap as a read-only view that keeps its insertion order. Changes made
 * later through the original map still show through the view.
 */
public abstract class ImmutableMapHolder implements MapHolderContract {
    public final Map entries;

    public ImmutableMapHolder(LinkedHashMap linkedHashMap) {
        Map unmodifiableMap = Collections.unmodifiableMap(linkedHashMap);
        this.entries = unmodifiableMap;
    }
}
