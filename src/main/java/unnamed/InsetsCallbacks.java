/*
 * Callback contract for creating an insets controller for a view and density, and for reporting
 * whether insets are enabled.
 */
package unnamed;

import android.view.View;

public interface InsetsCallbacks {
    JobHandle createInsetsController(View view, ScreenDensity density);

    boolean isInsetsEnabled();
}
