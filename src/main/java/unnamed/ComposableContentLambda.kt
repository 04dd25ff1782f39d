/*
 * Adapts one of four composable calls to the (Composer, Int) -> Unit shape used for Compose
 * restart lambdas. The constructor captures a case id and every argument, and invoke forwards them
 * together with the composer. Each case casts the untyped captures back to its target's parameter
 * types, so what each slot holds depends on caseId. A capture of the wrong type fails with
 * ClassCastException when invoke runs.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Which parameter each Any? slot feeds differs by case; callback, for example, is a Function1
 * handler in case 0 but a ButtonShape in case 1.
 */
class ComposableContentLambda(
    private val caseId: Int,
    private val owner: Modifier,
    private val enabled: Boolean,
    private val changedBits: Int,
    private val defaultBits: Int,
    private val capturedFirst: Any?,
    private val callback: Any?,
    private val contentSlot: Any?,
    private val extras: Any?,
    private val extraArg: Any?,
    private val extraArg2: Any?
) : (Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Any caseId other than 0, 1 or 2, including negative ids, falls through to toggleField.
        when (caseId) {
            // Every branch passes the captured changedBits with its lowest bit forced on through
            // updateFlags, and passes defaultBits unchanged; the changed argument of invoke is not
            // used.
            0 -> SelectionScreens.selectionContent(
                owner,
                capturedFirst as ScreenState2,
                callback as Function1<Any?, Unit>,
                enabled,
                extras as Map<Any?, Any?>,
                extraArg as SelectionStyle,
                extraArg2 as SelectionColors,
                contentSlot as Function1<Any?, Unit>,
                composer,
                RecomposeFlags.updateFlags(changedBits or 1),
                defaultBits
            )
            1 -> ActionButtons.actionButton(
                capturedFirst as Function0<Unit>,
                owner,
                enabled,
                callback as ButtonShape,
                contentSlot as ButtonColorSet,
                extras as ContentPadding,
                extraArg as PaddingSpec,
                extraArg2 as Function3<Any?, Any?, Any?, Unit>,
                composer,
                RecomposeFlags.updateFlags(changedBits or 1),
                defaultBits
            )
            2 -> PickerFields.optionField(
                owner,
                capturedFirst as FieldState,
                contentSlot as PaddingSpec,
                extras as OptionSet,
                extraArg as OptionColors,
                extraArg2 as FieldStyle,
                enabled,
                callback as Function1<Any?, Unit>,
                composer,
                RecomposeFlags.updateFlags(changedBits or 1),
                defaultBits
            )
            else -> PickerFields.toggleField(
                owner,
                capturedFirst as FieldState,
                contentSlot as PaddingSpec,
                extras as ToggleSet,
                extraArg as ToggleColors,
                extraArg2 as FieldStyle,
                enabled,
                callback as Function1<Any?, Unit>,
                composer,
                RecomposeFlags.updateFlags(changedBits or 1),
                defaultBits
            )
        }
    }
}
