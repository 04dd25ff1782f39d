package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// TV pairing (PairingScreenContent): one stage at a time. The code request's own states
// (GeneratingCodeState, FavoritesStore) are the "generating" stage.
// ErrorState (its own file) names the base UiState.
sealed class UiState
typealias PairingState = UiState
object IdlePairingState : PairingState()
data class CodeReadyState(val code: String, val details: String) : PairingState()
object AuthorizingState : PairingState()
object AuthorizedState : PairingState()

val Colors.Warning: Color get() = AppPalette.warning
val Colors.Success: Color get() = AppPalette.success
val Colors.TextPrimary: Color get() = AppPalette.white
val Colors.TextSecondary: Color get() = AppPalette.muted

/** The code the TV must enter, large and spaced. */
@Composable
fun PairingCodeCard(pairingState: CodeReadyState) {
    Text(
        text = pairingState.code.toCharArray().joinToString(" "),
        modifier = Modifier.background(ColorPalette.DigitBackground, RoundedCornerShape(12.dp)).padding(horizontal = 20.dp, vertical = 12.dp),
        color = Colors.TextPrimary,
        fontSize = 32.sp,
        fontWeight = FontWeight.Bold
    )
}

@Composable
fun PairingCodeDetails(details: String) {
    Text(text = details, color = Colors.TextSecondary, fontSize = 14.sp)
}

/** One reading of an APK download (DownloadProgressFlow → ApkDownloadCollector). */
data class DownloadProgress(@JvmField val status: DownloadStatus, @JvmField val fraction: Float, @JvmField val message: String? = null)

/** Two hex digits per byte, for the log line of a bad APK header. */
class ByteFormatter(private val kind: Int) : (Byte) -> CharSequence {
    override fun invoke(b: Byte): CharSequence = "%02X".format(b)
}
