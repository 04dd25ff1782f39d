package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The card colour and title colour ArtworkTitleContent names without the Colors holder. */
val CardBackground: Color get() = Colors.cardBackground
val TextPrimary: Color get() = Colors.textPrimary

/** The progress badge ArtworkTitleContent draws on its image: the watched fraction as a percentage. */
class ProgressBadge(private val progress: Float) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composer.compose {
        Text(
            "${(progress * 100).toInt()}%",
            modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
            color = Color.White,
            fontSize = 10.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
