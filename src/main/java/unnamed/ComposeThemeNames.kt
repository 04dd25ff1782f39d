/*
 * Gives one palette of colours and a set of text sizes, font weights and shapes many names.
 * AppPalette holds each colour once and the public objects only read from it, so changing an
 * AppPalette value recolours every name that points at it. Text sizes leave as packed Longs in the
 * layout that textUnit in ComposeWidgetNames unpacks, and colours come back into Color through
 * asColor, which throws ClassCastException for anything that is neither a Color nor a Long.
 * Name-only objects inherit from open classes so that several spellings share one set of members.
 */
package unnamed

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.text.font.FontWeight

// The app's theme values and text values under the names the screens use. Palette members are
// Colors (the source-style screens use them as such); lowered bridges take a colour either as a
// Color or as the packed Color.value the lowered code carries (see asColor).

/** The app's dark palette, one set of values behind the several names the screens give it. */
internal object AppPalette {
    /**
     * accent is the colour behind every primary, accent, highlight, buttonColor, iconTint and
     * timerIcon name in the objects below.
     */
    val accent = Color(0xFFE50914) // the red of the send and primary buttons
    /**
     * white feeds the text-primary, heading and title names; the library's Color.White is held
     * separately in ColorNames.
     */
    val white = Color(0xFFFFFFFF)
    /**
     * muted feeds the secondary, hint, label and body names.
     */
    val muted = Color(0xFFB3B3B3)
    /**
     * background and surface are distinct values: Colors and AppColors point cardBackground at
     * background, while AppColors.Card and cardColor point at surface.
     */
    val background = Color(0xFF121212)
    val surface = Color(0xFF1A1A1A)
    /**
     * raised and divider hold equal values in separate fields, so one can change without the
     * other; DarkGray, DigitBackground, surfaceVariant and idleBadge read raised, while border,
     * outline and Border read divider.
     */
    val raised = Color(0xFF2A2A2A)
    val divider = Color(0xFF2A2A2A)
    /**
     * success also backs ChartLine and Verified.
     */
    val success = Color(0xFF4CAF50)
    /**
     * error backs alert, danger and ErrorRed as well as the error names.
     */
    val error = Color(0xFFFF6B6B)
    val warning = Color(0xFFFFC107)
    /**
     * gold backs freeText, vip, Yellow and VipBadge.
     */
    val gold = Color(0xFFFFD700)
    /**
     * indigo is read only by AppColors.indigo400.
     */
    val indigo = Color(0xFF5C6BC0)
}

/** A colour argument of a lowered call: a Color, or a packed Color.value (0L when defaulted). */
internal fun Any.asColor(): Color = if (this is Color) this else Color((this as Long).toULong())

object Colors {
    val accent = AppPalette.accent
    @get:JvmName("getAccentConst")
    val Accent = AppPalette.accent
    val ACCENT = AppPalette.accent
    val accentColor = AppPalette.accent
    val alert = AppPalette.error
    val background = AppPalette.background
    val Black = AppPalette.background
    val buttonColor = AppPalette.accent
    val buttonTextColor = AppPalette.white
    val cardBackground = AppPalette.background
    val danger = AppPalette.error
    val DarkGray = AppPalette.raised
    val Error = AppPalette.error
    val errorColor = AppPalette.error
    val focusBorder = AppPalette.divider
    val freeText = AppPalette.gold
    val Gray = AppPalette.muted
    val iconAccent = AppPalette.accent
    val inactive = AppPalette.accent
    val muted = AppPalette.muted
    val onSurface = AppPalette.surface
    val primary = AppPalette.accent
    @get:JvmName("getPrimaryConst")
    val Primary = AppPalette.accent
    val primaryText = AppPalette.white
    @get:JvmName("getSecondaryConst")
    val Secondary = AppPalette.muted
    val secondary = AppPalette.muted
    val secondaryText = AppPalette.muted
    val selectedTabColor = AppPalette.accent
    val success = AppPalette.success
    val surface = AppPalette.surface
    val textMuted = AppPalette.muted
    val textPrimary = AppPalette.white
    val textSecondary = AppPalette.muted
    val unselectedTabColor = AppPalette.accent
    val vip = AppPalette.gold
    val warning = AppPalette.warning
    @get:JvmName("getWhiteConst")
    val White = AppPalette.white
    val white = AppPalette.white
    val Yellow = AppPalette.gold
}

/**
 * AppColors follows the same rule: each capitalised twin of a lower-case name renames its getter
 * to avoid the clash.
 */
