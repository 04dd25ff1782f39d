/*
 * Callbacks receiving an Activity when it becomes available and stops.
 */
package unnamed;

import android.app.Activity;

public interface ActivityAvailabilityListener {

    void onActivityAvailable(Activity activity);

    void onActivityStopped(Activity activity);


}
