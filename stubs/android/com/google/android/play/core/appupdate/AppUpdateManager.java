// Stand-in for Google Play in-app updates (a library no registry here serves): only the members the
// app calls. Play never reports an update: every check answers UPDATE_NOT_AVAILABLE.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.install.InstallStateUpdatedListener;

public final class AppUpdateManager {
    AppUpdateManager() {
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return Task.forResult(new AppUpdateInfo());
    }

    public Task<Void> completeUpdate() {
        return Task.forResult(null);
    }

    /** No update is ever available here, so no flow can start. */
    public Task<Integer> startUpdateFlow(AppUpdateInfo info, Activity activity, AppUpdateOptions options) {
        return Task.forException(new IllegalStateException("no update is available"));
    }

    /** No install ever runs here, so a listener is never called. */
    public void registerListener(InstallStateUpdatedListener listener) {
    }

    public void unregisterListener(InstallStateUpdatedListener listener) {
    }
}
