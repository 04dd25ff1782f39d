/*
 * Exposes Material 3 components, icons, modifiers and colours through objects, extension members
 * and type aliases, and each call forwards to the real Compose API. Composable wrappers take an
 * explicit Composer and hand the real composable to composer.compose. Any content lambda is called
 * with currentComposer and a changed value of 0. Several wrappers take a default bitmask read with
 * Int.bit: a set bit selects the library default for that parameter, and a clear bit with a null
 * argument falls back to the same default. Colours arrive as Any or Long and pass through asColor
 * before use.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.Report
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.WorkspacePremium
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.filled.PlayCircle
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Card
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Tab
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarDefaults
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

// Material components and layout calls under the names lowered screen pieces give them, declared as the real thing.

typealias DecorationSpec = androidx.compose.ui.text.style.TextDecoration
typealias AlignSpec = TextAlign
/** The style argument of the lowered Text (ComposeRecomposeLambda). */
typealias ScreenSettings = androidx.compose.ui.text.TextStyle

/** updateChangedFlags(flags). */
fun adjustChangedFlags(flags: Int): Int = RuntimeCalls.updateChangedFlags(flags)
fun ChangedFlagNames.forceChanged(flags: Int): Int = update(flags)

/** TextAlign by its value (3 is Center). */
fun TextAlignment(value: Int): TextAlign = TextOverflowSpec(value)

/**
 * All three properties return FontWeight.Bold, so giving one of them another weight means changing
 * only that getter.
 */
val FontWeightNames.strong: FontWeight get() = FontWeight.Bold
val FontWeightNames.strongWeight: FontWeight get() = FontWeight.Bold
val FontWeightNames.titleWeight: FontWeight get() = FontWeight.Bold

/** Color(argb) from the packed ARGB long. */
object ColorFactory {
    /**
     * Color(Long) reads the value as packed ARGB, so 0xFFFF0000 is opaque red and 0x80000000 is
     * half-transparent black. ColorConversions.fromArgb below does exactly the same.
     */
    @JvmStatic fun fromArgb(argb: Long): Color = Color(argb)
}

/**
 * Declares nothing of its own; its members come from LayoutNodeSupport, including the startPath
 * extension defined further down. Modifiers and CompositeKeys are built the same way.
 */
object SharedHelpers : LayoutNodeSupport()

/** The node end a lowered Row/Column/Box writes after its children. */
fun Composer.finishNode(isNode: Boolean) = end(isNode)

object LayoutSteps {
    /** Ends the current node, then a Spacer of [space] height. */
    fun closeAndSpace(impl: Composer, isNode: Boolean, modifier: Modifier, space: Float, composer: Composer) {
        // Ending the open node before composing the Spacer places the Spacer after that node, not
        // inside it as another child.
        impl.end(isNode)
        // space is taken as dp, so space = 12f yields a Spacer 12.dp tall. Any width comes from
        // the passed modifier.
        composer.compose { Spacer(modifier.height(Dp(space))) }
    }
}

object Outcome { @JvmStatic fun icon(): ImageVector = Icons.Filled.Report }

/** ProvideContentColor(color, content) for a lowered content lambda. */
object PreviewContent {
    /**
     * The content lambda runs inside the provider, so any LocalContentColor read in it gets color
     * converted by asColor. The lambda is called with changed 0, and the incoming changed value is
     * not passed on.
     */
    @Suppress("UNUSED_PARAMETER")
    fun render(color: Long, content: (Composer, Int) -> Unit, composer: Composer, changed: Int) = composer.compose {
        CompositionLocalProvider(LocalContentColor provides color.asColor()) { content(currentComposer, 0) }
    }
}

/** The maintenance notice: the server's message in the middle of the screen. */
object AppHelpers {
    /**
     * The column fills the screen inside 24.dp of padding and centres its children on both axes.
     * Wrapped message lines stay centred through TextAlign.Center.
     */
    @Suppress("UNUSED_PARAMETER")
    fun MaintenanceScreen(message: String, composer: Composer, changed: Int) = composer.compose {
        Column(Modifier.fillMaxSize().padding(Dp(24f)), Arrangement.Center, Alignment.CenterHorizontally) {
            Icon(Icons.Filled.Build, null, tint = AppPalette.warning)
            Spacer(Modifier.height(Dp(16f)))
            Text(message, color = AppPalette.white, textAlign = TextAlign.Center)
        }
    }
}

