/*
 * Each top-level suspend extension runs one coroutine step: starting a session, wiring drag
 * tracking, feeding snapshot changes into an editor input session, scrolling the selection into
 * view, loading home screen data, driving a predictive back gesture, registering a recomposer
 * runner, seeking a transition, polling player position and running a press/tap gesture loop. Most
 * of them act only on the objects passed in. Several wrap their main work in try/finally or catch,
 * so that registration or flags set before the work are undone when the coroutine ends, fails or
 * is cancelled.
 */
package unnamed

import android.util.Log
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import flix.gratis.data.models.Channel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.math.roundToLong

/**
 * The return type Nothing means this call never returns normally, so callers only see it end
 * through an exception.
 */
suspend fun CoroutineScope.scopedBlockCase0(
    host: SessionHost,
    onSessionCreated: ((ScopedTaskLambda) -> Unit)?,
    holder: SessionHolder,
    request: SessionRequest
): Nothing {
    val d = DataCoroutine(host.view)
    val fm = ScopedTaskLambda(host.view, ChannelState(request), d)
    if (UpdateManager.enabled) {
        // The update task is launched in this scope, so it is a child of the scope's job rather
        // than of the session.
        launch(block = HomeTaskCoroutine(holder, d, null, 5))
    }
    // The callback receives the session before holder.currentSession is set and before
    // startSession runs.
    onSessionCreated?.invoke(fm)
    holder.currentSession = fm
    // The session only ends by an exception; the holder is cleared on every exit.
    try {
        host.startSession(fm)
    } finally {
        holder.currentSession = null
    }
}

/**
 * The tracker gets its drag state before track is called. The start callback is bound to the node,
 * the given job and this gesture scope, and the end callback to the node, tracker and config.
 */
suspend fun GestureEventScope.playbackLaunchCase1(
    tracker: DragTracker,
    node: DragNode,
    config: DragConfig,
    job: Job
) {
    tracker.dragState = DragNode.createDragState(node, config)
    val onStart = DragStartLambda(node, job, this, 5)
    val onEnd = DragEndLambda(node, tracker, config, 1)
    tracker.track(onStart, onEnd)
}

/**
 * Each value read from the observed state is handed to a collector that holds the editor state,
 * input service, IME options and processor. The finally ends the editor session whether collection
 * completes, fails or is cancelled.
 */
suspend fun CoroutineScope.sessionFlowCase2(
    state: EditorState,
    observed: MutableState<*>,
    inputService: InputService,
    imeOptions: ImeOptions,
    processor: EditProcessor
) {
    try {
        val flow = SnapshotFlows.fromReader(StateReader(1, observed))
        flow.collect(ListState2(state, inputService, imeOptions, processor))
    } finally {
        EditorSessions.end(state)
    }
}

/**
 * The selection's end offset is mapped into transformed text before picking a box. For example,
 * with text length 5, offset 2 uses the box of character 2, offset 5 uses character 4, and offset
 * 0 on empty text uses the synthetic box.
 */
suspend fun CoroutineScope.castStateCase3(
    requester: ScrollRequester,
    value: EditorValue,
    state: EditorState,
    layoutProxy: LayoutProxy,
    offsetMap: OffsetMap
) {
    val settings = state.settings
    val layout = layoutProxy.layout
    val offset = offsetMap.toTransformed(TextRanges.max(value.selection))
    val rect = if (offset < layout.input.text.content.length) {
        layout.boundingBox(offset)
    } else if (offset != 0) {
        // An offset at the end of the text has no character of its own, so the box of the
        // preceding character is used.
        layout.boundingBox(offset - 1)
    } else {
        // Empty text: use a one pixel wide box as tall as a default line
        val size = TextMeasure.defaultSize(settings.style, settings.density, settings.fontResolver)
        // The low 32 bits of the packed default size, read as an Int, set the box height.
        BoxRect(0.0f, 0.0f, 1.0f, (size and 0xffffffffL).toInt().toFloat())
    }
    requester.bringIntoView(rect)
}

/**
 * Loading is flagged first. Then both loads run and all results are written in one update, which
 * also clears the flag.
 */
