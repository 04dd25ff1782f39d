package unnamed

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import androidx.navigation.NavOptions

// Names the start, the navigation root and the sign-in screens give the real things.

typealias NavigationController = androidx.navigation.NavHostController

/** A title a notification asks to open: its id and "movie", "series" or "live" (a channel, with its name). */
data class PendingContent(val id: String, val type: String, val name: String = "")

/** navigate$default: the last argument is the defaults mask of the lowered call. */
object AnalyticsTracker {
    @JvmStatic
    fun navigate(navController: NavController, route: String, options: NavOptions?, mask: Int) =
        navController.navigate(route, options)
    @JvmStatic
    fun navigateWithDefaults(navController: NavController, route: String, options: NavOptions?, mask: Int) =
        navigate(navController, route, options, mask)
}

object RouteFormatter {
    fun formatSeriesId(seriesId: Int) = "series_detail/$seriesId"
}

/** The forgot-password screen's actions, bound to its fields (StringCallback is its view model). */
class PasswordResetViewModel(
    val model: StringCallback,
    val email: MutableState<String>,
    val code: MutableState<String>,
    val password: MutableState<String>,
    val confirmPassword: MutableState<String>
) {
    fun requestPasswordReset() = model.requestPasswordReset(email.value)
    fun verifyResetCode() = model.verifyResetCode(email.value, code.value)
    fun focusConfirmPassword() = Unit
    /** The screen shows "As senhas não conferem" itself while the two differ. */
    fun resetPasswordWithCode() {
        if (password.value.isNotEmpty() && password.value == confirmPassword.value) model.resetPasswordWithCode(password.value)
    }
}

class PasswordResetNavigatorImpl(val model: StringCallback) {
    fun resendCode(email: String) = model.requestPasswordReset(email)
}
