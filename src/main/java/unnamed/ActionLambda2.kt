/*
 * No-argument callback: kind 0 calls updateNode on the owner, and any other kind attaches the
 * owner to its element, which must be a NodeCallbackElement.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ActionLambda2(
    val owner: CompatModifierNode,
    val kind: Int
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                owner.updateNode()
            }
            else -> {
                val element = owner.element
                (element as NodeCallbackElement).attach(owner)
            }
        }
    }
}
