/*
 * Draws one of seven Compose screen fragments, chosen by the integer variant stored in each
 * instance: a bottom navigation bar, a panel toggle, an aspect-ratio picker, a profile header, a
 * series season selector, the schedule screen body or a schedule top-bar action. Every instance
 * carries three untyped slots that invoke casts to the types its variant expects, together with
 * the receiver, composer and change-flag arguments of a composable lambda. Each branch first
 * checks the change flags and skips when the composer allows it. Otherwise it builds layout nodes,
 * caches click callbacks in the composer so they are only rebuilt when their inputs change, and
 * closes every group it opened.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.HorizontalAlignElement

import coil.compose.SingletonAsyncImageKt

import flix.gratis.data.models.SeriesInfo
import flix.gratis.data.models.User

import java.util.ArrayList
import java.util.Locale

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

// Shared composable body for several screens; `variant` picks which one runs.
class ScreenContentLambda4 : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke: 0 through 5 each have their own case, and any other value
     * falls to the schedule top-bar action.
     */
    @JvmField
    val variant: Int

    /**
     * The meaning of first, second and third depends on variant. For 0 they are the nav entries,
     * current route and navigator. For 1 they are three state holders. For 2 they are the dismiss
     * callback, current option and select callback. For 3 they are the scroll offset, avatar click
     * and user. For 4 they are the series info, selected-season state and navigator. For 5 they
     * are the view model, ui state and navigator. Otherwise they are the view model, ui state and
     * badge state.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    constructor(viewModel: ScheduleViewModel, navigator: Navigator, uiState: MutableStateHolder) {
        // The schedule constructor fixes variant 5, which routes invoke to scheduleContent.
        variant = 5
        // The slot order differs from the parameter order: uiState goes into second and navigator
        // into third, and scheduleContent reads them back from those slots.
        this.first = viewModel
        this.third = navigator
        this.second = uiState
    }

    /**
     * Nothing here checks that the arguments fit the chosen variant. A mismatch only surfaces as a
     * ClassCastException at the casts inside invoke.
     */
    constructor(first: Any?, second: Any?, third: Any?, variant: Int) {
        this.variant = variant
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Lays out the schedule column: a date header, optional category chips, then exactly one of a
     * loading spinner, an empty state or the event list. Every choice re-reads uiState.value, so
     * the output follows whatever state the holder has at composition time.
     */
    private fun scheduleContent(receiver: Any?, composerParam: Any?, flagsParam: Any?): Any {
        val viewModel = first as ScheduleViewModel
        val navigator = third as Navigator
        val uiState: StateHolder = second as MutableStateHolder
        val contentPadding = receiver as ContentPadding
        val composer = composerParam as Composer
        val flags = flagsParam as Int
        // Only when the low bits of flags are zero does this ask the composer about
        // contentPadding, adding 4 if it changed and 2 if not. For example, flags 16 with
        // unchanged padding gives dirty 18.
        val dirty = if ((flags and 6) == 0) flags or (if ((composer as Composer).changed(contentPadding)) 4 else 2) else flags
        // Skips only when the masked bits equal exactly 18. For example, dirty 18 masks to 18, so
        // it may skip; dirty 20 (padding changed) masks to 16, so it recomposes.
        if ((dirty and 0x13) == 18 && (composer as Composer).skipping()) {
            composer.skipToGroupEnd()
        } else {
            // fillMaxSize is kept apart from the padded version because the loading box below
            // reuses it without the content padding.
            val fillMaxSize: Modifier = Modifier.fillMaxSize()
            val paddedModifier = fillMaxSize.padding(contentPadding)
            val start = Alignments.start
            val topArrangement = Arrangements.top
            // The column stacks children top-down and aligns them to the start edge.
            val columnPolicy = ColumnLayout.measurePolicy(topArrangement, start, composer, 0)
            val impl = composer as Composer
            val keyHash = impl.compoundKeyHash
            val localMap = impl.currentLocalMap()
            // Every node block here repeats the same order: read the key hash and local map,
            // materialize the modifier, open a reusable node, then set the policy, locals, key
            // hash and modifier on it.
            val modifier = ComposeSupport.materializeModifier(composer, paddedModifier)
            val nodeFactory = NodeSetters.nodeFactory
            // A new node is created only while the composer is inserting; on later passes the
            // existing node is reused.
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(nodeFactory)
            } else {
                impl.useNode()
            }
            val setMeasurePolicy = NodeSetters.setMeasurePolicy
            NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
            val setLocalMap = NodeSetters.setLocalMap
            NodeUpdater.set(composer, localMap, setLocalMap)
            val setKeyHash = NodeSetters.setKeyHash
            // The key hash is written when the node is new or when the value stored earlier
            // differs from the current compound key hash.
            if (impl.inserting || impl.rememberedValue() != keyHash) {
                ComposeHelpers.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
            }
            val setModifier = NodeSetters.setModifier
            NodeUpdater.set(composer, modifier, setModifier)
            // The date header is always drawn, whatever the loading or category state.
            ScheduleComponents.dateHeader((uiState.value as ScheduleUiState).selectedDate, composer, 0)
            // Chips appear only when categories is non-empty. The empty case still opens its own
            // replace group, so both paths close with the single end(false) below.
            val empty = (uiState.value as ScheduleUiState).categories.isEmpty()
            val emptyMarker = ComposerKeys.EMPTY
            if (!empty) {
                impl.startReplaceGroup(1867256099)
                val categories = (uiState.value as ScheduleUiState).categories
                val selectedCategory = (uiState.value as ScheduleUiState).selectedCategory
                val changedViewModel = impl.changedInstance(viewModel)
                // The selection callback is cached: it is rebuilt only when the viewModel instance
                // changed or nothing was stored yet, so otherwise the same object is passed to
                // filterChips on each pass.
                var onSelect = impl.rememberedValue()
                if (changedViewModel || onSelect === emptyMarker) {
                    onSelect = SharedCallback(viewModel, 16)
                    impl.updateRememberedValue(onSelect)
                }
                ScheduleComponents.filterChips(categories, selectedCategory, onSelect as Function1<Any?, Unit>, composer, 0)
            } else {
                impl.startReplaceGroup(1860231716)
            }
            // Closes whichever chip replace group was opened above.
            impl.end(false)
            // Loading is tested before the events list, so an empty event list during loading
            // still shows the spinner rather than the empty state.
            if ((uiState.value as ScheduleUiState).loading) {
                impl.startReplaceGroup(1867614273)
                // The loading state is a box filling the unpadded size with its content centered,
                // holding a horizontally centered column.
                val boxPolicy = BoxLayout.measurePolicy(Alignments.center, false)
                val boxKeyHash = impl.compoundKeyHash
                val boxLocalMap = impl.currentLocalMap()
                val boxModifier = ComposeSupport.materializeModifier(composer, fillMaxSize)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                NodeUpdater.set(composer, boxPolicy, setMeasurePolicy)
                NodeUpdater.set(composer, boxLocalMap, setLocalMap)
                if (impl.inserting || impl.rememberedValue() != boxKeyHash) {
                    ComposeHelpers.updateCompositeKeyHash(boxKeyHash, impl, boxKeyHash, setKeyHash)
                }
                NodeUpdater.set(composer, boxModifier, setModifier)
                val loadingPolicy = ColumnLayout.measurePolicy(topArrangement, Alignments.centerHorizontally, composer, 48)
                val loadingKeyHash = impl.compoundKeyHash
                val loadingLocalMap = impl.currentLocalMap()
                val emptyModifier = ModifierRoot.INSTANCE
                val loadingModifier = ComposeSupport.materializeModifier(composer, emptyModifier)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                NodeUpdater.set(composer, loadingPolicy, setMeasurePolicy)
                NodeUpdater.set(composer, loadingLocalMap, setLocalMap)
                if (impl.inserting || impl.rememberedValue() != loadingKeyHash) {
                    ComposeHelpers.updateCompositeKeyHash(loadingKeyHash, impl, loadingKeyHash, setKeyHash)
                }
                NodeUpdater.set(composer, loadingModifier, setModifier)
                // Spinner, a 16 dp gap and a secondary-colored text make up the loading column.
                ProgressIndicators.circular(null, AppColors.primary, 0.0f, 0L, 0, composer, 48, 29)
                Spacers.spacer(composer, emptyModifier.height(Dp(16.0f)))
                Texts.text("Carregando programa\u00e7\u00e3o...", null, AppColors.textSecondary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, composer, 390, 0, 131066)
                // Closes the inner column and box nodes and the loading replace group in one call.
                ComposeHelpers.endGroups(impl, true, true, false)
            } else if ((uiState.value as ScheduleUiState).events.isEmpty()) {
                // No events (while not loading) shows the empty state, whose retry callback is
                // cached against the viewModel instance.
                impl.startReplaceGroup(1868288616)
                val changedViewModel = impl.changedInstance(viewModel)
                var onRetry = impl.rememberedValue()
                if (changedViewModel || onRetry === emptyMarker) {
                    onRetry = ScheduleCallback(viewModel, 0)
                    impl.updateRememberedValue(onRetry)
                }
                // The retry callback is built from viewModel, so it is tied to the instance the
                // view model is at the time it is cached.
                ScheduleComponents.emptyState(onRetry as Function0<Unit>, composer, 0)
                impl.end(false)
            } else {
                // The event list branch passes the events, the selected date and the filter flag
                // straight from the current state.
                impl.startReplaceGroup(1868430007)
                val events = (uiState.value as ScheduleUiState).events
                val selectedDate = (uiState.value as ScheduleUiState).selectedDate
                val filterActive = (uiState.value as ScheduleUiState).filterActive
                // The navigate callback depends only on navigator, so changes to viewModel do not
                // rebuild it.
                val changedNavigator = impl.changedInstance(navigator)
                var navigateCallback = impl.rememberedValue()
                if (changedNavigator || navigateCallback === emptyMarker) {
                    navigateCallback = NavigatorCallback(navigator, 29, 0.toByte())
                    impl.updateRememberedValue(navigateCallback)
                }
                val onNavigate = navigateCallback as Function2<Any?, Any?, Unit>
                // The next two callbacks both depend only on viewModel and are cached in
                // consecutive remembered slots, each rebuilt on the same condition.
                val changedForTriple = impl.changedInstance(viewModel)
                var tripleCallback = impl.rememberedValue()
                if (changedForTriple || tripleCallback === emptyMarker) {
                    tripleCallback = EventTripleCallback(viewModel, 14)
                    impl.updateRememberedValue(tripleCallback)
                }
                val onTripleAction = tripleCallback as Function3<Any?, Any?, Any?, Unit>
                val changedForPair = impl.changedInstance(viewModel)
                var pairCallback = impl.rememberedValue()
                if (changedForPair || pairCallback === emptyMarker) {
                    pairCallback = EventPairCallback(viewModel, 1)
                    impl.updateRememberedValue(pairCallback)
                }
                // The list receives three callbacks, each cached on its own remembered value.
                ScheduleComponents.eventList(events, selectedDate, filterActive, onNavigate, onTripleAction,
                    pairCallback as Function2<Any?, Any?, Unit>, composer, 0)
                impl.end(false)
            }
            // Ends the outer column node opened at the start of the body.
            impl.end(true)
        }
        // Returns Unit in both the skipped and the drawn case.
        return Unit
    }

    /**
     * Shared values read up front serve several branches: the top arrangement, the modifier root
     * and the empty marker used to detect an unset remembered value.
     */
    override fun invoke(receiver: Any?, composerParam: Any?, flagsParam: Any?): Any? {
        val topArrangement = Arrangements.top
        val emptyModifier = ModifierRoot.INSTANCE
        val emptyMarker = ComposerKeys.EMPTY
        // Only variant 5 returns from inside the when. Every other branch falls through to the
        // final return Unit.
        when (variant) {
            0 -> {
                // Variant 0 draws one navigation bar item per entry inside the row scope given as
                // the receiver.
                val entries = first as List<*>
                val currentRoute = second as String?
                val navigator = third as Navigator
                val scope = receiver as RowContentScope
                val composer = composerParam as Composer
                // Same flag handling as the schedule body, keyed on the row scope: 4 if it
                // changed, 2 if not, and only when the low bits are zero.
                var dirty = flagsParam as Int
                if ((dirty and 6) == 0) {
                    dirty = dirty or (if ((composer as Composer).changed(scope)) 4 else 2)
                }
                if ((dirty and 0x13) == 18 && (composer as Composer).skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Each iteration emits one item. The number of items equals the number of
                    // entries, and an empty list draws nothing.
                    for (entry in entries as Iterable<BottomNavEntry>) {
                        // Selection is plain equality with the current route. A null currentRoute
                        // therefore matches only an entry whose route is also null.
                        val selected = currentRoute == entry.route
                        var selectedText = AppColors.primary
                        var unselectedText = AppColors.textSecondary
                        var indicator = AppColors.indicator
                        val disabled = ColorValue.gray
                        val paletteKey = ColorLocals.localPalette
                        val impl = composer as Composer
                        // Theme defaults are read from the palette local of the current
                        // composition, so they follow whatever palette is in effect.
                        val defaults = ColorDefaults.navItemColors(impl.consume(paletteKey) as ColorPalette)
                        // 16L marks an unspecified color; those fall back to the theme defaults
                        val selectedIcon: Long
                        // The selected icon color is decided before selectedText may be replaced
                        // below. If the order were swapped, an unspecified selectedText would make
                        // the icon take the default text color instead of the default icon color.
                        if (selectedText != 16L) {
                            selectedIcon = selectedText
                        } else {
                            selectedIcon = defaults.selectedIconColor
                        }
                        if (selectedText == 16L) {
                            selectedText = defaults.selectedTextColor
                        }
                        if (indicator == 16L) {
                            indicator = defaults.indicatorColor
                        }
                        // The unselected pair follows the same order as the selected pair: the
                        // icon color is chosen from the original value before the text color is
                        // overwritten.
                        val unselectedIcon = if (unselectedText != 16L) unselectedText else defaults.unselectedIconColor
                        if (unselectedText == 16L) {
                            unselectedText = defaults.unselectedTextColor
                        }
                        // One disabled value feeds both the disabled icon color and the disabled
                        // text color; only when it is unspecified do they take separate defaults.
                        val disabledIcon = if (disabled != 16L) disabled else defaults.disabledIconColor
                        val disabledText = if (disabled != 16L) disabled else defaults.disabledTextColor
                        // The resolved colors are rebuilt on each pass through the loop for every
                        // entry.
                        val colors = NavItemColors(selectedIcon, selectedText, indicator, unselectedIcon, unselectedText, disabledIcon, disabledText)
                        // The click callback depends on three inputs: the selected flag, the
                        // navigator instance and the entry. A change in any one of them rebuilds
                        // it.
                        val changedAny = impl.changedBoolean(selected) or impl.changedInstance(navigator) or impl.changed(entry)
                        var onClick = impl.rememberedValue()
                        if (changedAny || onClick === emptyMarker) {
                            onClick = NavEntryClick(selected, navigator, entry, 2)
                            impl.updateRememberedValue(onClick)
                        }
                        // The icon and the label are passed as separate composable lambdas over
                        // the same entry, told apart only by their last argument.
                        NavigationBarItems.item(scope, selected, onClick as Function0<Unit>, ComposeLambdas.composableLambda(694704471, NavEntryContent(entry, 0), impl), null, false,
                            ComposeLambdas.composableLambda(983550580, NavEntryContent(entry, 1), impl), false, colors, impl, (dirty and 0xe) or 0x180c00)
                    }
                }
            }
            // Variant 1 shows a toggle bound to the enabled flag of the first state holder.
            1 -> {
                val panelState = first as MutableStateHolder
                val secondState = second as MutableStateHolder
                val thirdState = third as MutableStateHolder
                val composer = composerParam as Composer
                val dirty = flagsParam as Int
                // This variant does not test the receiver. It can skip only when the masked flags
                // equal 16; for example, 16 may skip while 17 always recomposes.
                if ((dirty and 0x11) == 16 && (composer as Composer).skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The toggle's checked value comes from the panel state alone.
                    val enabled = (panelState.value as PanelState).enabled
                    val impl = composer as Composer
                    // The toggle callback is rebuilt only when panelState changes. A change in the
                    // second or third holder alone keeps the callback captured earlier.
                    val changedState = impl.changed(panelState)
                    var onToggle = impl.rememberedValue()
                    if (changedState || onToggle === emptyMarker) {
                        // The callback captures all three holders, so a toggle can update more
                        // than the panel state.
                        onToggle = ToggleCallback(panelState, secondState, thirdState, 0)
                        impl.updateRememberedValue(onToggle)
                    }
                    UiFunctions.toggle(enabled, onToggle as Function0<Unit>, impl, 0)
                }
            }
            // Variant 2 is a padded, vertically scrolling aspect-ratio picker: a title, one
            // rounded row per option and a right-aligned dismiss button.
            2 -> {
                val onDismiss = first as Function0<Unit>
                val current = second as AspectRatioOption?
                val onSelect = third as Function1<AspectRatioOption, Unit>
                val composer = composerParam as Composer
                val dirty = flagsParam as Int
                // Uses the same 16-versus-17 skip rule as variant 1.
                if ((dirty and 0x11) == 16 && (composer as Composer).skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Padding is applied before the scroll, so the 24 dp inset is part of the
                    // scrolled content.
                    val scrollModifier = ComposeExtras.verticalScroll(emptyModifier.padding(Dp(24.0f)), ComposeExtras.rememberScrollState(composer))
                    val columnPolicy = ColumnLayout.measurePolicy(topArrangement, Alignments.start, composer, 0)
                    val impl = composer as Composer
                    val keyHash = impl.compoundKeyHash
                    val localMap = impl.currentLocalMap()
                    val modifier = ComposeSupport.materializeModifier(composer, scrollModifier)
                    val nodeFactory = NodeSetters.nodeFactory
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.set(composer, columnPolicy, NodeSetters.setMeasurePolicy)
                    NodeUpdater.set(composer, localMap, NodeSetters.setLocalMap)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        ComposeHelpers.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, modifier, NodeSetters.setModifier)
                    Texts.text("Propor\u00e7\u00e3o de Tela", null, AppColors.textPrimary, ComposeExtras.sp(20), Weight.bold, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 200070, 0, 131026)
                    Spacers.spacer(composer, emptyModifier.height(Dp(16.0f)))
                    impl.startReplaceGroup(1439949868)
                    // Rows appear in the order AspectRatioOption.options lists them.
                    for (option in AspectRatioOption.options as Iterable<AspectRatioOption>) {
                        // Identity comparison is used, so only the very option object passed in as
                        // current is highlighted, and a null current highlights none.
                        val isCurrent = option === current
                        val rowModifier = ShapeSupport.clip(androidx.compose.foundation.layout.a.l(emptyModifier.fillMaxWidth(1.0f), 0.0f, 4.0f, 1), Shapes.rounded(12.0f))
                        // The row callback is keyed on onSelect and on the option's ordinal rather
                        // than the option object itself.
                        val changedAny = impl.changed(onSelect) or impl.changedInt(option.ordinal)
                        var onClick = impl.rememberedValue()
                        if (changedAny || onClick === emptyMarker) {
                            onClick = OptionClickCallback(onSelect, option, 0)
                            impl.updateRememberedValue(onClick)
                        }
                        val clickableModifier = androidx.compose.foundation.c.c(rowModifier, false, null, onClick as Function0<Unit>, 7)
                        // The current row gets the primary color at 20% alpha; all other rows are
                        // transparent.
                        val background = if (isCurrent) ColorValue.withAlpha(AppColors.primary, 0.2f) else ColorValue.transparent
                        Surfaces.surface(clickableModifier, Shapes.rounded(12.0f), background, 0L, 0.0f, 0.0f, null,
                            ComposeLambdas.composableLambda(1824362970, OptionRowContent(isCurrent, onSelect, option), composer), composer, 12582912, 120)
                    }
                    // Closes the options replace group and adds a 16 dp gap before the dismiss
                    // button.
                    GroupHelpers.endGroupWithSpacer(impl, false, emptyModifier, 16.0f, composer)
                    val endAlignment = Alignments.end
                    // The button is pushed to the end edge by its own alignment element, not by
                    // the column's start alignment.
                    Buttons.textButton(onDismiss, HorizontalAlignElement(endAlignment), false, null, null, null, DialogLambdas.buttonLabel, composer, 805306368,
                        508)
                    // Ends the scrolling column node.
                    impl.end(true)
                }
            }
            // Variant 3 draws the profile header. The gradient follows the scroll offset, and the
            // header holds the avatar with a camera badge, the name, the email, an optional
            // verified row and the stats and settings sections.
            3 -> {
                val rectShape = ShapeSupport.rectangleShape
                val scrollOffset = first as StateHolder
                val onAvatarClick = second as Function0<Unit>
                val user = third as User?
                val composer = composerParam as Composer
                val dirty = flagsParam as Int
                if ((dirty and 0x11) == 16 && (composer as Composer).skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The header fills the width, and its gradient runs through four stops from
                    // the top color to the accent.
                    val fullWidth = emptyModifier.fillMaxWidth(1.0f)
                    val gradientTop = ProfileContent.gradientTop
                    val gradientUpper = ProfileContent.gradientUpper
                    val gradientLower = ProfileContent.gradientLower
                    val accent = ProfileContent.accent
                    val gradientColors = listOf(ColorValue(gradientTop), ColorValue(gradientUpper), ColorValue(gradientLower), ColorValue(accent))
                    // The gradient's start is shifted 500 left of the scroll offset and its end
                    // sits at the offset, 500 down. For example, an offset of 200 gives a start of
                    // (-300, 0) and an end of (200, 500), so scrolling slides the gradient
                    // sideways.
                    val gradientStart = UiFunctions.offset((scrollOffset.value as Number).toFloat() - 500.0f, 0.0f)
                    val gradientEnd = UiFunctions.offset((scrollOffset.value as Number).toFloat(), 500.0f)
                    val headerModifier = androidx.compose.foundation.layout.a.j(androidx.compose.foundation.a.a(fullWidth,
                        LinearGradientBrush(gradientColors, null, gradientStart, gradientEnd)), 24.0f)
                    // Header, column, row and avatar boxes are nested in that order, and each one
                    // is closed later by its own end(true).
                    val headerPolicy = BoxLayout.measurePolicy(Alignments.topCenter, false)
                    val impl = composer as Composer
                    val keyHash = impl.compoundKeyHash
                    val localMap = impl.currentLocalMap()
                    val modifier = ComposeSupport.materializeModifier(composer, headerModifier)
                    val nodeFactory = NodeSetters.nodeFactory
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    NodeUpdater.set(composer, headerPolicy, setMeasurePolicy)
                    val setLocalMap = NodeSetters.setLocalMap
                    NodeUpdater.set(composer, localMap, setLocalMap)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        ComposeHelpers.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    val setModifier = NodeSetters.setModifier
                    NodeUpdater.set(composer, modifier, setModifier)
                    val columnWidth = emptyModifier.fillMaxWidth(1.0f)
                    val columnPolicy = ColumnLayout.measurePolicy(topArrangement, Alignments.centerHorizontally, composer, 48)
                    val columnKeyHash = impl.compoundKeyHash
                    val columnLocalMap = impl.currentLocalMap()
                    val columnModifier = ComposeSupport.materializeModifier(composer, columnWidth)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, columnLocalMap, setLocalMap)
                    if (impl.inserting || impl.rememberedValue() != columnKeyHash) {
                        ComposeHelpers.updateCompositeKeyHash(columnKeyHash, impl, columnKeyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, columnModifier, setModifier)
                    // The top row centers its content horizontally and holds the rounded accent
                    // surface.
                    val rowWidth = emptyModifier.fillMaxWidth(1.0f)
                    val rowPolicy = RowLayout.measurePolicy(Arrangements.center, Alignments.top, composer, 6)
                    val rowKeyHash = impl.compoundKeyHash
                    val rowLocalMap = impl.currentLocalMap()
                    val rowModifier = ComposeSupport.materializeModifier(composer, rowWidth)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.set(composer, rowPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, rowLocalMap, setLocalMap)
                    if (impl.inserting || impl.rememberedValue() != rowKeyHash) {
                        ComposeHelpers.updateCompositeKeyHash(rowKeyHash, impl, rowKeyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, rowModifier, setModifier)
                    // The surface's content is the fixed headerSurfaceContent lambda, so nothing
                    // from the user appears in it.
                    Surfaces.surface(null, Shapes.rounded(20.0f), accent, 0L, 0.0f, 0.0f, null, ComposeLambdas.headerSurfaceContent, composer, 12583296, 121)
                    GroupHelpers.endGroupWithSpacer(impl, true, emptyModifier, 8.0f, composer)
                    // The avatar is 100 dp, clipped to a circle with a 4 dp accent border that
                    // follows the same circle.
                    val avatarSize = emptyModifier.size(Dp(100.0f))
                    val circle = Shapes.circle
                    val avatarModifier = Borders.border(ShapeSupport.clip(avatarSize, circle), 4.0f, accent, circle)
                    // The avatar click callback is rebuilt only when the onAvatarClick passed in
                    // changes.
                    val changedClick = impl.changed(onAvatarClick)
                    var onClick = impl.rememberedValue()
                    if (changedClick || onClick === emptyMarker) {
                        onClick = ClickCallback(onAvatarClick, 12)
                        impl.updateRememberedValue(onClick)
                    }
                    // The clickable modifier wraps the already clipped and bordered avatar, so it
                    // applies to the circular avatar.
                    val clickableAvatar = androidx.compose.foundation.c.c(avatarModifier, false, null, onClick as Function0<Unit>, 7)
                    val center = Alignments.center
                    val avatarPolicy = BoxLayout.measurePolicy(center, false)
                    val avatarKeyHash = impl.compoundKeyHash
                    val avatarLocalMap = impl.currentLocalMap()
                    val avatarBoxModifier = ComposeSupport.materializeModifier(composer, clickableAvatar)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.set(composer, avatarPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, avatarLocalMap, setLocalMap)
                    if (impl.inserting || impl.rememberedValue() != avatarKeyHash) {
                        ComposeHelpers.updateCompositeKeyHash(avatarKeyHash, impl, avatarKeyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, avatarBoxModifier, setModifier)
                    // A non-null avatarUrl loads the remote image, cropped to fill the circle. A
                    // null user or a null URL shows the fallback box instead.
                    if (user?.avatarUrl != null) {
                        impl.startReplaceGroup(237731829)
                        SingletonAsyncImageKt.AsyncImage_gl8XCv8(user.avatarUrl, "Avatar",
                            Modifier.fillMaxSize(), null, null, null, ContentScales.crop, 0.0f, null, 0,
                            false, null, composer, 1573296, 0, 4024)
                        impl.end(false)
                    } else {
                        // The fallback is a box with the gradient's top color behind a centered
                        // initial.
                        impl.startReplaceGroup(238065110)
                        val fallbackModifier = Modifier.fillMaxSize().background((gradientTop).asColor(), rectShape)
                        val fallbackPolicy = BoxLayout.measurePolicy(center, false)
                        val fallbackKeyHash = impl.compoundKeyHash
                        val fallbackLocalMap = impl.currentLocalMap()
                        val fallbackBoxModifier = ComposeSupport.materializeModifier(composer, fallbackModifier)
                        impl.startReusableNode()
                        if (impl.inserting) {
                            impl.createNode(nodeFactory)
                        } else {
                            impl.useNode()
                        }
                        NodeUpdater.set(composer, fallbackPolicy, setMeasurePolicy)
                        NodeUpdater.set(composer, fallbackLocalMap, setLocalMap)
                        if (impl.inserting || impl.rememberedValue() != fallbackKeyHash) {
                            ComposeHelpers.updateCompositeKeyHash(fallbackKeyHash, impl, fallbackKeyHash, setKeyHash)
                        }
                        NodeUpdater.set(composer, fallbackBoxModifier, setModifier)
                        // Initial of the user name, or "?" when there is none
                        val name = user?.username
                        // For example, username "ana" gives "A". A null user, a null name or an
                        // empty name gives "?". Locale.ROOT keeps the uppercasing independent of
                        // the device language.
                        val initialChar = name?.firstOrNull()
                        val initial = if (initialChar != null) initialChar.toString().uppercase(Locale.ROOT) else "?"
                        Texts.text(initial, null, accent, ComposeExtras.sp(40), Weight.bold, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                            200064, 0, 131026)
                        // Closes the fallback box node and then its replace group; the image
                        // branch needs only the group end.
                        impl.end(true)
                        impl.end(false)
                    }
                    // The badge sits at the avatar box's bottom-end corner, as a 32 dp circle
                    // filled with the accent color.
                    val bottomEnd = Alignments.bottomEnd
                    val badgeModifier = androidx.compose.foundation.a.b(ShapeSupport.clip(androidx.compose.foundation.layout.d.k(androidx.compose.foundation.layout.b.a.align(emptyModifier,
                        bottomEnd), 32.0f), circle), accent, rectShape)
                    val badgePolicy = BoxLayout.measurePolicy(center, false)
                    val badgeKeyHash = impl.compoundKeyHash
                    val badgeLocalMap = impl.currentLocalMap()
                    val badgeBoxModifier = ComposeSupport.materializeModifier(composer, badgeModifier)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.set(composer, badgePolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, badgeLocalMap, setLocalMap)
                    if (impl.inserting || impl.rememberedValue() != badgeKeyHash) {
                        ComposeHelpers.updateCompositeKeyHash(badgeKeyHash, impl, badgeKeyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, badgeBoxModifier, setModifier)
                    // The camera icon vector is built once and cached
                    var cameraIcon = ComposeLambdas.cameraAltIcon
                    // The icon is built only while the shared cameraAltIcon field is still null;
                    // after the first build every header reuses the stored vector.
                    if (cameraIcon == null) {
                        val builder = VectorIconBuilder("Filled.CameraAlt", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val emptyPath = VectorDefaults.emptyPath
                        val black: Long
                        // The black color is captured once through also and reused for the body
                        // fill, so both paths are filled the same color.
                        val lensFill = SolidFill(ColorValue.black.also { black = it })
                        val lensNodes = ArrayList<Any?>(32)
                        lensNodes.add(MoveToNode(12.0f, 12.0f))
                        lensNodes.add(RelativeMoveNode(-3.2f, 0.0f))
                        lensNodes.add(RelativeArcNode(3.2f, 3.2f, 0.0f, true, true, 6.4f, 0.0f))
                        lensNodes.add(RelativeArcNode(3.2f, 3.2f, 0.0f, true, true, -6.4f, 0.0f))
                        VectorIconBuilder.addPath(builder, lensNodes, lensFill)
                        val bodyFill = SolidFill(black)
                        val path = ComposeShortcuts.startPath(9.0f, 2.0f, 7.17f, 4.0f)
                        path.lineTo(4.0f, 4.0f)
                        path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        path.verticalLineToRelative(12.0f)
                        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        path.horizontalLineToRelative(16.0f)
                        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.lineTo(22.0f, 6.0f)
                        path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                        path.horizontalLineToRelative(-3.17f)
                        path.lineTo(15.0f, 2.0f)
                        path.lineTo(9.0f, 2.0f)
                        path.close()
                        path.moveTo(12.0f, 17.0f)
                        path.curveToRelative(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f)
                        path.reflectiveCurveToRelative(2.24f, -5.0f, 5.0f, -5.0f)
                        path.reflectiveCurveToRelative(5.0f, 2.24f, 5.0f, 5.0f)
                        path.reflectiveCurveToRelative(-2.24f, 5.0f, -5.0f, 5.0f)
                        path.close()
                        VectorIconBuilder.addPath(builder, path.nodes, bodyFill)
                        // The built vector is stored before the icon is drawn, so the draw below
                        // uses the same object on this and later passes.
                        cameraIcon = builder.build()
                        ComposeLambdas.cameraAltIcon = cameraIcon
                    }
                    // The icon tint is black on the accent badge, independent of the black
                    // captured for the vector fill.
                    val black = ColorValue.black
                    IconViews.icon(cameraIcon, "Alterar foto", emptyModifier.size(Dp(18.0f)), black, composer, 3504, 0)
                    // Closes the badge box and then the avatar box, in reverse of the order they
                    // were opened.
                    impl.end(true)
                    impl.end(true)
                    Spacers.spacer(composer, emptyModifier.height(Dp(16.0f)))
                    // A missing user or username shows the fixed fallback label instead of a name.
                    val displayName = user?.username ?: "Usu\u00e1rio VIP"
                    val nameSize = ComposeExtras.sp(26)
                    val bold = Weight.bold
                    val white = ColorValue.white
                    Texts.text(displayName, null, white, nameSize, bold, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 200064, 0,
                        131026)
                    // A null user or email shows an empty line rather than removing the text.
                    val email = user?.email ?: ""
                    val emailSize = ComposeExtras.sp(14)
                    Texts.text(email, null, ColorValue.withAlpha(white, 0.8f), emailSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                        3456, 0, 131058)
                    // The verified row appears only for a non-null user whose isVerified is true;
                    // otherwise an empty replace group keeps the group count the same.
                    if (user != null && user.isVerified) {
                        impl.startReplaceGroup(-2043216037)
                        Spacers.spacer(composer, emptyModifier.height(Dp(8.0f)))
                        val centerVertically = Alignments.centerVertically
                        val verifiedPolicy = RowLayout.measurePolicy(Arrangements.start, centerVertically, composer, 48)
                        val verifiedKeyHash = impl.compoundKeyHash
                        val verifiedLocalMap = impl.currentLocalMap()
                        val verifiedModifier = ComposeSupport.materializeModifier(composer, emptyModifier)
                        impl.startReusableNode()
                        if (impl.inserting) {
                            impl.createNode(nodeFactory)
                        } else {
                            impl.useNode()
                        }
                        NodeUpdater.set(composer, verifiedPolicy, setMeasurePolicy)
                        NodeUpdater.set(composer, verifiedLocalMap, setLocalMap)
                        if (impl.inserting || impl.rememberedValue() != verifiedKeyHash) {
                            ComposeHelpers.updateCompositeKeyHash(verifiedKeyHash, impl, verifiedKeyHash, setKeyHash)
                        }
                        NodeUpdater.set(composer, verifiedModifier, setModifier)
                        IconViews.icon(AppIcons.verifiedIcon(), null, emptyModifier.size(Dp(18.0f)), accent, composer, 3504, 0)
                        Texts.text("Conta Verificada", null, accent, ComposeShortcuts.spacerThenSp(emptyModifier, 4.0f, composer, 13), Weight.medium, 0L, null, null, 0L, 0,
                            false, 0, 0, null, composer, 200070, 0, 131026)
                        impl.end(true)
                    } else {
                        // The unverified path opens a group only so that the shared end(false)
                        // below has a matching start.
                        impl.startReplaceGroup(-2066831589)
                    }
                    // Closes whichever verified replace group was opened.
                    impl.end(false)
                    // Stats and settings are drawn in this order after the verified row, before
                    // the column and header box are closed.
                    ProfileContent.statsSection(composer, 0)
                    ProfileContent.settingsSection(composer, 0)
                    impl.end(true)
                    impl.end(true)
                }
            }
            // Variant 4 shows a padded Temporadas column with a horizontal season list. It uses
            // the seasons list when present and otherwise season numbers taken from the episode
            // map keys.
            4 -> {
                val info = first as SeriesInfo
                val selectedSeason = second as MutableStateHolder
                val navigator = third as SeriesNavigator
                val composer = composerParam as Composer
                val dirty = flagsParam as Int
                val startAlignment = KeyedLambda.startAlignment
                if ((dirty and 0x11) == 16 && (composer as Composer).skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val impl: Composer
                    // When seasons and episodes are both empty nothing is drawn; the empty group
                    // still pairs with the end(false) shared by both paths.
                    if (info.seasons.isEmpty() && info.episodes.isEmpty()) {
                        impl = composer as Composer
                        impl.startReplaceGroup(-1109126978)
                    } else {
                        impl = composer as Composer
                        impl.startReplaceGroup(-1082002939)
                        // Width is filled before the 16 dp padding, so the padding sits inside the
                        // full-width column.
                        val paddedModifier = emptyModifier.fillMaxWidth(1.0f).padding(Dp(16.0f))
                        val columnPolicy = ColumnLayout.measurePolicy(topArrangement, Alignments.start, impl, 0)
                        val keyHash = impl.compoundKeyHash
                        val localMap = impl.currentLocalMap()
                        val modifier = ComposeSupport.materializeModifier(impl, paddedModifier)
                        val nodeFactory = NodeSetters.nodeFactory
                        impl.startReusableNode()
                        if (impl.inserting) {
                            impl.createNode(nodeFactory)
                        } else {
                            impl.useNode()
                        }
                        NodeUpdater.set(impl, columnPolicy, NodeSetters.setMeasurePolicy)
                        NodeUpdater.set(impl, localMap, NodeSetters.setLocalMap)
                        val setKeyHash = NodeSetters.setKeyHash
                        if (impl.inserting || impl.rememberedValue() != keyHash) {
                            ComposeHelpers.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                        }
                        NodeUpdater.set(impl, modifier, NodeSetters.setModifier)
                        val titleSize = ComposeExtras.sp(18)
                        val bold = Weight.bold
                        Texts.text("Temporadas", null, AppColors.textPrimary, titleSize, bold, 0L, null, null, 0L, 0, false, 0, 0, null, impl,
                            200070, 0, 131026)
                        Spacers.spacer(impl, emptyModifier.height(Dp(12.0f)))
                        // A non-empty seasons list takes priority, and the episode keys are read
                        // only when it is empty.
                        if (!info.seasons.isEmpty()) {
                            impl.startReplaceGroup(-1446925433)
                            val spacing = SpacedArrangement(8.0f, true, startAlignment)
                            val changedAny = impl.changedInstance(info) or impl.changed(selectedSeason) or impl.changedInstance(navigator)
                            var content = impl.rememberedValue()
                            if (changedAny || content === emptyMarker) {
                                content = SeasonListContent(info, navigator, selectedSeason, 5)
                                impl.updateRememberedValue(content)
                            }
                            LazyLists.lazyRow(null, null, null, spacing, null, null, false, content as Function1<Any?, Unit>, impl, 24576, 239)
                            impl.end(false)
                        } else {
                            impl.startReplaceGroup(-1444790556)
                            // Season numbers come from the numeric episode map keys
                            val keys: Iterable<String> = info.episodes.keys
                            // Keys that do not parse as integers are dropped. For example, keys
                            // "1", "x" and "10" give [1, 10].
                            val seasonNumbers = ArrayList<Int>()
                            for (key in keys) {
                                val number = key.toIntOrNull()
                                if (number != null) {
                                    seasonNumbers.add(number)
                                }
                            }
                            // Sorting is numeric, so "10" follows "2"; a plain string sort would
                            // have put it first.
                            val sortedSeasons = seasonNumbers.sorted()
                            val spacing = SpacedArrangement(8.0f, true, startAlignment)
                            // The row content is rebuilt when any of four inputs changes: the
                            // sorted list, the selected-season state, the navigator or the info.
                            val changedAny = impl.changedInstance(sortedSeasons) or impl.changed(selectedSeason) or impl.changedInstance(navigator) or impl.changedInstance(info)
                            var content = impl.rememberedValue()
                            if (changedAny || content === emptyMarker) {
                                content = EpisodeSeasonListContent(sortedSeasons, navigator, info, selectedSeason, 6)
                                impl.updateRememberedValue(content)
                            }
                            LazyLists.lazyRow(null, null, null, spacing, null, null, false, content as Function1<Any?, Unit>, impl, 24576, 239)
                            impl.end(false)
                        }
                        impl.end(true)
                    }
                    impl.end(false)
                }
            }
            // The schedule body is kept in its own method, and its result is returned directly.
            5 -> return scheduleContent(receiver, composerParam, flagsParam)
            else -> {
                // Any variant other than 0 through 5 draws the schedule top-bar action: a filter
                // badge while filtering, then an icon button.
                val viewModel = first as ScheduleViewModel
                val uiState = second as MutableStateHolder
                val badgeState = third as MutableStateHolder
                val composer = composerParam as Composer
                val dirty = flagsParam as Int
                if ((dirty and 0x11) == 16 && (composer as Composer).skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val groupComposer: Composer
                    // The badge surface and badged box appear only while filterActive is true;
                    // otherwise an empty group keeps the group structure the same.
                    if ((uiState.value as ScheduleUiState).filterActive) {
                        groupComposer = composer as Composer
                        groupComposer.startReplaceGroup(-1930987386)
                        val accent = ProfileContent.accent
                        val shape = Shapes.rounded(12.0f)
                        Surfaces.surface(androidx.compose.foundation.layout.a.m(ModifierRoot.INSTANCE, 0.0f, 0.0f, 8.0f, 0.0f, 11), shape, accent,
                            0L, 0.0f, 0.0f, null, TopBarLambdas.badgeSurfaceContent, groupComposer, 12583302, 120)
                        // The badge and the badged icon are separate lambdas, and both read
                        // uiState. The icon lambda also reads badgeState.
                        ComposeSupport.badgedBox(ComposeLambdas.composableLambda(-1552641409, BadgeContent(2, uiState), groupComposer), null,
                            ComposeLambdas.composableLambda(1391915777, BadgedIconContent(badgeState, uiState, 1), groupComposer), groupComposer, 390)
                    } else {
                        groupComposer = composer as Composer
                        groupComposer.startReplaceGroup(-1934732992)
                    }
                    // Closes the badge replace group from either branch before the button is
                    // drawn.
                    groupComposer.end(false)
                    val impl = composer as Composer
                    // The button callback is cached against the viewModel instance, like the retry
                    // callback in the schedule body.
                    val changedViewModel = impl.changedInstance(viewModel)
                    var onClick = impl.rememberedValue()
                    if (changedViewModel || onClick === emptyMarker) {
                        onClick = ScheduleCallback(viewModel, 1)
                        impl.updateRememberedValue(onClick)
                    }
                    // The button appears whether or not the filter is active.
                    IconButtons.iconButton(onClick as Function0<Unit>, null, false, null, TopBarLambdas.iconButtonContent, impl, 196608, 30)
                }
            }
        }
        // Every variant except 5 reaches this point and returns Unit.
        return Unit
    }
}