/** A small label chip. */
object OffsetValue {
    @JvmStatic fun getCloseIcon(): ImageVector = Icons.Filled.Close

    @Suppress("UNUSED_PARAMETER")
    fun LabelChip(text: String, composer: Composer, changed: Int) = composer.compose {
        // onClick is an empty lambda, so tapping the chip performs no action. The Box adds 4.dp of
        // space around the chip.
        Box(Modifier.padding(Dp(4f))) { AssistChip(onClick = {}, label = { Text(text) }) }
    }
}

/**
 * Parsed as (this and (1 shl n)) != 0, because infix and binds tighter than !=. For default = 5
 * (binary 101), bit(0) and bit(2) are true and bit(1) is false.
 */
private fun Int.bit(n: Int) = this and (1 shl n) != 0

/** Color.box(value): the Color a packed colour or a Color stands for. */
operator fun ColorNames.invoke(color: Any): Color = color.asColor()

object ColorConversions {
    @JvmStatic fun fromArgb(argb: Long): Color = Color(argb)
}

object UiValues {
    @JvmStatic fun offset(x: Float, y: Float): Offset = Offset(x, y)
    /**
     * The colours are captured inside composer.compose and returned afterwards, so this method
     * depends on compose running its block before it returns. If it did not, colors would still be
     * null and the !! would throw NullPointerException.
     */
    @Suppress("UNUSED_PARAMETER")
    fun cardColors(containerColor: Any, composer: Composer, changed: Int): CardColors {
        var colors: CardColors? = null
        composer.compose { colors = CardDefaults.cardColors(containerColor = containerColor.asColor()) }
        return colors!!
    }
}

/** Brush.linearGradient(colors, start, end); the stops argument is unused (null). */
@Suppress("UNUSED_PARAMETER")
fun LinearGradientBrush(colors: List<Color>, stops: List<Float>?, start: Offset, end: Offset): Brush =
    Brush.linearGradient(colors, start, end)

/** Box's default content alignment. */
val AlignmentNames.boxAlignment: Alignment get() = Alignment.TopStart

object Modifiers : LayoutNodeSupport()

/**
 * Only renames the inherited set(composer, value, block), keeping its type parameter, so callers
 * reach it as write.
 */
object NodeWriter : NodeUpdates() {
    fun <V> write(composer: Composer, value: V, block: Any.(V) -> Unit) = set(composer, value, block)
}

/** endNode() with the isNode flag the private end(isNode) takes. */
@Suppress("UNUSED_PARAMETER")
fun Composer.endNode(isNode: Boolean) = endNode()

/** Filled icons the screens build once and keep. */
object CachedIcons {
    // Null until a screen builds the icon and stores it here. @JvmField exposes it as a plain
    // static field, so each reader has to check for null and build the icon on first use.
    @JvmField var swapHoriz: ImageVector? = null
}

/**
 * An extension property cannot hold state, so this private top-level variable backs
 * ButtonComposables.lightbulb. Every ButtonComposables receiver reads and writes this one shared
 * value.
 */
private var lightbulbIcon: ImageVector? = null
var ButtonComposables.lightbulb: ImageVector?
    get() = lightbulbIcon
    set(value) { lightbulbIcon = value }

/** ImageVector.Builder(name, width, height, viewport…) and addPath(nodes, fill). */
object VectorIconBuilder {
    /**
     * Only the name, the dp size and the viewport reach ImageVector.Builder. With (name, 24f, 24f,
     * 24f, 24f) the icon is 24.dp square, and a path point at (12, 12) lands in its centre.
     */
    @Suppress("UNUSED_PARAMETER")
    operator fun invoke(name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float,
        tint: Long, blendMode: Int, autoMirror: Boolean, default: Int): ImageVector.Builder =
        ImageVector.Builder(name, Dp(width), Dp(height), viewportWidth, viewportHeight)
    /**
     * Only nodes and fill are passed, so stroke, alpha and the other path settings keep
     * ImageVector.Builder's defaults. The builder is returned so further paths can be chained.
     */
    fun addPath(builder: ImageVector.Builder, nodes: List<PathNode>, fill: Brush): ImageVector.Builder =
        builder.addPath(nodes, fill = fill)
}

object VectorDefaults {
    @JvmField val emptyPath: List<PathNode> = emptyList()
}

fun SolidFill(color: Color): Brush = SolidColor(color)

