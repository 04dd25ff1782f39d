package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.Modifier;

/** Compose pieces the lowered screens construct directly that Kotlin keeps internal (public on the JVM). */
final class LayoutWeightCalls {
    private LayoutWeightCalls() {}

    /** The element RowScope.weight(weight, fill) adds. */
    static Modifier weight(float weight, boolean fill) {
        return new LayoutWeightElement(weight, fill);
    }
}
