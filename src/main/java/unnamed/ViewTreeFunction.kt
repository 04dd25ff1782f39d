/*
 * Bundles several one-argument functions into one class and picks the body by mode; the companion
 * holds shared instances for modes 0 to 10. Modes 0 and 1 convert between PackedBounds and
 * IntPair2. Modes 3, 5, 7 and 9 step from a view to its parent, and modes 4, 6, 8 and 10 read a
 * view-tree owner from a view tag. Every branch casts its argument first, so an argument of the
 * wrong type throws ClassCastException.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.youfan.R
import kotlin.jvm.internal.Lambda
import kotlin.sequences.generateSequence

/**
 * arity goes to Lambda, and every companion instance uses 1.
 */
class ViewTreeFunction(arity: Int, val mode: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    companion object {
        @JvmField val UNPACK_BOUNDS = ViewTreeFunction(1, 0)
        @JvmField val PACK_BOUNDS = ViewTreeFunction(1, 1)
        @JvmField val FIND_WRAPPER_VIEW = ViewTreeFunction(1, 2)
        @JvmField val FIND_PARENT_VIEW = ViewTreeFunction(1, 3)
        @JvmField val FIND_LIFECYCLE_OWNER = ViewTreeFunction(1, 4)
        @JvmField val FIND_PARENT_VIEW_2 = ViewTreeFunction(1, 5)
        @JvmField val FIND_BACK_PRESSED_OWNER = ViewTreeFunction(1, 6)
        @JvmField val FIND_PARENT_VIEW_3 = ViewTreeFunction(1, 7)
        @JvmField val FIND_SAVED_STATE_OWNER = ViewTreeFunction(1, 8)
        @JvmField val FIND_PARENT_VIEW_4 = ViewTreeFunction(1, 9)
        @JvmField val FIND_VIEW_MODEL_OWNER = ViewTreeFunction(1, 10)
    }

    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            0 -> {
                // UNPACK_BOUNDS: PackedBounds -> IntPair2
                val rect = p1 as PackedBounds
                val raw = rect.packed
                IntPair2(PackedBounds.unpackX(raw), PackedBounds.unpackY(raw))
            }
            1 -> {
                // PACK_BOUNDS: IntPair2 -> PackedBounds
                val pair = p1 as IntPair2
                val packed = BoundsPacker.pack(pair.first, pair.second)
                PackedBounds(packed)
            }
            2 -> {
                // FIND_WRAPPER_VIEW: View -> ViewGroupWrapper?
                val view = p1 as View
                // Only a ViewGroup gets a wrapper; any other View yields null.
                if (view is ViewGroup) ViewGroupWrapper(view) else null
            }
            // Yields null at the top of a hierarchy, where Android's parent is a ViewParent that
            // is not a View, or when the view is detached.
            3 -> {
                // FIND_PARENT_VIEW: View -> parent View?
                (p1 as View).parent as? View
            }
            4 -> {
                // FIND_LIFECYCLE_OWNER: View -> LifecycleHolder?
                val view = p1 as View
                // as? turns a missing tag, or a tag of another type, into null instead of
                // throwing.
                view.getTag(R.id.view_tree_lifecycle_owner) as? LifecycleHolder
            }
            // Same body as mode 3, and modes 7 and 9 repeat it.
            5 -> {
                // FIND_PARENT_VIEW
                (p1 as View).parent as? View
            }
            6 -> {
                // FIND_BACK_PRESSED_OWNER: View -> BackPressedOwner?
                val view = p1 as View
                view.getTag(R.id.view_tree_on_back_pressed_dispatcher_owner) as? BackPressedOwner
            }
            7 -> {
                // FIND_PARENT_VIEW
                (p1 as View).parent as? View
            }
            8 -> {
                // FIND_SAVED_STATE_OWNER: View -> SavedStateOwner?
                val view = p1 as View
                view.getTag(R.id.view_tree_saved_state_registry_owner) as? SavedStateOwner
            }
            9 -> {
                // FIND_PARENT_VIEW
                (p1 as View).parent as? View
            }
            10 -> {
                // FIND_VIEW_MODEL_OWNER: View -> ViewModelStoreOwner?
                val view = p1 as View
                view.getTag(R.id.view_tree_view_model_store_owner) as? ViewModelStoreOwner
            }
            11 -> {
                // Labels the receiver as the PIX QR code
                val data = p1 as QrCodeData
                TopBarChrome.setDescription("QR Code PIX", data)
                TopBarChrome.setRole(data, 5)
                Unit
            }
            // Modes 12 and 13 only require a Number argument and return null.
            12 -> {
                (p1 as Number).toInt()
                null
            }
            13 -> {
                (p1 as Number).toInt()
                null
            }
            else -> {
                // Walks the node chain without using the nodes; the result is always null
                val holder = (p1 as ParentHost).holder() as ViewTreeHolder
                // Both casts throw if the holder or its owner has another type.
                val owner = holder.owner as ViewTreeNode
                ViewTreeOwner.FLAGS
                // generateSequence starts at owner and applies NodeSteps.NEXT to each item until
                // it returns null.
                val sequence = generateSequence<Any>(owner, NodeSteps.NEXT)
                for (item in sequence) {
                    // Every item must be a ViewTreeOwner, or the walk throws at that node.
                    item as ViewTreeOwner
                }
                null
            }
        }
    }
}
