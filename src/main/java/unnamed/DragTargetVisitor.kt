/*
 * Visits one node of a drag-and-drop tree at the start of a drag session: detached nodes skip
 * their subtree, while attached nodes get a handler from their factory for the event and, when one
 * is produced, are added as targets on the root owner's manager. foundTarget turns true once any
 * visited node yields a handler.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class DragTargetVisitor(
    private val dragEvent: DragEvent,
    private val root: DragAndDropNode,
    private val foundTarget: Ref.BooleanRef
) :
    Lambda<Any>(1), Function1<Any?, Any> {
    override fun invoke(node: Any?): Any {
        val currentNode = node as DragAndDropNode
        if (!currentNode.isAttached) {
            return TraversalResult.SkipSubtreeAndContinueTraversal
        }
        check(currentNode.handler == null) { "DragAndDropTarget self reference must be null at the start of a drag and drop session" }
        currentNode.handler = currentNode.handlerFactory.invoke(dragEvent) as DragAndDropTargetHandler?
        val handler: DragAndDropTargetHandler? = currentNode.handler
        if (handler != null) {
            FocusTraversal.requireOwner(root).dragAndDropManager.targets.add(currentNode)
        }
        foundTarget.element = foundTarget.element or (handler != null)
        return TraversalResult.ContinueTraversal
    }
}
