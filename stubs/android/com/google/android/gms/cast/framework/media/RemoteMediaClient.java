// Stand-in for Google Play services Cast (a library no registry here serves): only the members the
// app calls. No Cast device is ever found: there is no current session and listeners are never called.
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;

public final class RemoteMediaClient {
    private RemoteMediaClient() {
    }

    public PendingResult<MediaChannelResult> load(MediaLoadRequestData request) {
        throw new IllegalStateException("no Cast session");
    }

    public PendingResult<MediaChannelResult> stop() {
        throw new IllegalStateException("no Cast session");
    }

    public interface MediaChannelResult extends Result {
    }
}
