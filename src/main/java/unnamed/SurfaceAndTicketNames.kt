package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Report
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Names lowered files use for surfaces, composer members and the ticket chat input, declared as the real thing.

private fun Int.bit(n: Int) = this and (1 shl n) != 0

/** RowScope.weight(weight, fill) as the element the lowered code builds. */
fun LayoutWeightElement(weight: Float, fill: Boolean): Modifier = LayoutWeightCalls.weight(weight, fill)

/** The key-hash write and the weight check's message, as the lowered Row/Column code inlines them. */
object InlineHelpers : LayoutNodeSupport() {
    fun formatFloat(value: Float, prefix: String, suffix: String): String = prefix + value + suffix
}

object ArgumentErrors {
    fun throwIllegal(message: String): Nothing = throw IllegalArgumentException(message)
}

/** Color(argb) from the packed ARGB the lowered code carries. */

object SpacerLayout : SpacerNames()

/** material3 Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content) in lowered form. */
open class SurfaceNames internal constructor() {
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun surface(
        modifier: Modifier?, shape: Shape?, color: Any, contentColor: Any, tonalElevation: Float, shadowElevation: Float,
        border: BorderStroke?, content: Any, composer: Composer, changed: Int, default: Int
    ) = composer.compose {
        val c = if (default.bit(2)) androidx.compose.material3.MaterialTheme.colorScheme.surface else color.asColor()
        Surface(
            if (default.bit(0)) Modifier else modifier ?: Modifier,
            if (default.bit(1)) RectangleShape else shape ?: RectangleShape,
            c,
            if (default.bit(3)) contentColorFor(c) else contentColor.asColor(),
            if (default.bit(4)) 0.dp else Dp(tonalElevation),
            if (default.bit(5)) 0.dp else Dp(shadowElevation),
            if (default.bit(6)) null else border,
            content as @Composable () -> Unit
        )
    }
    fun show(
        modifier: Modifier?, shape: Shape?, color: Any, contentColor: Any, tonalElevation: Float, shadowElevation: Float,
        border: BorderStroke?, content: Any, composer: Composer, changed: Int, default: Int
    ) = surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content, composer, changed, default)
    fun render(
        modifier: Modifier?, shape: Shape?, color: Any, contentColor: Any, tonalElevation: Float, shadowElevation: Float,
        border: BorderStroke?, content: Any, composer: Composer, changed: Int, default: Int
    ) = surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content, composer, changed, default)
}

object SurfaceLayout : SurfaceNames()
object SurfaceHost : SurfaceNames()
object Surfaces : SurfaceNames()


/** Composer members under the names some lowered bodies call them. */
val Composer.groupKeyHash: Int get() = compoundKeyHash
fun Composer.beginNode() = startNode()
fun Composer.reuseNode() = useNode()

fun SpacerNames.place(composer: Composer, modifier: Modifier) = spacer(composer, modifier)

object ColorOps : ColorNames() {
    val labelColor = Colors.white
}

object ShapeSet : ShapeNames() {
    val badgeShape: Shape = RoundedCornerShape(10.dp)
}

/** A state the lowered bodies read through .value. */
typealias StateHolder2<T> = State<T>

/** The favourites screen state, read as the tab selection. */
typealias TabSelection = FavoritesUiState

/** A count shown inside a badge surface (composable lambda; kind picks the badge's text size). */
class CountContent(private val count: Int, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composer.compose {
            Text(count.toString(), Modifier.padding(horizontal = 6.dp, vertical = 2.dp), Color.White,
                if (kind == 2) 10.sp else 12.sp, fontWeight = FontWeight.Bold)
        }
    }
}

object RoundedShapes : ShapeNames()

object BadgeColors {
    val accent = AppPalette.accent
    val text = AppPalette.background
}

val Arrangements.rowSpaced: Arrangement.Horizontal get() = Arrangement.SpaceBetween
val TextWeight.strong: FontWeight get() = FontWeight.Bold
val ColorCompanion.baseColor: Color get() = AppPalette.muted

// Material icons the lowered files read through getter holders.
object FavoriteFilledIcon { fun get(): ImageVector = Icons.Filled.Favorite }
object FavoriteOutlineIcon { fun get(): ImageVector = Icons.Filled.FavoriteBorder }
object ReportIcon { fun get(): ImageVector = Icons.Filled.Report }
object ScheduleIcon { fun get(): ImageVector = Icons.Filled.Schedule }
object TrailingIcon { fun get(): ImageVector = Icons.Filled.ChevronRight }

/** The badge a VIP profile shows beside "Meu Perfil" (a singleton composable lambda). */
object ProfileBadge {
    val content: @Composable () -> Unit = {
        Text("VIP", Modifier.padding(horizontal = 6.dp, vertical = 2.dp), Color.White, 10.sp, fontWeight = FontWeight.Bold)
    }
}

typealias VectorImage = ImageVector

/** The file picker launcher the ticket chat input opens (rememberLauncherForActivityResult's launcher). */
typealias ActivityLauncherBridge = androidx.activity.result.ActivityResultLauncher<String>

/** The ticket chat input's click lambdas (one class, kind picks the action). */
class OpenAttachmentAction(private val viewModel: FileUploadViewModel, private val kind: Int) : () -> Unit {
    /** Kind 0: the close icon beside the attached file drops the selection. */
    override fun invoke() {
        if (kind == 0) viewModel.clearSelection()
    }
}

class DismissAction(private val target: Any, private val kind: Int) : () -> Unit {
    /** Kind 3: the add button opens the file picker for any type. */
    override fun invoke() {
        if (kind == 3) (target as ActivityLauncherBridge).launch("*/*")
    }
}

/** onValueChange of a text field: stores the new text in the state. */
class TextChangeHandler(private val kind: Int, private val state: MutableBooleanState) : (String) -> Unit {
    override fun invoke(text: String) {
        state.value = text
    }
}

/** The send button: sends the typed text (with the selected file, if any) to the ticket, then clears the field. */
class RemoveAttachmentAction(
    private val viewModel: FileUploadViewModel,
    private val ticketId: Int,
    private val text: MutableBooleanState
) : () -> Unit {
    override fun invoke() {
        viewModel.sendTicketMessage(ticketId, text.value as String)
        text.value = ""
    }
}

/** The send button's icon, in the accent colour while there is something to send. */
@Composable
fun SendButtonContent(attachment: SupportUiState, textState: MutableBooleanState, actionId: Int) {
    val canSend = !((textState.value as String).isBlank() && attachment.selectedFileUri == null)
    androidx.compose.material3.Icon(
        MaterialThemeHolder.sendIcon(), "Enviar", tint = if (canSend) AppPalette.accent else AppPalette.muted
    )
}

