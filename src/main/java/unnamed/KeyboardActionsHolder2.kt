/*
 * Pairs a FocusOwner with two late-set collaborators, which must be assigned before first read.
 */
package unnamed

internal class KeyboardActionsHolder2(val owner: FocusOwner) {
    lateinit var keyboardActions: TextFieldVisual
    lateinit var focusManager: DialogHelper
}
