package unnamed;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** Library members kept internal in Kotlin (public on the JVM) that the tail chunk 2 names hand out. */
final class Tail2Calls {
    private Tail2Calls() {}

    static ProvidableCompositionLocal<ColorScheme> localColorScheme() {
        return ColorSchemeKt.getLocalColorScheme();
    }
}
