/*
 * Draws a row with a timer icon, the time as minutes and seconds, and a cancel icon, all centred
 * vertically. Tapping anywhere on the row calls onCancel.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun TimerDisplay(
    minutes: Int,
    seconds: Int,
    onCancel: () -> Unit
) {
    // Padding comes before clickable, so the 12 dp by 8 dp margin lies outside the tap and ripple
    // area.
    Row(
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp).clickable { onCancel() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This icon is decorative, so it has no content description; the trailing cancel icon
        // carries one.
        Icon(
            imageVector = TimerIcon.icon(),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = ColorPalette.timerIcon
        )
        Spacer(Modifier.width(8.dp))
        // Both fields are zero-padded to two digits, e.g. 5 minutes and 7 seconds shows as 05:07.
        Text(
            text = String.format("%02d:%02d", minutes, seconds),
            color = ColorPalette.timerText,
            fontSize = 14.sp,
            fontWeight = AppFontWeights.timerText
        )
        Spacer(Modifier.width(8.dp))
        Icon(
            imageVector = Cancel.icon(),
            contentDescription = "Cancelar timer",
            modifier = Modifier.size(16.dp),
            tint = ColorPalette.cancelIcon
        )
    }
}
