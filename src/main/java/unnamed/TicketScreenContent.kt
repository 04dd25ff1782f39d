/*
 * Supplies four composable bodies, chosen by type, that each read the values of the two captured
 * state holders. Types 0 and 2 show a password mismatch message, type 1 draws a top app bar whose
 * action is remembered once, and any other type shows a title chosen by the first holder's value.
 * Each body skips its group when the low two bits of the flags equal 2 and the composer is
 * skipping.
 */
package unnamed

@Suppress("UNCHECKED_CAST")
class TicketScreenContent(
    private val p1: StateHolder,
    private val p2: StateHolder,
    private val type: Int
) : Function2<Composer, Int, Unit> {

    override operator fun invoke(p1: Composer, p2: Int) {
        when (type) {
            0 -> {
                if ((p2 and 3) != 2 || !(p1 as Composer).skipping) {
                    // The message appears only when the first value is non-empty and the second
                    // differs from it. Each branch opens a replace group with its own key, and the
                    // single end(false) after them closes whichever group was opened.
                    if (((this.p1.value as String).length > 0) && (this.p2.value as String != this.p1.value as String)) {
                        (p1 as Composer).startReplaceGroup(540464210)
                        ComposeStyles.StyledText("As senhas não coincidem", null, Colors.errorColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, p1 as Composer, 390, 0, 131066)
                    } else {
                        (p1 as Composer).startReplaceGroup(530957843)
                    }
                    (p1 as Composer).end(false)
                } else {
                    (p1 as Composer).skipToGroupEnd()
                }
            }
            1 -> {
                if ((p2 and 3) != 2 || !(p1 as Composer).skipping) {
                    val composer = p1 as Composer
                    var nextValue = composer.rememberedValue()
                    // The action is created only when nothing is remembered yet, so later passes
                    // reuse the same StatePairAction.
                    if (nextValue === EmptyValue.EMPTY) {
                        nextValue = StatePairAction(this.p1, this.p2, 0)
                        composer.updateRememberedValue(nextValue)
                    }
                    ComposeWidgets.TopAppBar(nextValue as () -> Unit, null, false, null, null, null, ArrowBackIcons.icon, composer, 805306374, 510)
                } else {
                    (p1 as Composer).skipToGroupEnd()
                }
            }
            2 -> {
                if ((p2 and 3) != 2 || !(p1 as Composer).skipping) {
                    if (((this.p1.value as String).length > 0) && (this.p2.value as String != this.p1.value as String)) {
                        (p1 as Composer).startReplaceGroup(-678271389)
                        ComposeStyles.StyledText("As senhas não coincidem", null, Colors.errorColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, p1 as Composer, 390, 0, 131066)
                    } else {
                        (p1 as Composer).startReplaceGroup(-689071324)
                    }
                    (p1 as Composer).end(false)
                } else {
                    (p1 as Composer).skipToGroupEnd()
                }
            }
            else -> {
                if ((p2 and 3) == 2 && (p1 as Composer).skipping) {
                    (p1 as Composer).skipToGroupEnd()
                } else {
                    val currentValue = this.p1.value as String
                    // Example: "create" gives "Novo Ticket"; "detail" with protocol 42 gives
                    // "Ticket #42", or "Ticket #" when there is no current ticket or protocol; any
                    // other value gives "Suporte".
                    val titleText = when {
                        currentValue == "create" -> "Novo Ticket"
                        currentValue == "detail" -> {
                            val detailState = this.p2.value as SupportUiState
                            val protocol = detailState.currentTicket?.protocol ?: ""
                            "Ticket #$protocol"
                        }
                        else -> "Suporte"
                    }
                    ComposeStyles.StyledText(titleText, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, p1, 0, 0, 131070)
                }
            }
        }
    }
}
