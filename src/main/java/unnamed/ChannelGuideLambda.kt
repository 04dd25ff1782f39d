/*
 * Emits Compose UI by calling the composer directly, drawing one of three trees picked by the mode
 * its constructor fixed. Every layout node follows the same steps: start a reusable node, create
 * or reuse it, set its measure policy, locals, key hash and materialized modifier, then close it
 * with end(true). Optional parts sit in groups with distinct keys that are closed by end(false).
 * Callbacks and list contents are kept in remembered slots and rebuilt only when their compared
 * inputs change, so correctness depends on the exact order of slot reads. Mode 0 builds the
 * overlay and puts a new mode-1 instance inside its card, so both levels share the same season
 * map, IntStateHolder and dismiss callback; mode 2 reads its ChannelGuide and program list
 * instead.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import coil.compose.SingletonAsyncImageKt
import flix.gratis.data.api.ChannelGuide
import flix.gratis.data.api.TvProgram
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Composable content with three variants:
 * mode 0 draws the dimmed overlay holding the episode panel,
 * mode 1 the panel itself (header, season chips, episode list),
 * mode 2 one channel of the guide with its live program and program list.
 */
class ChannelGuideLambda : (Any?, Any?, Any?) -> Any? {
    /**
     * Selects the tree that invoke draws; it is set only by the constructor that was called, so it
     * never changes for an instance.
     */
    @JvmField val mode: Int
    /**
     * Season keys as strings in modes 0 and 1, where each entry is cast to String and parsed to a
     * number for its chip; in mode 2 the channel's programs, each cast to TvProgram.
     */
    @JvmField val items: List<*>
    /**
     * Mode 1 shows a spinner instead of the episode list while this is true; mode 2 only passes it
     * on to the program list content and rebuilds that content when it changes.
     */
    @JvmField val isLoading: Boolean
    /**
     * In modes 0 and 1 a map from season number text to that season's episode list; in mode 2 a
     * three-argument function handed to ProgramListLambda.
     */
    @JvmField val payload: Any?
    @JvmField val position: Int
    /**
     * Passed to EpisodeListLambda in mode 1 and to both ChannelClickLambda variants in mode 2; a
     * change to it rebuilds every remembered value it went into.
     */
    @JvmField val onSelect: (Any?, Any?) -> Any?
    @JvmField val callback: Function<*>
    /**
     * Subtitle under the fixed header in mode 1; in mode 2 the channel name, also given to the
     * logo image and to the click lambdas.
     */
    @JvmField val title: String
    /**
     * An IntStateHolder with the selected season number in modes 0 and 1, shared by the overlay,
     * the chips and the episode list; the ChannelGuide in mode 2.
     */
    @JvmField val state: Any?

    constructor(
        items: List<*>,
        isLoading: Boolean,
        payload: Map<*, *>,
        position: Int,
        onSelect: (Any?, Any?) -> Any?,
        callback: () -> Any?,
        title: String,
        state: IntStateHolder,
    ) {
        // The three constructors differ only in parameter order: items first gives mode 1,
        // callback first gives mode 0, onSelect first gives mode 2. Swapping arguments at a call
        // site therefore changes which tree is drawn, not just the values.
        mode = 1
        this.items = items
        this.isLoading = isLoading
        this.payload = payload
        this.position = position
        this.onSelect = onSelect
        this.callback = callback
        this.title = title
        this.state = state
    }

    /**
     * Mode 0 keeps every value that mode 1 needs, because it rebuilds a mode-1 instance from them
     * as the card content.
     */
    constructor(
        callback: () -> Any?,
        items: List<*>,
        isLoading: Boolean,
        payload: Map<*, *>,
        position: Int,
        onSelect: (Any?, Any?) -> Any?,
        title: String,
        state: IntStateHolder,
    ) {
        mode = 0
        this.callback = callback
        this.items = items
        this.isLoading = isLoading
        this.payload = payload
        this.position = position
        this.onSelect = onSelect
        this.title = title
        this.state = state
    }