suspend fun CoroutineScope.loadChannelsCase4(viewModel: HomeViewModel) {
    val uiState = viewModel.uiState
    uiState.update { it.copy(isLoading = true) }
    // Both requests start before either is awaited, so the two loads overlap.
    val categoriesRequest = async(block = HomeLoadLambda(viewModel, null, 0))
    val channelsRequest = async(block = HomeLoadLambda(viewModel, null, 1))
    // A failed load gives an empty list, so the final update still runs and isLoading is cleared.
    val categories = categoriesRequest.await().getOrDefault(emptyList())
    val channels: List<Channel> = channelsRequest.await().getOrDefault(emptyList())
    // Only channels with a non-null, non-empty added value qualify. After sorting, at most 20 are
    // kept, or fewer if fewer qualify.
    val recentChannels = channels
        .filter { !it.added.isNullOrEmpty() }
        .sortedWith(DownloadIndexComparator(23))
        .take(20)
    // The filter reads the selected category from the state current at update time. For example, a
    // selected category with id 3 keeps only channels whose categoryId is 3, and no selection
    // keeps all channels.
    uiState.update { current ->
        val selected = current.selectedCategory
        val filtered = if (selected == null) {
            channels
        } else {
            channels.filter { it.categoryId == selected.id }
        }
        current.copy(
            isLoading = false,
            categories = categories,
            channels = channels,
            filteredChannels = filtered,
            recentChannels = recentChannels
        )
    }
}

/**
 * Progress is reset, and the top entry and the one below it are prepared for the transition. Back
 * progress events are then collected, and only normal completion pops the top entry.
 */
suspend fun BackEventFlow.loadIconsCase5(
    navigator: TransitionNavigator,
    progress: MutableFloatState,
    backStack: State<List<NavEntry>>,
    inPredictiveBack: MutableState<Boolean>
) {
    progress.floatValue = 0.0f
    // At least two entries are required: an empty stack fails here, and a single entry fails at
    // the size - 2 index.
    val currentEntry = backStack.value.lastOrNull()!!
    navigator.prepareForTransition(currentEntry)
    navigator.prepareForTransition(backStack.value[backStack.value.size - 2])
    try {
        collect(BackProgressCollector(inPredictiveBack, progress, 4))
        inPredictiveBack.value = false
        navigator.popBackStack(currentEntry, false)
    } catch (e: CancellationException) {
        inPredictiveBack.value = false
    }
}

suspend fun CoroutineScope.initRecomposerCase6(
    runner: ComposeRunner,
    frameClock: FrameBroadcaster,
    parentClock: ParentFrameClock
) {
    // This job is stored as the runner's job and compared in finally, so only this call clears it.
    val callingJob = this.coroutineContext.job
    // Under the lock, a recorded close cause is rethrown, a shut down runner is rejected, and a
    // second concurrent run is rejected.
    synchronized(runner.lock) {
        runner.closeCause?.let { throw it }
        if (runner.runState.value <= RunState.ShuttingDown) {
            throw IllegalStateException("Recomposer shut down")
        }
        if (runner.runnerJob != null) {
            throw IllegalStateException("Recomposer already running")
        }
        runner.runnerJob = callingJob
        runner.deriveState()
    }
    val applyObserver = ApplyObserverLambda(runner, 16)
    SnapshotGlobals.advanceGlobal(SnapshotGlobals.emptyAdvance)
    synchronized(SnapshotGlobals.lock) {
        SnapshotGlobals.applyObservers = SnapshotGlobals.applyObservers + applyObserver
    }
    val observerHandle = ObserverHandle(applyObserver, 1)
    val info = runner.info
    // Append the runner info to the shared linked set unless it is already there
    do {
        val runners = ComposeRunner.runningRunners
        val current = runners.value
        val end = EndOfChain.marker
        val links = current.links
        // If the info is already linked, next is current and the loop exits without writing.
        // Otherwise the new tail links back to the old last entry and forward to the end marker,
        // and the old last entry's next becomes the new info. compareAndSet retries when another
        // thread replaced the set meanwhile.
        val next = if (links.containsKey(info)) {
            current
        } else if (current.isEmpty()) {
            LinkedSet(info, info, links.put(info, Link(end, end)))
        } else {
            val last = current.last
            val lastLink = links.get(last)!!
            LinkedSet(
                current.first,
                info,
                links.put(last, Link(lastLink.previous, info)).put(info, Link(last, end))
            )
        }
    } while (current !== next && !runners.compareAndSet(current, next))
    try {
        val compositions = synchronized(runner.lock) {
            runner.knownCompositions()
        }
        // Every composition known at this point is invalidated before the frame loop starts.
        for (index in 0 until compositions.size) {
            compositions[index].invalidateAll()
        }
        coroutineScope(block = StateMachineLambda6(frameClock, parentClock, null, 29))
    } finally {
        // Cleanup runs on every exit. It disposes the observer, clears runnerJob only if it still
        // holds this job, re-derives state and removes the runner info from the registry.
        observerHandle.dispose()
        synchronized(runner.lock) {
            if (runner.runnerJob === callingJob) {
                runner.runnerJob = null
            }
            runner.deriveState()
        }
        RunnerRegistry.remove(runner.info)
    }
}