object LayoutHelpers {
    // Returns the PathBuilder after moveTo and lineTo so more commands can follow. (2f, 2f, 22f,
    // 2f) starts the path with a horizontal segment 20 units long.
    @JvmStatic fun startPathWithLine(x: Float, y: Float, x2: Float, y2: Float): PathBuilder = PathBuilder().moveTo(x, y).lineTo(x2, y2)
    @JvmStatic fun gapThenTextSize(modifier: Modifier, width: Float, composer: Composer, changed: Int): Long =
        StringUtils.spacedTextSize(modifier, width, composer, changed)
}

/**
 * Declared on LayoutNodeSupport, so it can be called on SharedHelpers, Modifiers and
 * CompositeKeys. The receiver is not read, and each call starts a fresh PathBuilder at (x, y).
 */
fun LayoutNodeSupport.startPath(x: Float, y: Float): PathBuilder = PathBuilder().moveTo(x, y)

object SpacerUi : SpacerNames() {
    @JvmStatic fun shareIcon(): ImageVector = Icons.Filled.Share
}

object ScopeProvider2 { @JvmStatic fun trailerIcon(): ImageVector = Icons.Filled.PlayCircle }
object CancelIcons { @JvmStatic fun icon(): ImageVector = Icons.Filled.Cancel }
object DeleteIcons {
    /**
     * icon and getDelete both return the same filled Delete icon.
     */
    @JvmStatic fun icon(): ImageVector = Icons.Filled.Delete
    @JvmStatic fun getDelete(): ImageVector = Icons.Filled.Delete
}

object ThemeLocals {
    /** material3's LocalColorScheme. */
    @JvmField val themeColorsKey = ColorSchemeCalls.localColorScheme()
}

object CornerShapes : ShapeNames()

/** material3 Card(modifier, shape, colors, elevation, border, content). */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun ButtonComposables.Indicator(modifier: Modifier?, shape: Shape?, colors: CardColors?, elevation: CardElevation?, border: BorderStroke?,
    content: Function3<*, *, *, *>, composer: Composer, changed: Int, default: Int) = composer.compose {
    /**
     * Bits 0 to 4 of default stand for modifier, shape, colors, elevation and border. With default
     * = 6 (binary 110) the card uses the CardDefaults shape and colours but the passed modifier,
     * elevation and border. For a clear bit, a null value falls back to the same default, except
     * border, where null means no border. content is invoked with the card's ColumnScope,
     * currentComposer and 0.
     */
    Card(if (default.bit(0)) Modifier else modifier ?: Modifier,
        if (default.bit(1)) CardDefaults.shape else shape ?: CardDefaults.shape,
        if (default.bit(2)) CardDefaults.cardColors() else colors ?: CardDefaults.cardColors(),
        if (default.bit(3)) CardDefaults.cardElevation() else elevation ?: CardDefaults.cardElevation(),
        if (default.bit(4)) null else border,
    ) { (content as Function3<ColumnScope, Composer, Int, Any?>)(this, currentComposer, 0) }
}

/** The search-tip card's content: body 21 of ComposableBlock (the tip row). */
val ComposableLambdaNames.cardContent: Function3<*, *, *, *> get() = ComposableBlock(21)

typealias SlotScope = SnackbarData

/**
 * material3 Snackbar(snackbarData, modifier, shape, containerColor, contentColor, actionColor,
 * actionContentColor, dismissActionContentColor) as a SnackbarHost's content calls it.
 */
object SlotComposables {
    @Suppress("UNUSED_PARAMETER")
    fun coloredContent(data: SnackbarData, modifier: Modifier?, shape: Shape?, containerColor: Any, contentColor: Any,
        actionColor: Long, actionContentColor: Long, dismissActionContentColor: Long, composer: Composer, changed: Int, default: Int) =
        composer.compose {
            // modifier and shape are not checked against bits; only a null value selects Modifier
            // or SnackbarDefaults.shape. With default = 0x1F0 (bits 4 to 8 set), all five colours
            // come from SnackbarDefaults and the passed colour arguments are not read.
            Snackbar(data, modifier ?: Modifier, shape = shape ?: SnackbarDefaults.shape,
                // The default bits count Snackbar's own parameters, with actionOnNewLine (not passed here) as bit 2.
                containerColor = if (default.bit(4)) SnackbarDefaults.color else containerColor.asColor(),
                contentColor = if (default.bit(5)) SnackbarDefaults.contentColor else contentColor.asColor(),
                actionColor = if (default.bit(6)) SnackbarDefaults.actionColor else actionColor.asColor(),
                actionContentColor = if (default.bit(7)) SnackbarDefaults.actionContentColor else actionContentColor.asColor(),
                dismissActionContentColor = if (default.bit(8)) SnackbarDefaults.dismissActionContentColor else dismissActionContentColor.asColor())
        }
}

