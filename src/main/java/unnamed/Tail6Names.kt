package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.DownloadDone
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign

// Names of the tail-6 files (pieces of screens and their tasks) given the real things.

typealias Composer2 = androidx.compose.runtime.Composer
typealias ComposerImpl2 = androidx.compose.runtime.Composer

/** MutableState.setValue, called as a method. */
fun MutableState<Any?>.setValue(value: Any?) {
    this.value = value
}

/** TextAlign by its value (see TextOverflowSpec). */
fun TextAlignment(value: Int): TextAlign = TextOverflowSpec(value)

/** Color(argb), the packed ARGB Long the lowered code carries. */
object ColorUtils {
    @JvmStatic fun fromArgb(argb: Long): Color = Color(argb)
}

object BadgeColors {
    val text = AppPalette.background
}

// Material icon getters.
fun ComposeSupport.checkIcon(): ImageVector = Icons.Filled.CheckCircle
object FormIcons {
    @JvmStatic fun fieldIcon(): ImageVector = Icons.Filled.Lock
    @JvmStatic fun alertIcon(): ImageVector = Icons.Filled.Warning
}
object VipIcons { @JvmStatic fun vipIcon(): ImageVector = Icons.Filled.Star }
object BackIcons { @JvmStatic fun back(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack }
object NavigationIcons { @JvmStatic fun back(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack }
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
