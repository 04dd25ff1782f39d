@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.ui.unit.Dp
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// Names of the tail chunk 7 files, declared as the real things they stand for.

// Hand-written continuation frames re-enter a suspend function with themselves as its
// continuation, as the compiled code does: these run the real suspend function that way.
fun AuthRepository.fetchUserProfile(continuation: Continuation<Any?>): Any? =
    (suspend { fetchUserProfile() }).startCoroutineUninterceptedOrReturn(continuation)

fun ContinueWatchingViewModel.refreshSession(id: Int, type: String?, continuation: Continuation<Any?>): Any? =
    (suspend { refreshSession(id, type!!) }).startCoroutineUninterceptedOrReturn(continuation)

// Dp helpers of the copied TabPosition (R8 outlined them; Java can't call Dp's inline class members).
object DpWrapper {
    @JvmStatic fun areEqual(a: Float, b: Float): Boolean = Dp(a) == Dp(b)
    @JvmStatic fun asString(value: Float): String = Dp(value).toString()
}

object StringFormatter {
    /** One step of a data class hashCode: (hash + value's hash) * multiplier. */
    @JvmStatic fun mixHash(value: Float, hash: Int, multiplier: Int): Int = (hash + value.hashCode()) * multiplier
}

// Compose state under the names the UI actions use.
typealias MutableValueState = androidx.compose.runtime.MutableState<Any?>
typealias ChannelState = androidx.compose.runtime.State<Any?>
typealias CountdownTimer = androidx.compose.runtime.MutableIntState
fun CountdownTimer.intValue(): Int = intValue

// The focus manager: dismissing the keyboard clears the focus.
typealias DialogHelper = androidx.compose.ui.focus.FocusManager
fun DialogHelper.dismiss() = clearFocus()

// A modal bottom sheet's state (hide is its suspend close).
typealias RequestGate = androidx.compose.material3.SheetState

// Flows collected by the copied flow operators.
typealias ValueCollector = kotlinx.coroutines.flow.FlowCollector<Any?>

/** The app's download link the share texts add: the app's store address from the config. */
val ProfileUiState.appDownloadUrl: String? get() = appPlayStoreUrl

/** Removes a profile, then reloads the account (the delete call of the profile list). */
fun ProfileViewModel.deleteProfile(profileId: Int) {
    viewModelScope.launch {
        repository.deleteProfile(profileId)
        refreshProfile()
    }
}
