/*
 * Draws Material 3 text, icons, spacers, dividers and a progress indicator from the argument lists
 * the screens pass, turning each packed or flagged argument back into the value the library
 * composable expects. loweredText and loweredIcon do that work for text and icons; the open
 * classes and objects only chain their method names to them. The spacer, divider and indicator
 * bridges follow the same pattern inline. Every draw goes through composer.compose, so it emits at
 * the caller's current position and must run while that composer is composing; the changed
 * arguments are accepted to fit the call shape and are not read.
 */
package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material.icons.filled.Devices
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Timer
import androidx.compose.material.icons.filled.InstallMobile
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Tv
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

// Material 3 widgets and icons under the names the lowered screens use. Each bridge takes the
// lowered arguments (values, composer, changed flags, default mask) and runs the real composable
// with that composer; a bit set in the default mask selects the composable's own default.

private fun Int.bit(n: Int) = this and (1 shl n) != 0

/**
 * A default bit gives Color.Unspecified, which the library composables take to mean their own
 * fallback colour.
 */
private fun color(value: Any, default: Boolean): Color = if (default) Color.Unspecified else value.asColor()

/**
 * The default bit is checked before decoding. Otherwise the high word picks the unit:
 * 0x0000000141800000 has high word 1 and gives 16f.sp, 2 gives em, and any other value, 0
 * included, gives TextUnit.Unspecified.
 */
private fun textUnit(packed: Long, default: Boolean): TextUnit {
    if (default) return TextUnit.Unspecified
    // toInt keeps only the low 32 bits, which hold the float's raw bits.
    val v = Float.fromBits(packed.toInt())
    return when (packed ushr 32) {
        1L -> v.sp
        2L -> v.em
        else -> TextUnit.Unspecified
    }
}

/**
 * Code 1 and any unknown code fall to Clip, the same as a default overflow.
 */
private fun textOverflow(value: Int) = when (value) {
    2 -> TextOverflow.Ellipsis
    3 -> TextOverflow.Visible
    else -> TextOverflow.Clip
}

/**
 * material3 Text(String, …) from its lowered form: the 14 values are text, modifier, color,
 * fontSize, fontWeight, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap,
 * maxLines, minLines and style (or onTextLayout); [default] has Text's 17 parameter bits.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
internal fun loweredText(
    text: String, modifier: Modifier?, color: Any, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
    textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean,
    maxLines: Int, minLines: Int, styleOrOnTextLayout: Any?, composer: Composer, changed: Int, changed1: Int, default: Int
) = composer.compose {
    // The arguments follow Text's 17 parameters in order; the two literal nulls fill fontStyle and
    // fontFamily, so bits 4 and 6 of default are never read. default = 6 sets bits 1 and 2, giving
    // Modifier and Color.Unspecified. A TextStyle fails the function cast, so onTextLayout is null
    // and the style is used; a lambda fails the TextStyle cast, so the style falls back to
    // LocalTextStyle.current.
    Text(
        text,
        if (default.bit(1)) Modifier else modifier ?: Modifier,
        color(color, default.bit(2)),
        textUnit(fontSize, default.bit(3)),
        null,
        if (default.bit(5)) null else fontWeight,
        null,
        textUnit(letterSpacing, default.bit(7)),
        if (default.bit(8)) null else textDecoration,
        if (default.bit(9)) null else textAlign,
        textUnit(lineHeight, default.bit(10)),
        if (default.bit(11)) TextOverflow.Clip else textOverflow(overflow),
        if (default.bit(12)) true else softWrap,
        if (default.bit(13)) Int.MAX_VALUE else maxLines,
        if (default.bit(14)) 1 else minLines,
        if (default.bit(15)) null else styleOrOnTextLayout as? (TextLayoutResult) -> Unit,
        (if (default.bit(16)) null else styleOrOnTextLayout as? TextStyle) ?: LocalTextStyle.current,
    )
}

/** Text under its names: every member takes the lowered Text arguments (see loweredText). */
open class TextNames internal constructor() {
    /**
     * text is the canonical member: it calls loweredText, and every other name in the class calls
     * text, so a change here reaches them all.
     */
    fun text(
        text: String, modifier: Modifier?, color: Any, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, style: Any?, composer: Composer, changed: Int, changed1: Int, default: Int
    ) = loweredText(text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, textAlign, lineHeight,
        overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, default)

