/*
 * Builds suspend lambdas for media and paging screens, from loading a channel's EPG to snapping a
 * pager, scrolling and counting down. They run only when a caller invokes them. UI state changes
 * use compareAndSet retry loops, so a concurrent write forces a re-read instead of being lost.
 */
package unnamed

/** Loads the EPG of a channel; any failure yields an empty list. */
internal fun loadChannelEpg(repository: MediaRepository, channelId: Int): suspend (TaskScope) -> List<*> = {
    try {
        val response = repository.api.getChannelEpg(channelId)
        // Success and non-null data are both required; any other response, like any thrown
        // exception, gives an empty list, never null.
        if (response.success && response.data != null) {
            response.data as List<*>
        } else {
            emptyList<Any>()
        }
    } catch (e: Exception) {
        e.message
        emptyList<Any>()
    }
}

internal fun moveToIndex(holder: IndexedHolder, index: Int): suspend (TaskScope) -> Unit = {
    holder.target.moveTo(index)
}

internal fun loadStreamUrl(viewModel: DetailViewModel, id: Int): suspend (TaskScope) -> Unit = {
    viewModel.repository.fetchStreamUrl(id, "vod").onSuccess { url ->
        val state = viewModel.uiState
        while (true) {
            val value = state.value
            if (state.compareAndSet(value, (value as DetailUiState).copy(streamUrl = url))) break
        }
    }
}

/** Waits for the first layout, then snaps the pager to [page] and requests a remeasure. */
internal fun jumpToPage(pagerState: DefaultPageScrollState, page: Int): suspend (ScrollActionScope) -> Unit = {
    val state: PageScrollState = pagerState
    state.layoutWaiter.awaitFirstLayout()
    val target = state.coerceIndex(page)
    val position = state.scrollPosition
    (position.currentPage as MutableIntValue).setIntValue(target)
    (position.nearestRange as NearestRangeState).update(target)
    (position.pageOffset as MutableFloatValue).setFloatValue(0.0f)
    position.lastKnownKey = null
    val remeasurement = state.remeasurementState.value as RemeasureTarget?
    if (remeasurement != null) {
        (remeasurement as RemeasureNode).forceRemeasure()
    }
}

/**
 * Scrolls by the gap to the target, e.g. position 200 and target 500 animates by 300; a smaller
 * target gives a negative delta.
 */
internal fun scrollToOffset(host: ScrollHost, target: Int): suspend (TaskScope) -> Unit = {
    val scrollState = host.scrollState
    ScrollExtensions.animateScrollBy(scrollState, target - scrollState.position.current(), ScrollDefaults.animationSpec)
}

/** Counts [remaining] down from [seconds] to zero, one step per second. */
internal fun countdown(seconds: Int, remaining: IntValueHolder): suspend (TaskScope) -> Unit = {
    (remaining as MutableIntValue).setIntValue(seconds)
    while (remaining.getIntValue() > 0) {
        // Pausing before each decrement means a start of 3 steps 3, 2, 1, 0 over about three
        // seconds; zero or less never pauses.
        Delays.pause(1000L)
        remaining.setIntValue(remaining.getIntValue() - 1)
    }
}
