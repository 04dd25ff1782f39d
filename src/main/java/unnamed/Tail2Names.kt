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

// Names of the tail chunk 2 files (lowered screen pieces) declared as the real thing.

typealias DecorationSpec = androidx.compose.ui.text.style.TextDecoration
typealias AlignSpec = TextAlign
/** The style argument of the lowered Text (ComposeRecomposeLambda). */
typealias ScreenSettings = androidx.compose.ui.text.TextStyle

/** updateChangedFlags(flags). */
fun adjustChangedFlags(flags: Int): Int = RuntimeCalls.updateChangedFlags(flags)
fun ChangedFlagNames.forceChanged(flags: Int): Int = update(flags)

/** TextAlign by its value (3 is Center). */
fun TextAlignment(value: Int): TextAlign = TextOverflowSpec(value)

val FontWeightNames.strong: FontWeight get() = FontWeight.Bold
val FontWeightNames.strongWeight: FontWeight get() = FontWeight.Bold
val FontWeightNames.titleWeight: FontWeight get() = FontWeight.Bold

/** Color(argb) from the packed ARGB long. */
object ColorFactory {
    @JvmStatic fun fromArgb(argb: Long): Color = Color(argb)
}

object SharedHelpers : LayoutNodeSupport()

/** The node end a lowered Row/Column/Box writes after its children. */
fun Composer.finishNode(isNode: Boolean) = end(isNode)

object LayoutSteps {
    /** Ends the current node, then a Spacer of [space] height. */
    fun closeAndSpace(impl: Composer, isNode: Boolean, modifier: Modifier, space: Float, composer: Composer) {
        impl.end(isNode)
        composer.compose { Spacer(modifier.height(Dp(space))) }
    }
}

object Outcome { @JvmStatic fun icon(): ImageVector = Icons.Filled.Report }

/** ProvideContentColor(color, content) for a lowered content lambda. */
object PreviewContent {
    @Suppress("UNUSED_PARAMETER")
    fun render(color: Long, content: (Composer, Int) -> Unit, composer: Composer, changed: Int) = composer.compose {
        CompositionLocalProvider(LocalContentColor provides color.asColor()) { content(currentComposer, 0) }
    }
}

/** The maintenance notice: the server's message in the middle of the screen. */
object AppHelpers {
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
    @Suppress("UNUSED_PARAMETER")
    fun LabelChip(text: String, composer: Composer, changed: Int) = composer.compose {
        Box(Modifier.padding(Dp(4f))) { AssistChip(onClick = {}, label = { Text(text) }) }
    }
}
