/*
 * Layout parameters that add a spanState field; the four constructors only pass their arguments to
 * the superclass.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class GridLayoutParams extends androidx.recyclerview.widget.j {
    /**
     * Starts null and is assigned by other code.
     */
    public GridSpan spanState;

    public GridLayoutParams(int widthSpec, int heightSpec) {
        super(widthSpec, heightSpec);
    }

    public GridLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    public GridLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }
}
