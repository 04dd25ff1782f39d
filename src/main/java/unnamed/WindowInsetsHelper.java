/*
 * Static wrappers for API 30 window-insets calls: building animation bounds and animations,
 * setting insets on a WindowInsets.Builder and changing light system-bar appearance. noop does
 * nothing.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsController;
import android.view.animation.Interpolator;

public abstract class WindowInsetsHelper {
    public static WindowInsetsAnimation.Bounds newBounds(Insets lower, Insets upper) { return new WindowInsetsAnimation.Bounds(lower, upper); }

    public static void clearLightStatusBars(WindowInsetsController wic) {
        // Only bits named in the mask change, so this clears the light status bar flag and leaves
        // the navigation bars as they are.
        wic.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }
    public static WindowInsetsAnimation newAnimation(int typeMask, Interpolator interpolator, long durationMillis) { return new WindowInsetsAnimation(typeMask, interpolator, durationMillis); }
    public static void noop() { }
    public static void setInsets(WindowInsets.Builder builder, int typeMask, Insets insets) { builder.setInsets(typeMask, insets); }
    public static void setLightNavigationBars(WindowInsetsController wic) {
        // Using the flag as both value and mask sets it and leaves every other appearance bit
        // alone.
        wic.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }
    public static void setLightStatusBars(WindowInsetsController wic) {
        wic.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }
}
