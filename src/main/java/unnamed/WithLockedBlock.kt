/*
 * Registers a Guard for the current job with the owner, then runs the block while holding the
 * owner's channel lock. The guard is cleared before the lock is released, whether the block
 * returns or throws.
 */
package unnamed

internal suspend fun <R, T> TaskScope.withLockedBlock(dispatchers: Dispatchers2, owner: LockOwner, block: suspend R.() -> T, receiver: R): T {
    // Throws if the coroutine context has no FlowKey element.
    val job = this.coroutineContext[FlowKey]!! as CoroutineJob
    val guard = Guard(dispatchers, job)
    owner.claim(guard)
    val lock = owner.channel
    lock.lock()
    try {
        try {
            return receiver.block()
        } finally {
            // release the guard unless another one has replaced it meanwhile
            val state = owner.state
            while (!state.compareAndSet(guard, null) && state.get() === guard);
        }
    } finally {
        lock.unlock(null)
    }
}