suspend fun CoroutineScope.collectPlaybackCase7(
    transition: SeekState,
    target: Any?,
    transitionData: TransitionData
) {
    val zeroVector = SeekState.zeroVector
    var velocity = SeekState.defaultVelocity
    val current = transition.currentState.value
    // A new target restarts the transition from fraction 0, with the old current state as the
    // initial state.
    if (target != current) {
        SeekState.resetAnimations(transition)
        transition.setFraction(0.0f)
        transitionData.setTarget(target)
        transitionData.setPlayTimeNanos(0L)
        transition.updateInitialState(current)
        transition.currentState.value = target
    }
    val lockedState = transition.mutex.withLock { transition.lockedState }
    if (target != lockedState) {
        // Long.MIN_VALUE means no frame has been seen yet, so the first frame is taken from the
        // context's frame clock.
        if (transition.lastFrameNanos == Long.MIN_VALUE) {
            FrameClocks.of(currentCoroutineContext()).withFrame(transition.frameCallback)
        } else {
            transition.awaitNextFrame()
        }
        SeekState.awaitComposition(transition)
    }
    val targetState = transition.targetState
    val fraction = transition.fraction
    // If the target state already matches, nothing more is done.
    if (targetState.value == target) {
        return
    }
    if (fraction.floatValue < 1.0f) {
        var animation = transition.seekAnimation
        // An existing animation with no spec is kept as is; only a missing animation or one with a
        // spec is reset.
        if (animation == null || animation.spec != null) {
            val spec = animation?.spec
            if (animation != null && spec != null) {
                // The new velocity comes from the current spec at its progress. It starts from the
                // animation's stored velocity, or the default if none is stored.
                velocity = spec.getVelocity(
                    animation.progressNanos,
                    animation.value,
                    zeroVector,
                    animation.velocity ?: velocity
                )
            } else if (animation != null && animation.progressNanos != 0L) {
                val duration = animation.durationNanos
                val seconds = (if (duration == Long.MIN_VALUE) transition.durationNanos else duration) / 1E09f
                if (!(seconds <= 0.0f)) {
                    velocity = FloatVector(1.0f / seconds)
                }
            }
            if (animation == null) {
                animation = SeekAnimation()
            }
            val value = animation.value
            animation.spec = null
            animation.isComplete = false
            animation.start = fraction.floatValue
            value.set(fraction.floatValue, 0)
            animation.durationNanos = transition.durationNanos
            val durationNanos = animation.durationNanos
            animation.progressNanos = 0L
            animation.velocity = velocity
            // The remaining time scales with the unfinished fraction. For example, fraction 0.25
            // with a duration of 400000000 ns gives 300000000 ns.
            animation.remainingNanos = ((1.0 - fraction.floatValue) * durationNanos).roundToLong()
            transition.seekAnimation = animation
        }
    }
    // After the seek animation, the target becomes the initial state. The fraction returns to 0
    // only once the target state has been reached.
    SeekState.runSeekAnimation(transition)
    transition.updateInitialState(target)
    SeekState.awaitTargetState(transition)
    transition.setFraction(0.0f)
}

suspend fun CoroutineScope.syncDurationCase8(
    player: PlayerController,
    interval: MutableState<Long>,
    positionState: MutableState<*>,
    durationState: MutableState<*>,
    statusState: MutableState<*>
) {
    // A zero or negative interval returns without polling. Otherwise the ticker is built with the
    // interval value read here, and each tick updates the position, duration and status states.
    if (interval.value > 0L) {
        val intervalValue = interval.value
        val ticks = flow(block = PositionTickerLambda(intervalValue, player, null))
        ticks.collect(PositionCollector(player, positionState, durationState, interval, statusState))
    }
}

suspend fun CoroutineScope.runPayloadCase10(
    pointerScope: PointerScope,
    onPress: Function3<*, *, *, *>,
    onTap: Function1<*, *>,
    pressScope: PressScope
) {
    // Each gesture is handled by a loop that receives this coroutine scope along with the press
    // handler, tap handler and press scope.
    PointerLoops.eachGesture(pointerScope, GestureLoopLambda(this, onPress, onTap, pressScope, null))
}

suspend fun PointerScope.setupCase11(
    source: PressSource,
    pressedState: MutableState<*>,
    tracker: PressTracker,
    tapState: MutableState<*>
) {
    val onPress = PressGestureLambda(source, pressedState, tracker, null)
    val onTap = TapLambda(5, tapState)
    PressDefaults.noPress
    val pressScope = PressScope(this)
    // coroutineScope returns only after every coroutine launched inside it has finished, so the
    // gesture loop's children end before setup returns.
    coroutineScope {
        runPayloadCase10(this@setupCase11, onPress, onTap, pressScope)
    }
}
