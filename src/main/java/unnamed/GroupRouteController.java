/*
 * Route controller base that attaches a group route. Under the lock it either hands the group and
 * routes to the executor as a task, or stores them in fields when no executor is set. Title and
 * subtitle default to null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public abstract class GroupRouteController extends BaseRouteController {
    public Executor executor;
    public RouteListener listener;
    public MediaRouteGroup groupRoute;
    public ArrayList pendingRoutes;
    /**
     * Held by attachGroup while it reads executor and listener or writes the group fields.
     */
    public final Object lock = new Object();

    public String getTitle() {
        return null;
    }

    public String getSubtitle() {
        return null;
    }

    public final void attachGroup(MediaRouteGroup groupRoute, ArrayList selectedRoutes) {
        if (groupRoute != null) {
            synchronized (this.lock) {
                Executor executor = this.executor;
                if (executor != null) {
                    executor.execute(new AttachGroupTask(5, this, this.listener, groupRoute, selectedRoutes));
                } else {
                    this.groupRoute = groupRoute;
                    // Copied, so later changes to the caller's list do not reach the stored
                    // routes; the executor branch passes the list itself.
                    this.pendingRoutes = new ArrayList(selectedRoutes);
                }
            }
            return;
        }
        Checks.fail("groupRoute must not be null");
    }

    public abstract void onSelect(String str);

    public abstract void onSelectedRoutes(ArrayList arrayList);

    public abstract void onUnselect(String str);
}
