/*
 * Wraps one mutable state value for a context menu's status, which starts at
 * MenuStatusDefaults.initial.
 */
package unnamed

/**
 * Holds the current open state of a context menu.
 */
class ContextMenuState() {
    val status = CommonUtils.createMutableState(MenuStatusDefaults.initial, StatePolicies.standard)
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ContextMenuState) return false
        // Equality and hash follow the current status value, so both change whenever status
        // changes.
        return (other.status.value as Any?) == (status.value as Any?)
    }

    override fun hashCode(): Int = status.value.hashCode()
    override fun toString(): String = "ContextMenuState(status=${status.value})"
}
