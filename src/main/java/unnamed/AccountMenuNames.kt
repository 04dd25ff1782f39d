package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.material.icons.filled.CardMembership
import androidx.compose.material.icons.filled.Devices
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Redeem
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardElevation
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder

// Lowered-Compose names of the account-menu card (PlanScreenContent), declared as the real things.

/** The card is a LazyColumn item; its rows are a Column. */
typealias ListItemScope = LazyItemScope

typealias ArrangementValues = Arrangements
object AlignmentValues : AlignmentNames()
object SlotMarkers : EmptySlotNames()

/** materializeModifier, and the downloads row's icon. */
object NodeHelpers : LayoutNodeSupport() {
    @JvmStatic fun downloadIcon(): ImageVector = Icons.Filled.Download
}

fun LayoutNodeSupport.setCompositeKeyHash(keyHash: Int, composer: Composer, value: Int, block: Any.(Int) -> Unit) =
    apply(keyHash, composer, value, block)

/** PathBuilder().moveTo(x, y): a path that starts at a point. */
fun LayoutNodeSupport.newPathAt(x: Float, y: Float): PathBuilder = PathBuilder().moveTo(x, y)

/** ImageVector.Builder and its addPath; the fill a filled icon's path gets. */
typealias VectorBuilder = VectorIconBuilder
object BaseColors { val iconFill = Color.Black }

/** rememberComposableLambda, and the favourites row's icon. */
object ComposeUiUtils : ComposableLambdaNames() {
    @JvmStatic fun favoritesIcon(): ImageVector = Icons.Filled.Favorite
}

/** CardDefaults.cardColors(containerColor). */
typealias GalleryScreens = UiValues

/** material3 Card(modifier, shape, colors, elevation, border, content), its content a composable lambda. */
object CardLayout {
    fun card(modifier: Modifier?, shape: Shape?, colors: CardColors?, elevation: CardElevation?, border: BorderStroke?,
        content: ComposableLambda, composer: Composer, changed: Int, default: Int) =
        ButtonComposables.Indicator(modifier, shape, colors, elevation, border,
            { scope: ColumnScope, c: Composer, flags: Int -> content(scope, c, flags) }, composer, changed, default)
}

// The rows' colours and icons.
val AppColors.alert: Color get() = AppPalette.error
val AppColors.locked: Color get() = AppPalette.muted
val AppColors.divider: Color get() = AppPalette.divider
fun CoroutineLauncher.subscriptionIcon(): ImageVector = Icons.Filled.CardMembership
fun ArrowBackIcons.devicesIcon(): ImageVector = Icons.Filled.Devices
object CouponIcons { @JvmStatic fun redeemIcon(): ImageVector = Icons.Filled.Redeem }
fun ComposeHelpers.signOutIcon(): ImageVector = Icons.AutoMirrored.Filled.Logout

/** The support row's icon, built once and kept. */
private var supportIcon: ImageVector? = null
var UiHelpers.placeholderIcon: ImageVector?
    get() = supportIcon
    set(value) { supportIcon = value }
