/*
 * Renders one of two composable sections chosen by tag, taking untyped constructor values that
 * each branch casts to the types it needs. Tag 0 draws a padded column with a title, an optional
 * "all" row, one clickable surface per item and a centered button. Any other tag draws a profile
 * area: a progress indicator while loading with no user, otherwise a lazy column plus up to three
 * dialogs driven by remembered boolean states. Both branches read and write the composer's slots
 * in a fixed order, so remembered values and group starts and ends must keep their sequence across
 * recompositions.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import flix.gratis.data.models.User
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * If a value does not match the type its branch casts it to, invoke fails with ClassCastException.
 * In tag 0, selectable decides whether the "all" row is shown; in the other branch it is passed
 * into the content lambda.
 */
class ComposableSectionLambda(private val tag: Int, private val stringKey: Any?, private val value: Any?, private val labelValue: Any?, private val minValue: Any?, private val maxValue: Any?, private val selectable: Boolean) : Function3<Any, Any, Any, Unit> {

    override operator fun invoke(receiver: Any, p1: Any, p2: Any) {
        // rememberedValue returns this value for a slot that has not been written yet, and each
        // remember below compares against it by identity so it creates its value only once.
        val empty = EmptyValue.empty
        when (tag) {
            0 -> {
                val string = stringKey as String
                val list = value as List<SelectableItem>
                val function0 = labelValue as () -> Unit
                val function02 = minValue as () -> Unit
                val function1 = maxValue as (SelectableItem) -> Unit
                receiver as ColumnLayoutScope
                val composer = p1 as Composer
                val intValue = p2 as Int
                // Skip when nothing this group reads has changed
                if ((intValue and 0x11) == 16 && (composer as Composer).canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    val compositionLocal = ModifierRoot.base
                    val obj27 = ComposeUtils.withSelectionEffect(compositionLocal.padding(Dp(24.0f)), ComposeUtils.rememberDefaultTextStyle(composer))
                    val obj29 = LayoutComposables.columnMeasurePolicy(Arrangements.top, AlignmentCompanion.start, composer, 0)
                    val composerImpl = composer as Composer
                    val obj31 = composerImpl.compoundKeyHash
                    val obj32 = composerImpl.currentLocalMap()
                    val obj34 = ComposeHelpers.materializeModifier(composer, obj27)
                    val obj35 = ComposeNodeSetters.nodeFactory
                    // Starts the column's layout node, closed by the final endGroup(true) of this
                    // branch; the node is created on first insertion and reused on later passes.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(obj35)
                    } else {
                        composerImpl.useNode()
                    }
                    NodeUpdater.set(composer, obj29, ComposeNodeSetters.setMeasurePolicy)
                    NodeUpdater.set(composer, obj32, ComposeNodeSetters.setLocalMap)
                    val blank = ComposeNodeSetters.setKeyHash
                    // The key hash is written only on insertion or when the stored value differs
                    // from the current compoundKeyHash, so unchanged passes do no extra update.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != obj31) {
                        GroupUpdater.applyKeyHash(obj31, composerImpl, obj31, blank)
                    }
                    NodeUpdater.set(composer, obj34, ComposeNodeSetters.setModifier)
                    ComposeStyles.StyledText(string, null, AppColors.indigo400, ComposeUtils.packInt(20), FontWeights.medium, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 200064, 0, 131026)
                    SpacerComposables.spacer(composer, compositionLocal.height(Dp(16.0f)))
                    // Both arms open a replace group under a different key, and the shared
                    // endGroup(false) below closes whichever one opened, so flipping selectable
                    // swaps the group without shifting the slots that follow.
                    if (selectable) {
                        composerImpl.startReplaceGroup(-1256018212)
                        // The "all" row counts as selected when no item is selected, and an empty
                        // list also makes noneSelected true.
                        val noneSelected = list.none { it.selected }
                        val modifier = ArrowBackIcons.clip(androidx.compose.foundation.layout.a.l(compositionLocal.fillMaxWidth(1.0f), 0.0f, 4.0f, 1), RoundedShapes.rounded(12.0f))
                        // The click wrapper is rebuilt only on first composition or when function0
                        // changes; otherwise the remembered instance is reused.
                        val changed = composerImpl.changed(function0)
                        var onClick = composerImpl.rememberedValue()
                        if (changed || onClick === empty) {
                            onClick = CallbackLambda(function0, 7)
                            composerImpl.updateRememberedValue(onClick)
                        }
                        val modifier3 = androidx.compose.foundation.c.c(modifier, false, null, onClick as () -> Unit, 7)
                        // Rows that count as selected get the primary color at 20% alpha and all
                        // others get darkGray100, the same rule the item rows apply.
                        val color = if (noneSelected) ColorValues.withAlpha(AppColors.primary, 0.2f) else ColorValues.darkGray100
                        SurfaceHost.surface(modifier3, RoundedShapes.rounded(12.0f), color, 0L, 0.0f, 0.0f, null, ComposableLambdas.rememberLambda(498409975, AllOptionContent(noneSelected, function0), composer), composer, 12582912, 120)
                    } else {
                        composerImpl.startReplaceGroup(-1403669631)
                    }
                    composerImpl.endGroup(false)
                    // All items are emitted inside this one replace group, and each iteration
                    // reads its own remembered slot, so the number of slots follows the list size.
                    composerImpl.startReplaceGroup(-1564480651)
                    for (item in list) {
                        val modifier5 = ArrowBackIcons.clip(androidx.compose.foundation.layout.a.l(compositionLocal.fillMaxWidth(1.0f), 0.0f, 4.0f, 1), RoundedShapes.rounded(12.0f))
                        // Uses or rather than || so both changed calls always run and each takes
                        // its slot; with short-circuiting, one would be skipped and later slot
                        // reads would shift.
                        val changed = composerImpl.changed(function1) or composerImpl.changed(item)
                        var onClick = composerImpl.rememberedValue()
                        if (changed || onClick === empty) {
                            onClick = ItemClickLambda(function1, item, 0)
                            composerImpl.updateRememberedValue(onClick)
                        }
                        val modifier7 = androidx.compose.foundation.c.c(modifier5, false, null, onClick as () -> Unit, 7)
                        val color = if (item.selected) ColorValues.withAlpha(AppColors.primary, 0.2f) else ColorValues.darkGray100
                        SurfaceHost.surface(modifier7, RoundedShapes.rounded(12.0f), color, 0L, 0.0f, 0.0f, null, ComposableLambdas.rememberLambda(-2140308450, ItemRowContent(item, function1, 15), composer), composer, 12582912, 120)
                    }
                    Strings.endGroupWithSpacer(composerImpl, false, compositionLocal, 16.0f, composer)
                    val horizontal = AlignmentCompanion.centerHorizontally
                    FocusUtils.button(function02, HorizontalAlignElement(horizontal), false, null, null, null, ContentLambdas.buttonContent, composer, 805306368, 508)
                    composerImpl.endGroup(true)
                }
            }
            else -> {
                val policy = EqualityPolicy.structural
                val user = stringKey as User?
                val navigator = value as ScreenNavigator
                val controller = labelValue as ScreenController
                val uiState = minValue as ObservableState
                val viewModel = maxValue as ProfileViewModel
                val scope = receiver as BoxLayoutScope
                val composer = p1 as Composer
                val intValue = p2 as Int
                // Adds 4 when the scope changed and 2 when it did not, but only if the caller left
                // bits 0x06 empty. For example, 16 with an unchanged scope becomes 18, and with a
                // changed scope it becomes 20.
                val flags = if ((intValue and 6) == 0) {
                    intValue or (if ((composer as Composer).changed(scope)) 4 else 2)
                } else {
                    intValue
                }
                // Skips only when the masked flags equal 18: in the example above, 18 may skip,
                // while 20 masks to 16 and recomposes.
                if ((flags and 0x13) == 18 && (composer as Composer).canSkip()) {
                    composer.skipToGroupEnd()
                } else if ((uiState.value as ProfileUiState).loading && user == null) {
                    // Loading without a user: centered progress indicator
                    val composerImpl = composer as Composer
                    // Two groups open here, this replace group and the box node below, and they
                    // close in reverse order through endGroup(true) and then endGroup(false).
                    composerImpl.startReplaceGroup(-1968243702)
                    val modifier = Modifier.fillMaxSize().padding(scope)
                    val obj17 = BoxPolicies.boxPolicy(AlignmentCompanion.center, false)
                    val int3 = composerImpl.compoundKeyHash
                    val m = composerImpl.currentLocalMap()
                    val modifier2 = ComposeHelpers.materializeModifier(composerImpl, modifier)
                    val constructor = ComposeNodeSetters.nodeFactory
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    NodeUpdater.set(composerImpl, obj17, ComposeNodeSetters.setMeasurePolicy)
                    NodeUpdater.set(composerImpl, m, ComposeNodeSetters.setLocalMap)
                    val keyHashSetter = ComposeNodeSetters.setKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != int3) {
                        GroupUpdater.applyKeyHash(int3, composerImpl, int3, keyHashSetter)
                    }
                    NodeUpdater.set(composerImpl, modifier2, ComposeNodeSetters.setModifier)
                    ProgressIndicators.circular(null, AppColors.primary, 0.0f, 0L, 0, composerImpl, 48, 29)
                    composerImpl.endGroup(true)
                    composerImpl.endGroup(false)
                } else {
                    val composerImpl = composer as Composer
                    composerImpl.startReplaceGroup(-1967839369)
                    // Three boolean states start as false and are created once for this position;
                    // their reads must stay in this order because each rememberedValue call takes
                    // the next slot.
                    var infoState = composerImpl.rememberedValue()
                    if (infoState === empty) {
                        infoState = StateFactory.mutableState(false, policy)
                        composerImpl.updateRememberedValue(infoState)
                    }
                    val showInfoDialog = infoState as ObservableState
                    var confirmState = composerImpl.rememberedValue()
                    if (confirmState === empty) {
                        confirmState = StateFactory.mutableState(false, policy)
                        composerImpl.updateRememberedValue(confirmState)
                    }
                    val showConfirmDialog = confirmState as ObservableState
                    var planState = composerImpl.rememberedValue()
                    if (planState === empty) {
                        planState = StateFactory.mutableState(false, policy)
                        composerImpl.updateRememberedValue(planState)
                    }
                    val showPlanDialog = planState as ObservableState
                    // The Context read from the composition local feeds both the list content and
                    // the confirm action.
                    val context = composerImpl.consume(AndroidCompositionLocals_androidKt.b) as Context
                    val modifier4 = Modifier.fillMaxSize().padding(scope)
                    val padding = PaddingInsets(16.0f, 16.0f, 16.0f, 16.0f)
                    val verticalArrangement = SpacedArrangement(16.0f, true, ComposeLambda.defaultAlignment)
                    // Combined with or again so that every changed call runs; if any of the seven
                    // inputs differs, the content lambda is rebuilt with the current values and
                    // the three dialog states.
                    val changed = composerImpl.changedBoolean(selectable) or composerImpl.changedInstance(user) or composerImpl.changedInstance(navigator) or composerImpl.changedInstance(controller) or composerImpl.changed(uiState) or composerImpl.changedInstance(viewModel) or composerImpl.changedInstance(context)
                    var content = composerImpl.rememberedValue()
                    if (changed || content === empty) {
                        content = SubscriptionScreenContent(controller, selectable, user, navigator, uiState, showInfoDialog, showConfirmDialog, showPlanDialog, viewModel, context)
                        composerImpl.updateRememberedValue(content)
                    }
                    // The lazy column gets 16 dp padding on every side and 16 dp spacing between
                    // items.
                    ChannelFactory.lazyColumn(modifier4, null, padding, verticalArrangement, null, null, false, content as (Any?) -> Unit, composerImpl, 24960, 234)
                    // Each dialog block opens its own keyed group when its flag is true and an
                    // empty group under a shared key otherwise, and both cases close with
                    // endGroup(false).
                    if (showConfirmDialog.value as Boolean) {
                        composerImpl.startReplaceGroup(-1964976085)
                        // Remembered without change keys, because it captures only
                        // showConfirmDialog, which is itself a remembered state kept for this
                        // position.
                        var dismiss = composerImpl.rememberedValue()
                        if (dismiss === empty) {
                            dismiss = ToggleLambda(14, showConfirmDialog)
                            composerImpl.updateRememberedValue(dismiss)
                        }
                        val onDismiss = dismiss as () -> Unit
                        // Rebuilt when viewModel or context changes, so the confirm action
                        // captures the current pair.
                        val changed2 = composerImpl.changedInstance(viewModel) or composerImpl.changedInstance(context)
                        var confirm = composerImpl.rememberedValue()
                        if (changed2 || confirm === empty) {
                            confirm = UiActionRunnable(6, showConfirmDialog, viewModel, context)
                            composerImpl.updateRememberedValue(confirm)
                        }
                        PaywallComposables.confirmationDialog(onDismiss, confirm as () -> Unit, composerImpl, 6)
                    } else {
                        composerImpl.startReplaceGroup(-1976012860)
                    }
                    composerImpl.endGroup(false)
                    if (showPlanDialog.value as Boolean) {
                        composerImpl.startReplaceGroup(-1964291667)
                        var dismiss = composerImpl.rememberedValue()
                        if (dismiss === empty) {
                            dismiss = ToggleLambda(15, showPlanDialog)
                            composerImpl.updateRememberedValue(dismiss)
                        }
                        PaywallComposables.planDialog(controller, dismiss as () -> Unit, composerImpl, 48)
                    } else {
                        composerImpl.startReplaceGroup(-1976012860)
                    }
                    composerImpl.endGroup(false)
                    if (showInfoDialog.value as Boolean) {
                        composerImpl.startReplaceGroup(-1964073520)
                        var dismiss = composerImpl.rememberedValue()
                        if (dismiss === empty) {
                            dismiss = ToggleLambda(16, showInfoDialog)
                            composerImpl.updateRememberedValue(dismiss)
                        }
                        PaywallComposables.infoDialog(controller, dismiss as () -> Unit, composerImpl, 48)
                    } else {
                        composerImpl.startReplaceGroup(-1976012860)
                    }
                    composerImpl.endGroup(false)
                    // Closes the replace group opened at the start of this content branch.
                    composerImpl.endGroup(false)
                }
            }
        }
    }
}
