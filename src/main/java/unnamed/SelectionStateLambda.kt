/*
 * Wraps one of two unrelated callbacks as a single (Any?) -> Unit, with the constructor used
 * fixing the mode and the six slots holding different types per mode. In mode 0 the input is a
 * text index recorded on the session state; when enabled, the selection UI and flags are
 * refreshed, the text layout is rerun and the session listener gets the new layout. In mode 1 the
 * input is a property receiver whose kind is set and which gets a click action built from the
 * stored target and handler. Each cast in invoke relies on the constructor having stored matching
 * types in the same slots.
 */
package unnamed

// Holds two lambda bodies; start picks which one invoke runs.
class SelectionStateLambda : (Any?) -> Unit {

    /**
     * 0 for the text-selection constructor, 1 for the action constructor; invoke treats any value
     * other than 0 like 1.
     */
    private val start: Int

    private val second: Boolean

    /**
     * This slot and third to sixth are typed Any? because their types differ per mode; invoke
     * casts them back.
     */
    private val first: Any?

    private val third: Any?

    private val fourth: Any?

    private val fifth: Any?

    private val sixth: Any?

    constructor(
        state: CastSessionState,
        enabled: Boolean,
        transport: SessionTransport,
        selection: SelectionState,
        fieldValue: BasicTextFieldState,
        mapping: TextMapping
    ) {
        start = 0
        first = state
        second = enabled
        third = transport
        fourth = selection
        fifth = fieldValue
        sixth = mapping
    }

    constructor(
        active: Boolean,
        activeText: String,
        inactiveText: String,
        labelText: String,
        target: ActionTarget,
        handler: ActionHandler
    ) {
        // Here first holds the text used when active is true and third the text used otherwise,
        // while in mode 0 first is the session state.
        start = 1
        second = active
        first = activeText
        third = inactiveText
        fourth = labelText
        fifth = target
        sixth = handler
    }

    /**
     * input must be a TextIndex in mode 0 and a PropertyReceiver otherwise, or the cast throws
     * ClassCastException.
     */
    override fun invoke(input: Any?) {
        when (start) {
            0 -> {
                val mapping = sixth as TextMapping
                val coordinates = input as TextIndex
                val fieldValue = fifth as BasicTextFieldState
                val selection = fourth as SelectionState
                val state = first as CastSessionState
                val selectionIndices = state.selectionIndices
                // Stored before the enabled check, so the index is recorded even when second is
                // false and the rest is skipped.
                state.oldValue = coordinates
                val validator = state.hashAlgorithmFallback
                if (validator != null) {
                    validator.key = coordinates
                }
                if (second) {
                    // Selection pointers show the selection only when the config flag and the
                    // transport's showToolbar are both true; cursor pointers just update
                    // selectionIndices.
                    if (state.rootNode == PointerType.Selection) {
                        if (state.config.value as Boolean && (third as CastSessionTransport).showToolbar) {
                            selection.showSelection()
                        } else {
                            selection.hideSelection()
                        }
                        state.isCooperate.value = SelectionChecks.getHasSelection(selection, true)
                        state.isPaint.value = SelectionChecks.getHasSelection(selection, false)
                        selectionIndices.value = RangeConversions.toIntRangeUnsafeNullable(fieldValue.text)
                    } else if (state.rootNode == PointerType.Cursor) {
                        selectionIndices.value = SelectionChecks.getHasSelection(selection, true)
                    }
                    // Runs for every rootNode value as long as second is true.
                    AppHelpers.runTextLayout(state, fieldValue, mapping)
                    // Read again after the layout run instead of reusing validator.
                    val dnsValidator = state.hashAlgorithmFallback
                    if (dnsValidator != null) {
                        val session = state.stubChar
                        // The layout update needs a session, an active state, an attached node and
                        // a non-null value.
                        if (session != null && state.isActive) {
                            val node = dnsValidator.key
                            if (node != null && node.isAttached) {
                                val other = dnsValidator.value
                                if (other != null) {
                                    val textLayout = dnsValidator.textLayout
                                    val nodeCallback = NodeCallback(node, 25)
                                    val boundsInWindow = SingleEventConsumer.getBoundsInWindow(node)
                                    val localBounds = node.getSize(other, false)
                                    // Only the session still current in its records is notified,
                                    // so a replaced session gets no update.
                                    if (session.records.current.get() == session) {
                                        session.listener.updateLayout(
                                            fieldValue,
                                            mapping,
                                            textLayout,
                                            nodeCallback,
                                            boundsInWindow,
                                            localBounds
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                val receiver = input as PropertyReceiver
                if ("PrimaryNotEditable" == "SecondaryEditable") {
                    Keys.setKind(receiver, 0)
                    val description = if (second) first as String else third as String
                    Defaults.description.assign(receiver, description)
                    Keys.setLabel(fourth as String, receiver)
                } else {
                    Keys.setKind(receiver, 6)
                }
                // Built for every receiver, so a click action is always set, wrapped with a null
                // first argument under clickAction.
                val action = MultiActionLambda(fifth as ActionTarget, sixth as ActionHandler, 11)
                (receiver as PropertyMap).set(ActionKeys.clickAction, LabeledAction(null, action))
            }
        }
    }
}