/**
 * The arrangements and the horizontal alignment resolve to Start and Top. AlignmentNames.vertical
 * is CenterVertically, so a Row given it centres its children vertically.
 */
val Arrangements.horizontal: Arrangement.Horizontal get() = Arrangement.Start
val Arrangements.vertical: Arrangement.Vertical get() = Arrangement.Top
val AlignmentNames.horizontal: Alignment.Horizontal get() = Alignment.Start
val AlignmentNames.vertical: Alignment.Vertical get() = Alignment.CenterVertically

object CompositeKeys : LayoutNodeSupport()

/** Modifier.size/height/width(n.dp), as the layout library's SizeKt facade offers them to Java. */
object SizeKt {
    @JvmStatic fun size(modifier: Modifier, size: Float): Modifier = modifier.size(Dp(size))
    @JvmStatic fun height(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))
    @JvmStatic fun width(modifier: Modifier, width: Float): Modifier = modifier.width(Dp(width))
    /**
     * fraction is the share of the incoming maximum width to fill: 1f fills all of it, and 0.5f
     * takes half.
     */
    @JvmStatic fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    /**
     * d, e, k and o apply the same modifiers as fillMaxWidth, height, size and width above, with
     * the same dp conversion.
     */
    @JvmStatic fun d(modifier: androidx.compose.ui.Modifier, fraction: Float) = modifier.fillMaxWidth(fraction)
    @JvmStatic fun e(modifier: androidx.compose.ui.Modifier, height: Float) = modifier.height(Dp(height))
    @JvmStatic fun k(modifier: androidx.compose.ui.Modifier, size: Float) = modifier.size(Dp(size))
    @JvmStatic fun o(modifier: androidx.compose.ui.Modifier, width: Float) = modifier.width(Dp(width))
}

/** Modifier.padding(all) and padding(horizontal, vertical), as PaddingKt offers them to Java. */
object PaddingKt {
    @JvmStatic fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(Dp(all))
    /**
     * padding(m, 16f, 8f) gives 16.dp left and right and 8.dp top and bottom. j and k below repeat
     * these two overloads.
     */
    @JvmStatic fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(Dp(horizontal), Dp(vertical))
    @JvmStatic fun j(modifier: androidx.compose.ui.Modifier, all: Float) = modifier.padding(Dp(all))
    @JvmStatic fun k(modifier: androidx.compose.ui.Modifier, horizontal: Float, vertical: Float) =
        modifier.padding(horizontal = Dp(horizontal), vertical = Dp(vertical))
}

object StringFormatter {
    /** A Spacer of [width] before a label, then the label's (unspecified) font size; see StringUtils.spacedTextSize. */
    @JvmStatic fun spacedFontSize(modifier: Modifier, width: Float, composer: Composer, changed: Int): Long =
        StringUtils.spacedTextSize(modifier, width, composer, changed)
    /**
     * Plain concatenation with no padding or separator: format(7, "E", " min") returns "E7 min".
     */
    @JvmStatic fun format(value: Int, prefix: String, suffix: String): String = prefix + value + suffix
    /**
     * toSp, spacedFontSize and LayoutHelpers.gapThenTextSize all forward the same four arguments
     * to StringUtils.spacedTextSize.
     */
    fun toSp(modifier: androidx.compose.ui.Modifier, width: Float, composer: androidx.compose.runtime.Composer, changed: Int): Long =
        StringUtils.spacedTextSize(modifier, width, composer, changed)
    /** One step of a data class hashCode: (hash + value's hash) * multiplier. */
    @JvmStatic fun mixHash(value: Float, hash: Int, multiplier: Int): Int = (hash + value.hashCode()) * multiplier
}

object DividerRenderer {
    /**
     * Forwards to LayoutSteps.closeAndSpace, so the node still ends before the Spacer is composed.
     */
    fun spacer(impl: Composer, isNode: Boolean, modifier: Modifier, space: Float, composer: Composer) =
        LayoutSteps.closeAndSpace(impl, isNode, modifier, space, composer)
}

