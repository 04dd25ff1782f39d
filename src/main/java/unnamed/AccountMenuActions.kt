package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

// The account-menu card's row clicks and its row (PlanScreenContent), written from their call sites.

/** A callback the card's caller hands over: onSupport opens support, onSignOut signs out. */
typealias UiCallback = () -> Unit

/** The devices (0) and coupons (1) rows navigate through NavigationAction. */
typealias SessionNavAction = NavigationAction

/**
 * The downloads (kind 0) and support (kind 1) rows: a VIP user gets the downloads route or the
 * support callback; anyone else gets the VIP-only answer, the graph's vip_blocked route.
 */
class VipGatedAction(val isVip: Boolean, val session: NavController, val onSupport: UiCallback, val kind: Int) : () -> Unit {
    override fun invoke() = when {
        !isVip -> session.navigate("vip_blocked")
        kind == 0 -> session.navigate("downloads")
        else -> onSupport()
    }
}

/** The favourites (kind 28) and plans (kind 29) rows. */
class SessionCallback(val session: NavController, val kind: Int) : () -> Unit {
    override fun invoke() = session.navigate(if (kind == 28) "favorites" else "plans")
}

/** The sign-out row: runs the callback it holds (kind 12 is its place among the merged lambdas). */
class InvokeAction(val callback: UiCallback, val kind: Int) : () -> Unit {
    override fun invoke() = callback()
}

private fun Int.bit(n: Int) = this and (1 shl n) != 0

/**
 * One row of the card: icon, title (in the given colour when passed, dimmed while locked), an
 * optional subtitle and, at the end, an optional badge in its colour (bold while highlighted).
 */
@Suppress("UNUSED_PARAMETER")
fun PaywallComposables.LabeledButton(icon: ImageVector, title: String, subtitle: String?, titleColor: Any, badge: String?, badgeColor: Any,
    locked: Boolean, highlighted: Boolean, onClick: () -> Unit, composer: Composer, changed: Int, default: Int) = composer.compose {
    val color = if (default.bit(3)) AppPalette.white else titleColor.asColor()
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, null, tint = color)
        Column(Modifier.weight(1f).padding(start = 16.dp)) {
            Text(title, color = if (locked) AppPalette.muted else color)
            if (subtitle != null) Text(subtitle, color = AppPalette.muted, fontSize = 12.sp)
        }
        if (badge != null) Text(badge, color = badgeColor.asColor(), fontWeight = if (highlighted) FontWeight.Bold else null)
    }
}
