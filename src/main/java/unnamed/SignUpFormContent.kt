/*
 * Supplies the padded body of two screens as one three-argument composable lambda, and the kind
 * field, fixed by whichever constructor ran, picks the branch. Both constructors fill the same
 * nine fields, so the field names only fit the sign-up case, and the list branch casts each field
 * back to the type its constructor stored there. Each invoke takes padding, composer and change
 * flags, and may skip the whole body. Otherwise it emits nodes through ComposerEngine in strict
 * order: every start or startReusableNode is matched by an end, and remembered values come back in
 * the order they were written.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Content lambda shared by two screens: kind 0 shows a list (or a progress indicator while
 * the list is loading), kind 1 shows the sign-up form.
 */
class SignUpFormContent : Function3<Any?, Any?, Any?, Any?> {
    /**
     * 0 selects the list branch and 1 the sign-up form; any other value also reaches the form
     * branch, because invoke tests only for 0.
     */
    @JvmField val kind: Int
    /**
     * In kind 0 this holds listState; the other fields below likewise hold list inputs under form
     * names, following the mapping in the second constructor.
     */
    @JvmField val focusManager: Any?
    @JvmField val viewModel: Any?
    @JvmField val uiState: MutableValue
    /**
     * Typed ValueHolder so that both constructors can assign it: the form passes its name
     * MutableValue and the list passes its filterState.
     */
    @JvmField val nameState: ValueHolder
    @JvmField val emailState: Any?
    @JvmField val passwordState: Any?
    @JvmField val passwordVisible: Any?
    @JvmField val confirmPasswordState: Any?
    @JvmField val navigator: Any?

    constructor(
        focusManager: FocusMover,
        viewModel: SignUpActions,
        uiState: MutableValue,
        nameState: MutableValue,
        emailState: MutableValue,
        passwordState: MutableValue,
        passwordVisible: MutableValue,
        confirmPasswordState: MutableValue,
        navigator: ScreenNavigator
    ) {
        // Form variant: every field keeps the meaning its name suggests.
        kind = 1
        this.focusManager = focusManager
        this.viewModel = viewModel
        this.uiState = uiState
        this.nameState = nameState
        this.emailState = emailState
        this.passwordState = passwordState
        this.passwordVisible = passwordVisible
        this.confirmPasswordState = confirmPasswordState
        this.navigator = navigator
    }

    /**
     * List variant: the parameters are packed into the form-named fields, so invoke must unpack
     * them with exactly the same mapping.
     */
    constructor(
        listState: MutableValue,
        itemsModel: ItemsModel,
        detailState: MutableValue,
        filterState: MutableValue,
        itemsSource: ItemsSource,
        scope: TaskScope,
        onItemClick: Function1<Any?, Unit>,
        messageHost: MessageHostState,
        uiState: MutableValue
    ) {
        kind = 0
        this.focusManager = listState
        this.emailState = itemsModel
        this.viewModel = detailState
        this.nameState = filterState
        this.passwordState = itemsSource
        this.passwordVisible = scope
        // The item click callback is kept under confirmPasswordState and cast back to Function1 in
        // invoke.
        this.confirmPasswordState = onItemClick
        this.navigator = messageHost
        this.uiState = uiState
    }