    /**
     * render, show, draw and StyledText are the same call under other names.
     */
    fun render(
        text: String, modifier: Modifier?, color: Any, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, style: Any?, composer: Composer, changed: Int, changed1: Int, default: Int
    ) = text(text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, textAlign, lineHeight,
        overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, default)

    fun show(
        text: String, modifier: Modifier?, color: Any, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, style: Any?, composer: Composer, changed: Int, changed1: Int, default: Int
    ) = text(text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, textAlign, lineHeight,
        overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, default)

    fun draw(
        text: String, modifier: Modifier?, color: Any, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, style: Any?, composer: Composer, changed: Int, changed1: Int, default: Int
    ) = text(text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, textAlign, lineHeight,
        overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, default)

    fun StyledText(
        text: String, modifier: Modifier?, color: Any, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, style: Any?, composer: Composer, changed: Int, changed1: Int, default: Int
    ) = text(text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, textAlign, lineHeight,
        overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, default)
}

/**
 * The nine objects expose the same Text members.
 */
object TextWidget : TextNames()
object TextLabel : TextNames()
object TextUi : TextNames()
object TextComposables : TextNames()
object TextElements : TextNames()
object TextRenderer : TextNames()
object TextComposable : TextNames()
object Texts : TextNames()
object TextViews : TextNames()

/** Text in its lowered form, as a function of the package. */
fun StyledText(
    text: String, modifier: Modifier?, color: Any, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
    textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean,
    maxLines: Int, minLines: Int, style: Any?, composer: Composer, changed: Int, changed1: Int, default: Int
) = loweredText(text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, textAlign, lineHeight,
    overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, default)

/** material3 Icon(ImageVector, contentDescription, modifier, tint). */
@Suppress("UNUSED_PARAMETER")
internal fun loweredIcon(
    imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Any,
    composer: Composer, changed: Int, default: Int
) = composer.compose {
    /**
     * Icon's parameter bits are 0 imageVector, 1 contentDescription, 2 modifier and 3 tint, and
     * only 2 and 3 are tested. default = 8 keeps the caller's modifier and reads the tint from
     * LocalContentColor.current, which follows the nearest provider of that local.
     */
    Icon(imageVector, contentDescription, if (default.bit(2)) Modifier else modifier ?: Modifier,
        if (default.bit(3)) LocalContentColor.current else tint.asColor())
}

/** Icon under its names: every member takes the lowered Icon arguments (see loweredIcon). */
open class IconNames internal constructor() {
    /**
     * icon is the canonical member; Icon, render, draw and show forward to it.
     */
    fun icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Any,
        composer: Composer, changed: Int, default: Int) =
        loweredIcon(imageVector, contentDescription, modifier, tint, composer, changed, default)
    fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Any,
        composer: Composer, changed: Int, default: Int) = icon(imageVector, contentDescription, modifier, tint, composer, changed, default)
    fun render(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Any,
        composer: Composer, changed: Int, default: Int) = icon(imageVector, contentDescription, modifier, tint, composer, changed, default)
    fun draw(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Any,
        composer: Composer, changed: Int, default: Int) = icon(imageVector, contentDescription, modifier, tint, composer, changed, default)
    fun show(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Any,
        composer: Composer, changed: Int, default: Int) = icon(imageVector, contentDescription, modifier, tint, composer, changed, default)
}

/**
 * The eight objects expose the same Icon members.
 */
object Icon2 : IconNames()
object IconViews : IconNames()
object IconView : IconNames()
object IconRenderer : IconNames()
object IconComposables : IconNames()
object IconElements : IconNames()
object IconComponent : IconNames()
object IconUi : IconNames()

/** Icons drawn through ButtonComposables: Icon/icon, and IconButton with the same (Icon) arguments. */
object ButtonComposables : IconNames() {
    /**
     * IconButton takes the Icon arguments and draws exactly what icon draws.
     */
    fun IconButton(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Any,
        composer: Composer, changed: Int, default: Int) = icon(imageVector, contentDescription, modifier, tint, composer, changed, default)
}

