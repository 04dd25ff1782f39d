/*
 * Sets one kind of host layout state per mode. Mode 0 stores the parent context. Mode 1 gives the
 * node a measure policy built from the holder. Any other mode attaches a holder to the node,
 * creating it only once. When the reuse policy has changed, that branch marks active content as
 * reused and schedules a remeasure of the root.
 */
package unnamed

class SessionStateUpdater(
    val state: HostLayoutState,
    val mode: Int
) : (Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?) {
        when (mode) {
            0 -> {
                state.requireHolder().parentContext = p2 as ParentContext
            }

            1 -> {
                val node = p1 as TreeNode
                val block = p2 as Function2<*, *, *>
                val holder = state.requireHolder()
                val message = holder.intrinsicsMessage
                node.applyMeasurePolicy(HostMeasurePolicy(holder, block, message))
            }

            else -> {
                val node = p1 as TreeNode
                val policy = state.reusePolicy
                var holder = node.holder
                if (holder == null) {
                    holder = QHolder(node, policy)
                    node.holder = holder
                }
                // The holder is assigned to the state before requireHolder is called, so the
                // following calls act on this node's holder.
                state.holder = holder
                state.requireHolder().syncState()
                val current = state.requireHolder()
                // The reuse pass and remeasure happen only when the policy object actually
                // differs; the same instance leaves the holder unchanged.
                if (current.reusePolicy !== policy) {
                    current.reusePolicy = policy
                    current.markActiveAsReused(false)
                    current.root.scheduleRemeasure()
                }
            }
        }
    }
}
