/*
 * Continuation object for a suspending login call. On each resume it stores the incoming result,
 * marks stateFlags and calls repository.login again, passing itself as the continuation. The
 * nullable fields are storage slots on this object. invokeSuspend itself writes only suspendResult
 * and stateFlags, and whatever login returns goes straight back to the caller.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import flix.gratis.data.models.AuthResponse
import flix.gratis.data.models.User
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

class AuthFlowState(
    val repository: AuthRepository,
    impl: ContinuationImpl?
) : ContinuationImpl(impl) {

    var result: Any? = null
        get
        set
    var email: String? = null
        get
        set
    var password: Any? = null
        get
        set
    var savedState: Any? = null
        get
        set
    var savedValue: Any? = null
        get
        set
    var savedFlag: Any? = null
        get
        set
    var savedRef: Any? = null
        get
        set
    var savedHandle: Any? = null
        get
        set
    var authResponse: AuthResponse? = null
        get
        set
    var user: User? = null
        get
        set
    var rememberMe: Boolean = false
        get
        set
    var attempts: Int = 0
        get
        set
    var suspendResult: Result<Any?> = Result.success(null)
    var stateFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.suspendResult = result
        // ORing Int.MIN_VALUE sets only the sign bit and leaves every lower bit of stateFlags as
        // it was.
        this.stateFlags = this.stateFlags or Int.MIN_VALUE
        val outcome = repository.login(null, null, null, null, null, null, null, null, this)
        // COROUTINE_SUSPENDED must be passed up unchanged, so this resume stops here until login
        // resumes this object again.
        if (outcome === COROUTINE_SUSPENDED) {
            return outcome
        }
        // The raw value returned by login is handed on; resumeWith wraps it for the caller.
        return outcome
    }
}
