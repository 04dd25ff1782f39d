/*
 * Packs six different composable bodies into one two-argument function object, and the caseIndex
 * fixed at construction picks the body. invoke receives a Composer and a changed-flag Int. It
 * casts the two captured arguments to the types that case expects, then either emits UI itself or
 * forwards to a helper composable. Cases 0, 3 and 5 can skip their body when the composer reports
 * skipping. Cases 1, 2, 4 and the fallback always forward, with a flag value from
 * updateChangedFlags(1) instead of the incoming one.
 */
package unnamed

import flix.gratis.data.models.TvDevice
import java.text.SimpleDateFormat
import java.util.Date
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.Dp

/**
 * The real types of firstArg and secondArg depend on caseIndex. If they don't match the case, the
 * first cast in invoke throws ClassCastException.
 */
class AttachmentRow(
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val caseIndex: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * The flags argument is accepted and dropped; only caseIndex decides the behaviour.
     */
    constructor(firstArg: Any?, secondArg: Any?, flags: Int, caseIndex: Int) : this(firstArg, secondArg, caseIndex)

    override fun invoke(o: Any?, o1: Any?): Any? {
        // Any caseIndex outside 0 to 5 falls into the else branch and is cast to AnalyticsTracker
        // and SectionState.
        when (caseIndex) {
            0 -> {
                val ol = firstArg as SupportUiState
                val state = secondArg as MutableBooleanState
                val td = o as Composer

                // Nothing to recompose: skip the group
                if (((o1 as Int) and 3) == 2 && (td as Composer).isSkipping()) {
                    (td as Composer).skipToGroupEnd()
                } else {
                    // The send icon is muted only when the text in state is blank and no file URI
                    // is selected; otherwise it uses the fixed ARGB literal. For example, text "
                    // " with no file gives the muted colour, while the same text with a file
                    // selected gives the literal.
                    ButtonComposables.icon(
                        BoundsPacker.sendIcon(),
                        "Enviar",
                        null,
                        if ((state.value as String).isBlank() && ol.selectedFileUri == null) ColorCompanion.mutedColor else ButtonComponents.fromArgb(0xFFE50914L),
                        td,
                        48,
                        4,
                    )
                }
                return Unit
            }
            1 -> {
                val ol = firstArg as SupportUiState
                val function = secondArg as Function1<*, *>
                val td = o as Composer

                // Builds the ticket form from the UI state and its callback; the incoming o1 is
                // not forwarded.
                TicketComposables.ticketForm(ol, function, td, ChangedBits.updateChangedFlags(1))
                return Unit
            }
            2 -> {
                val sw = firstArg as AnalyticsTracker
                val ly = secondArg as ReminderViewModel
                val td = o as Composer

                // Reminder content is fed the tracker and view model directly, with no skip check
                // here.
                UiHelpers.reminderContent(sw, ly, td, ChangedBits.updateChangedFlags(1))
                return Unit
            }
            3 -> {
                val format = firstArg as SimpleDateFormat
                val date = secondArg as Date
                val td = o as Composer

                if (((o1 as Int) and 3) == 2 && (td as Composer).isSkipping()) {
                    (td as Composer).skipToGroupEnd()
                } else {
                    // Date badge: a row padded 12 dp horizontally and 6 dp vertically, with
                    // vertically centred children, holding a dot and the formatted date.
                    val a1 = ModifierCompanion.empty
                    val lr = a1.padding(Dp(12.0f), Dp(6.0f))
                    val m = AlignmentCompanion.centerVertically
                    val lz = RowLayouts.rowMeasurePolicy(Arrangements.start, m, td, 48)
                    val yd1 = td as Composer
                    val i = yd1.compoundKeyHash
                    val oe = yd1.currentCompositionLocalMap()
                    val lr1 = BgFallbackCard.materialize(td, lr)
                    val b1 = ComposeNodeSetters.nodeFactory
                    val yd2 = td as Composer
                    // Emits the row node holding the dot and the date
                    yd2.startReusableNode()
                    if (yd2.inserting) {
                        yd2.createNode(b1)
                    } else {
                        yd2.useNode()
                    }
                    NodeUpdater.update(td, lz, ComposeNodeSetters.setMeasurePolicy)
                    NodeUpdater.update(td, oe, ComposeNodeSetters.setLocalMap)
                    val f = ComposeNodeSetters.setKeyHash
                    // The key hash is written on a newly created node, or when the remembered
                    // value differs from the current compound key hash.
                    if (yd2.inserting || yd2.rememberedValue() != i) {
                        CompositionHelpers.applyKeyHash(i, yd2, i, f)
                    }
                    NodeUpdater.update(td, lr1, ComposeNodeSetters.setModifier)
                    // The dot is an 8 dp square clipped to the round shape and filled with the
                    // accent colour, which the date text below reuses.
                    val lr2 = ArrowBackIcons.clip(a1.size(Dp(8.0f)), DpHelper.roundShape)
                    val a2 = Colors.accentColor
                    BoxPolicies.box(lr2.background((a2).asColor(), ArrowBackIcons.defaultShape), td, 0)
                    Spacer.spacer(td, a1.width(Dp(8.0f)))
                    // Formatted on every composition that is not skipped, with the pattern and
                    // time zone the captured SimpleDateFormat carries.
                    val s = format.format(date)
                    ComposeStyles.StyledText(s, null, a2, CommonUtils2.textSize(18), FontWeights.bold, 0L, null, null, 0L, 0, false, 0, 0, null, td, 200064, 0, 131026)
                    // Closes the node opened by startReusableNode; true marks it as a node group.
                    yd2.end(true)
                }
                return Unit
            }
            4 -> {
                val device = firstArg as TvDevice
                val function = secondArg as Function0<*>
                val td = o as Composer

                // Each device row gets its device and a no-argument callback.
                DeviceComposables.deviceItem(device, function, td, ChangedBits.updateChangedFlags(1))
                return Unit
            }
            5 -> {
                val yy = firstArg as FavoritesStore
                val iv = secondArg as MutableBooleanState
                val td = o as Composer

                if (((o1 as Int) and 3) == 2 && (td as Composer).isSkipping()) {
                    (td as Composer).skipToGroupEnd()
                } else {
                    val yd1 = td as Composer
                    val h = yd1.changed(yy)
                    // The click callback is cached in the slot table. It is rebuilt only on first
                    // composition or when a different FavoritesStore instance arrives; iv is not
                    // part of that key.
                    var o2 = yd1.rememberedValue()
                    if (h || o2 === ComposerCompanion.empty) {
                        o2 = ActionDispatcher(iv, yy, 20)
                        yd1.updateRememberedValue(o2)
                    }
                    val function = o2 as Function0<*>
                    val defaults = ButtonDefaultsHolder.sharedDefaults
                    MetadataFactory.button(
                        function,
                        null,
                        false,
                        null,
                        ButtonDefaultsHolder.buttonColors(Colors.buttonColor, 0L, yd1, 14),
                        null,
                        null,
                        null,
                        ChannelFactory.buttonContent,
                        yd1,
                        805306368,
                        494,
                    )
                }
                return Unit
            }
            else -> {
                val sw = firstArg as AnalyticsTracker
                val p = secondArg as SectionState
                val td = o as Composer

                // The fallback branch hands tracker and section state to trackedSection.
                Spacer.trackedSection(sw, p, td, ChangedBits.updateChangedFlags(1))
                return Unit
            }
        }
    }
}
