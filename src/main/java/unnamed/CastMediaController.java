/*
 * Sends a video to a connected Cast receiver, or keeps the request in the pending fields when no
 * session is connected. loadMedia builds the title and poster metadata and a MediaInfo. Its stream
 * type and content type depend on whether the URL or MIME type looks like HLS and on the autoPlay
 * flag. The request goes to the session's RemoteMediaClient with a CastLoadResultCallback. UI
 * state lives in a MutableStateFlow exposed read-only through sessionHolder, and a
 * CastSessionListener is built with this controller at construction.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;

import java.util.Objects;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class CastMediaController {
    public final Context context;
    public CastSession castSession;
    public boolean pendingAutoplay;
    public String pendingMimeType;
    public String pendingPoster;
    public String pendingTitle;
    public String pendingUrl;
    public final MutableStateFlow<CastUiState> sessionLazy;
    public final StateFlow<CastUiState> sessionHolder;
    public SessionManager sessionManager;
    public final CastSessionListener sessionListener;

    public CastMediaController(Context ctx) {
        this.context = ctx;
        CastUiState cstUiState = new CastUiState();
        MutableStateFlow<CastUiState> mutableStateFlow = StateFlowKt.MutableStateFlow(cstUiState);
        this.sessionLazy = mutableStateFlow;
        this.sessionHolder = FlowKt.asStateFlow(mutableStateFlow);
        CastSessionListener listener = new CastSessionListener(this);
        this.sessionListener = listener;
    }

    /**
     * url, title and posterUrl must be non-null, while mimeType may be null. Any exception while
     * building or sending the request is swallowed, so this method gives no error signal of its
     * own.
     */
    public final void loadMedia(boolean autoPlay, String url, String title, String posterUrl, String mimeType) {
        Objects.requireNonNull(url); Objects.requireNonNull(title); Objects.requireNonNull(posterUrl);
        CastSession session = this.castSession;
        if (session != null && session.isConnected()) {
            try {
                RemoteMediaClient client = session.getRemoteMediaClient();
                if (client != null) {
                    // HLS is detected by ".m3u8" in the URL, or by "mpegurl" or "hls" in the MIME
                    // type; these substring checks are case-sensitive, so "HLS" would not match.
                    boolean isHls = url.contains(".m3u8") ||
                                    (mimeType != null && mimeType.contains("mpegurl")) ||
                                    (mimeType != null && mimeType.contains("hls"));

                    // Type 1 is the Cast SDK movie media type.
                    MediaMetadata metadata = new MediaMetadata(1);
                    metadata.putString("com.google.android.gms.cast.metadata.TITLE", title);

                    // An empty poster URL adds no image, and an image that fails to build is
                    // skipped without stopping the load.
                    if (posterUrl.length() > 0) {
                       try {
                            metadata.addImage(new WebImage(Uri.parse(posterUrl), 0, 0));
                       } catch (Exception e) {
                       }
                    }

                    // In the Cast SDK, stream type 1 is buffered and 2 is live. HLS with autoPlay
                    // gives 2 and application/x-mpegurl; HLS without it gives 1 and
                    // application/x-mpegurl; non-HLS with autoPlay gives 2 and video/mp4;
                    // otherwise the result is 1 and video/mp4. The mimeType argument is never used
                    // directly as the content type.
                    int streamType = 1;
                    String contentType = "video/mp4";

                    if (isHls && autoPlay) {
                        streamType = 2;
                        contentType = "application/x-mpegurl";
                    } else if (isHls) {
                        contentType = "application/x-mpegurl";
                    } else if (autoPlay) {
                        streamType = 2;
                    }

                    MediaInfo mediaInfo = new MediaInfo.Builder(url)
                            .setStreamType(streamType)
                            .setContentType(contentType)
                            .setMetadata(metadata)
                            .build();

                    // Autoplay on the request is always true; the autoPlay argument only changes
                    // the stream type.
                    MediaLoadRequestData mediaLoadRequestData = new MediaLoadRequestData.Builder()
                            .setMediaInfo(mediaInfo)
                            .setAutoplay(Boolean.TRUE)
                            .build();

                    client.load(mediaLoadRequestData).setResultCallback(new CastLoadResultCallback(this, title, posterUrl, isHls, url, autoPlay));
                }
            } catch (Exception e) {
            }
        } else {
            // Without a connected session the request is stored here, overwriting any earlier
            // pending request.
            this.pendingUrl = url;
            this.pendingTitle = title;
            this.pendingPoster = posterUrl;
            this.pendingMimeType = mimeType;
            this.pendingAutoplay = autoPlay;
        }
    }

}
