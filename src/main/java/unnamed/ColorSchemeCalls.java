package unnamed;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** Library members kept internal in Kotlin (public on the JVM) that the Material component names hand out. */
final class ColorSchemeCalls {
    private ColorSchemeCalls() {}

    static ProvidableCompositionLocal<ColorScheme> localColorScheme() {
        return ColorSchemeKt.getLocalColorScheme();
    }
}
