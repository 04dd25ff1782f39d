/*
 * Callback for an action mode: it handles item clicks and teardown.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuCallback {
    void onDestroyActionMode(ActionModeHandle mode);

    boolean onActionItemClicked(ActionModeHandle mode, MenuItem menuItem);
}
