package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

// The app's theme values and text values under the names the lowered screens use. Colours are
// passed as the packed Color.value the lowered code carries; sizes as packed TextUnit values.

/** The app's dark palette, one set of values behind the several names the screens give it. */
internal object AppPalette {
    @JvmField val accent = packed(0xFFE50914) // the red of the send and primary buttons
    @JvmField val textPrimary = packed(0xFFFFFFFF)
    @JvmField val textSecondary = packed(0xFFB3B3B3)
    @JvmField val divider = packed(0xFF2A2A2A)

    private fun packed(argb: Long): Long = Color(argb).value.toLong()
}

object ColorPalette {
    @JvmField val accent = AppPalette.accent
    @JvmField val primaryText = AppPalette.textPrimary
    @JvmField val mutedText = AppPalette.textSecondary
    @JvmField val divider = AppPalette.divider
}

object Color2 {
    @JvmField val subtle = AppPalette.textSecondary
}

/** TextUnit packing: unit type in the high word (1 = sp, 2 = em), the float bits in the low word. */
object TextSizes {
    @JvmStatic fun sp(value: Int): Long = (1L shl 32) or (value.toFloat().toRawBits().toLong() and 0xFFFFFFFFL)
}

object TextWeight {
    @JvmField val bold = FontWeight.Bold
}
