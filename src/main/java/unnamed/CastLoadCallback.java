/*
 * Handles the result of a Cast media load. Success copies the controller's UI state with the
 * loaded flag set and this title and extra. Failure loads the same url again, as an autoplaying
 * HLS stream, through the current session's remote media client.
 */
package unnamed;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.ResultCallback;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class CastLoadCallback implements ResultCallback<RemoteMediaClient.MediaChannelResult> {

    /**
     * The controller whose state flow and Cast session this callback reads.
     */
    public final CastMediaController owner;
    public final String title;
    public final String extra;
    public final String url;

    public CastLoadCallback(CastMediaController controller, String title, String extra, String url) {
        this.owner = controller;
        this.title = title;
        this.extra = extra;
        this.url = url;
    }

    @Override
    public final void onResult(RemoteMediaClient.MediaChannelResult callResult) {
        RemoteMediaClient.MediaChannelResult mediaChannelResult = (RemoteMediaClient.MediaChannelResult) callResult;

        CastMediaController controller = this.owner;
        if (mediaChannelResult.getStatus().isSuccess()) {
            MutableStateFlow<CastUiState> state = controller.sessionLazy;
            CastUiState current = state.getValue();
            // Connected, connecting and device name are carried over; only the fourth argument,
            // title and extra change.
            state.setValue(current.copy(current.getConnected(), current.getConnecting(), current.getDeviceName(), true, this.title, this.extra));
            return;
        }

        // On failure the media is loaded again as an HLS stream.
        int i = mediaChannelResult.getStatus().getStatusCode();
        String str = this.url;
        String str2 = this.title;
        String str3 = this.extra;
        CastSession castSession = controller.castSession;
        // With no session or no remote client the failure ends here and the state flow is left as
        // it was.
        if (castSession != null) {
            RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
            if (remoteMediaClient == null) {
                return;
            }
            try {
                // Type 1 is MEDIA_TYPE_MOVIE and stream type 1 below is STREAM_TYPE_BUFFERED; the
                // MIME type is the standard one for HLS playlists.
                MediaMetadata mediaMetadata = new MediaMetadata(1);
                mediaMetadata.putString("com.google.android.gms.cast.metadata.TITLE", str2);
                MediaInfo build = new MediaInfo.Builder(str)
                        .setStreamType(1)
                        .setContentType("application/vnd.apple.mpegurl")
                        .setMetadata(mediaMetadata)
                        .build();
                build.getClass();
                MediaLoadRequestData build2 = new MediaLoadRequestData.Builder()
                        .setMediaInfo(build)
                        .setAutoplay(Boolean.TRUE)
                        .build();
                build2.getClass();
                // The retry reports to CastLoadResultCallback (as HLS, so once) with the same title, extra and url. Any
                // exception here is swallowed, so the failure goes unreported.
                remoteMediaClient.load(build2).setResultCallback(new CastLoadResultCallback(controller, str2, str3, true, str, true));
            } catch (Exception unused) {
            }
        }
    }
}