object AppColors {
    val accent = AppPalette.accent
    val accentColor = AppPalette.accent
    val background = AppPalette.background
    @get:JvmName("getBackgroundConst")
    val Background = AppPalette.background
    val border = AppPalette.divider
    val Card = AppPalette.surface
    val cardBackground = AppPalette.background
    val cardColor = AppPalette.surface
    val ChartLine = AppPalette.success
    val ChipBackground = AppPalette.background
    val danger = AppPalette.error
    val DarkSurface = AppPalette.surface
    val dividerColor = AppPalette.divider
    val errorColor = AppPalette.error
    val ErrorRed = AppPalette.error
    val fieldBackground = AppPalette.background
    val headingColor = AppPalette.white
    val headingText = AppPalette.white
    @get:JvmName("getHighlightConst")
    val Highlight = AppPalette.accent
    val highlight = AppPalette.accent
    val hintColor = AppPalette.muted
    val indicator = AppPalette.accent
    val indigo400 = AppPalette.indigo
    val mutedIcon = AppPalette.muted
    val mutedText = AppPalette.muted
    val Notice = AppPalette.accent
    val outline = AppPalette.divider
    val panelBackground = AppPalette.background
    val primary = AppPalette.accent
    @get:JvmName("getPrimaryConst")
    val Primary = AppPalette.accent
    @get:JvmName("getPrimaryTextConst")
    val PrimaryText = AppPalette.white
    val primaryText = AppPalette.white
    val secondaryColor = AppPalette.muted
    @get:JvmName("getSecondaryTextConst")
    val SecondaryText = AppPalette.muted
    val secondaryText = AppPalette.muted
    val subtitleText = AppPalette.muted
    val success = AppPalette.success
    val surface = AppPalette.surface
    @get:JvmName("getSurfaceConst")
    val Surface = AppPalette.surface
    val textColor = AppPalette.white
    val textPrimary = AppPalette.white
    @get:JvmName("getTextPrimaryConst")
    val TextPrimary = AppPalette.white
    @get:JvmName("getTextSecondaryConst")
    val TextSecondary = AppPalette.muted
    val textSecondary = AppPalette.muted
}

/**
 * ColorPalette also renames the getters of its capitalised twins; names without a lower-case twin,
 * such as Border or VipBadge, keep their plain getters.
 */
object ColorPalette {
    val accent = AppPalette.accent
    @get:JvmName("getAccentConst")
    val Accent = AppPalette.accent
    val background = AppPalette.background
    val Border = AppPalette.divider
    val cancelIcon = AppPalette.muted
    val container = AppPalette.surface
    val DigitBackground = AppPalette.raised
    val divider = AppPalette.divider
    val error = AppPalette.error
    @get:JvmName("getErrorConst")
    val Error = AppPalette.error
    @get:JvmName("getHighlightConst")
    val Highlight = AppPalette.accent
    val highlight = AppPalette.accent
    val IconBackground = AppPalette.background
    val mutedText = AppPalette.muted
    val onSurface = AppPalette.surface
    val PlaceholderBackground = AppPalette.background
    val PlaceholderContent = AppPalette.muted
    val primary = AppPalette.accent
    @get:JvmName("getPrimaryConst")
    val Primary = AppPalette.accent
    val primaryText = AppPalette.white
    @get:JvmName("getSecondaryConst")
    val Secondary = AppPalette.muted
    val secondary = AppPalette.muted
    val success = AppPalette.success
    val surface = AppPalette.surface
    val surfaceVariant = AppPalette.raised
    val text = AppPalette.white
    val textPrimary = AppPalette.white
    @get:JvmName("getTextPrimaryConst")
    val TextPrimary = AppPalette.white
    @get:JvmName("getTextSecondaryConst")
    val TextSecondary = AppPalette.muted
    val textSecondary = AppPalette.muted
    val timerIcon = AppPalette.accent
    val timerText = AppPalette.white
    val Verified = AppPalette.success
    val VipBadge = AppPalette.gold
    val white = AppPalette.white
}

/**
 * Palette has no pair of names that differ only in case, so none of its getters needs renaming.
 */
object Palette {
    val accent = AppPalette.accent
    val baseColor = AppPalette.muted
    val body = AppPalette.muted
    val elapsedText = AppPalette.muted
    val iconTint = AppPalette.accent
    val idleBadge = AppPalette.raised
    val label = AppPalette.muted
    val LABEL_COLOR = AppPalette.muted
    val primaryText = AppPalette.white
    val secondaryText = AppPalette.muted
    val selectedBadge = AppPalette.accent
    val surface = AppPalette.surface
    val textColor = AppPalette.white
    val textMuted = AppPalette.muted
    val textPrimary = AppPalette.white
    val title = AppPalette.white
}

