package unnamed

import androidx.compose.ui.unit.Dp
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
