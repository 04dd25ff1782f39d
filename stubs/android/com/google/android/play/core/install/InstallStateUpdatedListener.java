// Stand-in for Google Play in-app updates (a library no registry here serves): only the members the
// app calls. Play never reports an update: every check answers UPDATE_NOT_AVAILABLE.
package com.google.android.play.core.install;

public interface InstallStateUpdatedListener {
    void onStateUpdate(InstallState state);
}