/**
 * The receiver is not read; the crown is the filled WorkspacePremium icon.
 */
fun EmailIcons.crown(): ImageVector = Icons.Filled.WorkspacePremium
fun ArrowBackIcons.getArrowBack(): ImageVector = ArrowBackIcons.icon()

object PaywallComposables {
    // Read from AppPalette.gold when PaywallComposables is first accessed, and kept from then on.
    val colorGold = AppPalette.gold
}

object FocusUtils { @JvmStatic fun getCheck(): ImageVector = Icons.Filled.Check }
object ButtonKt {
    @JvmStatic fun getStar(): ImageVector = Icons.Filled.Star
    /**
     * Draws a material3 Snackbar from data with only containerColor and contentColor applied.
     * modifier, shape, the three action colours and the default bits are not read, so those come
     * from Snackbar's own defaults.
     */
    @Suppress("UNUSED_PARAMETER")
    fun ButtonWithState(data: ComposeState2, modifier: androidx.compose.ui.Modifier?, shape: androidx.compose.ui.graphics.Shape?,
        containerColor: Any, contentColor: Any, actionColor: Long, actionContentColor: Long, dismissActionContentColor: Long,
        composer: androidx.compose.runtime.Composer, changed: Int, default: Int) =
        composer.compose { androidx.compose.material3.Snackbar(data, containerColor = containerColor.asColor(), contentColor = contentColor.asColor()) }
}
object ComposableSingletons2 { @JvmStatic fun edit(): ImageVector = Icons.Filled.Edit }
object OfflineUtils { @JvmStatic fun getRefreshIcon(): ImageVector = Icons.Filled.Refresh }
object HomeIcons { @JvmStatic fun getHome(): ImageVector = Icons.Filled.Home }

/** The colours of an IconButton (ComposableRecomposeLambda). */
typealias Style = IconButtonColors

/** material3 IconButton(onClick, modifier, enabled, colors, content). */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun ButtonComponents.StyledButton(onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?,
    content: Function2<*, *, *>, composer: Composer, changed: Int, default: Int) = composer.compose {
    // onClick is bit 0 and is always passed; bits 1 to 3 select Modifier, enabled = true and
    // iconButtonColors(). With default = 14 (binary 1110), the passed modifier, enabled flag and
    // colours are all replaced by those defaults. content is called with currentComposer and
    // changed 0.
    IconButton(onClick, if (default.bit(1)) Modifier else modifier ?: Modifier, if (default.bit(2)) true else enabled,
        if (default.bit(3)) IconButtonDefaults.iconButtonColors() else colors ?: IconButtonDefaults.iconButtonColors(),
    ) { (content as (Composer, Int) -> Unit)(currentComposer, 0) }
}

/** material3 Tab(selected, onClick, modifier, enabled, text, icon = null, selectedContentColor, unselectedContentColor). */
object ComposableContent {
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun tab(selected: Boolean, onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, text: Function2<*, *, *>,
        selectedContentColor: Any, unselectedContentColor: Any, composer: Composer, changed: Int, default: Int) = composer.compose {
        // Bits 2 and 3 default the modifier and the enabled flag, and bits 6 and 7 default the two
        // colours. When bit 7 is set, the unselected colour follows the resolved selected colour,
        // so default = 0x80 with a passed selected colour uses that colour in both states. No icon
        // is passed, so Tab gets none.
        Tab(selected, onClick as () -> Unit, if (default.bit(2)) Modifier else modifier ?: Modifier, if (default.bit(3)) true else enabled,
            text = { (text as (Composer, Int) -> Unit)(currentComposer, 0) },
            selectedContentColor = if (default.bit(6)) LocalContentColor.current else selectedContentColor.asColor(),
            unselectedContentColor = if (default.bit(7)) (if (default.bit(6)) LocalContentColor.current else selectedContentColor.asColor()) else unselectedContentColor.asColor())
    }
    /**
     * Passes every argument on to tab unchanged, the default bits included.
     */
    fun render(selected: Boolean, onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, text: Function2<*, *, *>,
        selectedContentColor: Any, unselectedContentColor: Any, composer: Composer, changed: Int, default: Int) =
        tab(selected, onClick, modifier, enabled, text, selectedContentColor, unselectedContentColor, composer, changed, default)
}
