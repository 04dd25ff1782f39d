/*
 * Wraps a NavController call behind a Function0, with an integer index selecting the route or back
 * action.
 */
package unnamed;

import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigationAction implements Function0 {
    public final int index;
    public final NavController tracker;

    /**
     * The index is fixed here; each invoke repeats the same navigation.
     */
    public NavigationAction(NavController tracker, int index) {
        this.index = index;
        this.tracker = tracker;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        NavController analyticsTracker = this.tracker;
        // Indexes 0 to 7, 10, 11, 16 and 20 navigate to a named route. Indexes 8, 9, 12 to 15 and
        // 17 to 19 pop the back stack. Any other value, for example 21 or -1, navigates to "home"
        // with an ActionHandler built from 25.
        switch (this.index) {
            case 0:
                // Each named route goes through navigateWithDefaults with a null second argument
                // and the same constant 6.
                AnalyticsTracker.navigateWithDefaults(analyticsTracker, "devices", null, 6);
                return unit;
            case 1:
                AnalyticsTracker.navigateWithDefaults(analyticsTracker, "coupons", null, 6);
                return unit;
            case 2:
                AnalyticsTracker.navigateWithDefaults(analyticsTracker, "profile_selection", null, 6);
                return unit;
            case 3:
                // The query string stays part of the route, so this opens the same
                // profile_selection destination with its manage argument set to true.
                AnalyticsTracker.navigateWithDefaults(analyticsTracker, "profile_selection?manage=true", null, 6);
                return unit;
            case 4:
                AnalyticsTracker.navigateWithDefaults(analyticsTracker, "edit_profile", null, 6);
                return unit;
            case 5:
                AnalyticsTracker.navigateWithDefaults(analyticsTracker, "change_password", null, 6);
                return unit;
            case 6:
                AnalyticsTracker.navigateWithDefaults(analyticsTracker, "login", null, 6);
                return unit;
            case 7:
                AnalyticsTracker.navigateWithDefaults(analyticsTracker, "register", null, 6);
                return unit;
            case 8:
                // Popping an empty back stack does not throw: NavController.popBackStack returns
                // false.
                analyticsTracker.popBackStack();
                return unit;
            case 9:
                analyticsTracker.popBackStack();
                return unit;
            case 10:
                // Indexes 10 and 11 both lead to "payment".
                AnalyticsTracker.navigateWithDefaults(analyticsTracker, "payment", null, 6);
                return unit;
            case 11:
                AnalyticsTracker.navigateWithDefaults(analyticsTracker, "payment", null, 6);
                return unit;
            case 12:
                analyticsTracker.popBackStack();
                return unit;
            case 13:
                analyticsTracker.popBackStack();
                return unit;
            case 14:
                analyticsTracker.popBackStack();
                return unit;
            case 15:
                analyticsTracker.popBackStack();
                return unit;
            case 16:
                AnalyticsTracker.navigateWithDefaults(analyticsTracker, "search", null, 6);
                return unit;
            case 17:
                analyticsTracker.popBackStack();
                return unit;
            case 18:
                analyticsTracker.popBackStack();
                return unit;
            case 19:
                analyticsTracker.popBackStack();
                return unit;
            case 20:
                AnalyticsTracker.navigateWithDefaults(analyticsTracker, "plans", null, 6);
                return unit;
            default:
                ActionHandler actionHandler = new ActionHandler(25);
                // This is the only branch that calls navigate directly, with an options builder
                // instead of the defaults helper.
                analyticsTracker.navigate("home", actionHandler);
                // Every branch returns Unit, so callers get no result from the navigation.
                return unit;
        }
    }
}
