/*
 * Runs one of several suspendable bodies chosen by kind, each resumed through label: 0 on the
 * first run, 1 or 2 after a suspension point, and any other value goes to
 * StateErrors.illegalState. Kinds 0, 1, 2, 4, 5 and 7 link a flow, action or gesture loop to a
 * sink or scope. Kind 3 emits a stored preference string, kind 6 fetches a token and starts an
 * episode download, kind 8 repeats a sync, kind 9 loads tickets into view-model state, and the
 * remaining kind passes a host's content to its waiter under a lock. invoke always runs a fresh
 * copy made by create.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package unnamed

import flix.gratis.data.models.ApiResponse
import flix.gratis.data.models.Episode
import flix.gratis.data.models.SeriesInfo
import flix.gratis.data.models.TicketsListData
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.update

// Several suspend lambdas share this class; `kind` selects which body runs.
class StateMachineLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume point: it is set before each suspending call, so a resumed invokeSuspend continues
     * after the call it was waiting on.
     */
    @JvmField var label = 0
    @JvmField val kind: Int
    /**
     * create stores the invoke argument here for kinds 0-5, 7 and 8; kind 6 keeps the view model
     * here, and the last kind stores the lock here so it survives suspension.
     */
    @JvmField var receiver: Any? = null
    /**
     * Mutable because the last kind overwrites it with the host before suspending in lock().
     */
    @JvmField var firstArg: Any? = null
    @JvmField val secondArg: Any?

    constructor(
        viewModel: EpisodeReportViewModel,
        episode: Episode,
        series: SeriesInfo,
        completion: Continuation<*>?,
    ) : super(2, completion as Continuation<Any?>?) {
        kind = 6
        receiver = viewModel
        firstArg = episode
        secondArg = series
    }

    /**
     * Used for kinds that capture two values; receiver is filled in afterwards by create.
     */
    constructor(
        firstArg: Any?,
        secondArg: Any?,
        completion: Continuation<*>?,
        kind: Int,
    ) : super(2, completion as Continuation<Any?>?) {
        this.kind = kind
        this.firstArg = firstArg
        this.secondArg = secondArg
    }

    /**
     * Used for kind 9 and the last kind, which capture only one value.
     */
    constructor(
        secondArg: Any?,
        completion: Continuation<*>?,
        kind: Int,
    ) : super(2, completion as Continuation<Any?>?) {
        this.kind = kind
        this.secondArg = secondArg
    }

    override operator fun invoke(value: Any?, completion: Any?): Any? {
        // Each call builds a fresh instance through create, so repeated invocations never share
        // label or saved fields, and starts it with a successful Unit result.
        return (create(value, completion as Continuation<*>) as StateMachineLambda).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                when (label) {
                    // When resumed after collection, only a failure needs handling, and it is
                    // rethrown.
                    1 -> result.throwOnFailure()
                    0 -> {
                        result.throwOnFailure()
                        val scope = receiver as TaskScope
                        // Every update goes through a ScopedCollector bound to the sink and to the
                        // scope passed to invoke.
                        val updates = (firstArg as FlowProvider).updates()
                        val collector = ScopedCollector(secondArg as UpdateSink, scope, 5)
                        label = 1
                        if (updates.collect(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    else -> {
                        // A label other than 0 or 1 is not a step of this body; it goes to
                        // StateErrors.illegalState and null is returned.
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            1 -> {
                when (label) {
                    1 -> result.throwOnFailure()
                    0 -> {
                        result.throwOnFailure()
                        val scope = receiver as HandlerScope
                        val action = firstArg as SuspendAction
                        val session = secondArg as PointerSession
                        // The scope and pointer session are wrapped into a handler for the action;
                        // label is set first, so a suspended action resumes at the end of this
                        // branch.
                        val handler = SessionHandler(scope, session, 10)
                        label = 1
                        if (action.invoke(handler, this) === suspended) {
                            return suspended
                        }
                    }
                    else -> {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            2 -> {
                when (label) {
                    1 -> result.throwOnFailure()
                    0 -> {
                        result.throwOnFailure()
                        val event = receiver as InputEvent
                        val session = firstArg as PointerSession
                        // The event is stored on the session before the block runs, so the block
                        // can read it through the session's handler scope.
                        session.lastEvent = event
                        val block = secondArg as Function2<Any?, Any?, Any?>
                        val scope = session.handlerScope
                        label = 1
                        if (block.invoke(scope, this) === suspended) {
                            return suspended
                        }
                    }
                    else -> {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            3 -> {
                val collector = receiver as ValueCollector
                when (label) {
                    1 -> result.throwOnFailure()
                    0 -> {
                        result.throwOnFailure()
                        // Reads the string saved under the key in secondArg, null when nothing is
                        // stored, and emits it to the collector that create placed in receiver.
                        val saved = (firstArg as PreferenceStore).preferences.getString(secondArg as String, null)
                        label = 1
                        if (collector.emit(saved, this) === suspended) {
                            return suspended
                        }
                    }
                    else -> {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            4 -> {
                when (label) {
                    1 -> result.throwOnFailure()
                    0 -> {
                        result.throwOnFailure()
                        val scope = receiver as InputScope
                        // The scope owner's config goes into a ValueHolder, which the gesture loop
                        // receives along with the handler and callback.
                        val config = ScopeOwners.ownerOf(scope).config
                        val holder = ValueHolder()
                        holder.value = config
                        val handler = firstArg as GestureHandler
                        val callback = secondArg as GestureCallback
                        val loop = GestureLoop(handler, holder, callback, null)
                        label = 1
                        if (GestureRunner.run(scope, loop, this) === suspended) {
                            return suspended
                        }
                    }
                    else -> {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            5 -> {
                when (label) {
                    1 -> result.throwOnFailure()
                    0 -> {
                        result.throwOnFailure()
                        val scope = receiver as TaskScope
                        val observed = firstArg as ObservableState
                        // Reads of the observed state become a snapshot flow, and each value is
                        // forwarded through a ScopedCollector to the sink.
                        val changes = SnapshotFlows.of(StateReader(observed, 3))
                        val sink = secondArg as ChangeSink
                        val collector = ScopedCollector(sink, scope, 7)
                        label = 1
                        if (changes.collect(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    else -> {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            6 -> {
                val episode = firstArg as Episode
                val viewModel = receiver as EpisodeReportViewModel
                val outcome: Any?
                when (label) {
                    1 -> {
                        result.throwOnFailure()
                        // On resume the awaited value is itself a Result; unwrapping it gives
                        // either the token string or a Result.Failure.
                        outcome = (result.value as Result<*>).value
                    }
                    0 -> {
                        result.throwOnFailure()
                        label = 1
                        outcome = viewModel.repository.fetchSeriesToken(episode.id, "series", this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    else -> {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val series = secondArg as SeriesInfo
                // On failure nothing is downloaded and the state is left as it is.
                if (outcome !is Result.Failure) {
                    val token = outcome as String
                    // Falls back to the series poster when the episode has no info or no movie
                    // image.
                    val artwork = episode.info?.movieImage ?: series.poster
                    viewModel.downloadTracker.startDownload(
                        token,
                        episode.id,
                        episode.title,
                        "episode",
                        series.name,
                        artwork,
                        Integer.valueOf(episode.season),
                        Integer.valueOf(episode.episodeNum),
                    )
                    // Runs only after startDownload returns, adding the episode id to
                    // downloadedEpisodes through an atomic read-modify-write.
                    viewModel._state.update { current ->
                        current.copy(downloadedEpisodes = current.downloadedEpisodes + episode.id)
                    }
                }
                return Unit
            }
            7 -> {
                val flow = secondArg as ValueFlow
                val context = firstArg as CoroutineContext
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val scope = receiver as SendScope
                        // With an empty context, the flow is collected here through a
                        // SendingForwarder and resumes at label 1; any other context runs a
                        // ForwardTask via ContextSwitch.runIn and resumes at label 2.
                        if (context == EmptyCoroutineContext) {
                            val forwarder = SendingForwarder(scope, 0)
                            label = 1
                            if (flow.collect(forwarder, this) === suspended) {
                                return suspended
                            }
                        } else {
                            val task = ForwardTask(flow, scope, null, 16)
                            label = 2
                            if (ContextSwitch.runIn(task, context, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                    // Both resume points end the same way: a failure is rethrown, and otherwise
                    // the body is done.
                    1, 2 -> result.throwOnFailure()
                    else -> {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            8 -> {
                val scope = receiver as TaskScope
                when (label) {
                    1 -> result.throwOnFailure()
                    0, 2 -> {
                        result.throwOnFailure()
                        // The first run and each return from a sync check the scope, then wait 30
                        // seconds, so the first sync starts only after the first wait.
                        if (!ScopeChecks.isActive(scope)) {
                            return Unit
                        }
                        label = 1
                        if (Delays.delay(30000L, this) === suspended) {
                            return suspended
                        }
                    }
                    else -> {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Sync every 30 seconds while the scope stays active.
                do {
                    // Label is set to 2 before the sync, so a suspended sync resumes in the 0, 2
                    // branch above and delays again; a suspended delay resumes at label 1 and goes
                    // straight into the next sync.
                    val sync = firstArg as PeriodicSync
                    val key = secondArg as String
                    label = 2
                    if (PeriodicSync.sync(sync, key, this) === suspended) {
                        // Breaking out returns suspended; the sync will resume this body when it
                        // finishes.
                        break
                    }
                    // A scope that became inactive during the sync ends the loop without another
                    // delay.
                    if (!ScopeChecks.isActive(scope)) {
                        return Unit
                    }
                    label = 1
                } while (Delays.delay(30000L, this) !== suspended)
                return suspended
            }
            9 -> {
                val tickets = secondArg as TicketsViewModel
                val state = tickets._state
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        // Only the first run sets loading and clears the previous error; resumed
                        // steps skip this.
                        state.value = state.value.copy(isLoading = true, error = null)
                    }
                    1, 2 -> {}
                    else -> {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                try {
                    val response: Any?
                    if (label == 2) {
                        // The failure checks for both resume points are inside the try, so a
                        // failed token lookup or a failed API call also lands in the catch below.
                        result.throwOnFailure()
                        response = result.value
                    } else {
                        val token: Any?
                        if (label == 1) {
                            result.throwOnFailure()
                            token = result.value
                        } else {
                            label = 1
                            token = tickets.tokenStore.getToken(this)
                            if (token === suspended) {
                                return suspended
                            }
                        }
                        // A null token yields just the "Bearer " prefix.
                        val header = "Bearer " + ((token as String?) ?: "")
                        label = 2
                        // The API call starts directly on this continuation, so its result returns
                        // as the label 2 resume.
                        response = (suspend { tickets.api.getTickets(header) }).startCoroutineUninterceptedOrReturn(this)
                        if (response === suspended) {
                            return suspended
                        }
                    }
                    response as ApiResponse<*>
                    // Tickets and the unread total are used only when success is set and data is
                    // present; otherwise the response error, or a fixed message, is stored.
                    if (response.success && response.data != null) {
                        val data = response.data as TicketsListData
                        state.value = state.value.copy(
                            isLoading = false,
                            tickets = data.tickets,
                            unreadTotal = data.unreadTotal,
                        )
                    } else {
                        state.value = state.value.copy(
                            isLoading = false,
                            error = response.error ?: "Erro ao carregar tickets",
                        )
                    }
                } catch (e: Exception) {
                    // Loading is turned off, and a fixed prefix is joined with
                    // ErrorMessages.describe applied to the exception message and a fallback text.
                    state.value = state.value.copy(
                        isLoading = false,
                        error = TextJoiner.join(
                            "Erro de conex\u00e3o: ",
                            ErrorMessages.describe(e.message, "Falha de comunica\u00e7\u00e3o no servidor."),
                        ),
                    )
                }
                return Unit
            }
            else -> {
                var host = secondArg as ContentHost
                val lock: AsyncMutex
                when (label) {
                    1 -> {
                        // After lock() resumes, the host and lock are read back from the fields
                        // saved below, because locals do not survive suspension.
                        host = firstArg as ContentHost
                        lock = receiver as AsyncMutex
                        result.throwOnFailure()
                    }
                    0 -> {
                        result.throwOnFailure()
                        // Registers the host in the registry table under HostRegistry.KEY with its
                        // owner, before waiting for the lock.
                        val impl = host as ContentHostImpl
                        (HostRegistry.table.value as RegistryTable).register(impl, HostRegistry.KEY, impl.owner)
                        lock = impl.lock
                        receiver = lock
                        firstArg = host
                        label = 1
                        if (lock.lock(this) === suspended) {
                            return suspended
                        }
                    }
                    else -> {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                try {
                    (host as ContentHostImpl).content = host.currentContent()
                    // While the lock is held, a pending waiter is resumed with the current content
                    // and then cleared, so this body resumes it only once.
                    val waiter = host.waiter
                    if (waiter != null) {
                        waiter.resumeWith(Result.success(host.currentContent()))
                    }
                    host.waiter = null
                } finally {
                    // The lock is released even if reading the content or resuming the waiter
                    // throws.
                    lock.unlock(null)
                }
                return Unit
            }
        }
    }

    override fun create(data: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Builds a fresh instance with the captured values; data, the invoke argument, becomes
        // receiver only for kinds 0-5, 7 and 8.
        return when (kind) {
            6 -> StateMachineLambda(
                receiver as EpisodeReportViewModel,
                firstArg as Episode,
                secondArg as SeriesInfo,
                completion,
            )
            9 -> StateMachineLambda(secondArg, completion, 9)
            0, 1, 2, 3, 4, 5, 7, 8 -> {
                val lambda = StateMachineLambda(firstArg, secondArg, completion, kind)
                lambda.receiver = data
                lambda
            }
            else -> StateMachineLambda(secondArg, completion, 10)
        }
    }
}
