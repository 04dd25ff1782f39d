package unnamed

import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.api.ResultCallback
import kotlinx.coroutines.flow.update

/**
 * The result of sending media to the Cast device: success marks it loaded; a failed non-HLS load
 * is tried once more as HLS.
 */
class CastLoadResultCallback(
    private val controller: CastMediaController,
    private val title: String,
    private val posterUrl: String,
    private val isHls: Boolean,
    private val url: String,
    private val autoPlay: Boolean
) : ResultCallback<RemoteMediaClient.MediaChannelResult> {
    override fun onResult(result: RemoteMediaClient.MediaChannelResult) {
        if (result.status.isSuccess) {
            controller.sessionLazy.update { it.copy(mediaLoaded = true, mediaTitle = title, mediaPoster = posterUrl) }
        } else if (!isHls) {
            controller.loadMedia(autoPlay, url, title, posterUrl, "application/x-mpegurl")
        }
    }
}
