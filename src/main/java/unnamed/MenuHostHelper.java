/*
 * Keeps menu providers in a copy-on-write list and their lifecycle registrations in a map keyed by
 * provider. A selection is offered to the providers in list order, and removal clears both
 * structures and runs the invalidate callback.
 */
package unnamed;

import android.view.MenuItem;

import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MenuHostHelper {
    public final Runnable invalidateMenuCallback;
    public final CopyOnWriteArrayList menuProviders = new CopyOnWriteArrayList();
    public final HashMap providerLifecycles = new HashMap();

    public MenuHostHelper(Runnable runnable) {
        this.invalidateMenuCallback = runnable;
    }

    public final boolean onMenuItemSelected(MenuItem menuItem) {
        Iterator it = this.menuProviders.iterator();
        while (it.hasNext()) {
            // Stops at the first adapter whose delegate handles the item; each element must be a
            // MenuProviderAdapter, or the cast throws.
            MenuProviderAdapter menuProviderAdapter = (MenuProviderAdapter) ((MenuProvider) it.next());
            if (menuProviderAdapter.delegate.onMenuItemSelected(menuItem)) {
                return true;
            }
        }
        return false;
    }

    public final void removeMenuProvider(MenuProvider menuProvider) {
        this.menuProviders.remove(menuProvider);
        ProviderLifecycle providerLifecycle = (ProviderLifecycle) this.providerLifecycles.remove(menuProvider);
        if (providerLifecycle != null) {
            providerLifecycle.lifecycle.removeObserver(providerLifecycle.observer);
            providerLifecycle.observer = null;
        }
        // Runs even when the provider was never registered.
        this.invalidateMenuCallback.run();
    }
}
