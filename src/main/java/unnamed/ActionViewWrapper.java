/*
 * Hosts a CollapsibleActionView in a FrameLayout and keeps a typed reference to it alongside the
 * added child view.
 */
package unnamed;

import android.view.CollapsibleActionView;
import android.view.View;
import android.widget.FrameLayout;

public final class ActionViewWrapper extends FrameLayout implements CollapsibleView {

    public final CollapsibleActionView actionView;

    public ActionViewWrapper(View view) {
        super(view.getContext());

        this.actionView = (CollapsibleActionView) view;
        addView(view);
    }
}