/** Spacer(modifier) under its names, called as (composer, modifier). */
open class SpacerNames internal constructor() {
    /**
     * The Spacer takes only the modifier, so its size comes entirely from it, for example
     * Modifier.height(8.dp); the composer comes first in these members.
     */
    fun spacer(composer: Composer, modifier: Modifier) = composer.compose { Spacer(modifier) }
    fun Spacer(composer: Composer, modifier: Modifier) = spacer(composer, modifier)
    fun space(composer: Composer, modifier: Modifier) = spacer(composer, modifier)
    fun show(composer: Composer, modifier: Modifier) = spacer(composer, modifier)
    fun draw(composer: Composer, modifier: Modifier) = spacer(composer, modifier)
}

/**
 * The five objects expose the same spacer members.
 */
object SpacerWidget : SpacerNames()
object SpacerView : SpacerNames()
object Spacers : SpacerNames()
object SpacerComposables : SpacerNames()
object SpacerRenderer : SpacerNames()

/** material3 HorizontalDivider(modifier, thickness, color); the coroutine launch shares this holder. */
object CoroutineLauncher {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun divider(modifier: Modifier?, thickness: Float, color: Any, composer: Composer, changed: Int, default: Int) =
        composer.compose {
            // The bits are 0 modifier, 1 thickness and 2 color. default = 2 keeps the caller's
            // modifier and colour and uses DividerDefaults.Thickness; otherwise a thickness of 1f
            // becomes Dp(1f).
            HorizontalDivider(if (default.bit(0)) Modifier else modifier ?: Modifier,
                if (default.bit(1)) DividerDefaults.Thickness else Dp(thickness),
                if (default.bit(2)) DividerDefaults.color else color.asColor())
        }
}

/**
 * indicator has no default mask: a colour is always decoded through asColor, and strokeWidth is
 * passed explicitly as the library's default.
 */
object ListScreenKt {
    /** material3 CircularProgressIndicator(color). */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun indicator(color: Any, composer: Composer, changed: Int) =
        composer.compose { CircularProgressIndicator(color = color.asColor(), strokeWidth = ProgressIndicatorDefaults.CircularStrokeWidth) }
}

// Material icon getters.
object Random2 { @JvmStatic fun retryIcon(): ImageVector = Icons.Filled.Refresh }
object InstallIcons { @JvmStatic fun installIcon(): ImageVector = Icons.Filled.InstallMobile }
object AnimatableFactory { @JvmStatic fun notificationIcon(): ImageVector = Icons.Filled.Notifications }
object SortedSearch { @JvmStatic fun tvIcon(): ImageVector = Icons.Filled.Tv }
object ButtonComponents { @JvmStatic fun attachIcon(): ImageVector = Icons.Filled.AttachFile }
/**
 * Send and ArrowBack come from Icons.AutoMirrored, so they flip in right-to-left layouts.
 */
object MaterialThemeHolder { @JvmStatic fun sendIcon(): ImageVector = Icons.AutoMirrored.Filled.Send }
object TimerIcon { @JvmStatic fun icon(): ImageVector = Icons.Filled.Timer }
object Cancel { @JvmStatic fun icon(): ImageVector = Icons.Filled.Cancel }
/**
 * The top-level getters become static methods of this file's class on the JVM.
 */
fun deviceIcon(): ImageVector = Icons.Filled.Devices
fun deleteIcon(): ImageVector = Icons.Filled.Delete
/**
 * deleteIcon and getDeleteIcon return the same vector.
 */
fun getDeleteIcon(): ImageVector = Icons.Filled.Delete
fun refreshIcon(): ImageVector = Icons.Filled.Refresh
fun playIcon(): ImageVector = Icons.Filled.PlayArrow
fun infoIcon(): ImageVector = Icons.Filled.Info
/**
 * icon and getArrowBackIcon return the same auto-mirrored vector.
 */
object ArrowBackIcons {
    @JvmStatic fun icon(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack
    @JvmStatic fun getArrowBackIcon(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack
}
/**
 * EmailIcons and WarningIcons each expose a single icon getter.
 */
object EmailIcons { @JvmStatic fun icon(): ImageVector = Icons.Filled.Email }
object WarningIcons { @JvmStatic fun icon(): ImageVector = Icons.Filled.Warning }
