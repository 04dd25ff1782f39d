package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.LockOpen
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder

// Lowered-Compose names of the plan/payment labels and cards (PromoScreenContent).

/** A Button's content scope, and a LazyColumn item's. */
typealias ButtonRowScope = RowScope
typealias ItemContentScope = LazyItemScope

object SpacerElements : SpacerNames()

val Palette.textSecondary: Color get() = AppPalette.muted
val ColorNames.light: Color get() = Color.White

/** Column's and Row's alignments as the cards pass them; Box's default content alignment. */
val AlignmentNames.horizontalAlign: Alignment.Horizontal get() = Alignment.Start
val AlignmentNames.verticalAlign: Alignment.Vertical get() = Alignment.CenterVertically
val AlignmentNames.boxAlign: Alignment get() = Alignment.TopStart

fun LayoutNodeSupport.applyCompositeKey(keyHash: Int, composer: Composer, value: Int, block: Any.(Int) -> Unit) =
    apply(keyHash, composer, value, block)

fun Offsets.of(x: Float, y: Float): Long = pack(x, y)

/** ImageVector.Builder and PathBuilder under the cards' names. */
typealias IconBuilder = VectorIconBuilder

@Suppress("UNUSED_PARAMETER")
fun PathSpec(default: Int): PathBuilder = PathBuilder()

object PathHelpers {
    fun startWithLine(x: Float, y: Float, x2: Float, y2: Float): PathBuilder = PathBuilder().moveTo(x, y).lineTo(x2, y2)
}

/** Filled icons the cards build once and keep. */
object StopCircleIcon { @JvmField var cache: ImageVector? = null }
object ShopIcon { @JvmField var cache: ImageVector? = null }
object UpgradeIcon { @JvmField var cache: ImageVector? = null }

// Material icon getters.
object RenewIcon { @JvmStatic fun get(): ImageVector = Icons.Filled.Refresh }
object CurrentPlanIcon { @JvmStatic fun get(): ImageVector = Icons.Filled.CheckCircle }
object UnlockIcon { @JvmStatic fun get(): ImageVector = Icons.Filled.LockOpen }
object CustomTimeIcon { @JvmStatic fun get(): ImageVector = Icons.Filled.Schedule }
object VipIcon { @JvmStatic fun get(): ImageVector = Icons.Filled.Star }

/** One numbered line of the PIX instructions card: "number. text". */
object PixSteps {
    @Suppress("UNUSED_PARAMETER")
    fun step(number: Int, changed: Int, composer: Composer, text: String) = composer.compose { Text("$number. $text") }
}
