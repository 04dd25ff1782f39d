// Stand-in for Google Play services Cast (a library no registry here serves): only the members the
// app calls. No Cast device is ever found: there is no current session and listeners are never called.
package com.google.android.gms.cast.framework;

public abstract class Session {
    Session() {
    }

    public boolean isConnected() {
        return false;
    }
}