/**
 * Both chip names read surface.
 */
object ThemeColors {
    val ChipFocused = AppPalette.surface
    val ChipUnselected = AppPalette.surface
}

/**
 * Color2 has the single muted alias subtle.
 */
object Color2 {
    val subtle = AppPalette.muted
}

/** n.sp as the packed TextUnit the lowered code carries: unit type 1 (sp) in the high word, the float bits low. */
open class TextUnitNames internal constructor() {
    /**
     * For sp(16), the raw bits of 16f are 0x41800000, giving 0x0000000141800000. The mask stops a
     * negative size's sign-extended bits from overwriting the unit word: sp(-1) has raw bits
     * 0xBF800000, and without the mask the toLong would fill the high word with ones.
     */
    fun sp(value: Int): Long = (1L shl 32) or (value.toFloat().toRawBits().toLong() and 0xFFFFFFFFL)
}

/**
 * TextSizes and TextUnits share sp.
 */
object TextSizes : TextUnitNames()
object TextUnits : TextUnitNames()

/**
 * textSize(14) equals TextUnits.sp(14); textUnit in ComposeWidgetNames reads its high word 1 and
 * gives 14.sp back.
 */
fun textSize(value: Int): Long = TextUnits.sp(value)

/** FontWeight's values under their screen names. */
open class FontWeightNames internal constructor() {
    /**
     * These hold the library's FontWeight constants, so bold and BOLD are equal and compare equal
     * to FontWeight.Bold.
     */
    @JvmField val bold = FontWeight.Bold
    @JvmField val BOLD = FontWeight.Bold
    @JvmField val semiBold = FontWeight.SemiBold
    @JvmField val medium = FontWeight.Medium
    @JvmField val normal = FontWeight.Normal
}

/**
 * Both objects expose the same five weights.
 */
object TextWeight : FontWeightNames()
object FontWeights : FontWeightNames()

/** Color values and Color.copy(alpha) under their screen names. */
open class ColorNames internal constructor() {
    /**
     * color may be a Color or a packed Long (see asColor); the copy keeps its red, green, blue and
     * colour space and replaces only alpha, so withAlpha(AppPalette.accent, 0.5f) is accent at
     * half opacity.
     */
    fun withAlpha(color: Any, alpha: Float): Color = color.asColor().copy(alpha = alpha)
    /**
     * These are the library's named colours, not the palette's.
     */
    val black = Color.Black
    val white = Color.White
    val transparent = Color.Transparent
    val red = Color.Red
    val gray = Color.Gray
}

/**
 * ColorValue has only the inherited members.
 */
object ColorValue : ColorNames()

/**
 * ColorCompanion adds palette aliases on top of the inherited library colours and withAlpha.
 */
object ColorCompanion : ColorNames() {
    val accent = AppPalette.accent
    val highlight = AppPalette.accent
    val titleText = AppPalette.white
    val foreground = AppPalette.white
    val bodyText = AppPalette.muted
    val mutedColor = AppPalette.muted
    val tagText = AppPalette.white
}

/** RoundedCornerShape(n.dp), CircleShape and RectangleShape under their screen names. */
open class ShapeNames internal constructor() {
    /**
     * rounded(12f) is RoundedCornerShape(12.dp), with the same radius on all four corners; the two
     * names after it call it.
     */
    fun rounded(radius: Float): Shape = RoundedCornerShape(Dp(radius))
    fun roundedCorner(radius: Float): Shape = rounded(radius)
    fun roundedCorners(radius: Float): Shape = rounded(radius)
    /**
     * circle and rectangle hold the library's shape singletons.
     */
    val circle: Shape = CircleShape
    val rectangle: Shape = RectangleShape
}

/**
 * Both objects give the same shape members.
 */
object Shapes : ShapeNames()
object ShapeFactory : ShapeNames()

/**
 * timerText is FontWeight.Medium, the same value as FontWeights.medium.
 */
object AppFontWeights {
    @JvmField val timerText = FontWeight.Medium
}

/** TextAlign by its value: 1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End. */
fun TextOverflowSpec(value: Int): androidx.compose.ui.text.style.TextAlign = androidx.compose.ui.text.style.TextAlign.values()[value - 1]
