/*
 * Runs one of thirty composable or callback bodies, chosen by kind, over three untyped captured
 * slots: kinds 0 to 28 each have a branch, and every other value falls through to the ticket form.
 * The six constructors differ only in which parameter goes to which slot, so a caller must pick
 * the one whose slot order matches the casts in its kind's branch. Most kinds cast the slots and
 * forward them with flags from ChangedFlags.update. Kinds 1, 3, 27 and 28 build UI inline with the
 * skip check and remembered callbacks, and kind 23 launches a report coroutine instead of
 * composing.
 */
package unnamed

import android.content.Context
import android.net.Uri

import coil.compose.SingletonAsyncImageKt
import coil.request.ImageRequest

import flix.gratis.data.models.Channel
import flix.gratis.data.models.Episode
import flix.gratis.data.models.Movie
import flix.gratis.data.models.PlayerNotice
import flix.gratis.data.models.PopupNotice
import flix.gratis.data.models.Series
import flix.gratis.data.models.SeriesInfo
import flix.gratis.data.models.SportMatch
import flix.gratis.data.models.SportsUiState
import flix.gratis.data.models.TeamLineup
import flix.gratis.data.models.UserDevice
import flix.gratis.data.models.UserProfile
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

class ComposeLambda : Function2<Any?, Any?, Unit> {

    /**
     * Selects the branch in invoke and is fixed at construction.
     */
    val kind: Int
    /**
     * Each branch casts these slots to the types it needs, so a value in the wrong slot fails with
     * a cast error only when invoke runs.
     */
    val arg0: Any?
    val arg1: Any?
    val arg2: Any?

    constructor(changed: Int, kind: Int, first: Any?, second: Any?, third: Any?) {
        // Fills the slots in parameter order: first to arg0, second to arg1 and third to arg2. The
        // changed parameter is not kept.
        this.kind = kind
        arg0 = first
        arg1 = second
        arg2 = third
    }

    /**
     * The text lands in arg1, between the other two values, which is where kinds such as 8 and 9
     * read their string.
     */
    constructor(changed: Int, kind: Int, first: Any?, third: Any?, text: String) {
        this.kind = kind
        arg1 = text
        arg0 = first
        arg2 = third
    }

    /**
     * Same order as the first constructor, with arg2 typed as ChannelState, the slot kind 3 reads
     * its favorites state from.
     */
    constructor(first: Any?, second: Any?, state: ChannelState, kind: Int) {
        this.kind = kind
        arg0 = first
        arg1 = second
        arg2 = state
    }

    /**
     * Despite the parameter names, the second argument goes to arg2 and the third to arg1; a call
     * with (a, b, c, k) gives arg1 == c.
     */
    constructor(first: Any?, third: Any?, second: Any?, kind: Int) {
        this.kind = kind
        arg0 = first
        arg2 = third
        arg1 = second
    }

    /**
     * The callbacks are stored crosswise: action in arg2 and secondAction in arg1.
     */
    constructor(first: Any?, action: Function0<*>, secondAction: Function<*>, changed: Int, kind: Int) {
        this.kind = kind
        arg0 = first
        arg2 = action
        arg1 = secondAction
    }

    /**
     * content goes to arg0, text to arg1 and action to arg2, which is the layout kind 14 reads
     * when it calls ReportProblemSheet.
     */
    constructor(text: String, action: Function0<*>, content: Function2<*, *, *>, changed: Int, kind: Int) {
        this.kind = kind
        arg1 = text
        arg2 = action
        arg0 = content
    }

