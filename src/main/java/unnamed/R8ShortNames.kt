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
import androidx.compose.ui.graphics.Brush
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

// R8 short names of Compose that the lowered singletons call (SectionContentLambda).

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

/** The key-hash write of Layout. */
object kk2 : LayoutNodeSupport() {
    fun u(keyHash: Int, composer: androidx.compose.runtime.Composer, value: Int, block: Any.(Int) -> Unit) = apply(keyHash, composer, value, block)
}

/** The settings icon, built once. */
object fq3 { @JvmField var b: ImageVector? = null }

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
/** ImageVector.Builder(name, width, height, viewport, tint, blend mode, autoMirror, defaults) and addPath(nodes, fill). */
object ImageVectorBuilder {
    @Suppress("UNUSED_PARAMETER")
    operator fun invoke(name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float, tint: Long,
        blendMode: Int, autoMirror: Boolean, default: Int) =
        ImageVector.Builder(name, Dp(width), Dp(height), viewportWidth, viewportHeight, autoMirror = autoMirror)
    fun addPath(builder: ImageVector.Builder, nodes: List<PathNode>, fill: Brush?) = builder.addPath(nodes, fill = fill)
}

/** material3 Snackbar(snackbarData, modifier, shape, containerColor, contentColor, action colours) from its lowered form. */
typealias ComposeState2 = androidx.compose.material3.SnackbarData

// Material icon getters.
fun ButtonComponents.colorOf(argb: Long): Color = Color(argb)
fun ComposeHelpers.checkCircleIcon(): ImageVector = Icons.Filled.CheckCircle
object TrailerIcons { @JvmStatic fun trailerIcon(): ImageVector = Icons.Filled.Movie }
object DnsValidator { @JvmStatic fun getSendIcon(): ImageVector = Icons.AutoMirrored.Filled.Send }
fun ChannelFactory.pixIcon(): ImageVector = Icons.Filled.Pix
