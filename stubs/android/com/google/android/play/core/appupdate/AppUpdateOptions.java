// Stand-in for Google Play in-app updates (a library no registry here serves): only the members the
// app calls. Play never reports an update: every check answers UPDATE_NOT_AVAILABLE.
package com.google.android.play.core.appupdate;

public final class AppUpdateOptions {
    private AppUpdateOptions() {
    }

    /** The type is not kept: no flow ever starts here (see AppUpdateManager.startUpdateFlow). */
    public static AppUpdateOptions defaultOptions(int appUpdateType) {
        return new AppUpdateOptions();
    }
}