    /**
     * Only this constructor takes a ChannelGuide and a two-argument callback; mode 2 casts
     * callback back to that shape and payload to the three-argument function.
     */
    constructor(
        onSelect: (Any?, Any?) -> Any?,
        position: Int,
        title: String,
        items: List<*>,
        isLoading: Boolean,
        callback: (Any?, Any?) -> Any?,
        payload: (Any?, Any?, Any?) -> Any?,
        state: ChannelGuide,
    ) {
        mode = 2
        this.onSelect = onSelect
        this.position = position
        this.title = title
        this.items = items
        this.isLoading = isLoading
        this.callback = callback
        this.payload = payload
        this.state = state
    }

    /**
     * composerArg is cast to the composer in every mode. Modes 1 and 2 also cast changedArg to an
     * Int change mask and use it to decide whether to skip; an argument of another type fails at
     * the cast.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val mode = this.mode
        val top = Arrangements.top
        val onSelect = this.onSelect
        val modifier = BaseModifier.instance
        // Sentinel that a remembered slot holds before anything was stored there. Each remember
        // step below compares against it by identity, so a slot is filled on first composition
        // even when no input changed.
        val empty = EmptyValues.empty
        val state = this.state
        val payload = this.payload
        val callback = this.callback
        when (mode) {
            // Mode 0 has no skip check, so each call emits the overlay box and the card again.
            0 -> {
                val onDismiss = callback as () -> Any?
                val episodesBySeason = payload as Map<*, *>
                val seasonHolder = state as IntStateHolder
                val composer = composerArg as Composer
                // Combines a full-size modifier with black at 0.7 alpha and the rectangle shape;
                // the result later receives the dismiss action.
                val overlay = androidx.compose.foundation.a.b(
                    Modifier.fillMaxSize(),
                    ColorOps.withAlpha(ColorOps.black, 0.7f),
                    ShapeModifiers.rectangle,
                )
                val impl = composer as Composer
                // Remembered slots are read in call order, so the sequence of rememberedValue
                // calls must stay the same across compositions; adding or removing one shifts
                // every later slot. This slot holds interactions that are created once, on first
                // composition.
                val rememberedOverlay = impl.rememberedValue()
                val overlayInteractions =
                    (if (rememberedOverlay === empty) Interactions.create(impl) else rememberedOverlay) as ClickInteractions
                // The dismiss action is rebuilt when onDismiss changed or the slot is still empty,
                // so the overlay never keeps a stale callback; otherwise the same instance is
                // reused.
                val dismissChanged = impl.changed(onDismiss)
                var dismissAction = impl.rememberedValue()
                if (dismissChanged || dismissAction === empty) {
                    dismissAction = CallbackLambda(onDismiss, 3)
                    impl.updateRememberedValue(dismissAction)
                }
                // The remembered dismiss action is handed to the overlay modifier together with
                // the overlay's own remembered interactions.
                val clickableOverlay = androidx.compose.foundation.c.b(
                    overlay, overlayInteractions, null, false, null, dismissAction as () -> Any?, 28,
                )
                // Children of the box start at topStart unless they carry their own alignment, as
                // the panel does.
                val boxPolicy = Boxes.policy(Alignments.topStart, false)
                val keyHash = impl.compoundKeyHash
                val locals = impl.currentLocals()
                val materialized = ModifierMaterializer.materialize(impl, clickableOverlay)
                val factory = NodeOps.factory
                // Starts the box node. It is created with the factory only while the composer is
                // inserting new content and is reused on recomposition; the end(true) further down
                // closes it.
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                // Each node gets its measure policy and composition locals first, then the key
                // hash and the modifier; Updater.set is given the setter to apply.
                Updater.set(impl, boxPolicy, NodeOps.setPolicy)
                Updater.set(impl, locals, NodeOps.setLocals)
                val setKeyHash = NodeOps.setKeyHash
                // The key hash is applied on insertion, or when the value read from the next slot
                // differs from the current compound key hash.
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    ComposeSupport.applyKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                Updater.set(impl, materialized, NodeOps.setModifier)
                val panel = androidx.compose.foundation.layout.d.o(androidx.compose.foundation.layout.d.b, 340.0f)
                val panelAlignment = Alignments.centerEnd
                // The panel is aligned with centerEnd instead of the box's topStart default.
                val alignedPanel = androidx.compose.foundation.layout.b.a.align(panel, panelAlignment)
                val rememberedPanel = impl.rememberedValue()
                val panelInteractions =
                    (if (rememberedPanel === empty) Interactions.create(impl) else rememberedPanel) as ClickInteractions
                // This action depends on no input, so it is created once and never rebuilt.
                var panelAction = impl.rememberedValue()
                if (panelAction === empty) {
                    panelAction = StaticLambda(14)
                    impl.updateRememberedValue(panelAction)
                }
                // The card content is a fresh mode-1 instance built from this one's fields with
                // the same season map, holder and onDismiss, so the chips, the episode list and
                // the overlay share one selected-season holder.
                Cards.card(
                    androidx.compose.foundation.c.b(
                        alignedPanel, panelInteractions, null, false, null, panelAction as () -> Any?, 28,
                    ),
                    CornerShapes.defaultShape(),
                    ColorSchemes.cardColors(Palette.surface, impl, 6),
                    null,
                    null,
                    ComposableLambdas.create(
                        1599353537,
                        ChannelGuideLambda(
                            this.items, this.isLoading, episodesBySeason, this.position, this.onSelect,
                            onDismiss, this.title, seasonHolder,
                        ),
                        impl,
                    ),
                    impl,
                    196608,
                    24,
                )
                // Closes the box node started above; the card and its content were emitted inside
                // it.
                impl.end(true)
                return Unit
            }

            1 -> {
                // Keys are compared as strings, so the lookup below turns the selected number into
                // text first.
                val episodesBySeason = payload as Map<String, *>
                val onDismiss = callback as () -> Any?
                val seasonHolder = state as IntStateHolder
                val composer = composerArg as Composer
                val changed = changedArg as Int
                val spacingAlignment = ComposeLambda.spacingAlignment
                // The body is skipped only when the change mask passes this test and the composer
                // says skipping is allowed; otherwise all nodes are emitted again.
                if ((changed and 0x11) == 16 && (composer as Composer).skipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // Root column, full size with 16 dp padding on every side; it holds the
                    // header, the optional chip row and either the spinner or the list.
                    val paddedFill = Modifier.fillMaxSize().padding(Dp(16.0f))
                    val start = Alignments.start
                    val columnPolicy = Columns.policy(top, start, composer, 0)
                    val rootImpl = composer as Composer
                    val keyHash = rootImpl.compoundKeyHash
                    val locals = rootImpl.currentLocals()
                    val materialized = ModifierMaterializer.materialize(composer, paddedFill)
                    val factory = NodeOps.factory
                    val impl = composer as Composer
                    // Nodes nest by call order: each startReusableNode is matched by a later
                    // end(true), and the root column closes last, just before the return.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    val setPolicy = NodeOps.setPolicy
                    Updater.set(composer, columnPolicy, setPolicy)
                    val setLocals = NodeOps.setLocals
                    Updater.set(composer, locals, setLocals)
                    val setKeyHash = NodeOps.setKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        ComposeSupport.applyKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    val setModifier = NodeOps.setModifier
                    Updater.set(composer, materialized, setModifier)

                    // Header row: title column and close button
                    val headerModifier = modifier.fillMaxWidth(1.0f)
                    // spaceBetween puts the title column at the start of the row and the close
                    // button at its end.
                    val headerPolicy = Rows.policy(Arrangements.spaceBetween, Alignments.centerVertically, composer, 54)
                    val headerKeyHash = impl.compoundKeyHash
                    val headerLocals = impl.currentLocals()
                    val headerMaterialized = ModifierMaterializer.materialize(composer, headerModifier)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    Updater.set(composer, headerPolicy, setPolicy)
                    Updater.set(composer, headerLocals, setLocals)
                    if (impl.inserting || impl.rememberedValue() != headerKeyHash) {
                        ComposeSupport.applyKeyHash(headerKeyHash, impl, headerKeyHash, setKeyHash)
                    }
                    Updater.set(composer, headerMaterialized, setModifier)
                    val titlePolicy = Columns.policy(top, start, composer, 0)
                    val titleKeyHash = impl.compoundKeyHash
                    val titleLocals = impl.currentLocals()
                    val titleMaterialized = ModifierMaterializer.materialize(composer, modifier)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    Updater.set(composer, titlePolicy, setPolicy)
                    Updater.set(composer, titleLocals, setLocals)
                    if (impl.inserting || impl.rememberedValue() != titleKeyHash) {
                        ComposeSupport.applyKeyHash(titleKeyHash, impl, titleKeyHash, setKeyHash)
                    }
                    Updater.set(composer, titleMaterialized, setModifier)
                    // Fixed header text in bold at 20 sp, followed by the title in the accent
                    // color at 14 sp.
                    StyledTexts.styledText(
                        "Epis\u00f3dios", null, Palette.textPrimary, UiUnits.sp(20), FontWeights.bold, 0L, null, null,
                        0L, 0, false, 0, 0, null, composer, 200070, 0, 131026,
                    )
                    val accent = Palette.accent
                    val subtitleSize = UiUnits.sp(14)
                    val normal = FontWeights.normal
                    StyledTexts.styledText(
                        this.title, null, accent, subtitleSize, normal, 0L, null, null, 0L, 2, false, 1, 0, null,
                        composer, 200064, 3120, 120786,
                    )
                    // Closes the title column so that the close button becomes the header row's
                    // second child.
                    impl.end(true)
                    // Tapping the close button calls onDismiss, the same callback the overlay
                    // uses.
                    IconButtons.iconButton(onDismiss, null, false, null, EpisodeContents.dismissIcon, composer, 196608, 30)
                    // Ends the header row through endWithSpacer, which is given 16 as the gap.
                    LayoutSupport.endWithSpacer(impl, true, modifier, 16.0f, composer)

                    // Season chips, only when there is more than one season
                    val seasons = this.items
                    // Assigned in both branches because the episode list spacing further down
                    // needs it whether or not chips are shown.
                    val chipAlignment: ComposeLambda
                    // With zero or one season key no chips are drawn, and the list shows whichever
                    // season the holder already selects. The two branches open groups with
                    // different keys and share the end(false) after them, so the composer keeps
                    // their slots apart.
                    if (seasons.size > 1) {
                        impl.startGroup(-1225524402)
                        // The chip row scrolls sideways with a scroll state remembered in the
                        // composer, so many seasons fit on one line.
                        val chipRowModifier = UiUnits.horizontalScroll(
                            modifier.fillMaxWidth(1.0f),
                            UiUnits.rememberScroll(composer),
                        )
                        chipAlignment = spacingAlignment
                        // Chips are spaced 8 dp apart and aligned to the top of the row.
                        val chipRowPolicy = Rows.policy(
                            SpacedArrangement(8.0f, true, chipAlignment), Alignments.top, composer, 6,
                        )
                        val chipRowKeyHash = impl.compoundKeyHash
                        val chipRowLocals = impl.currentLocals()
                        val chipRowMaterialized = ModifierMaterializer.materialize(composer, chipRowModifier)
                        impl.startReusableNode()
                        if (impl.inserting) {
                            impl.createNode(factory)
                        } else {
                            impl.useNode()
                        }
                        Updater.set(composer, chipRowPolicy, setPolicy)
                        Updater.set(composer, chipRowLocals, setLocals)
                        if (impl.inserting || impl.rememberedValue() != chipRowKeyHash) {
                            ComposeSupport.applyKeyHash(chipRowKeyHash, impl, chipRowKeyHash, setKeyHash)
                        }
                        Updater.set(composer, chipRowMaterialized, setModifier)
                        // Groups the loop so that a changing number of chips stays inside one slot
                        // range; the end(false) after the loop closes it.
                        impl.startGroup(-474923387)
                        val iterator = seasons.iterator()
                        while (iterator.hasNext()) {
                            // Each key must be a String or the cast throws. Non-numeric text
                            // becomes season 0: "3" gives 3 and "S2" gives 0, so several such keys
                            // would all show as chip 0 and share one selection.
                            val parsed = (iterator.next() as String).toIntOrNull()
                            val seasonNumber: Int
                            if (parsed != null) {
                                seasonNumber = parsed
                            } else {
                                seasonNumber = 0
                            }
                            val selected: Boolean
                            // A chip counts as selected when its number equals the holder's
                            // current value; for example, holder 2 marks only the chip parsed from
                            // "2".
                            if (seasonNumber == (seasonHolder as IntState).intValue()) {
                                selected = true
                            } else {
                                selected = false
                            }
                            val chipModifier = ShapeModifiers.clip(modifier, CornerShapes.rounded(20.0f))
                            // Each chip uses one remembered slot, in loop order. The select action
                            // is rebuilt only when that chip's number changed, and it receives the
                            // shared holder together with the number.
                            val numberChanged = impl.changedInt(seasonNumber)
                            var selectAction = impl.rememberedValue()
                            if (numberChanged || selectAction === empty) {
                                selectAction = SeasonSelectLambda(seasonNumber, seasonHolder, 0)
                                impl.updateRememberedValue(selectAction)
                            }
                            val clickableChip = androidx.compose.foundation.c.c(
                                chipModifier, false, null, selectAction as () -> Any?, 7,
                            )
                            // The selected chip uses the accent color and the others use the
                            // surface color; all of them get a 20 dp rounded shape.
                            val chipColor = if (selected) Palette.accent else Palette.surface
                            // SeasonChipLambda draws the chip's label from the number and the
                            // selected flag.
                            Surfaces.surface(
                                clickableChip, CornerShapes.rounded(20.0f), chipColor, 0L, 0.0f, 0.0f, null,
                                ComposableLambdas.create(1782040011, SeasonChipLambda(seasonNumber, selected), composer),
                                composer, 12582912, 120,
                            )
                        }
                        // Closes the loop group, then the chip row node, and then adds 16 dp of
                        // space below the row.
                        impl.end(false)
                        impl.end(true)
                        Spacers.spacer(composer, modifier.height(Dp(16.0f)))
                    } else {
                        chipAlignment = spacingAlignment
                        impl.startGroup(-1328731989)
                    }
                    impl.end(false)

                    // While loading, a centered spinner fills the space left in the column and no
                    // episode slot is read; the list takes its place once isLoading is false.
                    if (this.isLoading) {
                        impl.startGroup(-1223837878)
                        val loadingModifier = ColumnArea.fillRemaining(modifier.fillMaxWidth(1.0f))
                        val loadingPolicy = Boxes.policy(Alignments.center, false)
                        val loadingKeyHash = impl.compoundKeyHash
                        val loadingLocals = impl.currentLocals()
                        val loadingMaterialized = ModifierMaterializer.materialize(composer, loadingModifier)
                        val loadingFactory = NodeOps.factory
                        impl.startReusableNode()
                        if (impl.inserting) {
                            impl.createNode(loadingFactory)
                        } else {
                            impl.useNode()
                        }
                        Updater.set(composer, loadingPolicy, NodeOps.setPolicy)
                        Updater.set(composer, loadingLocals, NodeOps.setLocals)
                        val loadingSetKeyHash = NodeOps.setKeyHash
                        if (impl.inserting || impl.rememberedValue() != loadingKeyHash) {
                            ComposeSupport.applyKeyHash(loadingKeyHash, impl, loadingKeyHash, loadingSetKeyHash)
                        }
                        Updater.set(composer, loadingMaterialized, NodeOps.setModifier)
                        ProgressIndicators.circular(null, Palette.accent, 0.0f, 0L, 0, composer, 48, 29)
                        impl.end(true)
                        impl.end(false)
                    } else {
                        impl.startGroup(-1223438536)
                        // Looks up episodes by the selected number as text: holder 3 reads key
                        // "3". A key such as "03" shows chip 3 but is never read by this lookup. A
                        // missing key or null entry yields an empty list, so the list shows
                        // nothing instead of failing.
                        var episodes = episodesBySeason[(seasonHolder as IntState).intValue().toString()] as List<*>?
                        if (episodes == null) {
                            episodes = emptyList<Any?>()
                        }
                        val fill: FillElement = Modifier.fillMaxSize()
                        val listSpacing = SpacedArrangement(8.0f, true, chipAlignment)
                        // The list content is rebuilt when the episode list instance, the position
                        // or onSelect changed; otherwise the remembered content is reused.
                        val episodesChanged = impl.changedInstance(episodes)
                        val position = this.position
                        val listChanged = episodesChanged or impl.changedInt(position) or impl.changed(onSelect)
                        var listContent = impl.rememberedValue()
                        if (listChanged || listContent === empty) {
                            listContent = EpisodeListLambda(episodes, position, onSelect, seasonHolder)
                            impl.updateRememberedValue(listContent)
                        }
                        // Full-size list with 8 dp between items, using the alignment picked for
                        // the chips.
                        LazyColumns.lazyColumn(
                            fill, null, null, listSpacing, null, null, false, listContent as (Any?) -> Any?,
                            composer, 24582, 238,
                        )
                        impl.end(false)
                    }
                    // Closes the root column opened at the start of mode 1.
                    impl.end(true)
                }
                return Unit
            }

            else -> {
                val rectangle = ShapeModifiers.rectangle
                // Mode 2 casts callback, payload and state back to the shapes that only the third
                // constructor accepts, and mode is fixed there, so instances from the other
                // constructors cannot reach this branch.
                val onPlay = callback as (Any?, Any?) -> Any?
                val programContent = payload as (Any?, Any?, Any?) -> Any?
                val guide = state as ChannelGuide
                val composer = composerArg as Composer
                val changed = changedArg as Int
                val centerVertically = Alignments.centerVertically
                // Same skip rule as mode 1 with the test inverted, so the skip call sits in the
                // else branch.
                if ((changed and 0x11) != 16 || !(composer as Composer).skipping()) {
                    // Root column spanning the full width: the channel row, a divider, then the
                    // program list.
                    val fullWidth = modifier.fillMaxWidth(1.0f)
                    val start = Alignments.start
                    val columnPolicy = Columns.policy(top, start, composer, 0)
                    val rootImpl = composer as Composer
                    val keyHash = rootImpl.compoundKeyHash
                    val locals = rootImpl.currentLocals()
                    val materialized = ModifierMaterializer.materialize(composer, fullWidth)
                    val factory = NodeOps.factory
                    val impl = composer as Composer
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    val setPolicy = NodeOps.setPolicy
                    Updater.set(composer, columnPolicy, setPolicy)
                    val setLocals = NodeOps.setLocals
                    Updater.set(composer, locals, setLocals)
                    val setKeyHash = NodeOps.setKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        ComposeSupport.applyKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    val setModifier = NodeOps.setModifier
                    Updater.set(composer, materialized, setModifier)

                    // Clickable channel row: logo, name, live program and action button
                    val rowModifier = modifier.fillMaxWidth(1.0f)
                    // The row click is rebuilt when onSelect, position or title changed;
                    // ChannelClickLambda gets variant 0 here and variant 1 for the action button
                    // below.
                    val selectChanged = impl.changed(onSelect)
                    val position = this.position
                    val positionChanged = selectChanged or impl.changedInt(position)
                    val title = this.title
                    val rowChanged = positionChanged or impl.changed(title)
                    var rowClick = impl.rememberedValue()
                    if (rowChanged || rowClick === empty) {
                        rowClick = ChannelClickLambda(onSelect, position, title, 0)
                        impl.updateRememberedValue(rowClick)
                    }
                    val clickableRow = androidx.compose.foundation.layout.a.j(
                        androidx.compose.foundation.c.c(rowModifier, false, null, rowClick as () -> Any?, 7),
                        16.0f,
                    )
                    val startArrangement = Arrangements.start
                    // Children are laid out from the start and centered vertically: logo, gap,
                    // details, action button.
                    val rowPolicy = Rows.policy(startArrangement, centerVertically, composer, 48)
                    val rowKeyHash = impl.compoundKeyHash
                    val rowLocals = impl.currentLocals()
                    val rowMaterialized = ModifierMaterializer.materialize(composer, clickableRow)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    Updater.set(composer, rowPolicy, setPolicy)
                    Updater.set(composer, rowLocals, setLocals)
                    if (impl.inserting || impl.rememberedValue() != rowKeyHash) {
                        ComposeSupport.applyKeyHash(rowKeyHash, impl, rowKeyHash, setKeyHash)
                    }
                    Updater.set(composer, rowMaterialized, setModifier)
                    // Logo area: a 48 dp square clipped to 8 dp corners with the surface color,
                    // its content centered.
                    val logoModifier = androidx.compose.foundation.a.b(
                        ShapeModifiers.clip(
                            modifier.size(Dp(48.0f)),
                            CornerShapes.rounded(8.0f),
                        ),
                        Palette.surface,
                        rectangle,
                    )
                    val logoPolicy = Boxes.policy(Alignments.center, false)
                    val logoKeyHash = impl.compoundKeyHash
                    val logoLocals = impl.currentLocals()
                    val logoMaterialized = ModifierMaterializer.materialize(composer, logoModifier)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    Updater.set(composer, logoPolicy, setPolicy)
                    Updater.set(composer, logoLocals, setLocals)
                    if (impl.inserting || impl.rememberedValue() != logoKeyHash) {
                        ComposeSupport.applyKeyHash(logoKeyHash, impl, logoKeyHash, setKeyHash)
                    }
                    Updater.set(composer, logoMaterialized, setModifier)
                    val channelIcon = guide.channel_icon
                    // An image loads only for a non-null, non-empty icon string. It fills the 48
                    // dp box, is cropped, and gets the channel title as its description; each
                    // branch opens its own group key.
                    if (channelIcon != null && channelIcon.length != 0) {
                        impl.startGroup(-2021477806)
                        SingletonAsyncImageKt.AsyncImage_gl8XCv8(
                            guide.channel_icon, title, Modifier.fillMaxSize(), null, null, null,
                            ContentScales.crop, 0.0f, null, 0, false, null, composer, 1573248, 0, 4024,
                        )
                        impl.end(false)
                    } else {
                        // No logo: show a placeholder icon instead
                        impl.startGroup(-2021142851)
                        // The placeholder is 24 dp and muted, smaller than the 48 dp box, so it
                        // sits centered inside it.
                        val placeholderIcon = IconSet.tvIcon()
                        val muted = Palette.textMuted
                        IconViews.icon(
                            placeholderIcon, null, modifier.size(Dp(24.0f)), muted,
                            composer, 3504, 0,
                        )
                        impl.end(false)
                    }
                    // Closes the logo box, and then a 12 dp gap separates it from the details.
                    impl.end(true)
                    Spacers.spacer(composer, modifier.width(Dp(12.0f)))
                    if (!(1.0f > 0.0)) {
                        Preconditions.throwIllegalArgument(
                            ComposeSupport.formatFloat(1.0f, "invalid weight ", "; must be greater than zero"),
                        )
                        return null
                    }
                    // Weight 1 with fill lets the details column take all width left after the
                    // logo, the gap and the action button.
                    val element = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
                    val detailsPolicy = Columns.policy(top, start, composer, 0)
                    val detailsKeyHash = impl.compoundKeyHash
                    val detailsLocals = impl.currentLocals()
                    val detailsMaterialized = ModifierMaterializer.materialize(composer, element)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    Updater.set(composer, detailsPolicy, setPolicy)
                    Updater.set(composer, detailsLocals, setLocals)
                    if (impl.inserting || impl.rememberedValue() != detailsKeyHash) {
                        ComposeSupport.applyKeyHash(detailsKeyHash, impl, detailsKeyHash, setKeyHash)
                    }
                    Updater.set(composer, detailsMaterialized, setModifier)
                    val titleSize = UiUnits.sp(16)
                    val bold = FontWeights.bold
                    // Channel name in bold at 16 sp in the primary text color.
                    StyledTexts.styledText(
                        title, null, Palette.textPrimary, titleSize, bold, 0L, null, null, 0L, 2, false, 1, 0, null,
                        composer, 200064, 3120, 120786,
                    )
                    val programs = this.items
                    // The first program flagged is_live is used, and every item checked must be a
                    // TvProgram or the cast throws. When no program is live, the details column
                    // shows only the name.
                    val liveProgram = programs.firstOrNull { (it as TvProgram).is_live } as TvProgram?
                    if (liveProgram != null) {
                        // Live line: a 6 dp accent dot, a 6 dp gap, then the live program's title
                        // in muted 13 sp text.
                        impl.startGroup(-532297131)
                        val livePolicy = Rows.policy(startArrangement, centerVertically, composer, 48)
                        val liveKeyHash = impl.compoundKeyHash
                        val liveLocals = impl.currentLocals()
                        val liveMaterialized = ModifierMaterializer.materialize(composer, modifier)
                        val liveFactory = NodeOps.factory
                        impl.startReusableNode()
                        if (impl.inserting) {
                            impl.createNode(liveFactory)
                        } else {
                            impl.useNode()
                        }
                        Updater.set(composer, livePolicy, NodeOps.setPolicy)
                        Updater.set(composer, liveLocals, NodeOps.setLocals)
                        val liveSetKeyHash = NodeOps.setKeyHash
                        if (impl.inserting || impl.rememberedValue() != liveKeyHash) {
                            ComposeSupport.applyKeyHash(liveKeyHash, impl, liveKeyHash, liveSetKeyHash)
                        }
                        Updater.set(composer, liveMaterialized, NodeOps.setModifier)
                        Boxes.box(
                            androidx.compose.foundation.a.b(
                                ShapeModifiers.clip(
                                    modifier.size(Dp(6.0f)),
                                    CornerShapes.circle,
                                ),
                                Palette.accent,
                                rectangle,
                            ),
                            composer,
                            0,
                        )
                        Spacers.spacer(composer, modifier.width(Dp(6.0f)))
                        val programTitle = liveProgram.programTitle
                        val programTitleSize = UiUnits.sp(13)
                        StyledTexts.styledText(
                            programTitle, null, Palette.textMuted, programTitleSize, null, 0L, null, null, 0L, 2, false,
                            1, 0, null, composer, 3456, 3120, 120818,
                        )
                        impl.end(true)
                    } else {
                        impl.startGroup(-548819697)
                    }
                    // Ends whichever group the live check opened; the following end(true) closes
                    // the details column.
                    impl.end(false)
                    impl.end(true)
                    // The action button's click uses the same three inputs as the row click but
                    // variant 1, and it is stored in its own slot right after.
                    val actionChanged = impl.changed(onSelect) or impl.changedInt(position) or impl.changed(title)
                    var actionClick = impl.rememberedValue()
                    if (actionChanged || actionClick === empty) {
                        actionClick = ChannelClickLambda(onSelect, position, title, 1)
                        impl.updateRememberedValue(actionClick)
                    }
                    IconButtons.iconButton(
                        actionClick as () -> Any?, null, false, null, GuideContents.actionIcon, composer, 196608, 30,
                    )
                    // Closes the channel row, so the divider and the list stack under it in the
                    // root column.
                    impl.end(true)
                    Dividers.divider(null, 0.0f, Palette.surface, composer, 384, 3)

                    // Program list of the channel
                    val listModifier = modifier.fillMaxWidth(1.0f)
                    // 16 dp padding on all four sides and 12 dp between programs.
                    val listPadding = PaddingInsets(16.0f, 16.0f, 16.0f, 16.0f)
                    val listSpacing = SpacedArrangement(12.0f, true, ComposeLambda.spacingAlignment)
                    // The program list content is rebuilt when any of its six inputs changed: the
                    // programs instance, position, title, isLoading, onPlay or programContent.
                    val programsChanged = impl.changedInstance(programs) or impl.changedInt(position) or impl.changed(title)
                    val isLoading = this.isLoading
                    val listChanged = programsChanged or impl.changedBoolean(isLoading) or impl.changed(onPlay) or
                        impl.changed(programContent)
                    var listContent = impl.rememberedValue()
                    if (listChanged || listContent === empty) {
                        listContent = ProgramListLambda(programs, position, title, isLoading, onPlay, programContent)
                        impl.updateRememberedValue(listContent)
                    }
                    LazyColumns.paddedLazyColumn(
                        listModifier, null, listPadding, listSpacing, null, null, false, listContent as (Any?) -> Any?,
                        composer, 24966, 234,
                    )
                    // Closes the root column of mode 2.
                    impl.end(true)
                } else {
                    (composer as Composer).skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
