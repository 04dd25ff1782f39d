/*
 * A deferred factory that, when invoked, builds a ViewFactoryHost from the view factory and the
 * composition context and returns its layout node; ownerView must be a NodeOwner, or the cast
 * throws.
 */
package unnamed

import android.content.Context
import android.view.View
import kotlin.jvm.internal.Lambda

class LayoutNodeCreator(
    val context: Context,
    val factory: (Context) -> View,
    val parentComposition: ParentComposition?,
    val stateRegistry: StateRegistry?,
    val compositeKeyHash: Int,
    val ownerView: View?
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        val owner = ownerView as NodeOwner
        return ViewFactoryHost(context, factory, parentComposition, stateRegistry, compositeKeyHash, owner).layoutNode
    }
}