    /**
     * Unchecked casts are needed because the fields are typed Any? and the remembered lambdas come
     * back from the composer as Any?.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(paddingArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Sentinel that rememberedValue returns when nothing is stored yet in the current slot;
        // each remember block below compares against it by identity.
        val empty = ComposerSentinels.empty
        when (kind) {
            0 -> {
                // Reverses the list constructor's mapping; if the two ever disagree, these casts
                // throw ClassCastException during composition.
                val listState = focusManager as ValueHolder
                val itemsModel = emailState as ItemsModel
                val detailState = viewModel as ValueHolder
                val itemsSource = passwordState as ItemsSource
                val scope = passwordVisible as TaskScope
                val onItemClick = confirmPasswordState as Function1<Any?, Unit>
                val messageHost = navigator as MessageHostState
                val padding = paddingArg as ContentPadding
                val composer = composerArg as ComposerApi
                var flags = changedArg as Int
                // The bits under mask 6 describe padding. When neither is set, the composer is
                // asked and adds 4 if padding changed or 2 if not. Example: changedArg 0 with a
                // new padding gives flags 4.
                if ((flags and 6) == 0) {
                    flags = flags or (if ((composer as ComposerEngine).changed(padding)) 4 else 2)
                }
                // Mask 0x13 keeps bits 16, 2 and 1, and the body is skipped only when they read
                // exactly 16 plus 2 and the composer allows skipping. Example: flags 4 or 16
                // masked gives 16, not 18, so the body runs.
                if ((flags and 0x13) == 18 && (composer as ComposerEngine).isSkipping()) {
                    composer.skipToGroupEnd()
                } else if ((listState.value as ListUiState).isLoading) {
                    val engine = composer as ComposerEngine
                    // Each branch opens a replace group under its own key and closes it with
                    // end(false) before returning, so the loading and list branches never share a
                    // group key.
                    engine.startReplaceGroup(104974382)
                    val modifier = Modifier.fillMaxSize().padding(padding)
                    val boxPolicy = BoxLayouts.boxMeasurePolicy(UiDefaults.center, false)
                    val keyHash = engine.compositeKeyHash
                    val locals = engine.currentLocals()
                    val materialized = ModifierMaterializer.materialize(engine, modifier)
                    val factory = UiNodeOps.create
                    // Opens the box node, creating it from factory while inserting and reusing the
                    // existing node otherwise; end(true) below closes it.
                    engine.startReusableNode()
                    if (engine.inserting) {
                        engine.createNode(factory)
                    } else {
                        engine.useNode()
                    }
                    NodeUpdater.update(engine, boxPolicy, UiNodeOps.setMeasurePolicy)
                    NodeUpdater.update(engine, locals, UiNodeOps.setLocals)
                    val setKeyHash = UiNodeOps.setKeyHash
                    // The key hash is applied only when the node is new or the remembered value
                    // differs from the current hash.
                    if (engine.inserting || engine.rememberedValue() != keyHash) {
                        CompositionHelpers.applyKeyHash(keyHash, engine, keyHash, setKeyHash)
                    }
                    NodeUpdater.update(engine, materialized, UiNodeOps.setModifier)
                    // Indicator in the accent colour; the trailing ints are flag words for
                    // ProgressIndicators.circular.
                    ProgressIndicators.circular(null, AppColors.accentColor, 0.0f, 0L, 0, engine, 48, 29)
                    // end(true) closes the box node, then end(false) closes the replace group
                    // opened above.
                    engine.end(true)
                    engine.end(false)
                } else {
                    // List state: a lazy column fills the padded area and draws the items.
                    val engine = composer as ComposerEngine
                    engine.startReplaceGroup(105553741)
                    val modifier = Modifier.fillMaxSize().padding(padding)
                    // Non-short-circuit or makes every changed and changedInstance call run on
                    // each pass. With ||, an early true would skip the later comparisons and leave
                    // their stored values stale.
                    val inputsChanged = engine.changed(listState) or engine.changedInstance(itemsModel) or engine.changed(detailState)
                    // filterState comes back out of the nameState field, as the list constructor
                    // stored it.
                    val filterState = nameState
                    val anyChanged = inputsChanged or engine.changed(filterState) or engine.changedInstance(itemsSource) or
                        engine.changedInstance(scope) or engine.changed(onItemClick)
                    // The ItemListContent is rebuilt when any of the seven compared inputs changes
                    // or nothing is stored yet, and it is then stored for later passes.
                    var content = engine.rememberedValue()
                    if (anyChanged || content === empty) {
                        val listContent = ItemListContent(
                            listState, itemsModel, detailState, filterState, itemsSource, scope, onItemClick,
                            messageHost, uiState
                        )
                        engine.updateRememberedValue(listContent)
                        content = listContent
                    }
                    // The remembered content is cast back to Function1 and passed as the column's
                    // item builder; the remaining optional arguments are null or false.
                    LazyLists.column(modifier, null, null, null, null, null, false, content as Function1<Any?, Unit>, engine, 0, 254)
                    engine.end(false)
                }
                return Unit
            }
            else -> {
                // Form branch: the fields are cast to the types the form constructor stored.
                val focusMover = focusManager as FocusMover
                val actions = viewModel as SignUpActions
                val name = nameState as MutableValue
                val email = emailState as MutableValue
                val password = passwordState as MutableValue
                val showPassword = passwordVisible as MutableValue
                val confirmPassword = confirmPasswordState as MutableValue
                val nav = navigator as ScreenNavigator
                val padding = paddingArg as ContentPadding
                val composer = composerArg as ComposerApi
                var flags = changedArg as Int
                // Starts as the no-op transformation and is reassigned to a mask only after the
                // password field has read it. As a result, both fields are masked exactly when
                // showPassword is false.
                var confirmTransformation: TextTransformation = UiDefaults.noTransformation
                if ((flags and 6) == 0) {
                    flags = flags or (if ((composer as ComposerEngine).changed(padding)) 4 else 2)
                }
                if ((flags and 0x13) == 18 && (composer as ComposerEngine).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Fills the screen, insets by the scaffold padding, scrolls vertically with a
                    // remembered scroll state, and then pads the content by 24 dp inside the
                    // scroll area.
                    val modifier = LayoutSupport.scrollVertically(
                            Modifier.fillMaxSize().padding(padding),
                            LayoutSupport.rememberScroll(composer)
                        ).padding(Dp(24.0f))
                    val horizontal = UiDefaults.centerHorizontally
                    // Column with the default vertical arrangement and horizontally centred
                    // children.
                    val columnPolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.defaultVertical, horizontal, composer, 48)
                    val engine = composer as ComposerEngine
                    val keyHash = engine.compositeKeyHash
                    val locals = engine.currentLocals()
                    val materialized = ModifierMaterializer.materialize(composer, modifier)
                    val factory = UiNodeOps.create
                    // Opens the column node the same way as the box in the list branch; its
                    // closing end(true) is the last call in this branch.
                    engine.startReusableNode()
                    if (engine.inserting) {
                        engine.createNode(factory)
                    } else {
                        engine.useNode()
                    }
                    val setMeasurePolicy = UiNodeOps.setMeasurePolicy
                    NodeUpdater.update(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = UiNodeOps.setLocals
                    NodeUpdater.update(composer, locals, setLocals)
                    val setKeyHash = UiNodeOps.setKeyHash
                    if (engine.inserting || engine.rememberedValue() != keyHash) {
                        CompositionHelpers.applyKeyHash(keyHash, engine, keyHash, setKeyHash)
                    }
                    val setModifier = UiNodeOps.setModifier
                    NodeUpdater.update(composer, materialized, setModifier)
                    // The optional error card sits in a replace group whose key differs for the
                    // shown and hidden cases, and the shared end(false) below closes the group
                    // either way.
                    val state = uiState
                    val errorMessage = (state.value as SignUpUiState).errorMessage
                    val base = BaseModifier.instance
                    if (errorMessage != null) {
                        engine.startReplaceGroup(720499874)
                        // Full-width card tinted with the error colour at 10 % alpha; its body
                        // reads state through UiStateSlot.
                        CardLayouts.card(
                            base.fillMaxWidth(1.0f), null,
                            CardColorDefaults.colors(ColorOps.withAlpha(AppColors.errorColor, 0.1f), composer, 6), null, null,
                            ComposableLambdas.composableLambda(1166941681, UiStateSlot(20, state), composer), composer, 196614, 26
                        )
                        // The 16 dp gap follows the card only when there is an error.
                        Spacers.spacer(composer, base.height(Dp(16.0f)))
                    } else {
                        engine.startReplaceGroup(715683652)
                    }
                    engine.end(false)

                    // Name field
                    val nameValue = name.value as String
                    val nameKeyboard = KeyboardSettings(0, 6, 119)
                    // The next-field action is remembered per field and rebuilt whenever
                    // focusMover is a different instance; each field passes FocusAction a
                    // different argument.
                    val nameFocusChanged = engine.changedInstance(focusMover)
                    var nameNext = engine.rememberedValue()
                    if (nameFocusChanged || nameNext === empty) {
                        nameNext = FocusAction(focusMover, 6)
                        engine.updateRememberedValue(nameNext)
                    }
                    val nameNextAction = nameNext as Function1<Any?, Unit>
                    // The action goes in the second handler slot here and for e-mail and password,
                    // while the confirm field uses the first slot instead.
                    val nameActions = KeyboardHandlers(null, nameNextAction, null, 59)
                    val nameModifier = base.fillMaxWidth(1.0f)
                    val accent = AppColors.accentColor
                    val secondary = AppColors.secondaryColor
                    val hint = AppColors.hintColor
                    val textColor = AppColors.textColor
                    // The name, e-mail and password fields build the same colour set; only the
                    // confirm field adds the error colour.
                    val nameColors = UiDefaults.textFieldColors(
                        textColor, textColor, 0L, 0L, 0L, accent, accent, secondary, 0L, 0L, accent, hint, 0L, 0L, 0L,
                        composer, 2122311420
                    )
                    // This setter is remembered with no key, so it is built once at this slot and
                    // keeps writing into the name holder captured at that time; the other three
                    // setters follow the same rule.
                    var nameSetter = engine.rememberedValue()
                    if (nameSetter === empty) {
                        nameSetter = ValueSetter(26, name)
                        engine.updateRememberedValue(nameSetter)
                    }
                    // The field takes its label, leading icon and hint slots, and reads its
                    // current text from name.value on each pass.
                    TextFields.outlinedField(
                        nameValue, nameSetter as Function1<Any?, Unit>, nameModifier, false, false, null, SignUpSlots.nameLabel,
                        null, SignUpSlots.nameIcon, null, SignUpSlots.nameHint, false, null, nameKeyboard, nameActions, true,
                        0, 0, null, nameColors, composer, 102236592, 12779904, 3960504
                    )
                    Spacers.spacer(composer, base.height(Dp(16.0f)))

                    // E-mail field
                    val emailValue = email.value as String
                    val emailKeyboard = KeyboardSettings(6, 6, 115)
                    val emailFocusChanged = engine.changedInstance(focusMover)
                    var emailNext = engine.rememberedValue()
                    if (emailFocusChanged || emailNext === empty) {
                        emailNext = FocusAction(focusMover, 7)
                        engine.updateRememberedValue(emailNext)
                    }
                    val emailNextAction = emailNext as Function1<Any?, Unit>
                    val emailActions = KeyboardHandlers(null, emailNextAction, null, 59)
                    val emailModifier = base.fillMaxWidth(1.0f)
                    val emailColors = UiDefaults.textFieldColors(
                        textColor, textColor, 0L, 0L, 0L, accent, accent, secondary, 0L, 0L, accent, hint, 0L, 0L, 0L,
                        composer, 2122311420
                    )
                    var emailSetter = engine.rememberedValue()
                    if (emailSetter === empty) {
                        emailSetter = ValueSetter(27, email)
                        engine.updateRememberedValue(emailSetter)
                    }
                    // Same shape as the name field but with no hint slot.
                    TextFields.outlinedField(
                        emailValue, emailSetter as Function1<Any?, Unit>, emailModifier, false, false, null, SignUpSlots.emailLabel,
                        null, SignUpSlots.emailIcon, null, null, false, null, emailKeyboard, emailActions, true,
                        0, 0, null, emailColors, composer, 102236592, 12779520, 3964600
                    )
                    Spacers.spacer(composer, base.height(Dp(16.0f)))

                    // Password field
                    val passwordValue = password.value as String
                    // When showPassword is true, this picks confirmTransformation, which is still
                    // the no-op transformation at this point. Otherwise a new PasswordMask is
                    // built on each pass.
                    val passwordTransformation: TextTransformation =
                        if ((showPassword.value as Boolean)) confirmTransformation else PasswordMask()
                    val passwordKeyboard = KeyboardSettings(7, 6, 115)
                    val passwordFocusChanged = engine.changedInstance(focusMover)
                    var passwordNext = engine.rememberedValue()
                    if (passwordFocusChanged || passwordNext === empty) {
                        passwordNext = FocusAction(focusMover, 8)
                        engine.updateRememberedValue(passwordNext)
                    }
                    val passwordNextAction = passwordNext as Function1<Any?, Unit>
                    val passwordActions = KeyboardHandlers(null, passwordNextAction, null, 59)
                    val passwordModifier = base.fillMaxWidth(1.0f)
                    val passwordColors = UiDefaults.textFieldColors(
                        textColor, textColor, 0L, 0L, 0L, accent, accent, secondary, 0L, 0L, accent, hint, 0L, 0L, 0L,
                        composer, 2122311420
                    )
                    var passwordSetter = engine.rememberedValue()
                    if (passwordSetter === empty) {
                        passwordSetter = ValueSetter(28, password)
                        engine.updateRememberedValue(passwordSetter)
                    }
                    // Adds a trailing slot built from showPassword and applies
                    // passwordTransformation.
                    TextFields.outlinedField(
                        passwordValue, passwordSetter as Function1<Any?, Unit>, passwordModifier, false, false, null,
                        SignUpSlots.passwordLabel, null, SignUpSlots.passwordIcon,
                        ComposableLambdas.composableLambda(-1890541745, VisibilityToggleSlot(24, showPassword), composer),
                        SignUpSlots.passwordHint, false, passwordTransformation, passwordKeyboard, passwordActions, true,
                        0, 0, null, passwordColors, composer, 907542960, 12779904, 3943608
                    )
                    Spacers.spacer(composer, base.height(Dp(16.0f)))

                    // Confirm password field
                    val confirmValue = confirmPassword.value as String
                    // Masks the confirm field under the same condition that masked the password
                    // field above.
                    if (!(showPassword.value as Boolean)) {
                        confirmTransformation = PasswordMask()
                    }
                    val confirmKeyboard = KeyboardSettings(7, 7, 115)
                    val confirmFocusChanged = engine.changedInstance(focusMover)
                    var confirmDone = engine.rememberedValue()
                    if (confirmFocusChanged || confirmDone === empty) {
                        confirmDone = FocusAction(focusMover, 9)
                        engine.updateRememberedValue(confirmDone)
                    }
                    val confirmDoneAction = confirmDone as Function1<Any?, Unit>
                    // The done action is placed in the first handler slot, unlike the other three
                    // fields.
                    val confirmActions = KeyboardHandlers(confirmDoneAction, null, null, 62)
                    // A mismatch counts only once something is typed. Example: password abc123
                    // with an empty confirm gives false, and with confirm abc12 gives true.
                    val mismatch = (confirmPassword.value as String).length > 0 &&
                        (password.value as String) != (confirmPassword.value as String)
                    val confirmModifier = base.fillMaxWidth(1.0f)
                    // Unlike the other fields, AppColors.errorColor is added to this colour set.
                    val confirmColors = UiDefaults.textFieldColors(
                        textColor, textColor, 0L, 0L, 0L, accent, accent, secondary, 0L, AppColors.errorColor, accent, hint,
                        0L, 0L, 0L, composer, 2122295036
                    )
                    var confirmSetter = engine.rememberedValue()
                    if (confirmSetter === empty) {
                        confirmSetter = ValueSetter(29, confirmPassword)
                        engine.updateRememberedValue(confirmSetter)
                    }
                    // isError is set to mismatch, and the supporting slot receives both holders
                    // through MismatchHintSlot.
                    TextFields.outlinedField(
                        confirmValue, confirmSetter as Function1<Any?, Unit>, confirmModifier, false, false, null,
                        SignUpSlots.confirmLabel, null, SignUpSlots.confirmIcon, null,
                        ComposableLambdas.composableLambda(1270691262, MismatchHintSlot(confirmPassword, password, 2), composer),
                        mismatch, confirmTransformation, confirmKeyboard, confirmActions, true, 0, 0, null, confirmColors,
                        composer, 102236592, 12779904, 3935928
                    )
                    Spacers.spacer(composer, base.height(Dp(32.0f)))

                    // Sign-up button
                    val canSubmit = (name.value as String).length >= 3 && !(email.value as String).isBlank() &&
                        (password.value as String).length >= 6 &&
                        (password.value as String) == (confirmPassword.value as String) &&
                        !(state.value as SignUpUiState).isLoading
                    val buttonModifier = base.fillMaxWidth(1.0f).height(Dp(56.0f))
                    // The disabled colour is the accent at 50 % alpha.
                    val buttonColors = ButtonColorDefaults.colors(accent, ColorOps.withAlpha(accent, 0.5f), composer, 10)
                    val buttonShape = Shapes.rounded(12.0f)
                    // Remembered per actions instance; the submit action captures the name, e-mail
                    // and password holders but not the confirm holder.
                    val actionsChanged = engine.changedInstance(actions)
                    var submit = engine.rememberedValue()
                    if (actionsChanged || submit === empty) {
                        val submitAction = SignUpSubmitAction(actions, name, email, password, 0)
                        engine.updateRememberedValue(submitAction)
                        submit = submitAction
                    }
                    // Enabled only while canSubmit holds; the label comes from UiStateSlot over
                    // state.
                    Buttons.button(
                        submit as Function0<Unit>, buttonModifier, canSubmit, buttonShape, buttonColors, null, null, null,
                        ComposableLambdas.composableLambda(-157591954, UiStateSlot(21, state), composer), composer, 805306416, 480
                    )
                    Spacers.spacer(composer, base.height(Dp(24.0f)))

                    // "Already have an account?" row
                    val vertical = UiDefaults.centerVertically
                    val rowPolicy = RowLayouts.rowMeasurePolicy(Arrangements.defaultHorizontal, vertical, composer, 48)
                    val rowKeyHash = engine.compositeKeyHash
                    val rowLocals = engine.currentLocals()
                    val rowModifier = ModifierMaterializer.materialize(composer, base)
                    engine.startReusableNode()
                    if (engine.inserting) {
                        engine.createNode(factory)
                    } else {
                        engine.useNode()
                    }
                    NodeUpdater.update(composer, rowPolicy, setMeasurePolicy)
                    NodeUpdater.update(composer, rowLocals, setLocals)
                    if (engine.inserting || engine.rememberedValue() != rowKeyHash) {
                        CompositionHelpers.applyKeyHash(rowKeyHash, engine, rowKeyHash, setKeyHash)
                    }
                    NodeUpdater.update(composer, rowModifier, setModifier)
                    // Prompt text in the hint colour at 14 sp.
                    TextViews.text(
                        "Já tem uma conta?", null, hint, LayoutSupport.spUnits(14), null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 3462, 0, 131058
                    )
                    // The navigation action is remembered per navigator instance.
                    val navChanged = engine.changedInstance(nav)
                    var signIn = engine.rememberedValue()
                    if (navChanged || signIn === empty) {
                        signIn = NavigateAction(nav, 12)
                        engine.updateRememberedValue(signIn)
                    }
                    Buttons.textButton(signIn as Function0<Unit>, null, false, null, null, null, SignUpSlots.signInLink, composer, 805306368, 510)
                    // The first end(true) closes the row node and the second closes the column
                    // node.
                    engine.end(true)
                    engine.end(true)
                }
                return Unit
            }
        }
    }
}
