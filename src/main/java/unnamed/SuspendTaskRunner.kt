/*
 * Runs one of many unrelated suspend tasks, chosen by selectorId, behind a single suspend function
 * object that takes a receiver. Each branch casts self, other and sometimes the receiver to the
 * types it needs, so a caller must pair each selector with matching arguments or the casts throw
 * ClassCastException. Several branches update view-model UI state by copying the current immutable
 * state object, most through compareAndSet retry loops and some through updateState. Other
 * branches hand work to gesture detection, flow collection, animation or scrolling helpers, and a
 * few wait on timers. The result is Unit except in the branches that return a value of their own.
 */
package unnamed

import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import com.arthenica.ffmpegkit.FFmpegKitConfig
import flix.gratis.MainActivity
import flix.gratis.data.models.SportMatch
import flix.gratis.data.models.SportsUiState

/**
 * Holds the two captured arguments and the selector for one task; self and other are typed Any?
 * because their real types depend on selectorId and are only recovered by the casts inside invoke.
 */
class SuspendTaskRunner(
    private var self: Any?,
    private var other: Any?,
    private val selectorId: Int,
) : suspend (Any?) -> Any? {

    /**
     * Leaves self null, which suits the branches that read only other and the receiver; of the
     * branches that read self, only selector 15 accepts null, where it skips everything.
     */
    constructor(other: Any?, selectorId: Int) : this(null, other, selectorId)

    /**
     * Dispatches on selectorId; the receiver is used as a gesture scope, coroutine scope or
     * emitted value only by the branches that cast it, and is ignored by the rest.
     */
    override suspend fun invoke(receiver: Any?): Any? {
        when (selectorId) {
            0 -> {
                val owner = self as InputSessionOwner
                val request = other as InputSessionRequest
                InputSessions.establish(owner, request)
            }
            1 -> {
                val activity = other as MainActivity
                try {
                    // Without a stored token the check ends here and returns Unit before any user
                    // lookup.
                    activity.authRepository.getToken() ?: return Unit
                    val result = activity.authRepository.getCurrentUser()
                    result.onSuccess { user ->
                        user.planId
                        user.hasActiveSubscription
                        user.subscriptionEnd
                    }
                    result.exceptionOrNull()?.message
                    return Unit
                } catch (e: Exception) {
                    // On an exception the branch returns the value produced by Log.e instead of
                    // Unit.
                    return Log.e("MainActivity", "Erro ao verificar status VIP", e)
                }
            }
            2 -> {
                val loader = self as UriLoader
                loader.source.load(other as Uri)
            }
            3 -> {
                val scope = receiver as GestureScope
                val block = other as () -> Unit
                TapGestures.detectTaps(scope, onTap = FunctionAdapter(block, 1))
            }
            4 -> {
                val viewModel = self as PasswordResetViewModel
                val email = other as String
                val state = viewModel.uiState
                // Each state change reads the current value and retries compareAndSet until no
                // concurrent writer has replaced it in between, so no update is lost.
                do {
                    val current = state.value
                } while (!state.compareAndSet(current, (current as PasswordResetUiState).copy(isLoading = true, error = null)))
                try {
                    val result = viewModel.authRepository.requestPasswordReset(email)
                    result.onSuccess { response ->
                        do {
                            val current = state.value
                        } while (!state.compareAndSet(current, (current as PasswordResetUiState).copy(currentStep = PasswordResetStep.CODE, isLoading = false, error = null, expiresInSeconds = response.expiresIn ?: 900)))
                    }
                    result.exceptionOrNull()?.let { error ->
                        do {
                            val current = state.value
                        } while (!state.compareAndSet(current, (current as PasswordResetUiState).copy(isLoading = false, error = ErrorMessages.describe("Erro ao enviar c\u00f3digo", error))))
                    }
                } catch (ex: Exception) {
                    do {
                        val current = state.value
                    } while (!state.compareAndSet(current, (current as PasswordResetUiState).copy(isLoading = false, error = ErrorMessages.describe("Erro de conexão", ex))))
                }
            }
            5 -> {
                val viewModel = other as PaymentPlansViewModel
                val state = viewModel.uiState
                // Unlike the loops above, each update here reads the value and writes the copy in
                // one call to updateState, without retrying.
                state.updateState(null, (state.value as PaymentPlansUiState).copy(isLoading = true, error = null))
                try {
                    val token = viewModel.authRepository.getToken()
                    val response = viewModel.apiService.getPaymentPlans(token)
                    val plansData = response.data
                    // Plans are applied only when the response reports success and carries data;
                    // otherwise the response error, or a fixed message, is shown.
                    if (response.success && plansData != null) {
                        state.updateState(null, (state.value as PaymentPlansUiState).copy(isLoading = false, plans = plansData.plans, gatewayEnabled = plansData.gatewayEnabled))
                    } else {
                        state.updateState(null, (state.value as PaymentPlansUiState).copy(isLoading = false, error = response.error ?: "Erro ao carregar planos"))
                    }
                } catch (ex: Exception) {
                    state.updateState(null, (state.value as PaymentPlansUiState).copy(isLoading = false, error = ErrorMessages.describe("Erro ao carregar planos", ex)))
                }
            }
            6 -> {
                val scope = receiver as GestureScope
                val target = other as ClickTarget
                TapGestures.detectTaps(scope, onDoubleTap = IndexedLambda(15), onTap = CapturingLambda(13, target))
            }
            7 -> {
                val viewModel = other as ChannelsViewModel
                val repository = viewModel.repository
                val state = viewModel.uiState
                try {
                    // Categories and channels are fetched one after the other, and the lists are
                    // applied only when both results succeed.
                    val categoriesResult = repository.getCategories()
                    val channelsResult = repository.getChannels()
                    categoriesResult.onSuccess { categories ->
                        channelsResult.onSuccess { channelsList ->
                            val catMap = categories.associateBy { it.id }
                            // Channels without a known category end up under "Outros"
                            val grouped = channelsList.groupBy { catMap[it.categoryId]?.name ?: "Outros" }.toSortedMap()
                            do {
                                val current = state.value
                            } while (!state.compareAndSet(current, (current as ChannelsUiState).copy(isLoading = false, channels = channelsList, categories = categories, groupedChannels = grouped)))
                            channelsList.size
                            grouped.size
                        }
                        // If either fetch fails, or an exception is thrown, only isLoading is
                        // cleared and the previous lists stay in place.
                        channelsResult.exceptionOrNull()?.let { error ->
                            error.message
                            do {
                                val current = state.value
                            } while (!state.compareAndSet(current, (current as ChannelsUiState).copy(isLoading = false)))
                        }
                    }
                    categoriesResult.exceptionOrNull()?.let { error ->
                        error.message
                        do {
                            val current = state.value
                        } while (!state.compareAndSet(current, (current as ChannelsUiState).copy(isLoading = false)))
                    }
                } catch (ex: Exception) {
                    ex.message
                    do {
                        val current = state.value
                    } while (!state.compareAndSet(current, (current as ChannelsUiState).copy(isLoading = false)))
                }
            }
            8 -> {
                val viewModel = other as LiveUpdatesViewModel
                viewModel.source.observe().collect(ScopedCollector(viewModel, receiver as CoroutineTaskScope, 6))
            }
            9 -> {
                val viewModel = other as SearchViewModel
                val repository = viewModel.repository
                // A failed history read becomes an empty list, so one failing source still leaves
                // the other's entries.
                val local = repository.getLocalSearchHistory().getOrDefault(emptyList())
                val remote = repository.getRemoteSearchHistory().getOrDefault(emptyList())
                // Queries are compared case-insensitively; only the first 15 after sorting are kept
                val merged = (local + remote).distinctBy { it.query.lowercase() }
                    .sortedWith(SortComparators(27)).take(15)
                val state = viewModel.uiState
                do {
                    val current = state.value
                } while (!state.compareAndSet(current, (current as SearchUiState).copy(searchHistory = merged)))
            }
            10 -> {
                val viewModel = self as SearchViewModel
                val state = viewModel.uiState
                do {
                    val current = state.value
                } while (!state.compareAndSet(current, (current as SearchUiState).copy(isSearching = true)))
                // The search job is launched only after the 300 ms wait completes, with
                // isSearching already set to true.
                Delays.delay(300L)
                val query = other as String
                CoroutineBuilders.launch(ViewModelScopes.scopeOf(viewModel), block = SearchTask(viewModel, query, null))
            }
            11 -> {
                val scope = receiver as GestureScope
                val handler = other as Function1<Any?, Unit>
                scope.awaitPointerEvents(PointerEventBlock(handler, null, 3))
            }
            12 -> {
                val source = self as InteractionEventSource
                val tracker = other as InteractionTracker
                source.events.collectEvents(EventCollector(tracker, 3))
            }
            13 -> {
                val scope = receiver as GestureScope
                val node = other as DraggableNode
                TapGestures.detectTaps(scope, onPress = PressHandler(node, null), onTap = TapHandler(node, 2))
            }
            14 -> {
                val node = self as DraggableNode
                // The in-progress flag is set before the drag starts and reset in finally, so it
                // is cleared even when the drag throws or is cancelled.
                val inProgress = node.inProgress
                inProgress.value = true
                try {
                    ScopeUtils.coroutineScope(DragTask(MutationPriority.UserInput, node.dragState, other as DragBlock, node.dragScope, null))
                } finally {
                    inProgress.value = false
                }
            }
            15 -> {
                val entry = self as SnackbarEntry?
                if (entry != null) {
                    val helper = other as AccessibilityHelper?
                    val duration = when (UnboxedEnums.ordinal(entry.visuals.duration)) {
                        0 -> 4000L
                        1 -> 10000L
                        2 -> Long.MAX_VALUE
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // On API 29+ the accessibility service may recommend a different display time
                    var actualDuration = Long.MAX_VALUE
                    if (helper != null) {
                        val manager = (helper as AndroidAccessibilityHelper).accessibilityManager
                        // Only finite durations are offered for a recommended timeout, and only
                        // when a helper is present.
                        if (duration < 2147483647L && Build.VERSION.SDK_INT >= 29) {
                            val recommended = AccessibilityTimeouts.INSTANCE.recommendedTimeout(manager, duration.toInt(), 3)
                            // Example: a 4000 ms entry on API 29+ waits for whatever the manager
                            // recommends; if it answers Int.MAX_VALUE, actualDuration keeps its
                            // Long.MAX_VALUE start value.
                            if (recommended != Int.MAX_VALUE) {
                                actualDuration = recommended.toLong()
                            }
                        } else {
                            actualDuration = duration
                        }
                    } else {
                        actualDuration = duration
                    }
                    Delays.delay(actualDuration)
                    // The entry is dismissed only after the full delay has run out.
                    entry.dismiss()
                }
            }
            16 -> {
                val stream = self as DataStream
                val target = other as TargetState
                stream.collect(StreamCollector(target, 1))
            }
            17 -> {
                val viewModel = self as SportsViewModel
                val match = other as SportMatch
                // The server-side unfollow runs first, so if it throws, the followed ids and the
                // message stay unchanged.
                viewModel.sportsRepository.unfollowMatch(match.id)
                val state = viewModel.uiState
                do {
                    val current = state.value
                    val uiState = current as SportsUiState
                } while (!state.compareAndSet(current, uiState.copy(followedIds = uiState.followedIds - match.id, successMessage = "Alertas cancelados.")))
            }
            18 -> {
                val animatable = (self as AnimationHolder).animatable as FloatAnimatable
                // Animates the held value to 0 using the spec passed in as other.
                animatable.animateTo(0.0f, other as TransitionSpec)
            }
            19 -> {
                val handler = self as RequestHandler
                handler.handle(other as String)
            }
            20 -> stopRecordingCase20(other)
            21 -> {
                val scope = receiver as GestureScope
                GestureLoops.forEachGesture(scope, GestureBlock(other as GestureHandlerNode, null, 2))
            }
            22 -> {
                val items = self as List<*>
                // Empty lists are skipped, so lastIndex is never -1.
                if (items.isNotEmpty()) {
                    val listState = other as ScrollableListState
                    // Example: a list of 5 items scrolls to index 4, with the layout's density
                    // passed to the scroll task.
                    val lastIndex = items.size - 1
                    val animator = listState.scrollAnimator
                    val density = (listState.layoutInfoState.value as ListLayoutInfo).density
                    (animator.listState as ScrollableListState).scroll(MutationPriority.Default, ScrollToIndexTask(lastIndex, density, animator, null))
                }
            }
            23 -> {
                val scope = receiver as GestureScope
                ScopeUtils.coroutineScope(ScopedGestureTask(scope, other as GestureCallbacks, null))
            }
            24 -> {
                val node = self as PressIndicationNode
                val source = other as InteractionEventSource
                // A fresh interaction list is created for each run, so nothing carries over from
                // an earlier collection.
                val interactions = InteractionList()
                source.events.collectEvents(InteractionCollector(interactions, node))
            }
            25 -> {
                val holder = self as ServiceHolder
                // This branch alone returns the client's result instead of Unit.
                return holder.client.execute(other as ServiceRequest)
            }
            26 -> {
                val collector = other as ValueCollector
                collector.emit(receiver)
            }
            27 -> {
                val viewModel = self as LogoutViewModel
                val errorMessage = viewModel.errorMessage
                val isLoading = viewModel.isLoading
                // Loading is shown and any previous error cleared before logout starts.
                isLoading.setCurrent(true)
                errorMessage.setCurrent(null)
                val result = viewModel.authRepository.logout()
                // Loading is cleared only when logout returns a Result; a thrown exception leaves
                // it set.
                isLoading.setCurrent(false)
                if (result.isSuccess) {
                    (other as SuccessCallback).invoke()
                } else {
                    // A failure without a message shows "Erro desconhecido"; on success only the
                    // callback runs and the error stays null.
                    val message = result.exceptionOrNull()?.message ?: "Erro desconhecido"
                    errorMessage.updateState(null, message)
                }
            }
            28 -> {
                // Refreshes once, then every 15 minutes while the scope stays active
                val viewModel = other as AutoRefreshViewModel
                val scope = receiver as CoroutineTaskScope
                // The first refresh runs before any wait, and the loop ends once the scope stops
                // being active.
                AutoRefreshViewModel.refresh(viewModel)
                while (ScopeUtils.isActive(scope)) {
                    Delays.delay(900000L)
                    AutoRefreshViewModel.refresh(viewModel)
                }
            }
            else -> {
                val controller = self as RecompositionController
                val view = other as View
                try {
                    // Suspends until the controller's state flow emits a value that matches the
                    // predicate.
                    FlowOperators.first(controller.stateFlow, StatePredicate(2, 1, null))
                } finally {
                    // The view tag is cleared only when it still points to this controller, so a
                    // context installed later by someone else is left alone.
                    if (ViewCompositionContexts.get(view) === controller) {
                        view.setTag(com.youfan.R.id.androidx_compose_ui_view_composition_context, null)
                    }
                }
            }
        }
        // Every branch that does not return earlier ends here with Unit.
        return Unit
    }
}