    /**
     * For most kinds, composer is the Composer and i is its changed bitmask, though only the
     * inline kinds test that bitmask.
     */
    override fun invoke(composer: Any?, i: Any?) {
        // Composer sentinel for an unfilled slot; every remember block below compares
        // rememberedValue against it by identity.
        val emptyValue = ComposerConstants.empty
        when (kind) {

            0 -> {
                OffsetValue.DeviceItem(
                    arg0 as UserDevice,
                    arg1 as String,
                    arg2 as () -> Unit,
                    composer as Composer,
                    ChangedFlags.update(1)
                )
            }

            1 -> {
                val deviceViewModel = arg0 as DeviceViewModel
                val showEditDialog = arg1 as MutableBooleanState
                val isDeleting = arg2 as MutableBooleanState
                val ui = composer as Composer
                // Skips the whole body when the low two bits of i equal 2 and the composer allows
                // skipping. For example, i = 6 gives 6 & 3 = 2 and may skip, while i = 7 gives 3
                // and always runs the body.
                if (((i as Int) and 3) == 2 && (ui as Composer).isSkipping()) {
                    (ui as Composer).skipToGroupEnd()
                } else {
                    val impl = ui as Composer
                    // The click action is rebuilt only when the view model differs from the last
                    // composition or no value is stored yet; otherwise the same lambda is reused.
                    val changed = impl.changed(deviceViewModel)
                    var remember = impl.rememberedValue()
                    if (changed || remember === emptyValue) {
                        remember = UiActionRunnable(showEditDialog, deviceViewModel, isDeleting)
                        impl.updateRememberedValue(remember)
                    }
                    DownloadManagerComposables.textButton(
                        remember as Function0<*>, null, false, null,
                        ButtonColorDefaults.textButtonColors(Colors.buttonTextColor, 0L, impl, 14),
                        null, null, null, ArrowBackIcons.textButtonContent, impl, 805306368, 494
                    )
                }
            }

            // Card and dialog kinds 2, 4, 5, 6, 10, 16, 17 and 19 pass arg2 before arg1, so the
            // first callback the target receives is whatever sits in arg2.
            2 -> {
                DownloadManagerComposables.DownloadItemCard(
                    arg0 as DownloadItem,
                    arg2 as () -> Unit,
                    arg1 as () -> Unit,
                    composer as Composer,
                    ChangedFlags.update(1)
                )
            }

            3 -> {
                // Kind 3 reads the tab labels from arg0, the scope handed to each tab action from
                // arg1, and the favorites state from arg2.
                val items = arg0 as List<*>
                val currentState = arg1 as CatalogScope
                val categoryState = arg2 as ChannelState
                val ui = composer as Composer
                if (((i as Int) and 3) == 2 && (ui as Composer).isSkipping()) {
                    (ui as Composer).skipToGroupEnd()
                } else {
                    // Creates one tab per string in items; the list position chooses both the
                    // badge count and the selection.
                    items.forEachIndexed { index, item ->
                        val text = item as String
                        var count = 0
                        // Only positions 0 to 3 get a count, and a fifth or later item keeps 0.
                        // With 4 movies, 2 series and 1 channel, the tabs show 7, 4, 2 and 1.
                        when (index) {
                            0 -> {
                                // The first tab counts the items of all other tabs.
                                val s = (categoryState.value as FavoritesUiState).movies.size
                                val c = (categoryState.value as FavoritesUiState).series.size
                                count = s + c + (categoryState.value as FavoritesUiState).channels.size
                            }
                            1 -> count = (categoryState.value as FavoritesUiState).movies.size
                            2 -> count = (categoryState.value as FavoritesUiState).series.size
                            3 -> count = (categoryState.value as FavoritesUiState).channels.size
                        }

                        // The selected tab is the one whose position equals the state's
                        // selectedTab, so at most one tab is selected per pass.
                        val isSelected = (categoryState.value as FavoritesUiState).selectedTab == index

                        val capturedIndex = index
                        val capturedState = currentState

                        val impl = ui as Composer
                        // Using or rather than || makes both change checks run every time, so the
                        // composer sees the same sequence of checks on each pass. The action is
                        // rebuilt when either the scope or the index changed.
                        val changed = impl.changed(capturedState) or impl.changedInt(capturedIndex)
                        var remember2 = impl.rememberedValue()
                        if (changed || remember2 === emptyValue) {
                            remember2 = SelectTabAction(capturedState, capturedIndex)
                            impl.updateRememberedValue(remember2)
                        }

                        // The tab label is a remembered composable lambda carrying the tab's name,
                        // count, index and the favorites state.
                        val categoryName = text
                        val categoryCount = count

                        ComposableContent.tab(
                            isSelected,
                            remember2 as Function0<*>,
                            null, false,
                            ComposeUiUtils.rememberComposableLambda(
                                -414242901,
                                LabeledTextContent(categoryName, categoryCount, capturedIndex, categoryState),
                                impl
                            ),
                            Colors.selectedTabColor, Colors.unselectedTabColor,
                            impl, 14180352, 300
                        )
                    }
                }
            }

            4 -> {
                LoginIconCache.MovieCard(
                    arg0 as Movie,
                    arg2 as () -> Unit,
                    arg1 as () -> Unit,
                    composer as Composer,
                    ChangedFlags.update(1)
                )
            }

            5 -> {
                LoginIconCache.ChannelCard(
                    arg0 as Channel,
                    arg2 as () -> Unit,
                    arg1 as () -> Unit,
                    composer as Composer,
                    ChangedFlags.update(1)
                )
            }

            6 -> {
                LoginIconCache.SeriesCard(
                    arg0 as Series,
                    arg2 as () -> Unit,
                    arg1 as () -> Unit,
                    composer as Composer,
                    ChangedFlags.update(1)
                )
            }

            7 -> {
                ComposeUiUtils.EpisodeList(
                    arg0 as List<*>,
                    arg1 as Function1<*, *>,
                    arg2 as Function1<*, *>,
                    composer as Composer,
                    ChangedFlags.update(1)
                )
            }

            // Kind 8 takes its string from arg1, its callback from arg2 and its brush from arg0.
            8 -> {
                ComposeUiUtils.HeaderRow(
                    arg1 as String,
                    arg2 as () -> Unit,
                    arg0 as BrushHolder,
                    composer as Composer,
                    ChangedFlags.update(391)
                )
            }

            // Kind 9 reads its title from arg1 and its option list from arg0.
            9 -> {
                ComposeUiUtils.OptionSelector(
                    arg1 as String,
                    arg0 as List<*>,
                    arg2 as Function1<*, *>,
                    composer as Composer,
                    ChangedFlags.update(7)
                )
            }

            10 -> {
                ComposeUiUtils.FavoriteItemRow(
                    arg0 as FavoriteItem,
                    arg2 as () -> Unit,
                    arg1 as () -> Unit,
                    composer as Composer,
                    ChangedFlags.update(1)
                )
            }

            // Screen kinds 11, 12 and 22 forward the context, view model and navigation host
            // straight from arg0, arg1 and arg2.
            11 -> {
                ComposeUiUtils.ListScreen(
                    arg0 as ScreenContext,
                    arg1 as ListViewModel,
                    arg2 as NavigationHost,
                    composer as Composer,
                    ChangedFlags.update(1)
                )
            }

            12 -> {
                HomeIcons.HomeScreen(
                    arg0 as ScreenContext,
                    arg1 as HomeViewModel,
                    arg2 as NavigationHost,
                    composer as Composer,
                    ChangedFlags.update(1)
                )
            }

            13 -> {
                CoroutineScopeProvider.DetailScreen(
                    arg0 as ScreenContext,
                    arg1 as NavigationHost,
                    arg2 as () -> Unit,
                    composer as Composer,
                    ChangedFlags.update(1)
                )
            }

            14 -> {
                OffsetValue.ReportProblemSheet(
                    arg1 as String,
                    arg2 as () -> Unit,
                    arg0 as Function2<*, *, *>,
                    composer as Composer,
                    ChangedFlags.update(49)
                )
            }

            15 -> {
                OffsetValue.IconTitleText(
                    arg0 as IconSource,
                    arg1 as String,
                    arg2 as String,
                    composer as Composer,
                    ChangedFlags.update(49)
                )
            }

            16 -> {
                CoroutineLauncher.PlayerNoticeDialog(
                    arg0 as PlayerNotice,
                    arg2 as () -> Unit,
                    arg1 as () -> Unit,
                    composer as Composer,
                    ChangedFlags.update(1)
                )
            }

            17 -> {
                CoroutineLauncher.PopupNoticeDialog(
                    arg0 as PopupNotice,
                    arg2 as () -> Unit,
                    arg1 as () -> Unit,
                    composer as Composer,
                    ChangedFlags.update(1)
                )
            }

            // arg1 may hold null here, since the cast is to a nullable Int.
            18 -> {
                AppHelpers.SettingsScreen(
                    arg0 as ScreenContext,
                    arg1 as Int?,
                    arg2 as SelectionState,
                    composer as Composer,
                    ChangedFlags.update(1)
                )
            }

            19 -> {
                PaywallComposables.ImagePreviewDialog(
                    arg0 as Uri,
                    arg2 as () -> Unit,
                    arg1 as () -> Unit,
                    composer as Composer,
                    ChangedFlags.update(385)
                )
            }

            // Kind 20 passes arg2 before arg1, and arg1 must be a four-parameter function.
            20 -> {
                AvatarPresetItem.ProfileCategories(
                    arg0 as List<*>,
                    arg2 as () -> Unit,
                    arg1 as Function4<*, *, *, *>,
                    composer as Composer,
                    ChangedFlags.update(49)
                )
            }

            21 -> {
                AvatarPresetItem.ProfileEditor(
                    arg0 as UserProfile,
                    arg2 as () -> Unit,
                    arg1 as Function1<*, *>,
                    composer as Composer,
                    ChangedFlags.update(49)
                )
            }

            22 -> {
                CommonUtils.SearchResults(
                    arg0 as ScreenContext,
                    arg1 as SearchViewModel,
                    arg2 as NavigationHost,
                    composer as Composer,
                    ChangedFlags.update(1)
                )
            }

            23 -> {
                val viewModel = arg0 as EpisodeReportViewModel
                val selectedEpisode = arg1 as MutableBooleanState
                val showDialog = arg2 as MutableBooleanState
                // In this kind the two invocation parameters carry strings, not a composer and
                // flags; the first is used as categoryId and the second as reason.
                val categoryId = composer as String
                val reason = i as String
                
                // The selected episode must be set when this runs, since the cast does not accept
                // null.
                val episode = selectedEpisode.value as Episode
                val seriesInfo: SeriesInfo? = (viewModel.uiState.value as SeriesDetailUiState).seriesInfo
                // The report coroutine starts only when series info is loaded, and it receives the
                // episode, both strings, the info and the view model.
                if (seriesInfo != null) {
                    val scope = CoroutineScopeProvider.scopeOf(viewModel)
                    CoroutineLauncher.launch(
                        scope,
                        null,
                        null,
                        ViewModelCoroutine(episode, categoryId, reason, seriesInfo, viewModel, null, 2),
                        3
                    )
                }
                // The dialog closes and the selection clears whether or not a report was launched.
                // The episode was read into a local first, so clearing it does not affect the
                // coroutine.
                showDialog.value = false
                selectedEpisode.value = null
            }

            24 -> {
                // Kind 24 needs two TeamLineup values, in arg0 then arg1, and a modifier in arg2.
                LineupComposables.drawTeamLineup(
                    arg0 as TeamLineup,
                    arg1 as TeamLineup,
                    arg2 as UiModifier,
                    composer as Composer,
                    ChangedFlags.update(1)
                )
            }

            // Kind 25 passes arg1 before arg0. Both are strings, so a swapped constructor call
            // still passes the casts but reverses the arguments.
            25 -> {
                UiHelpers.TeamBadge(
                    arg1 as String,
                    arg0 as String,
                    arg2 as UiModifier,
                    composer as Composer,
                    ChangedFlags.update(1)
                )
            }

            26 -> {
                UiHelpers.MatchDetailSheet(
                    arg0 as SportMatch,
                    arg1 as SportsUiState,
                    arg2 as () -> Unit,
                    composer as Composer,
                    ChangedFlags.update(1)
                )
            }

            27 -> {

                val isOpen = arg0 as MutableBooleanState
                val context = arg2 as Context
                val title = arg1 as String
                val ui = composer as Composer
                if (((i as Int) and 3) == 2 && (ui as Composer).isSkipping()) {
                    (ui as Composer).skipToGroupEnd()
                } else {
                    // Full-screen backdrop in black at 0.95 alpha behind the image.
                    val overlayMod = Modifier.fillMaxSize().background((ColorCompanion.withAlpha(ColorCompanion.black, 0.95f)).asColor(), ArrowBackIcons.roundedShape)

                    val impl = ui as Composer
                    var remember6 = impl.rememberedValue()
                    // Remembered with no keys, so this action is created on the first composition
                    // and reused on every later one.
                    if (remember6 === emptyValue) {
                        remember6 = MutableStateAction(12, isOpen)
                        impl.updateRememberedValue(remember6)
                    }
                    val clickableMod = androidx.compose.foundation.c.c(overlayMod, false, null, remember6 as Function0<*>, 7)

                    // Box layout node: measure policy, locals, key hash and modifier are set on the node.
                    val measurePolicy = BoxMeasurePolicies.policyFor(AlignmentCompanion.center, false)
                    val keyHash = impl.compoundKeyHash
                    val localMap = impl.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(impl, clickableMod)
                    val factory = NodeSetters.factory
                    impl.startReusableNode()
                    // A new layout node is created on the first composition; on later passes the
                    // existing node is reused and updated.
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.set(impl, measurePolicy, NodeSetters.setMeasurePolicy)
                    NodeUpdater.set(impl, localMap, NodeSetters.setLocalMap)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    // The key hash is written only on insertion or when the stored value differs,
                    // which spares a write on unchanged passes.
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, impl, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(impl, materialized, NodeSetters.setModifier)

                    var remember7 = impl.rememberedValue()
                    // A second keyless action, for the close button, built once like the backdrop
                    // action.
                    if (remember7 === emptyValue) {
                        remember7 = MutableStateAction(13, isOpen)
                        impl.updateRememberedValue(remember7)
                    }

                    val closeAlignment = AlignmentCompanion.topEnd
                    val boxScope = androidx.compose.foundation.layout.b.a
                    val baseModifier = ModifierCompanion.instance
                    // The close button sits in the top-end corner, inset by 16 dp.
                    val closeModifier = boxScope.align(baseModifier, closeAlignment).padding(Dp(16.0F))

                    ButtonComponents.iconButton(
                        remember7 as Function0<*>, closeModifier, false, null,
                        ButtonComponents.closeIconContent, impl, 196614, 28
                    )

                    // Coil loads the image from the string in arg1 with a crossfade, scaled to fit
                    // the padded full width.
                    SingletonAsyncImageKt.AsyncImage_gl8XCv8(
                        ImageRequest.Builder(context)
                            .data(title)
                            .crossfade(true)
                            .build(),
                        "Imagem em tela cheia",
                        baseModifier.fillMaxWidth(1.0f).padding(Dp(16.0F)),
                        null, null, null, ContentScales.fit, 0.0F, null, 0, false, null,
                        impl, 1573296, 0, 4024
                    )
                    // Closes the node opened by startReusableNode; the backdrop, button and image
                    // emitted above are its children.
                    impl.end(true)
                }
            }

            28 -> {
                val viewModel = arg0 as FileUploadViewModel
                val isUploadError = arg1 as MutableBooleanState
                val onFinish = arg2 as () -> Unit
                val ui = composer as Composer
                if (((i as Int) and 3) == 2 && (ui as Composer).isSkipping()) {
                    (ui as Composer).skipToGroupEnd()
                } else {
                    val impl = ui as Composer
                    // Rebuilt when the view model changes or onFinish is a different instance,
                    // since changedInstance compares by identity.
                    val changed = impl.changed(viewModel) or impl.changedInstance(onFinish)
                    var remember4 = impl.rememberedValue()
                    if (changed || remember4 === emptyValue) {
                        remember4 = UiActionRunnable(11, isUploadError, viewModel, onFinish)
                        impl.updateRememberedValue(remember4)
                    }
                    ButtonComponents.iconButton(
                        remember4 as Function0<*>, null, false, null,
                        ButtonComponents.confirmIconContent, impl, 196608, 30
                    )
                }
            }

            else -> {
                // Any kind outside 0 to 28, including negative values, shows the ticket form.
                TicketComposables.CreateTicketForm(
                    arg0 as SupportUiState,
                    arg1 as FileUploadViewModel,
                    arg2 as () -> Unit,
                    composer as Composer,
                    ChangedFlags.update(385)
                )
            }
        }
    }
}
