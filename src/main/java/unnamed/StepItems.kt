/*
 * Draws one numbered instruction row for a caller that passes a Composer. The row is a 28 dp
 * accent circle holding the number in bold, followed by the step text in muted colour. The two
 * parts sit 12 dp apart and are vertically centred. The number is shown exactly as given, for
 * example "1".
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** One numbered step of the TV-pairing instructions: the number in an accent circle, then the text. */
object StepItems {
    /**
     * The changed flags are not read.
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun step(number: String, text: String, composer: Composer, changed: Int) = composer.compose {
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // contentAlignment centres the number inside the circle.
            Box(Modifier.size(28.dp).background(ColorPalette.accent, CircleShape), contentAlignment = Alignment.Center) {
                Text(number, color = ColorPalette.primaryText, fontSize = 14.sp, fontWeight = FontWeight.Bold)
            }
            Text(text, color = ColorPalette.mutedText, fontSize = 14.sp)
        }
    }
}
