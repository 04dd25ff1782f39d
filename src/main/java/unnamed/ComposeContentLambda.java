/*
 * Renders many small pieces of UI from one Function2 class. The integer $t, fixed at construction,
 * picks one case in invoke, and every case reads the single state held in
 * $isPasswordVisible$delegate. On each call, invoke gets a Composer and an Integer of change
 * flags. It either skips, or emits text, an icon, a button or a text field whose look follows the
 * state's current value. Many cases cache a click or change handler in the composer before
 * building a Button or IconButton, and cases 0, 8, 15 and 24 build a new instance with $t 1, 7, 14
 * or 25 as their button content.
 */
package unnamed;

import flix.gratis.data.models.UserDevice;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Each instance is one fixed variant. Values 0 to 28 of $t have their own case, and any other
 * value reaches default. All cases return Unit.INSTANCE.
 */
public final class ComposeContentLambda implements Function2 {
    /**
     * Shared by every case. Each case casts its getValue result to its own type: Boolean,
     * DevicesUiState, UserDevice, DownloadItem, PaymentState, String or HomeUiState. A caller must
     * pair each $t with a state holding the matching type, or the cast throws.
     */
    public final MutableBooleanState $isPasswordVisible$delegate;
    public final int $t;

    /**
     * Nested cases call this constructor with the same state object, so a parent button and its
     * child icon always read one shared value.
     */
    public ComposeContentLambda(int i, MutableBooleanState mutableBooleanState) {
        this.$t = i;
        this.$isPasswordVisible$delegate = mutableBooleanState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changed) {
        Function0 function0;
        String deviceModel;
        // Read once into a local so that every branch below works on the same reference.
        MutableBooleanState mutableBooleanState = this.$isPasswordVisible$delegate;
        Composer composer = (Composer) composerObject;
        // Every case opens with the same guard. When the two low bits of changed equal 2 and
        // getSkipping reports true, the case calls skipToGroupEnd and emits nothing new. In any
        // other case the body runs.
        switch (this.$t) {
            case 0: {
                ComposerImpl impl;
                if ((((Integer) changed).intValue() & 3) == 2 && (impl = (ComposerImpl) composer).getSkipping()) {
                    impl.skipToGroupEnd();
                } else {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // rememberedValue returns EmptyValue.instance when nothing is stored yet. Only
                    // then is an ActionLambda built and saved with updateRememberedValue, so later
                    // passes give Button the same handler object instead of a fresh one.
                    Object objRememberedValue = composerImpl.rememberedValue();
                    if (objRememberedValue == EmptyValue.instance) {
                        objRememberedValue = new ActionLambda(0, mutableBooleanState);
                        composerImpl.updateRememberedValue(objRememberedValue);
                    }
                    // The button's content is a nested instance with $t 1 on the same state, so
                    // its icon follows the same boolean. The value -1033196076 is passed with it
                    // as a fixed number.
                    ButtonComponents.Button((Function0<Unit>) objRememberedValue, null, false, null, ComposableLambdaFactory.rememberComposableLambda(-1033196076, new ComposeContentLambda(1, mutableBooleanState), composerImpl), composerImpl, 196614, 30);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ComposerImpl impl;
                if ((((Integer) changed).intValue() & 3) == 2 && (impl = (ComposerImpl) composer).getSkipping()) {
                    impl.skipToGroupEnd();
                } else {
                    // True selects the visible icon and false the visibility-off icon. No content
                    // description is given here, unlike case 14.
                    Icon2.Icon(((Boolean) mutableBooleanState.getValue()).booleanValue() ? SortedSearch.getVisibleIcon() : MaterialThemeHolder.getVisibilityOffIcon(), null, null, 0L, composer, 48, 12);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ComposerImpl impl;
                if ((((Integer) changed).intValue() & 3) == 2 && (impl = (ComposerImpl) composer).getSkipping()) {
                    impl.skipToGroupEnd();
                } else {
                    // Builds a "loaded/total" label from DevicesUiState. For example, with 3
                    // devices in the list and total 10 it yields "3/10". The state is read twice,
                    // once for each half.
                    String counter = ((DevicesUiState) mutableBooleanState.getValue()).devices.size() + "/" + ((DevicesUiState) mutableBooleanState.getValue()).total;
                    // The values 12.0f and 6.0f go to the k helper on ModifierCompanion.INSTANCE,
                    // the same as in case 20.
                    ComposeStyles.StyledText(counter, androidx.compose.foundation.layout.a.k(ModifierCompanion.INSTANCE, 12.0f, 6.0f), Colors.primary, TextSizes.textSize(14), TextWeight.strong, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 200112, 0, 131024);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                ComposerImpl impl;
                if ((((Integer) changed).intValue() & 3) == 2 && (impl = (ComposerImpl) composer).getSkipping()) {
                    impl.skipToGroupEnd();
                } else {
                    // Picks the label through a fallback chain: the device name if both the device
                    // and its name are non-null, otherwise its model, otherwise the literal "este
                    // dispositivo". For example, a device with a null name and model "M1" gives
                    // "M1", and a null device gives the literal.
                    UserDevice userDevice = (UserDevice) mutableBooleanState.getValue();
                    // The assignment inside the condition stores the name in deviceModel when one
                    // exists. The variable therefore holds whichever text was chosen, not only a
                    // model.
                    if (userDevice == null || (deviceModel = userDevice.getDeviceName()) == null) {
                        UserDevice userDevice2 = (UserDevice) mutableBooleanState.getValue();
                        deviceModel = userDevice2 == null ? null : userDevice2.getDeviceModel();
                        if (deviceModel == null) {
                            deviceModel = "este dispositivo";
                        }
                    }
                    // buildMessage places the chosen text after the fixed prefix.
                    // TextOverflowSpec(3) and Colors.secondary are passed as they stand.
                    ComposeStyles.StyledText(Strings.buildMessage("Tem certeza que deseja remover \"", deviceModel, ""), null, Colors.secondary, 0L, null, 0L, null, new TextOverflowSpec(3), 0L, 0, false, 0, 0, null, composer, 384, 0, 130554);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                ComposerImpl impl;
                if ((((Integer) changed).intValue() & 3) == 2 && (impl = (ComposerImpl) composer).getSkipping()) {
                    impl.skipToGroupEnd();
                } else {
                    // Same caching as case 0, written with an explicit else branch that casts the
                    // stored object back to Function0. The handler here is ActionLambda with index
                    // 1.
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    Object objRememberedValue = composerImpl.rememberedValue();
                    if (objRememberedValue == EmptyValue.instance) {
                        function0 = new ActionLambda(1, mutableBooleanState);
                        composerImpl.updateRememberedValue(function0);
                    } else {
                        function0 = (Function0) objRememberedValue;
                    }
                    // The button's content is OffsetValue.cachedLambda4, a static value, so no
                    // nested instance is built here.
                    IconButton.build(function0, null, false, null, null, null, OffsetValue.cachedLambda4, composerImpl, 805306374, 510);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                ComposerImpl impl;
                if ((((Integer) changed).intValue() & 3) == 2 && (impl = (ComposerImpl) composer).getSkipping()) {
                    impl.skipToGroupEnd();
                } else {
                    // A null DownloadItem still renders. Null is passed as the middle part to
                    // buildMessage, so that call receives the null.
                    DownloadItem downloadItem = (DownloadItem) mutableBooleanState.getValue();
                    ComposeStyles.StyledText(Strings.buildMessage("Deseja excluir \"", downloadItem != null ? downloadItem.name : null, "\" dos seus downloads?"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                ComposerImpl impl;
                if ((((Integer) changed).intValue() & 3) == 2 && (impl = (ComposerImpl) composer).getSkipping()) {
                    impl.skipToGroupEnd();
                } else {
                    // Caches ActionLambda index 5 the same way as case 0, then draws an IconButton
                    // with Default.icon as its content.
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    Object objRememberedValue = composerImpl.rememberedValue();
                    if (objRememberedValue == EmptyValue.instance) {
                        objRememberedValue = new ActionLambda(5, mutableBooleanState);
                        composerImpl.updateRememberedValue(objRememberedValue);
                    }
                    IconButton.build((Function0<Unit>) objRememberedValue, null, false, null, null, null, Default.icon, composerImpl, 805306374, 510);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                ComposerImpl impl;
                if ((((Integer) changed).intValue() & 3) == 2 && (impl = (ComposerImpl) composer).getSkipping()) {
                    impl.skipToGroupEnd();
                } else {
                    // Same body as case 1. Case 8 builds it as its button content.
                    Icon2.Icon(((Boolean) mutableBooleanState.getValue()).booleanValue() ? SortedSearch.getVisibleIcon() : MaterialThemeHolder.getVisibilityOffIcon(), null, null, 0L, composer, 48, 12);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                ComposerImpl impl;
                if ((((Integer) changed).intValue() & 3) == 2 && (impl = (ComposerImpl) composer).getSkipping()) {
                    impl.skipToGroupEnd();
                } else {
                    // Same layout as case 0, but with handler ActionLambda index 6 and nested
                    // variant 7 as content.
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    Object objRememberedValue = composerImpl.rememberedValue();
                    if (objRememberedValue == EmptyValue.instance) {
                        objRememberedValue = new ActionLambda(6, mutableBooleanState);
                        composerImpl.updateRememberedValue(objRememberedValue);
                    }
                    // The nested ComposeContentLambda is constructed on every pass that is not
                    // skipped. It is passed to rememberComposableLambda with the key 1727989594.
                    ButtonComponents.Button((Function0<Unit>) objRememberedValue, null, false, null, ComposableLambdaFactory.rememberComposableLambda(1727989594, new ComposeContentLambda(7, mutableBooleanState), composerImpl), composerImpl, 196614, 30);
                }
                return Unit.INSTANCE;
            }
            case 9: {
                ComposerImpl impl;
                if ((((Integer) changed).intValue() & 3) == 2 && (impl = (ComposerImpl) composer).getSkipping()) {
                    impl.skipToGroupEnd();
                } else {
                    // Cases 9 to 11 differ only in the cached handler index (11, 14, 15) and in
                    // which ChannelFactory content is drawn (first, second, third).
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    Object objRememberedValue = composerImpl.rememberedValue();
                    if (objRememberedValue == EmptyValue.instance) {
                        objRememberedValue = new ActionLambda(11, mutableBooleanState);
                        composerImpl.updateRememberedValue(objRememberedValue);
                    }
                    IconButton.build((Function0<Unit>) objRememberedValue, null, false, null, null, null, ChannelFactory.firstButtonContent, composerImpl, 805306374, 510);
                }
                return Unit.INSTANCE;
            }
            case 10: {
                ComposerImpl impl;
                if ((((Integer) changed).intValue() & 3) == 2 && (impl = (ComposerImpl) composer).getSkipping()) {
                    impl.skipToGroupEnd();
                } else {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // Handler index 14 is paired with ChannelFactory.secondButtonContent.
                    Object objRememberedValue = composerImpl.rememberedValue();
                    if (objRememberedValue == EmptyValue.instance) {
                        objRememberedValue = new ActionLambda(14, mutableBooleanState);
                        composerImpl.updateRememberedValue(objRememberedValue);
                    }
                    IconButton.build((Function0<Unit>) objRememberedValue, null, false, null, null, null, ChannelFactory.secondButtonContent, composerImpl, 805306374, 510);
                }
                return Unit.INSTANCE;
            }
            case 11: {
                ComposerImpl impl;
                if ((((Integer) changed).intValue() & 3) == 2 && (impl = (ComposerImpl) composer).getSkipping()) {
                    impl.skipToGroupEnd();
                } else {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // Handler index 15 is paired with ChannelFactory.thirdButtonContent.
                    Object objRememberedValue = composerImpl.rememberedValue();
                    if (objRememberedValue == EmptyValue.instance) {
                        objRememberedValue = new ActionLambda(15, mutableBooleanState);
                        composerImpl.updateRememberedValue(objRememberedValue);
                    }
                    IconButton.build((Function0<Unit>) objRememberedValue, null, false, null, null, null, ChannelFactory.thirdButtonContent, composerImpl, 805306374, 510);
                }
                return Unit.INSTANCE;
            }
            case 12: {
                ComposerImpl impl;
                if ((((Integer) changed).intValue() & 3) == 2 && (impl = (ComposerImpl) composer).getSkipping()) {
                    impl.skipToGroupEnd();
                } else {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // In cases 12 and 13 the index order is reversed relative to the content. Case
                    // 12 uses ActionLambda 17 with the first ComposeUtils content, and case 13
                    // uses 16 with the second.
                    Object objRememberedValue = composerImpl.rememberedValue();
                    if (objRememberedValue == EmptyValue.instance) {
                        objRememberedValue = new ActionLambda(17, mutableBooleanState);
                        composerImpl.updateRememberedValue(objRememberedValue);
                    }
                    IconButton.build((Function0<Unit>) objRememberedValue, null, false, null, null, null, ComposeUtils.firstButtonContent, composerImpl, 805306374, 510);
                }
                return Unit.INSTANCE;
            }
            case 13: {
                ComposerImpl impl;
                if ((((Integer) changed).intValue() & 3) == 2 && (impl = (ComposerImpl) composer).getSkipping()) {
                    impl.skipToGroupEnd();
                } else {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // Handler index 16 goes with ComposeUtils.secondButtonContent, as noted for
                    // case 12.
                    Object objRememberedValue = composerImpl.rememberedValue();
                    if (objRememberedValue == EmptyValue.instance) {
                        objRememberedValue = new ActionLambda(16, mutableBooleanState);
                        composerImpl.updateRememberedValue(objRememberedValue);
                    }
                    IconButton.build((Function0<Unit>) objRememberedValue, null, false, null, null, null, ComposeUtils.secondButtonContent, composerImpl, 805306374, 510);
                }
                return Unit.INSTANCE;
            }
            case 14: {
                ComposerImpl impl;
                if ((((Integer) changed).intValue() & 3) == 2 && (impl = (ComposerImpl) composer).getSkipping()) {
                    impl.skipToGroupEnd();
                } else {
                    // The icon and its content description follow the same boolean. True gives the
                    // visible icon with "Ocultar senha", and false gives the visibility-off icon
                    // with "Mostrar senha". The state is read once for each choice.
                    Icon2.Icon(((Boolean) mutableBooleanState.getValue()).booleanValue() ? SortedSearch.getVisibleIcon() : MaterialThemeHolder.getVisibilityOffIcon(), ((Boolean) mutableBooleanState.getValue()).booleanValue() ? "Ocultar senha" : "Mostrar senha", (Modifier) null, 0L, composer, 0, 12);
                }
                return Unit.INSTANCE;
            }
            case 15: {
                ComposerImpl impl;
                if ((((Integer) changed).intValue() & 3) == 2 && (impl = (ComposerImpl) composer).getSkipping()) {
                    impl.skipToGroupEnd();
                } else {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // Caches ActionLambda index 20 as the click handler. Its content is nested
                    // variant 14, which adds the content description that cases 1, 7 and 25 leave
                    // out.
                    Object objRememberedValue = composerImpl.rememberedValue();
                    if (objRememberedValue == EmptyValue.instance) {
                        objRememberedValue = new ActionLambda(20, mutableBooleanState);
                        composerImpl.updateRememberedValue(objRememberedValue);
                    }
                    // The key passed here is 2066455240, distinct from the keys used in cases 0, 8
                    // and 24.
                    ButtonComponents.Button((Function0<Unit>) objRememberedValue, null, false, null, ComposableLambdaFactory.rememberComposableLambda(2066455240, new ComposeContentLambda(14, mutableBooleanState), composerImpl), composerImpl, 196614, 30);
                }
                return Unit.INSTANCE;
            }
            case 16: {
                ComposerImpl impl;
                if ((((Integer) changed).intValue() & 3) == 2 && (impl = (ComposerImpl) composer).getSkipping()) {
                    impl.skipToGroupEnd();
                } else {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // Cases 16 and 17 are a pair: ActionLambda 24 with the first HomeIcons
                    // content, and ActionLambda 25 with the second.
                    Object objRememberedValue = composerImpl.rememberedValue();
                    if (objRememberedValue == EmptyValue.instance) {
                        objRememberedValue = new ActionLambda(24, mutableBooleanState);
                        composerImpl.updateRememberedValue(objRememberedValue);
                    }
                    IconButton.build((Function0<Unit>) objRememberedValue, null, false, null, null, null, HomeIcons.firstButtonContent, composerImpl, 805306374, 510);
                }
                return Unit.INSTANCE;
            }
            case 17: {
                ComposerImpl impl;
                if ((((Integer) changed).intValue() & 3) == 2 && (impl = (ComposerImpl) composer).getSkipping()) {
                    impl.skipToGroupEnd();
                } else {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // Handler index 25 goes with HomeIcons.secondButtonContent.
                    Object objRememberedValue = composerImpl.rememberedValue();
                    if (objRememberedValue == EmptyValue.instance) {
                        objRememberedValue = new ActionLambda(25, mutableBooleanState);
                        composerImpl.updateRememberedValue(objRememberedValue);
                    }
                    IconButton.build((Function0<Unit>) objRememberedValue, null, false, null, null, null, HomeIcons.secondButtonContent, composerImpl, 805306374, 510);
                }
                return Unit.INSTANCE;
            }
            case 18: {
                ComposerImpl impl;
                if ((((Integer) changed).intValue() & 3) == 2 && (impl = (ComposerImpl) composer).getSkipping()) {
                    impl.skipToGroupEnd();
                } else {
                    // The title switches on pixData. Any non-null pixData shows "Pagamento PIX",
                    // and null shows "Assinar Plano".
                    ComposeStyles.StyledText(((PaymentState) mutableBooleanState.getValue()).pixData != null ? "Pagamento PIX" : "Assinar Plano", null, Color2.highlight, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 131066);
                }
                return Unit.INSTANCE;
            }
            case 19: {
                ComposerImpl impl;
                if ((((Integer) changed).intValue() & 3) == 2 && (impl = (ComposerImpl) composer).getSkipping()) {
                    impl.skipToGroupEnd();
                } else {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // The clear button appears only for a non-empty String. The value must be
                    // non-null here, because length() is called on it directly.
                    if (((String) mutableBooleanState.getValue()).length() > 0) {
                        // Each branch passes its own key to V, and the p(false) after the if/else
                        // runs on both paths. A new branch should follow the same pairing.
                        composerImpl.V(1217753517);
                        // The StateLambda index 8 is cached only inside this branch. Its cache
                        // slot is read only while the text is non-empty.
                        Object objRememberedValue = composerImpl.rememberedValue();
                        if (objRememberedValue == EmptyValue.instance) {
                            objRememberedValue = new StateLambda(8, mutableBooleanState);
                            composerImpl.updateRememberedValue(objRememberedValue);
                        }
                        ButtonComponents.Button((Function0<Unit>) objRememberedValue, null, false, null, TextFieldSingletons.clearButtonContent, composerImpl, 196614, 30);
                    } else {
                        composerImpl.V(1039661772);
                    }
                    composerImpl.p(false);
                }
                return Unit.INSTANCE;
            }
            case 20: {
                ComposerImpl impl;
                if ((((Integer) changed).intValue() & 3) == 2 && (impl = (ComposerImpl) composer).getSkipping()) {
                    impl.skipToGroupEnd();
                } else {
                    long chipColor = ((String) mutableBooleanState.getValue()) == null ? Color2.highlight : Colors.secondary;
                    long textSize = TextSizes.textSize(12);
                    TextWeight weight = ((String) mutableBooleanState.getValue()) == null ? TextWeight.strong : TextWeight.regular;
                    ComposeStyles.StyledText("Todos", androidx.compose.foundation.layout.a.k(ModifierCompanion.INSTANCE, 12.0f, 6.0f), chipColor, textSize, weight, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3126, 0, 131024);
                }
                return Unit.INSTANCE;
            }
            case 21: {
                ComposerImpl impl;
                if ((((Integer) changed).intValue() & 3) == 2 && (impl = (ComposerImpl) composer).getSkipping()) {
                    impl.skipToGroupEnd();
                } else {
                    // The boolean picks both the image and the tint: true gives the Chromecast
                    // icon in primary, and false gives the off icon in inactive. "Chromecast" is
                    // always the content description, and 24.0f is passed to d.k.
                    Icon2.Icon(((Boolean) mutableBooleanState.getValue()).booleanValue() ? ButtonComponents.getChromecastIcon() : IconFactory.getChromecastOffIcon(), "Chromecast", (Modifier) androidx.compose.foundation.layout.d.k(ModifierCompanion.INSTANCE, 24.0f), ((Boolean) mutableBooleanState.getValue()).booleanValue() ? Colors.primary : Colors.inactive, composer, 432, 0);
                }
                return Unit.INSTANCE;
            }
            case 22: {
                ComposerImpl impl;
                if ((((Integer) changed).intValue() & 3) == 2 && (impl = (ComposerImpl) composer).getSkipping()) {
                    impl.skipToGroupEnd();
                } else {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    Object objRememberedValue = composerImpl.rememberedValue();
                    if (objRememberedValue == EmptyValue.instance) {
                        // Uses StateLambda index 23 rather than an ActionLambda. It is cached
                        // once, then drawn with LoginIconCache.buttonContent.
                        objRememberedValue = new StateLambda(23, mutableBooleanState);
                        composerImpl.updateRememberedValue(objRememberedValue);
                    }
                    IconButton.build((Function0<Unit>) objRememberedValue, null, false, null, null, null, LoginIconCache.buttonContent, composerImpl, 805306374, 510);
                }
                return Unit.INSTANCE;
            }
            case 23: {
                ComposerImpl impl;
                if ((((Integer) changed).intValue() & 3) == 2 && (impl = (ComposerImpl) composer).getSkipping()) {
                    impl.skipToGroupEnd();
                } else {
                    // The field shows the current String. Edits go to a cached
                    // DescriptionChangeHandlerLambda, index 25, built on the same state, so the
                    // text passed back in on each pass is whatever that state holds.
                    String str = (String) mutableBooleanState.getValue();
                    Modifier modifier = androidx.compose.foundation.layout.d.d(ModifierCompanion.INSTANCE, 1.0f);
                    // A new KeyboardActionsHolder with the values 8, 0 and 123 is built on every
                    // pass that is not skipped. It is passed to the field together with
                    // LoginIconCache.fieldLabel.
                    KeyboardActionsHolder keyboardActionsHolder = new KeyboardActionsHolder(8, 0, 123);
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    Object objRememberedValue = composerImpl.rememberedValue();
                    if (objRememberedValue == EmptyValue.instance) {
                        objRememberedValue = new DescriptionChangeHandlerLambda(25, mutableBooleanState);
                        composerImpl.updateRememberedValue(objRememberedValue);
                    }
                    ComposableSurfaceBuilder.build(str, (Function1<? super String, Unit>) objRememberedValue, modifier, false, null, LoginIconCache.fieldLabel, null, null, keyboardActionsHolder, null, false, 0, 0, null, null, composerImpl, 1573296, 196608, 8355768);
                }
                return Unit.INSTANCE;
            }
            case 24: {
                ComposerImpl impl;
                if ((((Integer) changed).intValue() & 3) == 2 && (impl = (ComposerImpl) composer).getSkipping()) {
                    impl.skipToGroupEnd();
                } else {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    Object objRememberedValue = composerImpl.rememberedValue();
                    if (objRememberedValue == EmptyValue.instance) {
                        // Same button shape as cases 0, 8 and 15, but the handler is StateLambda
                        // index 25 and the content is nested variant 25.
                        objRememberedValue = new StateLambda(25, mutableBooleanState);
                        composerImpl.updateRememberedValue(objRememberedValue);
                    }
                    // The key passed with the nested content is 1757987116.
                    ButtonComponents.Button((Function0) objRememberedValue, null, false, null, ComposableLambdaFactory.rememberComposableLambda(1757987116, new ComposeContentLambda(25, mutableBooleanState), composerImpl), composerImpl, 196614, 30);
                }
                return Unit.INSTANCE;
            }
            case 25: {
                ComposerImpl impl;
                if ((((Integer) changed).intValue() & 3) == 2 && (impl = (ComposerImpl) composer).getSkipping()) {
                    impl.skipToGroupEnd();
                } else {
                    // Same body as cases 1 and 7, reached here as case 24's button content.
                    Icon2.Icon(((Boolean) mutableBooleanState.getValue()).booleanValue() ? SortedSearch.getVisibleIcon() : MaterialThemeHolder.getVisibilityOffIcon(), null, null, 0L, composer, 48, 12);
                }
                return Unit.INSTANCE;
            }
            case 26: {
                ComposerImpl impl;
                if ((((Integer) changed).intValue() & 3) == 2 && (impl = (ComposerImpl) composer).getSkipping()) {
                    impl.skipToGroupEnd();
                } else {
                    // The search icon never changes. Only its tint follows the HomeUiState query:
                    // primary while the query is non-empty, and secondary when it is empty.
                    Icon2.Icon(AppUtils.getSearchIcon(), null, null, ((HomeUiState) mutableBooleanState.getValue()).query.length() > 0 ? Colors.primary : Colors.secondary, composer, 48, 4);
                }
                return Unit.INSTANCE;
            }
            case 27: {
                ComposerImpl impl;
                if ((((Integer) changed).intValue() & 3) == 2 && (impl = (ComposerImpl) composer).getSkipping()) {
                    impl.skipToGroupEnd();
                } else {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    Object objRememberedValue = composerImpl.rememberedValue();
                    if (objRememberedValue == EmptyValue.instance) {
                        // StateLambda index 26 is cached once and drawn with
                        // ComposableSingletons2.buttonContent.
                        objRememberedValue = new StateLambda(26, mutableBooleanState);
                        composerImpl.updateRememberedValue(objRememberedValue);
                    }
                    IconButton.build((Function0<Unit>) objRememberedValue, null, false, null, null, null, ComposableSingletons2.buttonContent, composerImpl, 805306374, 510);
                }
                return Unit.INSTANCE;
            }
            case 28: {
                ComposerImpl impl;
                if ((((Integer) changed).intValue() & 3) == 2 && (impl = (ComposerImpl) composer).getSkipping()) {
                    impl.skipToGroupEnd();
                } else {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    Object objRememberedValue = composerImpl.rememberedValue();
                    if (objRememberedValue == EmptyValue.instance) {
                        // This case caches a BackLambda with index 0 instead of an ActionLambda or
                        // StateLambda.
                        objRememberedValue = new BackLambda(0, mutableBooleanState);
                        composerImpl.updateRememberedValue(objRememberedValue);
                    }
                    IconButton.build((Function0<Unit>) objRememberedValue, null, false, null, null, null, ArrowBackIcons.backButtonContent, composerImpl, 805306374, 510);
                }
                return Unit.INSTANCE;
            }
            // Reached for $t 29 and for any other value outside 0 to 28, including negative ones.
            default: {
                ComposerImpl impl;
                if ((((Integer) changed).intValue() & 3) == 2 && (impl = (ComposerImpl) composer).getSkipping()) {
                    impl.skipToGroupEnd();
                } else {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    Object objRememberedValue = composerImpl.rememberedValue();
                    if (objRememberedValue == EmptyValue.instance) {
                        // Caches StateLambda index 29 and draws it with
                        // ArrowBackIcons.actionButtonContent, the companion to case 28's back
                        // content.
                        objRememberedValue = new StateLambda(29, mutableBooleanState);
                        composerImpl.updateRememberedValue(objRememberedValue);
                    }
                    IconButton.build((Function0<Unit>) objRememberedValue, null, false, null, null, null, ArrowBackIcons.actionButtonContent, composerImpl, 805306374, 510);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
