/*
 * Runs one of several text-field callbacks against a shared activity, choosing the branch by the
 * integer mode fixed at construction. Each branch casts its single argument to the type it
 * expects, so a mismatched mode and argument fails with a ClassCastException. All state lives on
 * the activity: the text layout, input session, edit processor, highlight ranges and update scope
 * are read or changed there. Modes 0 to 4 are handled explicitly, and every other value is treated
 * as a value change.
 */
package unnamed

/**
 * Text field callbacks bound to [activity]; [mode] selects which one [invoke] runs.
 */
class ImeActionLambda(
    private val activity: VideoActivity,
    private val mode: Int
) : (Any?) -> Any? {

    /**
     * The focus requester is ignored, and this constructor always selects mode 3, which replaces
     * the whole text.
     */
    constructor(
        activity: VideoActivity,
        labelFocusRequester: FocusRequester
    ) : this(activity, 3)

    override fun invoke(arg: Any?): Any? {
        when (mode) {
            0 -> {
                val coordinates = arg as Coordinates
                activity.textLayout?.coordinates = coordinates
                return Unit
            }
            1 -> {
                val active = arg as Boolean
                activity.activeState.value = active
                return Unit
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val results = arg as MutableList<Any?>
                if (activity.textLayout != null) {
                    // A result is added only when a layout exists, and the Boolean return tells
                    // the caller whether the list grew.
                    results.add(activity.textLayout!!.result)
                    return true
                }
                return false
            }
            3 -> {
                val styledText = arg as StyledText
                val session = activity.inputSession
                val onChange = activity.handleValueChange
                if (session != null) {
                    // Clearing and then inserting replaces the entire buffer. The new value is
                    // pushed to the input session before onChange sees it.
                    val commands = listOf<EditCommand>(ClearTextCommand(), InsertTextCommand(styledText, 1))
                    val newValue = activity.editProcessor.apply(commands)
                    session.update(null, newValue)
                    onChange.invoke(newValue)
                } else {
                    val text = styledText.text
                    val length = text.length
                    // Without a session, the value is built directly with the selection collapsed
                    // at the end. For "abc" the length is 3, so both packed ends are 3.
                    onChange.invoke(TextValue(4, Ranges.pack(length, length), text))
                }
                return true
            }
            4 -> {
                val kind = (arg as ImeAction).kind
                val runner = activity.imeAction
                // Keyboard action registered for this IME action code, if any
                val action = when (kind) {
                    7 -> runner.getKeyboardActions().onDone
                    2 -> runner.getKeyboardActions().onGo
                    6 -> runner.getKeyboardActions().onNext
                    // Codes 0 and 1 have no registered action. They also match no default below,
                    // so they do nothing and return Unit.
                    0, 1 -> null
                    5 -> runner.getKeyboardActions().onPrevious
                    3 -> runner.getKeyboardActions().onSearch
                    4 -> runner.getKeyboardActions().onSend
                    else -> {
                        Errors.invalidState("invalid ImeAction")
                        // An unknown code returns null instead of Unit.
                        return null
                    }
                }
                if (action != null) {
                    action.invoke(runner)
                    return Unit
                }

                // No registered action: fall back to the default behaviour
                when (kind) {
                    // Only the next (6) and previous (5) codes use the focus manager, and only
                    // done (7) hides the keyboard, when a controller exists. Any other kind just
                    // returns Unit.
                    6 -> {
                        (runner.focusManager as androidx.compose.ui.focus.b).e(1)
                    }
                    5 -> {
                        (runner.focusManager as androidx.compose.ui.focus.b).e(2)
                    }
                    7 -> {
                        val keyboardController = runner.keyboardController
                        if (keyboardController != null) {
                            (keyboardController as DefaultKeyboardController).hide()
                        }
                    }
                }
                return Unit
            }
            else -> {
                // A text change resets the handle state, while a change to the selection alone
                // keeps it. If currentText is null, any new text counts as changed. Both highlight
                // ranges are cleared on every call, and then the scope's owner, if any,
                // invalidates it.
                val newValue = arg as TextValue
                val newText = newValue.styledText.text
                val currentText = activity.currentText
                if (newText != currentText?.text) {
                    activity.handleState.value = HandleState.None
                }
                val noRange = HighlightRange.NONE
                activity.setHighlightRange(noRange)
                activity.setSecondaryHighlightRange(noRange)
                activity.onValueChange.invoke(newValue)
                val scope = activity.updateScope
                scope.owner?.invalidate(scope, null)
                return Unit
            }
        }
    }
}
