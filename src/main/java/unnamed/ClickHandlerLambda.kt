/*
 * Packs many unrelated click, permission and list-building callbacks into one Function1, and the
 * integer kind picks the branch that invoke runs. The three constructors differ only in argument
 * order. Each fills kind plus three untyped slots, first, second and third, and invoke casts those
 * slots to the types its branch expects. The caller must pair each kind with matching slot values
 * and a matching p1, because a mismatch only shows up as a ClassCastException when invoke runs.
 * Most branches return Unit; kinds 3 and 10 and the fallback branch return a value.
 */
package unnamed

import android.app.Activity
import android.widget.Toast
import androidx.media3.exoplayer.ExoPlayer
import coil.compose.AsyncImagePainter
import coil.compose.UtilsKt
import flix.gratis.data.models.Channel
import flix.gratis.data.models.Episode
import flix.gratis.data.models.PlayerLineup
import flix.gratis.data.models.SeriesInfo
import flix.gratis.data.models.TeamLineup

class ClickHandlerLambda : Function1<Any?, Any?> {

    /**
     * Selects the invoke branch; values 0 to 10 have their own branches, and any other value falls
     * into the painter branch.
     */
    @JvmField
    val kind: Int

    /**
     * The three slots hold whatever each kind needs (view models, state holders, lists,
     * callbacks); their types are only checked by the casts inside invoke.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    constructor(
        `$window`: Activity?,
        longArg: Long,
        stringArg: String?,
        intArg: Int,
        `$viewModel`: ContentViewModel?,
        `$isFullscreen`: MutableBooleanState?
    ) {
        // This constructor always yields kind 3; longArg, stringArg and intArg are accepted but
        // never stored, so only the activity, view model and state holder reach invoke.
        kind = 3
        first = `$window`
        third = `$viewModel`
        second = `$isFullscreen`
    }

    /**
     * Takes kind first and the state holder second, and the state holder lands in the second slot.
     */
    constructor(
        kind: Int,
        state: MutableBooleanState?,
        first: Any?,
        third: Any?
    ) {
        this.kind = kind
        this.first = first
        this.second = state
        this.third = third
    }

    /**
     * Fills the same slots as the other constructors, but kind comes last and third comes before
     * second in the parameter list, so callers must watch the order.
     */
    constructor(
        first: Any?,
        third: Any?,
        second: Any?,
        kind: Int
    ) {
        this.kind = kind
        this.first = first
        this.third = third
        this.second = second
    }

