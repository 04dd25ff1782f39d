// Stand-in for Google Play in-app updates (a library no registry here serves): only the members the
// app calls. Play never reports an update: every check answers UPDATE_NOT_AVAILABLE.
package com.google.android.play.core.appupdate;

public final class AppUpdateOptions {
    private final int appUpdateType;

    private AppUpdateOptions(int appUpdateType) {
        this.appUpdateType = appUpdateType;
    }

    public static AppUpdateOptions defaultOptions(int appUpdateType) {
        return new AppUpdateOptions(appUpdateType);
    }
}
