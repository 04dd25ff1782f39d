/*
 * Function object that, when invoked with a ViewParent, returns that parent's own parent, or null
 * at the top of the hierarchy; it carries the reflective name and signature of getParent.
 */
package unnamed

import android.view.ViewParent
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal object GetParentFunction : FunctionReferenceImpl(1, ViewParent::class.java,
    "getParent", "getParent()Landroid/view/ViewParent;", 0),
    Function1<ViewParent, ViewParent?> {
    override fun invoke(p1: ViewParent): ViewParent? {
        return p1.parent
    }
}
