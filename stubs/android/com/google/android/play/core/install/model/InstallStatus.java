// Stand-in for Google Play in-app updates (a library no registry here serves): only the members the
// app calls. Play never reports an update: every check answers UPDATE_NOT_AVAILABLE.
package com.google.android.play.core.install.model;

public final class InstallStatus {
    public static final int DOWNLOADING = 2;
    public static final int FAILED = 5;
    public static final int DOWNLOADED = 11;

    private InstallStatus() {
    }
}
