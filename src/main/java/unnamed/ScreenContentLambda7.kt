/*
 * Composes one of six screen bodies from a single function object: a device list, an account form,
 * tabbed content, a profile menu, a home channel area and a reminders section. Each public
 * constructor stores its five captured values into the shared capture fields in its own order and
 * fixes branch. invoke, or one of the two private render methods, casts those fields back to the
 * types that constructor received. Every body takes a receiver or padding, a composer and an Int
 * change mask, skips when allowed, and otherwise emits layout nodes and caches click lambdas in
 * composer slots. The capture order of each constructor and the cast order of its body must stay
 * matched.
 */
package unnamed

import android.app.Activity
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import flix.gratis.data.models.UserProfile
import java.text.SimpleDateFormat
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.ranges.coerceAtMost

// One lambda class shared by several screen bodies; branch selects which body is composed.
@Suppress("UNCHECKED_CAST")
class ScreenContentLambda7 private constructor(@JvmField val branch: Int, @JvmField val captureD: Any?, @JvmField val captureF: Any?, @JvmField val captureE: Any?, @JvmField val captureB: Any?, @JvmField val captureC: Any?) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Branch 4, rendered by renderContent: homeScope lands in captureD, viewModel in captureF,
     * navigator in captureE, uiState in captureB and detailState in captureC.
     */
    constructor(homeScope: HomeScope, viewModel: HomeViewModel, navigator: Navigator, uiState: MutableValueState, detailState: MutableValueState) :
        this(4, homeScope, viewModel, navigator, uiState, detailState)

    /**
     * Branch 1, the account form: dialogState goes to captureD, callback to captureF, viewModel to
     * captureE, accountState to captureB and nameState to captureC, so argument order and field
     * order differ.
     */
    constructor(viewModel: AccountViewModel, callback: ActionCallback, accountState: MutableValueState, nameState: MutableValueState, dialogState: MutableValueState) :
        this(1, dialogState, callback, viewModel, accountState, nameState)

    /**
     * Branch 0, the devices body: secondState goes to captureD, viewModel to captureF, navigator
     * to captureE, devicesState to captureB and firstState to captureC.
     */
    constructor(devicesState: MutableValueState, navigator: Navigator, viewModel: DevicesViewModel, firstState: MutableValueState, secondState: MutableValueState) :
        this(0, secondState, viewModel, navigator, devicesState, firstState)

    /**
     * Branch 2, the tabbed body: viewModel goes to captureD, tabs to captureF, navigator to
     * captureE, tabState to captureB and activity to captureC. The body casts captureB to
     * ObservedState, so the state passed here must also be of that type or the cast throws on
     * first composition.
     */
    constructor(tabState: MutableValueState, activity: Activity, navigator: Navigator, viewModel: ContentViewModel, tabs: List<*>) :
        this(2, viewModel, tabs, navigator, tabState, activity)

    /**
     * Branch 3, rendered by renderProfiles: activeProfile goes to captureD, callback to captureF,
     * navigator to captureE, stateHolder to captureB and profiles to captureC.
     */
    constructor(profiles: List<*>, navigator: Navigator, activeProfile: UserProfile, callback: ActionCallback, stateHolder: MutableValueState) :
        this(3, activeProfile, callback, navigator, stateHolder, profiles)

    /**
     * Branch 5, handled by the else arm of invoke: secondaryFormat goes to captureD,
     * onSecondaryAction to captureF, onPrimaryAction to captureE, reminders to captureB and
     * primaryFormat to captureC.
     */
    constructor(reminders: List<*>, primaryFormat: SimpleDateFormat, secondaryFormat: SimpleDateFormat, onPrimaryAction: Function2<*, *, *>, onSecondaryAction: Function2<*, *, *>) :
        this(5, secondaryFormat, onSecondaryAction, onPrimaryAction, reminders, primaryFormat)

    /**
     * Called by the composition runtime with three untyped arguments: a receiver scope or the
     * scaffold padding, the composer, and an Int mask saying which inputs changed. The mask
     * decides whether a body may be skipped; otherwise the chosen body emits its nodes.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Sentinel the composer returns for a slot that has never been written. Each cached lambda
        // below compares against it by identity to know whether it must be built on first
        // composition.
        val emptyMarker = ComposerConstants.EMPTY
        // Shared top arrangement and empty modifier chain, read once and reused by the inline
        // branches as starting points for column policies and modifiers.
        val top = Arrangements.top
        val base = BaseModifier.INSTANCE
        // Branches 4 and 3 are delegated to private methods; 0, 1 and 2 are inline. Any other
        // value falls through to the reminders body, which is how branch 5 is reached.
        return when (branch) {
            4 -> renderContent(p1, p2, p3)
            3 -> renderProfiles(p1, p2, p3)
            0 -> {
                // These casts mirror the devices constructor's field mapping; a mismatch throws
                // ClassCastException on first composition, not at construction.
                val devicesState = captureB as MutableValueState
                val navigator = captureE as Navigator
                val viewModel = captureF as DevicesViewModel
                val firstState = captureC as MutableValueState
                val secondState = captureD as MutableValueState
                val padding = p1 as ContentPadding
                val composer = p2 as ComposeHost
                // Unboxing p3 throws if the runtime passes anything other than a boxed Int.
                val changed = p3 as Int
                val center = Alignments.center
                // Bits 1 and 2 of the mask describe the padding argument. If the caller left them
                // at 0, the composer is asked whether padding changed: 4 means changed and 2 means
                // the same. Example: changed 16 with unchanged padding gives 16 or 2 = 18.
                val flags = if ((changed and 6) == 0) changed or (if ((composer as Composer).changed(padding)) 4 else 2) else changed
                // Skips only when padding is known to be unchanged (value 2), bit 0 is clear, bit
                // 16 is set, and the composer agrees. Example: 18 and 0x13 = 18, so the body
                // skips. A changed padding gives 20, and 20 and 0x13 = 16, so the body recomposes.
                if ((flags and 0x13) == 18 && (composer as Composer).canSkip()) {
                    (composer as Composer).skipGroup()
                } else if (((devicesState.value) as DevicesUiState).isLoading) {
                    // Three exclusive states in priority order: loading first, then error, then
                    // the list. While loading, the error is not consulted at all.
                    val impl = composer as Composer
                    // Each state opens a group with its own key. Switching between loading, error
                    // and list then replaces the subtree instead of reusing another state's slots.
                    impl.startGroup(2103643845)
                    // The box fills all space inside the scaffold padding and centers its single
                    // child.
                    val modifier = PaddingKt.padding(SizeKt.FillWholeMaxSize, padding)
                    val policy = BoxLayout.measurePolicy(center, false)
                    val keyHash = impl.compoundKey
                    val locals = impl.currentLocals()
                    val materialized = ComposeSupport.materialize(impl, modifier)
                    val factory = NodeOps.factory
                    // On first composition (inserting), a new node is created from the factory;
                    // otherwise the existing node at this position is reused. The setters below
                    // then push policy, locals, key hash and modifier onto it.
                    impl.startNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    // The measure policy and composition locals are set before the key hash and
                    // the modifier, and every node in this class repeats that order.
                    NodeUpdater.set(impl, policy, NodeOps.setPolicy)
                    NodeUpdater.set(impl, locals, NodeOps.setLocals)
                    val setKeyHash = NodeOps.setKeyHash
                    // The compound key hash is written to the node only when inserting or when it
                    // differs from the value cached in the slot, so recomposition does not rewrite
                    // it needlessly.
                    if (impl.inserting || impl.cachedValue() != keyHash) {
                        ComposeHelpers.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(impl, materialized, NodeOps.setModifier)
                    // Indeterminate spinner tinted with the accent color.
                    ProgressIndicators.circular(null, AppColors.accent, 0.0f, 0L, 0, impl, 48, 29)
                    // endGroup(true) closes the box node, then endGroup(false) closes the loading
                    // group; the order must mirror the start calls.
                    impl.endGroup(true)
                    impl.endGroup(false)
                } else if ((devicesState.value as DevicesUiState).error != null) {
                    val impl = composer as Composer
                    // The error view nests a padded column inside the centered box. Two nodes are
                    // opened here, and both are closed together with the group at the end of this
                    // arm.
                    impl.startGroup(2104054378)
                    val modifier = PaddingKt.padding(SizeKt.FillWholeMaxSize, padding)
                    val policy = BoxLayout.measurePolicy(center, false)
                    val keyHash = impl.compoundKey
                    val locals = impl.currentLocals()
                    val materialized = ComposeSupport.materialize(impl, modifier)
                    val factory = NodeOps.factory
                    impl.startNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    val setPolicy = NodeOps.setPolicy
                    NodeUpdater.set(impl, policy, setPolicy)
                    val setLocals = NodeOps.setLocals
                    NodeUpdater.set(impl, locals, setLocals)
                    val setKeyHash = NodeOps.setKeyHash
                    if (impl.inserting || impl.cachedValue() != keyHash) {
                        ComposeHelpers.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    val setModifier = NodeOps.setModifier
                    NodeUpdater.set(impl, materialized, setModifier)
                    val horizontalCenter = Alignments.centerHorizontally
                    // The column gets 32 of padding on every side inside the box and centers its
                    // children horizontally.
                    val columnModifier = PaddingKt.paddingAll(base, 32.0f)
                    val columnPolicy = ColumnLayout.policy(top, horizontalCenter, impl, 48)
                    val columnKeyHash = impl.compoundKey
                    val columnLocals = impl.currentLocals()
                    val columnMaterialized = ComposeSupport.materialize(impl, columnModifier)
                    impl.startNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.set(impl, columnPolicy, setPolicy)
                    NodeUpdater.set(impl, columnLocals, setLocals)
                    if (impl.inserting || impl.cachedValue() != columnKeyHash) {
                        ComposeHelpers.updateKeyHash(columnKeyHash, impl, columnKeyHash, setKeyHash)
                    }
                    NodeUpdater.set(impl, columnMaterialized, setModifier)
                    // completed picks the success icon and success tint, otherwise the error icon
                    // and danger tint. Example: error set and completed true gives the success
                    // icon followed by the navigateLabel button.
                    val icon = if ((devicesState.value as DevicesUiState).completed) SuccessIconSource.icon() else ErrorIconSource.icon()
                    val tint = if ((devicesState.value as DevicesUiState).completed) AppColors.success else AppColors.danger
                    // Icon drawn at size 48 with no content description.
                    IconView.show(icon, null, SizeKt.size(base, 48.0f), tint, impl, 432, 0)
                    SpacerView.show(impl, SizeKt.height(base, 16.0f))
                    val message = (devicesState.value as DevicesUiState).error
                    // Falls back to a fixed message when the error read here is null, because
                    // devicesState.value is read again rather than kept from the branch test.
                    TextLabel.show(message ?: "Erro ao carregar dispositivos", null, AppColors.textSecondary, 0L, null, 0L, null,
                        TextAlignment(3), 0L, 0, false, 0, 0, null, impl, 384, 0, 130554)
                    SpacerView.show(impl, SizeKt.height(base, 16.0f))
                    // The same completed flag chooses the button. True gives navigateLabel with a
                    // NavigateLambda; false gives reloadLabel with a ViewModelActionLambda. Each
                    // button sits in its own keyed group.
                    if ((devicesState.value as DevicesUiState).completed) {
                        impl.startGroup(134551547)
                        // Rebuilt only when the navigator instance changes or the slot is still
                        // empty; otherwise the cached lambda is reused, so the button keeps a
                        // stable callback across recompositions.
                        val navigatorChanged = impl.changedInstance(navigator)
                        var onClick = impl.cachedValue()
                        if (navigatorChanged || onClick === emptyMarker) {
                            onClick = NavigateLambda(navigator, 2)
                            impl.updateCachedValue(onClick)
                        }
                        val action = onClick as Function0<Unit>
                        ButtonViews.filled(action, null, false, null, ButtonStyles.colors(AppColors.accent, 0L, impl, 14), null, null, null, DeviceLabels.navigateLabel, impl,
                            805306368, 494)
                        impl.endGroup(false)
                    } else {
                        impl.startGroup(135101735)
                        // Rebuilt only on a new view model instance or on first composition.
                        val viewModelChanged = impl.changedInstance(viewModel)
                        var onClick = impl.cachedValue()
                        if (viewModelChanged || onClick === emptyMarker) {
                            onClick = ViewModelActionLambda(viewModel, 3)
                            impl.updateCachedValue(onClick)
                        }
                        val action = onClick as Function0<Unit>
                        ButtonViews.filled(action, null, false, null, ButtonStyles.colors(AppColors.accent, 0L, impl, 14), null, null, null, DeviceLabels.reloadLabel, impl,
                            805306368, 494)
                        impl.endGroup(false)
                    }
                    // Closes the column node, the box node and the error group in one call,
                    // matching the two startNode calls and the startGroup of this arm.
                    ComposeHelpers.endGroups(impl, true, true, false)
                } else {
                    val impl = composer as Composer
                    impl.startGroup(2106293198)
                    // Full size first, then the scaffold padding, then 16 more on every side.
                    val modifier = PaddingKt.paddingAll(PaddingKt.padding(SizeKt.FillWholeMaxSize, padding), 16.0f)
                    // Items are spaced 12 apart.
                    val arrangement = SpacedArrangement(12.0f, true, LayoutCallbacks.spacingAlignment)
                    // changed compares the devicesState holder itself. firstState and secondState
                    // are not checked, so the list lambda keeps the holders it first captured
                    // until devicesState changes.
                    val stateChanged = impl.changed(devicesState)
                    var content = impl.cachedValue()
                    if (stateChanged || content === emptyMarker) {
                        content = DeviceListLambda(devicesState, firstState, secondState, 0)
                        impl.updateCachedValue(content)
                    }
                    // Lazy list whose item content comes from the cached DeviceListLambda.
                    ListComposables.lazyList(modifier, null, null, arrangement, null, null, false, content as Function1<Any?, Unit>, impl, 24576, 238)
                    impl.endGroup(false)
                }
                Unit
            }
            1 -> {
                // Account form: a scrollable padded column holding an optional error card, the
                // name field, the email field, the save button and a danger section with the
                // delete button.
                val viewModel = captureE as AccountViewModel
                val callback = captureF as ActionCallback
                val accountState = captureB as MutableValueState
                val nameState = captureC as MutableValueState
                val dialogState = captureD as MutableValueState
                val padding = p1 as ContentPadding
                val composer = p2 as ComposeHost
                val changed = p3 as Int
                // Same padding-change test and skip rule as the devices branch.
                val flags = if ((changed and 6) == 0) changed or (if ((composer as Composer).changed(padding)) 4 else 2) else changed
                if ((flags and 0x13) == 18 && (composer as Composer).canSkip()) {
                    (composer as Composer).skipGroup()
                } else {
                    // Modifier order: max size, scaffold padding, scrolling with a remembered
                    // scroll state, then 24 of padding. The 24 padding therefore sits inside the
                    // scroll and moves with the content.
                    val modifier = PaddingKt.paddingAll(LayoutHelpers.scrollable(PaddingKt.padding(SizeKt.FillWholeMaxSize,
                        padding), LayoutHelpers.rememberScroll(composer)), 24.0f)
                    val policy = ColumnLayout.policy(top, Alignments.centerHorizontally, composer, 48)
                    val impl = composer as Composer
                    val keyHash = impl.compoundKey
                    val locals = impl.currentLocals()
                    val materialized = ComposeSupport.materialize(composer, modifier)
                    val factory = NodeOps.factory
                    impl.startNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.set(composer, policy, NodeOps.setPolicy)
                    NodeUpdater.set(composer, locals, NodeOps.setLocals)
                    val setKeyHash = NodeOps.setKeyHash
                    if (impl.inserting || impl.cachedValue() != keyHash) {
                        ComposeHelpers.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, materialized, NodeOps.setModifier)
                    // The error card appears only when the account state has an error; its text
                    // comes from a StateTextLambda over accountState.
                    if ((accountState.value as AccountUiState).error != null) {
                        // Both arms open a group with different keys and share the endGroup below,
                        // so the slot layout stays balanced whether or not the card is shown.
                        impl.startGroup(109654616)
                        AccountComposables.card(SizeKt.fillMaxWidth(base, 1.0f), null,
                            CardStyles.colors(ColorUtils.withAlpha(AppColors.danger, 0.1f), composer, 6), null, null,
                            ComposeUtils.composableLambda(-1328811589, StateTextLambda(5, accountState), composer), composer, 196614, 26)
                        SpacerView.show(composer, SizeKt.height(base, 16.0f))
                    } else {
                        impl.startGroup(102748250)
                    }
                    impl.endGroup(false)
                    val name = nameState.value as String
                    val keyboardOptions = KeyboardConfig(0, 7, 119)
                    // The keyboard done action is cached and rebuilt only when the view model
                    // instance changes.
                    val viewModelChanged = impl.changedInstance(viewModel)
                    var onDone = impl.cachedValue()
                    if (viewModelChanged || onDone === emptyMarker) {
                        onDone = ViewModelCallbackLambda(viewModel, 3)
                        impl.updateCachedValue(onDone)
                    }
                    val doneAction = onDone as Function1<Any?, Unit>
                    val keyboardActions = KeyboardActionsConfig(doneAction, null, null, 62)
                    val nameModifier = SizeKt.fillMaxWidth(base, 1.0f)
                    val accent = AppColors.accent
                    val outline = AppColors.outline
                    val textSecondary = AppColors.textSecondary
                    val textPrimary = AppColors.textPrimary
                    val nameColors = Alignments.textFieldColors(textPrimary, textPrimary, 0L, 0L, 0L, accent, accent, outline, 0L, 0L, accent, textSecondary, 0L, 0L, 0L, composer, 2122311420)
                    // The name setter captures only nameState, so it is created once on first
                    // composition and never invalidated.
                    var onNameChange = impl.cachedValue()
                    if (onNameChange === emptyMarker) {
                        onNameChange = StateSetterLambda(3, nameState)
                        impl.updateCachedValue(onNameChange)
                    }
                    // Controlled field: it shows nameState's current string, and edits go back
                    // through the cached setter.
                    InputField.show(name, onNameChange as Function1<Any?, Unit>, nameModifier, false, false, null, AccountComposables.displayNameLabel, null,
                        AccountComposables.displayNameIcon, null, AccountComposables.displayNameHint, false,
                        null, keyboardOptions, keyboardActions, true, 0, 0, null, nameColors, composer, 102236592, 12779904, 3960504)
                    SpacerView.show(composer, SizeKt.height(base, 16.0f))
                    // Email comes from the account user; a null user shows an empty string.
                    val user = (accountState.value as AccountUiState).user
                    val email = user?.email ?: ""
                    val emailModifier = SizeKt.fillMaxWidth(base, 1.0f)
                    val emailColors = Alignments.textFieldColors(0L, 0L, textSecondary, 0L, 0L, 0L, 0L, 0L, outline, 0L, 0L, 0L, textSecondary, 0L, 0L, composer, 2113921019)
                    // Has no dependencies, so it is cached once and reused.
                    var onEmailChange = impl.cachedValue()
                    if (onEmailChange === emptyMarker) {
                        onEmailChange = EmptyCallbackLambda(6)
                        impl.updateCachedValue(onEmailChange)
                    }
                    InputField.show(email, onEmailChange as Function1<Any?, Unit>, emailModifier, false, true, null, AccountComposables.emailLabel, null,
                        AccountComposables.emailIcon, null, null, false,
                        null, null, null, true, 0, 0, null, emailColors, composer, 102264240, 12582912, 4062880)
                    SpacerView.show(composer, SizeKt.height(base, 32.0f))
                    // Save is enabled only when the name has at least 3 characters and no load is
                    // running. Example: "Ana" while idle enables it; "Al", or any name while
                    // loading, disables it.
                    val canSave = (nameState.value as String).length >= 3 && !(accountState.value as AccountUiState).isLoading
                    val saveModifier = SizeKt.height(SizeKt.fillMaxWidth(base, 1.0f), 56.0f)
                    val saveColors = ButtonStyles.colors(accent, ColorUtils.withAlpha(accent, 0.5f), composer, 10)
                    val saveShape = ShapeFactory.rounded(12.0f)
                    // The save lambda captures callback and nameState, but only a new callback
                    // instance rebuilds it.
                    val callbackChanged = impl.changedInstance(callback)
                    var onSave = impl.cachedValue()
                    if (callbackChanged || onSave === emptyMarker) {
                        onSave = SaveActionLambda(callback, nameState, 1)
                        impl.updateCachedValue(onSave)
                    }
                    // The button label is a keyed composable lambda over accountState.
                    ButtonViews.filled(onSave as Function0<Unit>, saveModifier, canSave, saveShape, saveColors, null, null, null,
                        ComposeUtils.composableLambda(-713418632, StateTextLambda(4, accountState), composer), composer, 805306416, 480)
                    SpacerView.show(composer, SizeKt.height(base, 48.0f))
                    // A thin divider in the outline color at 30 percent alpha separates the form
                    // from the danger section.
                    Dividers.line(null, 1.0f, ColorUtils.withAlpha(outline, 0.3f), composer, 432, 1)
                    SpacerView.show(composer, SizeKt.height(base, 24.0f))
                    val danger = AppColors.danger
                    val strongWeight = FontWeightSpec.strong
                    val titleSize = LayoutHelpers.sp(14)
                    TextLabel.show("Zona de Perigo", SizeKt.fillMaxWidth(base, 1.0f), danger, titleSize, strongWeight, 0L, null,
                        null, 0L, 0, false, 0, 0, null, composer, 200118, 0, 131024)
                    SpacerView.show(composer, SizeKt.height(base, 12.0f))
                    val bodySize = LayoutHelpers.sp(13)
                    TextLabel.show("A exclus\u00e3o da conta \u00e9 permanente e irrevers\u00edvel. Todos os seus dados ser\u00e3o apagados.",
                        SizeKt.fillMaxWidth(base, 1.0f), textSecondary, bodySize, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 3510, 0, 131056)
                    SpacerView.show(composer, SizeKt.height(base, 16.0f))
                    // Unlike save, delete has no name-length condition; it is disabled only while
                    // loading.
                    val canDelete = !(accountState.value as AccountUiState).isLoading
                    val deleteModifier = SizeKt.height(SizeKt.fillMaxWidth(base, 1.0f), 56.0f)
                    val deleteColors = ButtonStyles.outlinedColors(danger, composer)
                    val deleteBorder = Borders.stroke(danger, 1.0f)
                    val deleteShape = ShapeFactory.rounded(12.0f)
                    // The delete lambda captures only dialogState, so it is created once and
                    // reused.
                    var onDelete = impl.cachedValue()
                    if (onDelete === emptyMarker) {
                        onDelete = StateFlagLambda(4, dialogState)
                        impl.updateCachedValue(onDelete)
                    }
                    ButtonViews.outlined(onDelete as Function0<Unit>, deleteModifier, canDelete, deleteShape, deleteColors, deleteBorder, null, AccountComposables.deleteAccountLabel, composer, 806879286, 416)
                    SpacerView.show(composer, SizeKt.height(base, 32.0f))
                    // Closes the column node opened at the start of this arm.
                    impl.endGroup(true)
                }
                Unit
            }
            2 -> {
                // Tabbed content: a column with the tab bar always on top, then a spinner, an
                // error view, an empty state or the item list below it.
                val tabState = captureB as ObservedState
                val activity = captureC as Activity
                val navigator = captureE as Navigator
                val viewModel = captureD as ContentViewModel
                val tabs = captureF as List<*>
                val padding = p1 as ContentPadding
                val composer = p2 as ComposeHost
                val changed = p3 as Int
                val center = Alignments.center
                // Same padding-change test and skip rule as the devices branch.
                val flags = if ((changed and 6) == 0) changed or (if ((composer as Composer).changed(padding)) 4 else 2) else changed
                if ((flags and 0x13) == 18 && (composer as Composer).canSkip()) {
                    (composer as Composer).skipGroup()
                } else {
                    // fill is kept for the inner boxes and the list. They use the area left in the
                    // column without extra padding, because the column already carries the
                    // scaffold padding.
                    val fill = SizeKt.FillWholeMaxSize
                    val modifier = PaddingKt.padding(fill, padding)
                    // The column is top-arranged and aligned to the start edge.
                    val policy = ColumnLayout.policy(top, Alignments.start, composer, 0)
                    val impl = composer as Composer
                    val keyHash = impl.compoundKey
                    val locals = impl.currentLocals()
                    val materialized = ComposeSupport.materialize(composer, modifier)
                    val factory = NodeOps.factory
                    impl.startNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    val setPolicy = NodeOps.setPolicy
                    NodeUpdater.set(composer, policy, setPolicy)
                    val setLocals = NodeOps.setLocals
                    NodeUpdater.set(composer, locals, setLocals)
                    val setKeyHash = NodeOps.setKeyHash
                    if (impl.inserting || impl.cachedValue() != keyHash) {
                        ComposeHelpers.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    val setModifier = NodeOps.setModifier
                    NodeUpdater.set(composer, materialized, setModifier)
                    // The selected index comes from selectedTab. The indicator and the tab row
                    // contents are keyed composable lambdas capturing tabState, tabs and the view
                    // model.
                    TabBar.show((tabState.value as TabbedUiState).selectedTab, null, AppColors.surface, AppColors.textPrimary, ComposeUtils.composableLambda(-408190625, TabIndicatorLambda(tabState, 1), composer), null,
                        ComposeUtils.composableLambda(-1857408161, TabsContentLambda(tabs, viewModel, tabState, 3), composer), composer, 1600896)
                    // Same priority as the devices body: loading, then error, then content.
                    if ((tabState.value as TabbedUiState).isLoading) {
                        impl.startGroup(971429380)
                        // Centered box around the spinner, filling the space below the tab bar.
                        val boxPolicy = BoxLayout.measurePolicy(center, false)
                        val boxKeyHash = impl.compoundKey
                        val boxLocals = impl.currentLocals()
                        val boxMaterialized = ComposeSupport.materialize(composer, fill)
                        impl.startNode()
                        if (impl.inserting) {
                            impl.createNode(factory)
                        } else {
                            impl.useNode()
                        }
                        NodeUpdater.set(composer, boxPolicy, setPolicy)
                        NodeUpdater.set(composer, boxLocals, setLocals)
                        if (impl.inserting || impl.cachedValue() != boxKeyHash) {
                            ComposeHelpers.updateKeyHash(boxKeyHash, impl, boxKeyHash, setKeyHash)
                        }
                        NodeUpdater.set(composer, boxMaterialized, setModifier)
                        ProgressIndicators.circular(null, AppColors.accent, 0.0f, 0L, 0, composer, 48, 29)
                        // Closes the box node, then the loading group.
                        impl.endGroup(true)
                        impl.endGroup(false)
                    } else if ((tabState.value as TabbedUiState).error != null) {
                        // Error view: a centered box holding a column with an icon, the message
                        // and a retry button.
                        impl.startGroup(971781726)
                        val boxPolicy = BoxLayout.measurePolicy(center, false)
                        val boxKeyHash = impl.compoundKey
                        val boxLocals = impl.currentLocals()
                        val boxMaterialized = ComposeSupport.materialize(composer, fill)
                        impl.startNode()
                        if (impl.inserting) {
                            impl.createNode(factory)
                        } else {
                            impl.useNode()
                        }
                        NodeUpdater.set(composer, boxPolicy, setPolicy)
                        NodeUpdater.set(composer, boxLocals, setLocals)
                        if (impl.inserting || impl.cachedValue() != boxKeyHash) {
                            ComposeHelpers.updateKeyHash(boxKeyHash, impl, boxKeyHash, setKeyHash)
                        }
                        NodeUpdater.set(composer, boxMaterialized, setModifier)
                        val columnPolicy = ColumnLayout.policy(top, Alignments.centerHorizontally, composer, 48)
                        val columnKeyHash = impl.compoundKey
                        val columnLocals = impl.currentLocals()
                        val columnMaterialized = ComposeSupport.materialize(composer, base)
                        impl.startNode()
                        if (impl.inserting) {
                            impl.createNode(factory)
                        } else {
                            impl.useNode()
                        }
                        NodeUpdater.set(composer, columnPolicy, setPolicy)
                        NodeUpdater.set(composer, columnLocals, setLocals)
                        if (impl.inserting || impl.cachedValue() != columnKeyHash) {
                            ComposeHelpers.updateKeyHash(columnKeyHash, impl, columnKeyHash, setKeyHash)
                        }
                        NodeUpdater.set(composer, columnMaterialized, setModifier)
                        val icon = ErrorIconSource.icon()
                        val accent = AppColors.accent
                        // The error icon is tinted accent here, while the devices error view uses
                        // the danger color.
                        IconView.show(icon, null, SizeKt.size(base, 64.0f), accent, composer, 3504, 0)
                        SpacerView.show(composer, SizeKt.height(base, 16.0f))
                        val error = (tabState.value as TabbedUiState).error
                        // Falls back to a fixed text when the error read again here is null.
                        TextLabel.show(error ?: "Erro desconhecido", null, AppColors.textSecondary, 0L, null, 0L, null, TextAlignment(3),
                            0L, 0, false, 0, 0, null, composer, 384, 0, 130554)
                        SpacerView.show(composer, SizeKt.height(base, 16.0f))
                        // The retry lambda is rebuilt only on a new view model instance.
                        val viewModelChanged = impl.changedInstance(viewModel)
                        var onRetry = impl.cachedValue()
                        if (viewModelChanged || onRetry === emptyMarker) {
                            onRetry = ViewModelActionLambda(viewModel, 4)
                            impl.updateCachedValue(onRetry)
                        }
                        ButtonViews.filled(onRetry as Function0<Unit>, null, false, null, ButtonStyles.colors(accent, 0L, composer, 14), null, null, null, ContentLabels.retryLabel, composer,
                            805306368, 494)
                        // Closes the column node, the box node and the error group together.
                        ComposeHelpers.endGroups(impl, true, true, false)
                    } else {
                        impl.startGroup(973294154)
                        // Decides whether the selected tab has anything to show. Tab 0 counts as
                        // non-empty if any of the three lists has items; tabs 1 to 3 check only
                        // their own list; any other index counts as empty. Example: tab 0 with an
                        // empty first list and two items in the second gives false, so the list
                        // shows; tab 4 always shows the empty state.
                        val selectedTab = (tabState.value as TabbedUiState).selectedTab
                        val nothingToShow: Boolean
                        if (selectedTab != 0) {
                            if (selectedTab == 1) {
                                nothingToShow = (tabState.value as TabbedUiState).firstTabItems.isEmpty()
                            } else if (selectedTab == 2) {
                                nothingToShow = (tabState.value as TabbedUiState).secondTabItems.isEmpty()
                            } else if (selectedTab == 3) {
                                nothingToShow = (tabState.value as TabbedUiState).thirdTabItems.isEmpty()
                            } else {
                                nothingToShow = true
                            }
                        } else if (!(tabState.value as TabbedUiState).firstTabItems.isEmpty() || !(tabState.value as TabbedUiState).secondTabItems.isEmpty()
                            || !(tabState.value as TabbedUiState).thirdTabItems.isEmpty()) {
                            nothingToShow = false
                        } else {
                            nothingToShow = true
                        }
                        if (nothingToShow) {
                            impl.startGroup(973529537)
                            // The empty state receives the selected tab index.
                            EmptyStates.show((tabState.value as TabbedUiState).selectedTab, 0, composer)
                            impl.endGroup(false)
                        } else {
                            impl.startGroup(973802926)
                            // 16 of content padding on all four sides and 16 between items.
                            val listPadding = PaddingSpec(16.0f, 16.0f, 16.0f, 16.0f)
                            val arrangement = SpacedArrangement(16.0f, true, LayoutCallbacks.spacingAlignment)
                            // The non-short-circuit or runs every change check each time, which
                            // keeps the composer's recorded values in step. The list lambda is
                            // rebuilt if tabState changed or if the activity, navigator or view
                            // model instance differs.
                            val invalid = impl.changed(tabState) or impl.changedInstance(activity) or impl.changedInstance(navigator) or impl.changedInstance(viewModel)
                            var content = impl.cachedValue()
                            if (invalid || content === emptyMarker) {
                                content = ContentListLambda(tabState, activity, navigator, viewModel, 0)
                                impl.updateCachedValue(content)
                            }
                            // The lazy list fills the remaining space and uses the cached
                            // ContentListLambda for its items.
                            ListComposables.lazyList(fill, null, listPadding, arrangement, null, null, false, content as Function1<Any?, Unit>, composer, 24966, 234)
                            impl.endGroup(false)
                        }
                        // Closes the content group opened for the case that is neither loading nor
                        // error.
                        impl.endGroup(false)
                    }
                    // Closes the column node holding the tab bar and the state views.
                    impl.endGroup(true)
                }
                Unit
            }
            else -> {
                // Reminders section: a header row with icon, title and count summary, then either
                // an empty placeholder or a height-limited list.
                val reminders = captureB as List<*>
                val primaryFormat = captureC as SimpleDateFormat
                val secondaryFormat = captureD as SimpleDateFormat
                val onPrimaryAction = captureE as Function2<*, *, *>
                val onSecondaryAction = captureF as Function2<*, *, *>
                // The cast only checks the receiver type; any other receiver throws
                // ClassCastException.
                p1 as ColumnContentScope
                val composer = p2 as ComposeHost
                val changed = p3 as Int
                // With no padding argument, only bits 0 and 16 matter: the body skips when the
                // mask and 0x11 equals 16. Example: 16 skips if the composer allows it; 17
                // recomposes.
                if ((changed and 0x11) == 16 && (composer as Composer).canSkip()) {
                    (composer as Composer).skipGroup()
                } else {
                    val modifier = PaddingKt.paddingSides(PaddingKt.paddingSymmetric(SizeKt.fillMaxWidth(base,
                        1.0f), 16.0f, 0.0f, 2), 0.0f, 0.0f, 0.0f, 32.0f, 7)
                    val start = Alignments.start
                    val policy = ColumnLayout.policy(top, start, composer, 0)
                    val impl = composer as Composer
                    val keyHash = impl.compoundKey
                    val locals = impl.currentLocals()
                    val materialized = ComposeSupport.materialize(composer, modifier)
                    val factory = NodeOps.factory
                    impl.startNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    val setPolicy = NodeOps.setPolicy
                    NodeUpdater.set(composer, policy, setPolicy)
                    val setLocals = NodeOps.setLocals
                    NodeUpdater.set(composer, locals, setLocals)
                    val setKeyHash = NodeOps.setKeyHash
                    if (impl.inserting || impl.cachedValue() != keyHash) {
                        ComposeHelpers.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    val setModifier = NodeOps.setModifier
                    NodeUpdater.set(composer, materialized, setModifier)
                    val rowModifier = SizeKt.fillMaxWidth(base, 1.0f)
                    val centerVertically = Alignments.centerVertically
                    // Row arranged from the start, with its children centered vertically.
                    val rowPolicy = RowLayout.policy(Arrangements.start, centerVertically, composer, 48)
                    val rowKeyHash = impl.compoundKey
                    val rowLocals = impl.currentLocals()
                    val rowMaterialized = ComposeSupport.materialize(composer, rowModifier)
                    impl.startNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.set(composer, rowPolicy, setPolicy)
                    NodeUpdater.set(composer, rowLocals, setLocals)
                    if (impl.inserting || impl.cachedValue() != rowKeyHash) {
                        ComposeHelpers.updateKeyHash(rowKeyHash, impl, rowKeyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, rowMaterialized, setModifier)
                    // Header icon at size 28 with the highlight tint.
                    val headerIcon = ComposeSupport.headerIcon()
                    val highlight = ExtraColors.highlight
                    IconView.show(headerIcon, null, SizeKt.size(base, 28.0f), highlight, composer, 3504, 0)
                    SpacerView.show(composer, SizeKt.width(base, 12.0f))
                    if (!(1.0f > 0.0)) {
                        Errors.illegalArgument(ComposeHelpers.message(1.0f, "invalid weight ", "; must be greater than zero"))
                        return null
                    }
                    // Weight 1 with fill lets the text column take all row width left after the 28
                    // icon and the 12 spacer.
                    val element = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
                    // The text column stacks the title over the count summary, aligned to the
                    // start.
                    val textPolicy = ColumnLayout.policy(top, start, composer, 0)
                    val textKeyHash = impl.compoundKey
                    val textLocals = impl.currentLocals()
                    val textMaterialized = ComposeSupport.materialize(composer, element)
                    impl.startNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.set(composer, textPolicy, setPolicy)
                    NodeUpdater.set(composer, textLocals, setLocals)
                    if (impl.inserting || impl.cachedValue() != textKeyHash) {
                        ComposeHelpers.updateKeyHash(textKeyHash, impl, textKeyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, textMaterialized, setModifier)
                    val titleSize = LayoutHelpers.sp(20)
                    val strongWeight = FontWeightSpec.strong
                    TextLabel.show("Meus Lembretes", null, AppColors.textPrimary, titleSize, strongWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                        200070, 0, 131026)
                    // Builds the count text, adding plural endings for every count except 1.
                    // Example: size 1 gives "1 programa agendado", size 3 gives "3 programas
                    // agendados", and size 0 gives "0 programas agendados", which still shows
                    // above the empty placeholder.
                    val summary = reminders.size.toString() + " programa" + (if (reminders.size != 1) "s" else "") + " agendado" +
                        (if (reminders.size != 1) "s" else "")
                    val summarySize = LayoutHelpers.sp(13)
                    val textSecondary = AppColors.textSecondary
                    TextLabel.show(summary, null, textSecondary, summarySize, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131058)
                    // Closes the text column node, then the row node.
                    impl.endGroup(true)
                    impl.endGroup(true)
                    SpacerView.show(composer, SizeKt.height(base, 20.0f))
                    // An empty list shows a centered placeholder with an icon and two texts;
                    // otherwise the list is composed.
                    if (reminders.isEmpty()) {
                        impl.startGroup(-662652883)
                        // Full width with 40 of padding above and below.
                        val boxModifier = PaddingKt.paddingSymmetric(SizeKt.fillMaxWidth(base,
                            1.0f), 0.0f, 40.0f, 1)
                        val boxPolicy = BoxLayout.measurePolicy(Alignments.center, false)
                        val boxKeyHash = impl.compoundKey
                        val boxLocals = impl.currentLocals()
                        val boxMaterialized = ComposeSupport.materialize(composer, boxModifier)
                        impl.startNode()
                        if (impl.inserting) {
                            impl.createNode(factory)
                        } else {
                            impl.useNode()
                        }
                        NodeUpdater.set(composer, boxPolicy, setPolicy)
                        NodeUpdater.set(composer, boxLocals, setLocals)
                        if (impl.inserting || impl.cachedValue() != boxKeyHash) {
                            ComposeHelpers.updateKeyHash(boxKeyHash, impl, boxKeyHash, setKeyHash)
                        }
                        NodeUpdater.set(composer, boxMaterialized, setModifier)
                        val columnPolicy = ColumnLayout.policy(top, Alignments.centerHorizontally, composer, 48)
                        val columnKeyHash = impl.compoundKey
                        val columnLocals = impl.currentLocals()
                        val columnMaterialized = ComposeSupport.materialize(composer, base)
                        impl.startNode()
                        if (impl.inserting) {
                            impl.createNode(factory)
                        } else {
                            impl.useNode()
                        }
                        NodeUpdater.set(composer, columnPolicy, setPolicy)
                        NodeUpdater.set(composer, columnLocals, setLocals)
                        if (impl.inserting || impl.cachedValue() != columnKeyHash) {
                            ComposeHelpers.updateKeyHash(columnKeyHash, impl, columnKeyHash, setKeyHash)
                        }
                        NodeUpdater.set(composer, columnMaterialized, setModifier)
                        val emptyIcon = EmptyIconSource.icon()
                        val fadedTint = ColorUtils.withAlpha(textSecondary, 0.5f)
                        // The icon uses the secondary text color at half alpha; the hint below
                        // uses 70 percent.
                        IconView.show(emptyIcon, null, SizeKt.size(base, 48.0f), fadedTint, composer, 3504, 0)
                        SpacerView.show(composer, SizeKt.height(base, 12.0f))
                        TextLabel.show("Nenhum lembrete ativo", null, textSecondary, LayoutHelpers.sp(16), null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, composer, 3462, 0, 131058)
                        SpacerView.show(composer, SizeKt.height(base, 4.0f))
                        val hintSize = LayoutHelpers.sp(13)
                        TextLabel.show("Toque no \ud83d\udd14 em um programa futuro para ser notificado", null,
                            ColorUtils.withAlpha(textSecondary, 0.7f), hintSize, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, null, composer, 3462,
                            0, 130546)
                        // Closes the column node, the box node and the placeholder group.
                        ComposeHelpers.endGroups(impl, true, true, false)
                    } else {
                        impl.startGroup(-661313373)
                        val arrangement = SpacedArrangement(12.0f, true, LayoutCallbacks.spacingAlignment)
                        // List height is limited to between 0 and 400, so it can sit inside the
                        // outer column.
                        val listModifier = SizeKt.heightIn(base, 0.0f, 400.0f, 1)
                        // The list lambda is rebuilt when the list or either date format changes
                        // by instance, or when either action changes by equality.
                        val invalid = impl.changedInstance(reminders) or impl.changedInstance(primaryFormat) or impl.changedInstance(secondaryFormat) or impl.changed(onPrimaryAction) or
                            impl.changed(onSecondaryAction)
                        var content = impl.cachedValue()
                        if (invalid || content === emptyMarker) {
                            content = ReminderListLambda(reminders, primaryFormat, secondaryFormat, onPrimaryAction, onSecondaryAction, 2)
                            impl.updateCachedValue(content)
                        }
                        // Lazy list with 12 between items and the cached ReminderListLambda as
                        // content.
                        ListComposables.lazyList(listModifier, null, null, arrangement, null, null, false, content as Function1<Any?, Unit>, composer, 24582, 238)
                        impl.endGroup(false)
                    }
                    // Closes the outer section column opened at the start of this arm.
                    impl.endGroup(true)
                }
                Unit
            }
        }
    }

    /**
     * Builds the profile menu: one menu item per profile, a divider, then two fixed menu items.
     * The receiver must be a ColumnContentScope.
     */
    private fun renderProfiles(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The cast does not check element types; a non-UserProfile element only fails when it is
        // used as one.
        val profiles = captureC as List<UserProfile>
        val navigator = captureE as Navigator
        val activeProfile = captureD as UserProfile
        val callback = captureF as ActionCallback
        val stateHolder = captureB as MutableValueState
        p1 as ColumnContentScope
        val composer = p2 as ComposeHost
        val changed = p3 as Int
        // Same receiver-only skip rule as the reminders body.
        if ((changed and 0x11) == 16 && (composer as Composer).canSkip()) {
            (composer as Composer).skipGroup()
        } else {
            val impl = composer as Composer
            // The loop sits inside its own group, so the divider and the fixed items after it stay
            // in the same place whatever the number of profiles. An empty list leaves this group
            // empty.
            impl.startGroup(1133881421)
            val emptyMarker = ComposerConstants.EMPTY
            for (profile in profiles) {
                // Row content renders the profile next to the active profile, wrapped as a keyed
                // composable lambda.
                val content = ComposeUtils.composableLambda(-1982351425, RowContentLambda(profile, activeProfile, 10), impl)
                // The click lambda is rebuilt when profile or active profile differ by equality,
                // or when the navigator or callback instance changes; stateHolder is captured but
                // not checked.
                val invalid = impl.changed(profile) or impl.changed(activeProfile) or impl.changedInstance(navigator) or impl.changedInstance(callback)
                var onClick = impl.cachedValue()
                if (invalid || onClick === emptyMarker) {
                    onClick = PlaybackActionBlock(profile, activeProfile, navigator, callback, stateHolder)
                    impl.updateCachedValue(onClick)
                }
                ButtonComposables.menuItem(content, onClick as Function0<Unit>, null, false, null, null, impl, 6)
            }
            impl.endGroup(false)
            val dividerColor = AppColors.dividerColor
            // Divider with 4 of vertical padding.
            Dividers.horizontal(PaddingKt.paddingSymmetric(BaseModifier.INSTANCE, 0.0f, 4.0f, 1), 0.0f, dividerColor, impl, 390)
            val firstLabel = ListComposables.firstActionLabel
            // Both fixed items check only the navigator and differ only in the trailing number
            // passed to MenuActionLambda.
            val firstChanged = impl.changedInstance(navigator)
            var firstAction = impl.cachedValue()
            if (firstChanged || firstAction === emptyMarker) {
                firstAction = MenuActionLambda(navigator, stateHolder, 2)
                impl.updateCachedValue(firstAction)
            }
            ButtonComposables.menuItem(firstLabel, firstAction as Function0<Unit>, null, false, null, null, impl, 6)
            val secondLabel = ListComposables.secondActionLabel
            // Repeats the navigator check, but reads its own slot, so the two items share a
            // dependency without sharing a cached lambda.
            val secondChanged = impl.changedInstance(navigator)
            var secondAction = impl.cachedValue()
            if (secondChanged || secondAction === emptyMarker) {
                secondAction = MenuActionLambda(navigator, stateHolder, 3)
                impl.updateCachedValue(secondAction)
            }
            ButtonComposables.menuItem(secondLabel, secondAction as Function0<Unit>, null, false, null, null, impl, 6)
        }
        return Unit
    }

    /**
     * Home area body. When channels exist, it shows the channel list; otherwise it shows the
     * detail pane if one is set, or nothing. A non-empty channel list wins over a set detail.
     */
    private fun renderContent(p1: Any?, p2: Any?, p3: Any?): Any? {
        val homeScope = captureD as HomeScope
        val viewModel = captureF as HomeViewModel
        val navigator = captureE as Navigator
        val uiState = captureB as MutableValueState
        val detailState = captureC as MutableValueState
        p1 as AnimatedScope
        val composer = p2 as ComposeHost
        val changed = p3 as Int
        // Same receiver-only skip rule as the reminders body.
        if ((changed and 0x11) == 16 && (composer as Composer).canSkip()) {
            (composer as Composer).skipGroup()
        } else {
            // uiState is read through its holder on each access, so this body follows the current
            // state.
            val channelsEmpty = (uiState.value as HomeUiState).channels.isEmpty()
            val emptyMarker = ComposerConstants.EMPTY
            if (!channelsEmpty) {
                val impl = composer as Composer
                impl.startGroup(-1815129862)
                val list = (uiState.value as HomeUiState).channels
                // The item click lambda is rebuilt on a new home scope, view model or navigator;
                // detailState is captured but not checked.
                val invalid = impl.changedInstance(homeScope) or impl.changedInstance(viewModel) or impl.changedInstance(navigator)
                var onItemClick = impl.cachedValue()
                if (invalid || onItemClick === emptyMarker) {
                    onItemClick = ItemClickLambda(homeScope, viewModel, navigator, detailState, 0)
                    impl.updateCachedValue(onItemClick)
                }
                val itemClick = onItemClick as Function1<Any?, Unit>
                // The item action lambda depends only on the navigator.
                val navigatorChanged = impl.changedInstance(navigator)
                var onItemAction = impl.cachedValue()
                if (navigatorChanged || onItemAction === emptyMarker) {
                    onItemAction = ItemActionLambda(navigator, 0)
                    impl.updateCachedValue(onItemAction)
                }
                // Channel list with the current channels and the two cached callbacks.
                ComposeUtils.channelList(list, itemClick, onItemAction as Function1<Any?, Unit>, impl, 0)
                impl.endGroup(false)
            } else {
                // Reached only when the channel list is empty.
                val detail = (uiState.value as HomeUiState).detail
                val impl = composer as Composer
                if (detail != null) {
                    impl.startGroup(-1813988070)
                    val currentDetail = (uiState.value as HomeUiState).detail!!
                    // The open lambda is rebuilt when uiState changes by equality or when the home
                    // scope, view model or navigator instance changes.
                    val invalid = impl.changed(uiState) or impl.changedInstance(homeScope) or impl.changedInstance(viewModel) or impl.changedInstance(navigator)
                    var onOpen = impl.cachedValue()
                    if (invalid || onOpen === emptyMarker) {
                        onOpen = PlaybackActionBlock(uiState, homeScope, viewModel, navigator, detailState, 1)
                        impl.updateCachedValue(onOpen)
                    }
                    val openAction = onOpen as Function0<Unit>
                    // The dismiss lambda depends on uiState and the navigator only.
                    val dismissInvalid = impl.changed(uiState) or impl.changedInstance(navigator)
                    var onDismiss = impl.cachedValue()
                    if (dismissInvalid || onDismiss === emptyMarker) {
                        onDismiss = MenuActionLambda(navigator, uiState, 1)
                        impl.updateCachedValue(onDismiss)
                    }
                    // Detail pane with the current detail, the open action and the dismiss action.
                    ComposeUtils.detailPane(currentDetail, openAction, onDismiss as Function0<Unit>, impl, 0)
                } else {
                    // An empty group keeps the endGroup below balanced when neither channels nor a
                    // detail are shown.
                    impl.startGroup(-1826287506)
                }
                impl.endGroup(false)
            }
        }
        return Unit
    }
}
