/*
 * Bundles many unrelated suspend blocks into one function object: the constructor's mode picks a
 * branch in invoke, and ref and aux hold the values that branch casts to the types it needs.
 * Depending on the branch, the argument passed to invoke is used as a pointer scope, a task scope,
 * a send scope or a flow receiver, or is ignored. Several branches drive view-model state with
 * compare-and-set retry loops: they first set a loading flag, then write success or error fields
 * from a Result. Some modes build another instance to do their work (mode 8 runs mode 3, and the
 * else branch runs mode 28), so those modes must keep matching casts. If mode and arguments don't
 * match, the casts throw ClassCastException.
 */
package unnamed

import android.net.Uri
import android.util.Log

import flix.gratis.data.models.AdWatchStartRequest

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Suspend blocks shared by several screens. [mode] selects the block,
 * [ref] and [aux] are the values it captured.
 */
@Suppress("UNCHECKED_CAST")
class HomeTaskCoroutine(private val mode: Int, private val ref: Any?, private val aux: Any?) : suspend (Any?) -> Any? {

    override suspend fun invoke(receiver: Any?): Any? {
        return when (mode) {
            0 -> {
                (ref as EventSink).send(aux as EnterEvent)
                Unit
            }
            1 -> {
                (ref as EventSink).send(aux as ExitEvent)
                Unit
            }
            2 -> {
                (aux as PointerInputNode).handlePointerInput(receiver as PointerScope)
                Unit
            }
            3 -> {
                // Yields a Boolean: true when the server reports success and false when it reports
                // failure; the existing comment covers the thrown case.
                val tracker = ref as AdTracker
                try {
                    // The start time is stored on the tracker before the request, so it is set
                    // even when the request throws.
                    tracker.watchStartedAt = System.currentTimeMillis()
                    val apiService = tracker.apiService
                    val token = AdTracker.tokenOf(tracker)
                    val request = AdWatchStartRequest(aux as String, AdTracker.tokenOf(tracker))
                    val response = apiService.notifyAdWatchStart(token, request)
                    if (response.success) {
                        true
                    } else {
                        response.error
                        false
                    }
                } catch (e: Exception) {
                    // A failed request still reports true
                    true
                }
            }
            4 -> {
                // The hover node from aux is wrapped in a GestureBlock and run repeatedly on the
                // pointer scope passed to invoke.
                GestureLoops.repeatGestures(receiver as PointerScope, GestureBlock(aux as HoverNode, null, 0))
                Unit
            }
            5 -> {
                // Waits for one frame before reading the stream; a null stream ends the block
                // early with Unit.
                FrameClocks.of(coroutineContext).awaitFrame(FrameCallback(7, FrameLambda.WRAPPED))
                val stream = (ref as StreamOwnerNode).stream() ?: return Unit
                ValueStreamImpl.collectInto(stream as ValueStreamImpl, StreamCollector(aux as StreamTarget, 0))
                // Errors.noReturn follows collectInto because the collection is expected not to
                // finish normally.
                Errors.noReturn()
                null
            }
            6 -> {
                val node = aux as SessionNode
                // Never resumed here; cancellation runs the cleanup action
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    val waiter = CancellableWaiter<Any?>(1, continuation.intercepted())
                    // Cancellation is prepared before the listener is activated and registered,
                    // and the cleanup PairAction is attached before awaitResult, so a cancel at
                    // any later point runs it.
                    waiter.prepareCancellation()
                    val registry = node.registry
                    val listener = registry.listener
                    listener.activate()
                    registry.current.set(ActiveRegistration(registry, listener))
                    waiter.onCancel(PairAction(receiver, node, 4))
                    waiter.awaitResult()
                }
                Errors.noReturn()
                null
            }
            7 -> {
                val scope = receiver as TaskScope
                // Runs once per frame until the task scope stops being active.
                while (Scopes.isActive(scope)) {
                    // If the context carries a FramePolicy element, the branch reports
                    // Errors.rejectFrame and returns null without waiting for frames.
                    if (coroutineContext[FramePolicy.key] != null) {
                        Errors.rejectFrame()
                        return null
                    }
                    FrameClocks.of(coroutineContext).awaitFrame(FrameLambda.DIRECT)
                    val tracker = aux as PopupPositionTracker
                    val location = tracker.locationBuffer
                    // The old coordinates must be read before getLocationOnScreen overwrites the
                    // shared buffer. For example, if the buffer holds (100, 200) and the view is
                    // now at (100, 240), y differs and updatePosition runs; an unchanged location
                    // skips it.
                    val x = location[0]
                    val y = location[1]
                    tracker.anchorView.getLocationOnScreen(location)
                    if (x != location[0] || y != location[1]) {
                        tracker.updatePosition()
                    }
                }
                Unit
            }
            8 -> {
                val tracker = (ref as AdHost).adTracker
                val adId = aux as String
                // A new mode-3 instance with the tracker and ad id is passed with
                // IoDispatcher.instance to Contexts.switchTo; the Boolean from mode 3 is dropped
                // and this branch returns Unit.
                Contexts.switchTo(HomeTaskCoroutine(3, tracker, adId), IoDispatcher.instance)
                Unit
            }
            9 -> {
                val viewModel = ref as ProfileViewModel
                val state = viewModel.state
                // Each update loop rereads the value and retries compareAndSet until no concurrent
                // writer has replaced it in between, so no other field change is lost.
                do {
                    val current = state.value
                } while (!state.compareAndSet(current, current.copy(isLoading = true, errorMessage = null)))
                val result = viewModel.repository.deleteAccount()
                val onDeleted = aux as DeletionCallback
                // On success the state is replaced with a fresh ProfileUiState rather than a copy,
                // which drops the user and every other field; the callback runs only after that
                // write.
                result.onSuccess {
                    do {
                        val current = state.value
                    } while (!state.compareAndSet(
                            current,
                            ProfileUiState(isAccountDeleted = true, successMessage = "Conta exclu\u00edda com sucesso!")
                        )
                    )
                    onDeleted.invoke()
                }
                // On failure the current state is kept and only the loading flag and the formatted
                // error message change.
                result.onFailure { error ->
                    do {
                        val current = state.value
                    } while (!state.compareAndSet(
                            current,
                            current.copy(
                                isLoading = false,
                                errorMessage = ErrorFormatter.describe("Erro ao excluir conta", error)
                            )
                        )
                    )
                }
                Unit
            }
            10 -> {
                val viewModel = ref as ProfileViewModel
                val state = viewModel.state
                do {
                    val current = state.value
                } while (!state.compareAndSet(current, current.copy(isLoading = true, errorMessage = null)))
                // aux supplies the single String passed to updateProfile; on success the returned
                // user replaces the one in state.
                val result = viewModel.repository.updateProfile(aux as String)
                result.onSuccess { user ->
                    do {
                        val current = state.value
                    } while (!state.compareAndSet(
                            current,
                            current.copy(isLoading = false, user = user, successMessage = "Perfil atualizado com sucesso!")
                        )
                    )
                }
                result.onFailure { error ->
                    do {
                        val current = state.value
                    } while (!state.compareAndSet(
                            current,
                            current.copy(
                                isLoading = false,
                                errorMessage = ErrorFormatter.describe("Erro ao atualizar perfil", error)
                            )
                        )
                    )
                }
                Unit
            }
            11 -> {
                val viewModel = ref as ProfileViewModel
                val state = viewModel.state
                do {
                    val current = state.value
                } while (!state.compareAndSet(current, current.copy(isLoading = true, errorMessage = null)))
                // The try covers exceptions thrown by uploadAvatar itself, while a failed Result
                // goes to the onFailure branch; the two paths use different message prefixes.
                try {
                    val result = viewModel.repository.uploadAvatar(viewModel.context, aux as Uri)
                    result.onSuccess { avatarUrl ->
                        do {
                            val current = state.value
                        } while (!state.compareAndSet(
                                current,
                                current.copy(
                                    isLoading = false,
                                    user = current.user?.copy(avatarUrl = avatarUrl),
                                    successMessage = "Avatar atualizado com sucesso!"
                                )
                            )
                        )
                    }
                    result.onFailure { error ->
                        do {
                            val current = state.value
                        } while (!state.compareAndSet(
                                current,
                                current.copy(
                                    isLoading = false,
                                    errorMessage = ErrorFormatter.describe("Erro ao atualizar avatar", error)
                                )
                            )
                        )
                    }
                } catch (e: Exception) {
                    do {
                        val current = state.value
                    } while (!state.compareAndSet(
                            current,
                            current.copy(
                                isLoading = false,
                                errorMessage = "Erro ao processar imagem: " +
                                    ErrorSanitizer.clean(e.message, "Falha de comunica\u00e7\u00e3o no servidor.")
                            )
                        )
                    )
                }
                Unit
            }
            12 -> {
                val node = ref as ScrollRequestNode
                // Nothing happens unless the node is attached; parent stays null when the inner
                // node is detached, and then bringIntoView is skipped.
                if (node.isAttached) {
                    var parent: ScrollParent? = null
                    if (node.node.isAttached) {
                        // When no ancestor with PARENT_KEY is found, a RootScrollParent built on
                        // the node is used instead.
                        parent = NodeTree.findAncestor(node, ScrollRequestNode.PARENT_KEY) as ScrollParent?
                            ?: RootScrollParent(node)
                    }
                    if (parent != null) {
                        val coordinates = LayoutLookup.coordinatesOf(node)
                        parent.bringIntoView(coordinates, aux as BoundsProvider)
                    }
                }
                Unit
            }
            13 -> {
                (aux as ChannelProducer).produceInto(receiver as SendScope)
                Unit
            }
            14 -> {
                (aux as FlowProducer).emitTo(receiver as FlowReceiver)
                Unit
            }
            15 -> {
                val sheet = ref as SheetController
                val offsetState = sheet.offsetState
                // Animating by the negated offset brings it to zero: an offset of 300 gives
                // animateBy(-300).
                offsetState.animateBy(0.0f - offsetState.offset)
                // The sheet is hidden and the Runnable from aux runs only after animateBy returns.
                sheet.visibility.visible.value = false
                (aux as Runnable).run()
                Unit
            }
            16 -> {
                val callback = BoundCallback(aux as PressNode, 10)
                // The press node is wrapped in a BoundCallback first, then run repeatedly on the
                // pointer scope like mode 4.
                GestureLoops.repeatGestures(receiver as PointerScope, GestureBlock(callback, null, 1))
                Unit
            }
            17 -> {
                // Unlike modes 4 and 16, the pointer scope comes from ref, not from the invoke
                // argument.
                TapDetection.detectTaps(ref as PointerScope, onTap = TapCallback(aux as TapTarget, 1))
                Unit
            }
            18 -> {
                val blinker = aux as CursorBlinker
                val job = ref as BackgroundJob?
                if (job != null) {
                    // When ref holds a job, blinking starts only after that job has finished.
                    Contexts.join(job)
                }
                try {
                    // The loop alternates full and zero alpha every 500 ms, one second per cycle,
                    // and ends only through an exception such as cancellation.
                    while (true) {
                        blinker.alpha.update(1.0f)
                        Delays.sleep(500L)
                        blinker.alpha.update(0.0f)
                        Delays.sleep(500L)
                    }
                } finally {
                    // The finally block leaves the cursor hidden whenever the blinking stops.
                    blinker.alpha.update(0.0f)
                }
            }
            19 -> {
                val viewModel = aux as DevicesViewModel
                val state = viewModel.state
                // Clears requiresLogin along with the error, so an earlier login prompt doesn't
                // stay on screen during a new load.
                do {
                    val current = state.value
                } while (!state.compareAndSet(
                        current,
                        current.copy(isLoading = true, errorMessage = null, requiresLogin = false)
                    )
                )
                try {
                    val token = viewModel.repository.getToken()
                    token?.take(20)
                    // Without a stored token the branch sets requiresLogin and returns before any
                    // request is made.
                    if (token == null) {
                        do {
                            val current = state.value
                        } while (!state.compareAndSet(
                                current,
                                current.copy(
                                    isLoading = false,
                                    errorMessage = "Voc\u00ea precisa estar logado",
                                    requiresLogin = true
                                )
                            )
                        )
                        return Unit
                    }
                    // The token is sent twice: once as a Bearer header value and once as a bare
                    // argument.
                    val response = viewModel.apiService.getDevices("Bearer $token", token)
                    response.success
                    response.data?.devices?.size
                    if (response.success && response.data != null) {
                        val currentDeviceId = DeviceIdProvider.getDeviceId(viewModel.context)
                        // Each device gets isCurrentDevice set by comparing its deviceId with this
                        // device's id; the list is then sorted by SortComparator(11).
                        val devices = response.data!!.devices
                            .map { device -> device.copy(isCurrentDevice = device.deviceId == currentDeviceId) }
                            .sortedWith(SortComparator(11))
                        do {
                            val current = state.value
                        } while (!state.compareAndSet(
                                current,
                                current.copy(
                                    isLoading = false,
                                    devices = devices,
                                    currentDeviceId = currentDeviceId,
                                    maxDevices = response.data!!.maxDevices
                                )
                            )
                        )
                    } else {
                        response.error
                        do {
                            val current = state.value
                            // A null server error falls back to the fixed loading-error text.
                            val error = response.error ?: "Erro ao carregar dispositivos"
                        } while (!state.compareAndSet(current, current.copy(isLoading = false, errorMessage = error)))
                    }
                } catch (e: HttpStatusException) {
                    val code = e.code
                    // A 401 marks the session as expired and sets requiresLogin; any other status
                    // shows the code, for example 503 becomes "Erro do servidor (503)".
                    if (code == 401) {
                        do {
                            val current = state.value
                        } while (!state.compareAndSet(
                                current,
                                current.copy(
                                    isLoading = false,
                                    errorMessage = "Sess\u00e3o expirada. Fa\u00e7a login novamente.",
                                    requiresLogin = true
                                )
                            )
                        )
                    } else {
                        do {
                            val current = state.value
                        } while (!state.compareAndSet(
                                current,
                                current.copy(isLoading = false, errorMessage = "Erro do servidor ($code)")
                            )
                        )
                    }
                } catch (e: Exception) {
                    e.message
                    // Other exceptions show the cleaned exception message, or a connection-error
                    // fallback when the message is empty.
                    do {
                        val current = state.value
                    } while (!state.compareAndSet(
                            current,
                            current.copy(
                                isLoading = false,
                                errorMessage = ErrorSanitizer.clean(e.message, "Erro de conex\u00e3o")
                            )
                        )
                    )
                }
                Unit
            }
            // Modes 20 to 28 hand off to the private helpers below; modes 20 and 21 pass the
            // invoke argument as a pointer scope.
            20 -> runDragScope(receiver as PointerScope)
            21 -> runClickGestures(receiver as PointerScope)
            22 -> applyElevation()
            23 -> {
                (ref as ElevationAnimator).animateTo(aux as InteractionEvent)
                Unit
            }
            24 -> collectPressEvents()
            25 -> runCountdown()
            26 -> rotateLoop()
            27 -> loadTopTen()
            28 -> runPagerGestures()
            else -> {
                // Any mode not listed, including negative values, wraps itself in a mode-28
                // instance whose ref is the invoke argument, then runs it through
                // Scopes.runScoped.
                Scopes.runScoped(HomeTaskCoroutine(28, receiver as PointerScope, aux as PagerController))
                Unit
            }
        }
    }

    private suspend fun runDragScope(scope: PointerScope): Any? {
        val node = aux as DraggableNode
        // All callbacks built here share one PointerHolder, so pointer data stored by one can be
        // read by the others during the session.
        val holder = PointerHolder()
        val holderCallback = CapturedCallback(node, holder, 2)
        val pairAction = PairAction(holder, node, 19)
        val firstAction = NodeAction(node, 0)
        val secondAction = NodeAction(node, 1)
        val deltaCallback = DeltaCallback(holder, node, 12)
        val session = GestureSession(node, scope, holderCallback, pairAction, firstAction, secondAction, deltaCallback, null)
        Scopes.runScoped(session)
        return Unit
    }

    private suspend fun runClickGestures(scope: PointerScope): Any? {
        // Same pattern as mode 4, with the click node from aux and block kind 2.
        GestureLoops.repeatGestures(scope, GestureBlock(aux as ClickNode, null, 2))
        return Unit
    }

    private suspend fun applyElevation(): Any? {
        val animator = ref as ElevationAnimator
        val spec = aux as ElevationSpec
        val defaultElevation = spec.defaultElevation
        val pressedElevation = spec.pressedElevation
        val hoveredElevation = spec.hoveredElevation
        val focusedElevation = spec.focusedElevation
        // All four elevations are copied before snapToTarget, so the snap uses the new values
        // rather than the previous ones.
        animator.defaultElevation = defaultElevation
        animator.pressedElevation = pressedElevation
        animator.hoveredElevation = hoveredElevation
        animator.focusedElevation = focusedElevation
        animator.snapToTarget()
        return Unit
    }

    private suspend fun collectPressEvents(): Any? {
        // The event list is created fresh on each call and handed to the collector together with
        // the Boolean holder from aux.
        val events = ArrayList<Any>()
        val flow = (ref as EventSource).events()
        flow.collect(EventListCollector(events, aux as MutableValue<Boolean>, 2))
        return Unit
    }

    private suspend fun runCountdown(): Any? {
        val source = ref as MutableValue<CooldownInfo>
        val remaining = aux as MutableValue<Int>
        // A remainingSeconds of zero or less returns at once and leaves the displayed counter
        // unchanged.
        if (source.value.remainingSeconds <= 0) {
            return Unit
        }
        remaining.value = source.value.remainingSeconds
        // Counts down one per second: starting from 3, the counter shows 3, 2, 1, 0, and the loop
        // ends after about three seconds.
        while (remaining.value > 0) {
            Delays.sleep(1000L)
            remaining.value = remaining.value - 1
        }
        return Unit
    }

    private suspend fun rotateLoop(): Any? {
        val pager = ref as PagerController
        // The first page change happens only after the initial 6-second delay.
        Delays.sleep(6000L)
        while (true) {
            // Advances one page and wraps to the start: with 5 items and current page 4, next is
            // (4 + 1) % 5 = 0. An empty list makes the modulo divide by zero, which throws
            // ArithmeticException.
            val next = (pager.currentPage() + 1) % (aux as List<*>).size
            PagerScrolling.animateToPage(pager, next)
            Delays.sleep(6000L)
        }
    }

    private suspend fun loadTopTen(): Any? {
        val viewModel = aux as HomeViewModel
        val uiState = viewModel.uiState
        val repository = viewModel.repository
        try {
            // Movies and shows load one after the other, and each success writes only its own
            // field. A failed Result for movies doesn't stop the shows request, but an exception
            // thrown by either call skips the rest and is only logged.
            val moviesResult = repository.getTopTenMovies()
            moviesResult.onSuccess { movies ->
                movies.size
                do {
                    val current = uiState.value
                } while (!uiState.compareAndSet(current, current.copy(topTenMovies = movies)))
            }.onFailure { error ->
                error.message
            }
            val showsResult = repository.getTopTenShows()
            showsResult.onSuccess { shows ->
                shows.size
                do {
                    val current = uiState.value
                } while (!uiState.compareAndSet(current, current.copy(topTenShows = shows)))
            }.onFailure { error ->
                error.message
            }
        } catch (e: Exception) {
            Log.e("HomeViewModel", "Exception loading top 10: " + e.message)
        }
        return Unit
    }

    private suspend fun runPagerGestures(): Any? {
        // The pager gesture block uses the pager controller from aux and runs repeatedly on the
        // pointer scope held in ref, which the else branch supplies.
        GestureLoops.repeatGestures(ref as PointerScope, PagerGestureBlock(aux as PagerController, null, 0))
        return Unit
    }
}
