package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Movie
import androidx.compose.material.icons.filled.Pix
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.DownloadDone
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.ManageAccounts
import androidx.compose.material.icons.filled.Person
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign

// R8 short names and icon getters that pieces of screens and their tasks use, given the real things.

typealias Composer2 = androidx.compose.runtime.Composer
typealias ComposerImpl2 = androidx.compose.runtime.Composer

/** MutableState.setValue, called as a method. */
fun MutableState<Any?>.setValue(value: Any?) {
    this.value = value
}

/** TextAlign by its value (see TextOverflowSpec). */

/** Color(argb), the packed ARGB Long the lowered code carries. */
object ColorUtils {
    @JvmStatic fun fromArgb(argb: Long): Color = Color(argb)
}


// Material icon getters.
fun ComposeSupport.checkIcon(): ImageVector = Icons.Filled.CheckCircle
object FormIcons {
    @JvmStatic fun fieldIcon(): ImageVector = Icons.Filled.Lock
    @JvmStatic fun alertIcon(): ImageVector = Icons.Filled.Warning
}
object VipIcons { @JvmStatic fun vipIcon(): ImageVector = Icons.Filled.Star }
object BackIcons {
    @JvmStatic fun back(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack
    @JvmStatic fun backIcon(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack
}
object NavigationIcons {
    @JvmStatic fun back(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack
    @JvmStatic fun chevronRight(): ImageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight
}
object SearchFieldIcons { @JvmStatic fun leadingIcon(): ImageVector = Icons.Filled.Search }
object SearchIcons { @JvmStatic fun search(): ImageVector = Icons.Filled.Search }
object DownloadIcons { @JvmStatic fun downloaded(): ImageVector = Icons.Filled.DownloadDone }
object RefreshIcons { @JvmStatic fun refresh(): ImageVector = Icons.Filled.Refresh }

object SpacerElement : SpacerNames()

/** The player route of a title a continue-watching entry opens (its poster and resume position). */
object PlaylistStore {
    fun buildRoute(type: String, streamId: Int, title: String, subtitle: String, duration: Long): String =
        playerRoute(type, streamId, title, subtitle, position = duration)
}

/** Composer.compoundKeyHash under the name Layout's inlined body gives it. */
val androidx.compose.runtime.Composer.compositeKeyHash: Int get() = compoundKeyHash

/** The x and y of a boxed Offset a state holds, for Java callers (Offset's own getters are mangled). */
fun offsetX(offset: Any?): Float = (offset as androidx.compose.ui.geometry.Offset).x
fun offsetY(offset: Any?): Float = (offset as androidx.compose.ui.geometry.Offset).y

/** The account state's message, the name the effects give successMessage. */
val ProfileUiState.message: String? get() = successMessage

/** R8 names of the Kotlin library: CharSequence.contains(other) and Collection.random(random). */
fun String.p(other: String): Boolean = contains(other)
fun <T> Collection<T>.u(random: kotlin.random.Random): T = random(random)

// R8 short names of Compose that the lowered singletons call (SectionContentLambda).

/** The Modifier companion. */
object ir2 { @JvmField val a: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier }

/** Text, Icon and Spacer in their lowered forms (see loweredText, loweredIcon). */
object ds4 : TextNames() {
    fun b(
        text: String, modifier: androidx.compose.ui.Modifier?, color: Any, fontSize: Long, fontWeight: androidx.compose.ui.text.font.FontWeight?,
        letterSpacing: Long, textDecoration: androidx.compose.ui.text.style.TextDecoration?, textAlign: TextAlign?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?, composer: androidx.compose.runtime.Composer,
        changed: Int, changed1: Int, default: Int
    ) = text(text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap,
        maxLines, minLines, style, composer, changed, changed1, default)
}
object jt1 : IconNames() {
    fun a(imageVector: ImageVector, contentDescription: String?, modifier: androidx.compose.ui.Modifier?, tint: Any,
        composer: androidx.compose.runtime.Composer, changed: Int, default: Int) =
        icon(imageVector, contentDescription, modifier, tint, composer, changed, default)
}
object or3 : SpacerNames() {
    fun a(composer: androidx.compose.runtime.Composer, modifier: androidx.compose.ui.Modifier) = spacer(composer, modifier)
}

/** Row's measure policy, Arrangement.Start, Alignment.CenterVertically, materializeModifier. */
object kz3 : RowPolicyNames() {
    fun a(arrangement: androidx.compose.foundation.layout.Arrangement.Horizontal, alignment: androidx.compose.ui.Alignment.Vertical,
        composer: androidx.compose.runtime.Composer, changed: Int) = measurePolicy(arrangement, alignment, composer, changed)
}
object wo { @JvmField val a: androidx.compose.foundation.layout.Arrangement.Horizontal = androidx.compose.foundation.layout.Arrangement.Start }
object q00 { @JvmField val m: androidx.compose.ui.Alignment.Vertical = androidx.compose.ui.Alignment.CenterVertically }
object vp3 : LayoutNodeSupport() {
    fun z(composer: androidx.compose.runtime.Composer, modifier: androidx.compose.ui.Modifier) = materializeModifier(composer, modifier)
}

/** ComposeUiNode's constructor and setters, and Updater.set. */
object od0 {
    @JvmField val b = NodeSetters.factory
    @JvmField val c = NodeSetters.setModifier
    @JvmField val d = NodeSetters.setLocals
    @JvmField val e = NodeSetters.setMeasurePolicy
    @JvmField val f = NodeSetters.setKeyHash
}
object uq3 : NodeUpdates() {
    fun <V> e(composer: androidx.compose.runtime.Composer, value: V, block: Any.(V) -> Unit) = set(composer, value, block)
}

/** The key-hash write of Layout, and a new PathBuilder at moveTo(x, y). */
object kk2 : LayoutNodeSupport() {
    fun u(keyHash: Int, composer: androidx.compose.runtime.Composer, value: Int, block: Any.(Int) -> Unit) = apply(keyHash, composer, value, block)
    fun f(x: Float, y: Float): PathBuilder = PathBuilder().moveTo(x, y)
}

/** ImageVector.Builder(name, width, height, viewport, tint, blend mode, autoMirror, defaults) and addPath(nodes, fill). */
typealias yt1 = ImageVector
object xt1 {
    @Suppress("UNUSED_PARAMETER")
    operator fun invoke(name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float, tint: Long,
        blendMode: Int, autoMirror: Boolean, default: Int) =
        ImageVector.Builder(name, Dp(width), Dp(height), viewportWidth, viewportHeight, autoMirror = autoMirror)
    fun a(builder: ImageVector.Builder, nodes: List<PathNode>, fill: Brush?) = builder.addPath(nodes, fill = fill)
}
fun ImageVector.Builder.b(): ImageVector = build()
val PathBuilder.a: List<PathNode> get() = nodes
fun PathBuilder.b() = close()
fun PathBuilder.c(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = curveTo(x1, y1, x2, y2, x3, y3)
fun PathBuilder.d(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) = curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)
fun PathBuilder.f(dx: Float) = horizontalLineToRelative(dx)
fun PathBuilder.g(x: Float, y: Float) = lineTo(x, y)
fun PathBuilder.h(dx: Float, dy: Float) = lineToRelative(dx, dy)
fun PathBuilder.i(x: Float, y: Float) = moveTo(x, y)
fun PathBuilder.j(x1: Float, y1: Float, x2: Float, y2: Float) = reflectiveCurveTo(x1, y1, x2, y2)
fun PathBuilder.k(dx1: Float, dy1: Float, dx2: Float, dy2: Float) = reflectiveCurveToRelative(dx1, dy1, dx2, dy2)

/** The settings icon, built once. */
object fq3 { @JvmField var b: ImageVector? = null }
object s25 { val a = androidx.compose.ui.graphics.PathFillType.NonZero }
typealias ae4 = SolidColor
object i80 { val b = Color.Black }
object f4 { @JvmStatic fun h(argb: Long): Color = Color(argb) }

/** FontWeight.Bold and TextAlign by value. */
object ib1 { @JvmField val f_2 = androidx.compose.ui.text.font.FontWeight.Bold }
fun sp4(value: Int): TextAlign = TextOverflowSpec(value)

// Material icon getters.
object v6 { @JvmStatic fun q(): ImageVector = Icons.Filled.ManageAccounts }
object nz1 { @JvmStatic fun r(): ImageVector = Icons.Filled.Error }
object wo3 { @JvmStatic fun u(): ImageVector = Icons.Filled.Search }
object dl3 {
    @JvmStatic fun q(): ImageVector = Icons.Filled.Star
    @JvmStatic fun r(): ImageVector = Icons.Filled.Warning
}
object hc3 { @JvmStatic fun r(): ImageVector = Icons.Filled.Person }
object wx5 { @JvmStatic fun o(): ImageVector = Icons.Filled.Lock }
object cr6 { @JvmStatic fun m(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack }

// Names of SectionContent (lowered singletons of several screens).

/** Icon in its lowered form, as a function of the package (like StyledText). */
fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: androidx.compose.ui.Modifier?, tint: Any,
    composer: androidx.compose.runtime.Composer, changed: Int, default: Int) =
    loweredIcon(imageVector, contentDescription, modifier, tint, composer, changed, default)

/** Modifier.size/height/width/fillMaxWidth and padding by their R8 names. */

/** Spacer(modifier), called as (composer, modifier), and the share icon the same class holds. */
object SpacerKt : SpacerNames() {
    @JvmStatic fun getShareIcon(): ImageVector = Icons.Filled.Share
}

object UiNode : UiNodeFields()

/** The label after an icon: a Spacer of the given width; the 0L is TextUnit.Unspecified (see StringUtils). */

/** The NewReleases icon, built once, with ImageVector.Builder(…) and addPath(nodes, fill). */
object IconCache { @JvmField var newReleases: ImageVector? = null }
object ImageVectorBuilder {
    @Suppress("UNUSED_PARAMETER")
    operator fun invoke(name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float, tint: Long,
        blendMode: Int, autoMirror: Boolean, default: Int) = xt1(name, width, height, viewportWidth, viewportHeight, tint, blendMode, autoMirror, default)
    fun addPath(builder: ImageVector.Builder, nodes: List<PathNode>, fill: Brush?) = xt1.a(builder, nodes, fill)
}

/** material3 Snackbar(snackbarData, modifier, shape, containerColor, contentColor, action colours) from its lowered form. */
typealias ComposeState2 = androidx.compose.material3.SnackbarData

// Material icon getters.
fun ButtonComponents.colorOf(argb: Long): Color = Color(argb)
fun ComposeHelpers.checkCircleIcon(): ImageVector = Icons.Filled.CheckCircle
object TrailerIcons { @JvmStatic fun trailerIcon(): ImageVector = Icons.Filled.Movie }
object DnsValidator { @JvmStatic fun getSendIcon(): ImageVector = Icons.AutoMirrored.Filled.Send }
fun ChannelFactory.pixIcon(): ImageVector = Icons.Filled.Pix
