/*
 * Collects the semantics properties of one node chain into resultRef. It walks from the tail of
 * owner.nodes up through parent links, and at each node carrying kind bit 8 it descends through
 * delegate chains. Semantics nodes write into the shared map, and a node that merges descendants
 * swaps in a fresh map. Delegating nodes whose delegate chain holds several matching entries park
 * them on an explicit stack called following.
 */
package unnamed

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class TraverseNodesAction(
    private val owner: CacheKey,
    private val resultRef: Ref.ObjectRef<SemanticsPropertyMap>
) :
    Lambda(0), Function0<Unit> {
    override fun invoke() {
        val mModifierElement = owner.nodes
        // kind bit 8 marks nodes that contribute semantics
        if ((mModifierElement.head.aggregateChildKindSet and 8) != 0) {
            // Visiting starts at the tail and ends at the head, so nodes nearer the tail apply
            // their properties first.
            var n = mModifierElement.tail
            while (n != null) {
                if ((n.kindSet and 8) != 0) {
                    var following: EventQueue? = null
                    var delegatingNode: BaseInputHandler? = n
                    while (delegatingNode != null) {
                        if ((delegatingNode is SemanticsNode)) {
                            val semanticsNode =
                                (delegatingNode as SemanticsNode?)!!
                            // A merging node replaces the map, so anything applied by nodes
                            // visited before it is dropped from the result.
                            if (semanticsNode.shouldMergeDescendants()) {
                                resultRef.element = SemanticsPropertyMap()
                                resultRef.element.isMergingSemanticsOfDescendants = true
                            }
                            if (semanticsNode.isClearingSemantics()) {
                                resultRef.element.isClearingSemantics = true
                            }
                            semanticsNode.applySemantics(resultRef.element)
                        } else if ((delegatingNode.kindSet and 8) != 0) {
                            // Counts matching delegates. With exactly one, the walk moves straight
                            // to it without touching the stack.
                            var count = 0
                            val child = delegatingNode
                            if (child is DelegatingNode) {
                                var child1: BaseInputHandler? = child.delegate
                                while (child1 != null) {
                                    if ((child1.kindSet and 8) != 0) {
                                        count++
                                        if (count == 1) {
                                            delegatingNode = child1
                                        } else {
                                            // The stack is only allocated once a second match
                                            // appears. For matches A, B and C, A is first held in
                                            // delegatingNode, then moved to the stack along with
                                            // B, and C is pushed after.
                                            if (following == null) {
                                                following = EventQueue(arrayOfNulls<BaseInputHandler>(16))
                                            }
                                            if ((delegatingNode != null)) {
                                                following.add((delegatingNode))
                                                delegatingNode = null
                                            }
                                            following.add(child1)
                                        }
                                    }
                                    child1 = child1.child
                                }
                                // With a single matching delegate, the loop restarts on it
                                // directly and skips the pop.
                                if ((count == 1)) {
                                    continue
                                }
                            }
                        }
                        // The next node comes from following through FocusTraversal.popLast; a
                        // null result ends the inner walk for this chain node.
                        delegatingNode = FocusTraversal.popLast(following)
                    }
                }
                n = n.parent
            }
        }
    }
}
