/*
 * Renders an action button; unless sizeDp equals the packed sentinel, the button sits in a Row
 * padded from the unpacked values, and the caller's modifier goes on the Row rather than the
 * button.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun ComposeBoxLambda(
    sizeDp: Long,
    contentCenter: Boolean,
    modifier: Modifier,
    onClick: () -> Unit
) {
    // Packed pair of unspecified (NaN) Dp values
    val packedNull = 0x7FC00000L shl 32 or 0x7FC00000L
    if (sizeDp != packedNull) {
        // The high 32 bits hold the float bits of the start padding and the low 32 bits hold those
        // of the top padding. toInt() keeps only the low half.
        val w = Float.fromBits((sizeDp shr 32).toInt()).dp
        val h = Float.fromBits(sizeDp.toInt()).dp
        Row(
            modifier = modifier.padding(start = w, top = h),
            horizontalArrangement = if (contentCenter) Arrangement.Center else Arrangement.Start
        ) {
            ChannelFactory.ActionButton(Modifier, { onClick() }, contentCenter)
        }
    } else {
        ChannelFactory.ActionButton(modifier, { onClick() }, contentCenter)
    }
}
