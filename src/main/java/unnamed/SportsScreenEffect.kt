/*
 * Runs the body of one of eight side-effect blocks chosen by caseId, and each block casts the
 * three untyped captures to the types its case needs. Most branches read a Compose MutableState,
 * then write state back, call a view model or navigator, or change the Activity window. Case 1
 * instead starts two coroutines in the given scope. invokeSuspend returns Unit in every case
 * except case 1, which returns the second launched Job.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Build
import android.widget.Toast
import androidx.compose.runtime.MutableState
import flix.gratis.data.models.PaymentPlan
import flix.gratis.data.models.SportsUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

class SportsScreenEffect(
    private val caseId: Int,
    private val receiver: Any?,
    private val firstCapture: Any?,
    private val secondCapture: Any?
) {

    @Suppress("UNCHECKED_CAST")
    suspend fun invokeSuspend(scope: CoroutineScope): Any {
        when (caseId) {
            0 -> {
                // Each id in the selected set is marked complete only if it is neither in the
                // controller's back stack nor in the disposal list; an empty set does nothing.
                val state = this.receiver as MutableState<Set<ListItem>>
                val manager = this.firstCapture as SelectionController
                val disposals = this.secondCapture as DisposalList
                val selectedIds: Set<ListItem> = state.value
                selectedIds.forEach { allowedId ->
                    if (!(manager.state().backStack.flow.value as List<*>).contains(allowedId) && !disposals.contains(allowedId)) {
                        manager.state().markComplete(allowedId)
                    }
                }
            }

            1 -> {
                val source = this.firstCapture as ItemSource
                val filter = this.secondCapture as ItemFilter
                // Both coroutines start undispatched, so each runs on the caller's thread until
                // its first suspension before launch returns. The collector is therefore started
                // before update is called.
                scope.launch(start = CoroutineStart.UNDISPATCHED) {
                    source.collect(filter)
                }
                return scope.launch(start = CoroutineStart.UNDISPATCHED) {
                    source.update(filter)
                }
            }

            2 -> {
                val isBlocked = (this.receiver as MutableState<AccessState>).value is BlockedAccess
                val route = this.firstCapture as String
                // Navigation to vip_blocked happens only while access is BlockedAccess and the
                // current route is neither vip_blocked itself nor one of the listed routes. This
                // keeps the listed auth, payment and profile screens reachable and avoids
                // navigating to the blocked screen again.
                val isVipRoute = route == "vip_blocked"
                val isStaticRoute = route in listOf(
                    "splash", "login", "register", "forgot_password", "plans",
                    "payment?plan_id={planId}", "payment_success",
                    "profile_selection?manage={manage}", "coupons"
                )
                if (isBlocked && !isVipRoute && !isStaticRoute) {
                    val navigator = this.secondCapture as RouteNavigator
                    navigator.navigate(
                        "vip_blocked",
                        ArgumentType.buildOptions(Back(10))
                    )
                }
            }

            3 -> {
                val selectedPlan = this.receiver as MutableState<PaymentPlan?>
                val sourcePlans = this.firstCapture as List<PaymentPlan>
                // For example, with requestedPlanId 3 and no plan whose id is 3, or with a null
                // id, the first featured plan is chosen; if no plan is featured, the state becomes
                // null.
                val requestedPlanId = this.secondCapture as Int?
                // Falls back to the featured plan when no plan has the requested id.
                selectedPlan.value = sourcePlans.firstOrNull { candidate ->
                    requestedPlanId != null && candidate.id == requestedPlanId
                } ?: sourcePlans.firstOrNull { it.isFeatured }
            }

            4 -> {
                val shouldLock = (this.receiver as MutableState<LockState>).value.locked
                val isFullscreen = (this.secondCapture as MutableState<ScreenMode>).value.fullscreen
                val activity = this.firstCapture as Activity
                val window = activity.window
                val container = window.decorView
                // The controller is picked by API level, in the ranges 35 and up, 30 to 34, 26 to
                // 29, and below 26. The two newer classes get 1 as their last argument and the two
                // older ones get 0.
                val controller: BarsController = if (Build.VERSION.SDK_INT >= 35) {
                    BarsControllerApi35(window, SystemBarsHelper(container), 1)
                } else if (Build.VERSION.SDK_INT >= 30) {
                    WindowBarsController(window, SystemBarsHelper(container), 1)
                } else if (Build.VERSION.SDK_INT >= 26) {
                    BarsControllerApi26(window, SystemBarsHelper(container), 0)
                } else {
                    WindowBarsController(window, SystemBarsHelper(container), 0)
                }
                // Portrait with bars shown is used only when locked and fullscreen both hold;
                // every other combination switches to sensor landscape with bars hidden and
                // immersive behavior applied.
                if (shouldLock && isFullscreen) {
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    window.fitSystemWindows(true)
                    controller.showBars()
                } else {
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    window.fitSystemWindows(false)
                    controller.hideBars()
                    controller.applyImmersiveBehavior()
                }
            }

            5 -> {
                val activity = this.firstCapture as Activity?
                if (activity != null) {
                    val url = this.secondCapture as String
                    val launcher = this.receiver as MutableState<ActivityLauncher?>
                    launcher.value = ActivityLauncher(activity)
                    launcher.value?.open(url)
                }
            }

            6 -> {
                val viewModel = this.secondCapture as SportsViewModel
                val localContext = this.firstCapture as Context
                val state = this.receiver as MutableState<SportsUiState>
                val error = state.value.error
                // The error toast uses the long duration and the success toast the short one.
                // clearMessages follows each toast that is shown, and the success message is read
                // from state only after the error branch has run.
                if (error != null) {
                    Toast.makeText(localContext, error, Toast.LENGTH_LONG).show()
                    viewModel.clearMessages()
                }
                val successMessage = state.value.successMessage
                if (successMessage != null) {
                    Toast.makeText(localContext, successMessage, Toast.LENGTH_SHORT).show()
                    viewModel.clearMessages()
                }
            }

            else -> {
                val supportState = this.receiver as MutableState<SupportUiState>
                val viewModel = this.firstCapture as FileUploadViewModel
                val currentView = this.secondCapture as MutableState<String>
                // A created ticket switches the screen back to the list view and resets the upload
                // view model; a null ticketCreated leaves both untouched.
                if (supportState.value.ticketCreated != null) {
                    currentView.value = "list"
                    viewModel.reset()
                }
            }
        }
        return Unit
    }
}
