/*
 * Builds a suspend effect whose branch is picked by kind. Kind 0 handles a login request, kind 1
 * pending content, and any other kind a sports request. Each branch first resets its request state
 * on mainActivity and only then navigates, so one request leads to at most one navigation.
 */
package unnamed

import android.util.Log
import androidx.navigation.navOptions
import flix.gratis.MainActivity

fun mainActivityEffect(
    mainActivity: MainActivity,
    navController: NavigationController,
    kind: Int,
): suspend TaskScope.() -> Unit = {
    when (kind) {
        0 -> {
            val loginRequested = mainActivity.loginRequested
            if (loginRequested.value) {
                loginRequested.value = false
                // Pops up to and including "splash", so that route is removed from the back stack
                // before "login" opens.
                AnalyticsTracker.navigate(navController, "login", navOptions { popUpTo("splash") { inclusive = true } }, 4)
            }
        }
        1 -> {
            val pendingContent = mainActivity.pendingContent
            val value: PendingContent? = pendingContent.value
            if (value != null) {
                // Cleared before parsing, so an id that is not a number or a type other than
                // "movie", "series" or "live" drops the request with no retry.
                pendingContent.value = null
                try {
                    // For example, id "42" with type "movie" opens "movie_detail/42". A
                    // non-numeric id navigates nowhere.
                    val intOrNull: Int? = value.id.toIntOrNull()
                    if (intOrNull != null) {
                        val type: String = value.type
                        if (type == "movie") {
                            AnalyticsTracker.navigate(navController, "movie_detail/${intOrNull}", null, 6)
                        } else if (type == "series") {
                            AnalyticsTracker.navigate(navController, RouteFormatter.formatSeriesId(intOrNull), null, 6)
                        } else if (type == "live") {
                            // Only live content passes the type and name into the route.
                            AnalyticsTracker.navigate(navController, playerRoute(type, intOrNull, value.name), null, 6)
                        }
                    }
                } catch (e: Exception) {
                    // Any failure in this block is logged and then dropped.
                    Log.e("MainActivity", "Error navigating to content", e)
                }
            }
        }
        else -> {
            val sportsRequested = mainActivity.sportsRequested
            if (sportsRequested.value) {
                sportsRequested.value = false
                AnalyticsTracker.navigate(navController, "sports", null, 6)
            }
        }
    }
}
