@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package unnamed

import flix.gratis.data.models.User
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class UserFetchContinuation(
    private val repository: AuthRepository,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var firstResult: Any? = null
    var secondResult: Any? = null
    var user: User? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks this object as being resumed.
        label = label or Int.MIN_VALUE
        // COROUTINE_SUSPENDED is returned unwrapped so the caller waits for a later resume. Any
        // other value is returned as is.
        return repository.fetchUserProfile(this)
    }
}
