/*
 * Calls ButtonComponents.StyledButton again with the arguments captured at construction, taking
 * only the composer from the caller.
 */
package unnamed

class ComposableRecomposeLambda(
    private val validWords: () -> Unit,
    private val song: androidx.compose.ui.Modifier,
    private val isCapped: Boolean,
    private val medications: Style,
    private val dynamic: Function2<Composer, Int, Unit>,
    private val badgeLabel: Int,
    private val index: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed argument is ignored; badgeLabel with its lowest bit forced on (6
        // becomes 7) goes through ChangedFlags.update and then to StyledButton.
        val entriesSize = ChangedFlags.update(badgeLabel or 1)

        return ButtonComponents.StyledButton(
            validWords,
            song,
            isCapped,
            medications,
            dynamic,
            composer,
            entriesSize,
            index
        )
    }

}
