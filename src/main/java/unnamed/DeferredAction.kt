/*
 * Runs one of three deferred actions chosen by kind. The secondary constructor always produces
 * kind 1, and the other kinds come from the primary constructor.
 */
package unnamed

/**
 * Ação adiada com três variantes escolhidas por [kind].
 */
class DeferredAction(
    val target: Any,
    val flag: Boolean,
    val payload: Any,
    val kind: Int
) : () -> Any {

    constructor(flag: Boolean, syncState: SyncState, value: String) : this(syncState, flag, value, 1)

    override fun invoke(): Any {
        return when (kind) {
                // When the provider is active, an unset flag cancels its job if one exists; when
                // it is inactive, the continuation runs instead. This branch returns true in every
                // case.
                0 -> {
                    val provider = target as CastSessionState
                    val params = payload as QuitContinuation
                    val active = provider.isActive()
                    if (active) {
                        if (!flag) {
                            val job = provider.job
                            if (job != null) {
                                (job as JobHandle).cancel()
                            }
                        }
                    } else {
                        params.run()
                    }
                    true
                }

                1 -> {
                    // The string is handed to the sync handler only when the flag is set;
                    // otherwise nothing happens.
                    if (flag) {
                        val syncState = target as SyncState
                        val coordinatorPressed = payload as String
                        syncState.handler.handle(coordinatorPressed)
                    }
                    Unit
                }

                else -> {
                    // Any kind other than 0 or 1 lands here: the state gets a fresh StateMarker,
                    // then the toggle receives the negated flag.
                    val switch = target as MutableStateState<Any?>
                    val toggle = payload as (Boolean) -> Any?
                    switch.value = StateMarker()
                    toggle.invoke(!flag)
                    Unit
                }
            }
    }
}
