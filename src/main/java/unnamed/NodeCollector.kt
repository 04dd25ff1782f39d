/*
 * Adds the value of each visited ValueNode to a list created on first use, then tells the
 * traversal to skip that node's children.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class NodeCollector(
    @JvmField val results: Ref.ObjectRef<MutableList<NodeValue>?>,
) : Lambda<Any?>(1), Function1<TreeNode, Any?> {
    override fun invoke(node: TreeNode): Any? {
        val current: NodeValue = (node as ValueNode).value
        // The list stays null until the first node and is reused afterwards.
        results.element = results.element?.also { it.add(current) } ?: mutableListOf(current)
        return TraverseAction.SkipSubtreeAndContinueTraversal
    }
}