    /**
     * p1 means something different in each branch: a Channel, an Int, a permission map, a
     * LazyListScope or an AsyncImagePainter.State. Kinds 0 and 3 ignore it.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Dismisses the dialog before reading the text, and forwards the text only if it has a
            // non-whitespace character, so an input of three spaces closes the dialog without
            // calling onConfirm.
            0 -> {
                val onDismiss = first as DialogHelper
                val onConfirm = third as StringCallback
                val inputText: ChannelState = second as MutableBooleanState
                DialogHelper.dismiss(onDismiss)
                if (!(inputText.value as String).isBlank()) {
                    onConfirm.accept(inputText.value as String)
                }
                return Unit
            }
            // Switches the live channel. The old media is stopped and cleared first, and only then
            // do the channel selection, two state updates, the history entry and the EPG load
            // follow.
            1 -> {
                val viewModel = first as ContentViewModel
                val player: ChannelState = second as MutableBooleanState
                val isFullscreen = third as MutableBooleanState
                val channel = p1 as Channel
                
                (player.value as ExoPlayer).stop()
                (player.value as ExoPlayer).clearMediaItems()
                
                // Starts ActionStateLambda, built with 1 and the view model, in the view model's
                // scope before the channel is selected.
                CoroutineLauncher.launch(
                    CoroutineScopeProvider.scopeOf(viewModel),
                    null,
                    null,
                    ActionStateLambda(1, viewModel, null),
                    3
                )
                
                viewModel.selectChannel(channel.id)
                
                val stateFlow = viewModel.uiState
                // Read-copy-compareAndSet loop: the new state is built from the value just read,
                // with channel.name passed into copy. If another writer replaced uiState in
                // between, compareAndSet fails and the loop retries on the fresh value instead of
                // overwriting it.
                while (true) {
                    val prevValue = stateFlow.value
                    val state = prevValue as PlayerUiState
                    val newState = PlayerUiState.copy(
                        state,
                        false,
                        null,
                        null,
                        null,
                        false,
                        false,
                        null,
                        null,
                        null,
                        0,
                        false,
                        null, null, null, null,
                        false,
                        null, null,
                        false,
                        null, null, null,
                        false,
                        null,
                        channel.name,
                        null, null, null,
                        false,
                        null,
                        false,
                        null, null,
                        false,
                        null, null,
                        false, false,
                        -33554433, 511
                    )
                    if (stateFlow.compareAndSet(prevValue, newState)) {
                        break
                    }
                }
                
                // A second, separate retry loop writes an empty string and an empty list into the
                // copied state; it starts only after the first loop has committed, so it copies
                // from a state that already includes the first update.
                while (true) {
                    val prevValue = stateFlow.value
                    val state = prevValue as PlayerUiState
                    val newState = PlayerUiState.copy(
                        state,
                        false,
                        "",
                        null,
                        null, false, false, null, null, null, 0, false, null, null, null, null, false,
                        emptyList<Any?>(),
                        null, false, null,
                        null, null, false, null, null, null, null, null, false, null, false, null, null,
                        false, null, null, false, false,
                        -917507, 511
                    )
                    if (stateFlow.compareAndSet(prevValue, newState)) {
                        break
                    }
                }
                
                // History is recorded with the fixed type "live" and the channel's id, name and
                // icon.
                viewModel.addToHistory(channel.id, "live", channel.name, channel.icon)
                val channelId = channel.id
                // The EPG load is launched with the id captured in channelId, and then the boolean
                // state in the third slot is set to false as the last step.
                CoroutineLauncher.launch(
                    CoroutineScopeProvider.scopeOf(viewModel),
                    null, null,
                    EpgLoader(viewModel, channelId, null, 0),
                    3
                )
                isFullscreen.value = false
                return Unit
            }
            // Stores the chosen index in the int state, converts it to a sleep-timer end time, and
            // clears the boolean state held in the second slot.
            2 -> {
                val onDismissDialog = first as CountdownHost
                val timerManager = third as SleepTimer
                val isFullscreen = second as MutableBooleanState
                val idx = p1 as Int
                (onDismissDialog as IntStateImpl).setIntValue(idx)
                // idx counts minutes: idx 15 gives now plus 15 * 60 * 1000 = 900000 ms, while 0 or
                // a negative idx gives end time 0. The 1000L literal keeps the product in Long
                // arithmetic.
                val targetTime = if (idx > 0) System.currentTimeMillis() + (idx * 60 * 1000L) else 0L
                timerManager.setEndTime(targetTime)
                isFullscreen.value = false
                return Unit
            }
            // Reads the activity's requested orientation before anything changes, then returns an
            // OrientationLambda holding it, the view model, the activity and the state holder
            // instead of Unit.
            3 -> {
                val `$window` = first as Activity
                val `$viewModel` = third as ContentViewModel
                val isFullscreen = second as MutableBooleanState
                val originalOrientation = `$window`.requestedOrientation
                // FLAG_KEEP_SCREEN_ON
                `$window`.window.addFlags(128)
                val lambda = OrientationLambda(`$viewModel`, originalOrientation, `$window`, isFullscreen)
                return lambda
            }
            4 -> {
                val `$items` = first as List<*>
                val page: ChannelState = second as MutableBooleanState
                val isFullscreen = third as MutableBooleanState
                val `$this$LazyVerticalGrid` = p1 as LazyListScope
                // A page value of exactly "Biblioteca" shows the passed items; any other value
                // shows a fixed list of seven names formatted with that page value.
                if (page.value as String? == "Biblioteca") {
                    val keys = ItemKeyFns.libraryItems
                    val size = `$items`.size
                    // The count, content types and item content all come from the same list, so
                    // each index refers to the same entry in all three.
                    val contentType = ItemsFactory(`$items`, 24, keys)
                    val itemContent = ComposeListItemLambda(`$items`, isFullscreen, 0)
                    `$this$LazyVerticalGrid`.items(
                        size,
                        null,
                        contentType,
                        BrushHolder(-632812321, itemContent, true)
                    )
                } else {
                    val picker = AvatarPresetItem.format(page.value as String)
                    val list = listOf("Felix", "Aneka", "Jack", "Caleb", "A", "B", "C")
                    val keys = ItemKeyFns.avatarItems
                    val size = list.size
                    val contentType = ItemsFactory(list, 25, keys)
                    val itemContent = ItemContent(list, picker, isFullscreen, 6)
                    `$this$LazyVerticalGrid`.items(
                        size,
                        null,
                        contentType,
                        BrushHolder(-632812321, itemContent, true)
                    )
                }
                return Unit
            }
            5 -> {
                val series = first as SeriesInfo
                val select = third as EpisodeReportViewModel
                val isFullscreen = second as MutableBooleanState
                val `$this$LazyColumn` = p1 as LazyListScope
                // Seasons are sorted once, and that sorted list feeds the count, the content types
                // and ItemContent, so index i refers to the same season in all three.
                val sortedSeasons = series.seasons.sortedWith(SeasonComparator(0))
                val keys = ItemKeyProvider.seasonItems
                val size = sortedSeasons.size
                val contentType = LazyItems(sortedSeasons, 6, keys)
                val itemContent = ItemContent(sortedSeasons, select, isFullscreen, 9)
                `$this$LazyColumn`.items(
                    size,
                    null,
                    contentType,
                    BrushHolder(-632812321, itemContent, true)
                )
                return Unit
            }
            6 -> {
                val context = first as android.content.Context
                val downloadEpisode = second as MutableBooleanState
                val viewModel = third as EpisodeReportViewModel
                // p1 maps each requested permission to whether it was granted. A single false
                // denies the download, and an empty map counts as all granted.
                val permissions = p1 as Map<*, *>
                var allGranted = true
                for (isGranted in permissions.values) {
                    if (!(isGranted as Boolean)) {
                        allGranted = false
                        break
                    }
                }
                if (!allGranted) {
                    // Duration 1 is Toast.LENGTH_LONG for the refusal; 0 is Toast.LENGTH_SHORT for
                    // the confirmation.
                    Toast.makeText(context, "Permissão necessária para download", 1).show()
                    downloadEpisode.value = null
                    return Unit
                }
                // The pending episode is cleared on every exit, and a null pending episode is
                // cleared without starting a download.
                val episode = downloadEpisode.value as Episode?
                if (episode != null) {
                    viewModel.startDownload(episode)
                    Toast.makeText(context, "Download iniciado!", 0).show()
                }
                downloadEpisode.value = null
                return Unit
            }
            7 -> {
                val `$player` = first as TeamLineup?
                val `$opponent` = third as TeamLineup?
                @Suppress("UNCHECKED_CAST")
                val items = second as List<TeamLineup>
                val `$this$LazyColumn` = p1 as LazyListScope
                // The match header appears only when both lineups are present. Each entry in items
                // then emits its team header, its substitutes as a list and a closing section
                // item, in that order.
                if (`$player` != null && `$opponent` != null) {
                    val header = ScreenContentLambda3(`$player`, `$opponent`, 1)
                    LazyListScope.item(`$this$LazyColumn`, null, BrushHolder(482654007, header, true), 3)
                }
                for (lineup in items) {
                    val teamHeader = TeamLineupLambda(lineup, 12)
                    LazyListScope.item(`$this$LazyColumn`, null, BrushHolder(705209513, teamHeader, true), 3)
                    val substitutes: List<PlayerLineup> = lineup.substitutes
                    val keys = ItemKeyProvider.substituteItems
                    val size = substitutes.size
                    val contentType = LazyItems(substitutes, 11, keys)
                    val itemContent = ListItemRenderer(substitutes, 2)
                    `$this$LazyColumn`.items(
                        size,
                        null,
                        contentType,
                        BrushHolder(-632812321, itemContent, true)
                    )
                    LazyListScope.item(`$this$LazyColumn`, null, LineupComposables.sectionEnd, 3)
                }
                return Unit
            }
            8 -> {
                // Writes the tapped index to the int state and to the view model, then switches
                // the page state to "detail".
                val `$viewModel` = first as FileUploadViewModel
                val isFullscreen = this.third as CountdownHost
                val page = second as MutableBooleanState
                val idx = p1 as Int
                (isFullscreen as IntStateImpl).setIntValue(idx)
                `$viewModel`.selectItem(idx)
                page.value = "detail"
                return Unit
            }
            9 -> {
                val items = first as List<*>
                val page = this.third as Int?
                val `$onSeasonSelected` = second as Function1<*, *>
                val `$this$LazyRow` = p1 as LazyListScope
                // A header item built from the optional page value and the selection callback
                // comes before one tab per entry in items.
                val header = RenderLambda(page, `$onSeasonSelected`, 17)
                LazyListScope.item(`$this$LazyRow`, null, BrushHolder(1290126816, header, true), 3)
                val keys = RowItemKeys.seasonTabs
                val count = items.size
                val contentType = LazyItems(items, 17, keys)
                val itemContent = ItemContent(items, page, `$onSeasonSelected`, 12)
                `$this$LazyRow`.items(
                    count,
                    null,
                    contentType,
                    BrushHolder(-632812321, itemContent, true)
                )
                return Unit
            }
            10 -> {
                // Both painter-state branches pass the three slot values and the state to a Coil
                // utility, in first, third, second order, and return its result.
                val firstCallback = first as Function1<*, *>
                val thirdCallback = third as Function1<*, *>
                val secondCallback = second as Function1<*, *>
                val state = p1 as AsyncImagePainter.State
                return UtilsKt.c(firstCallback, thirdCallback, secondCallback, state)
            }
            else -> {
                // Every kind outside 0 to 10 lands here, so these slots must hold PainterHandle
                // values or the casts throw.
                val firstPainter = first as PainterHandle
                val thirdPainter = third as PainterHandle
                val secondPainter = second as PainterHandle
                val state = p1 as AsyncImagePainter.State
                return UtilsKt.b(firstPainter, thirdPainter, secondPainter, state)
            }
        }
    }
}
