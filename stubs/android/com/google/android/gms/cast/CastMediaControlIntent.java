// Stand-in for Google Play services Cast (a library no registry here serves): only the members the
// app calls. No Cast device is ever found: there is no current session and listeners are never called.
package com.google.android.gms.cast;

public final class CastMediaControlIntent {
    private CastMediaControlIntent() {
    }

    /** The media-route control category for a receiver application id. */
    public static String categoryForCast(String applicationId) {
        if (applicationId == null) {
            throw new IllegalArgumentException("applicationId cannot be null");
        }
        return "com.google.android.gms.cast.CATEGORY_CAST/" + applicationId;
    }
}
