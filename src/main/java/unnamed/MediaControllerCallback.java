/*
 * One media-controller callback shared by two owners. Kind 0 treats the owner as a
 * MediaPlaybackController and any other kind as a MediaSessionController; each event casts the
 * owner accordingly, so a mismatched owner throws ClassCastException. Session loss detaches the
 * owner's controller, and metadata changes update the owner's description and views. Playback
 * state is tracked only for kind 0.
 */
package unnamed;

import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;

public final class MediaControllerCallback extends android.support.v4.media.session.b {
    public final int kind;
    public final MediaOwner owner;

    public MediaControllerCallback(MediaOwner mediaOwner, int i) {
        this.kind = i;
        this.owner = mediaOwner;
    }

    @Override
    public final void onSessionDestroyed() {
        switch (this.kind) {
            case 0:
                MediaPlaybackController mediaPlaybackController = (MediaPlaybackController) this.owner;
                android.support.v4.media.session.f fVar = mediaPlaybackController.mediaController;
                // Calls e with the owner's own callback and then clears the field; a null field
                // makes a repeated destroy do nothing.
                if (fVar != null) {
                    fVar.e(mediaPlaybackController.callback);
                    mediaPlaybackController.mediaController = null;
                    return;
                }
                return;
            default:
                MediaSessionController mediaSessionController = (MediaSessionController) this.owner;
                android.support.v4.media.session.f fVar2 = mediaSessionController.mediaController;
                if (fVar2 != null) {
                    fVar2.e(mediaSessionController.callback);
                    mediaSessionController.mediaController = null;
                    return;
                }
                return;
        }
    }

    @Override
    public void onPlaybackStateChanged(PlaybackStateCompat playbackStateCompat) {
        switch (this.kind) {
            case 0:
                MediaPlaybackController mediaPlaybackController = (MediaPlaybackController) this.owner;
                mediaPlaybackController.playbackState = playbackStateCompat;
                // Stores the new state before calling updateState(false); other kinds ignore
                // playback state.
                mediaPlaybackController.updateState(false);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onMetadataChanged(MediaMetadataCompat mediaMetadataCompat) {
        MediaDescriptionCompat mediaDescriptionCompat = null;
        switch (this.kind) {
            case 0:
                MediaPlaybackController mediaPlaybackController = (MediaPlaybackController) this.owner;
                // Null metadata leaves the description null instead of calling a().
                if (mediaMetadataCompat != null) {
                    mediaDescriptionCompat = mediaMetadataCompat.a();
                }
                mediaPlaybackController.description = mediaDescriptionCompat;
                // The description field is set before both updates run, so each of them can read
                // the new value.
                mediaPlaybackController.updateMetadata();
                mediaPlaybackController.updateState(false);
                return;
            default:
                MediaSessionController mediaSessionController = (MediaSessionController) this.owner;
                if (mediaMetadataCompat != null) {
                    mediaDescriptionCompat = mediaMetadataCompat.a();
                }
                mediaSessionController.description = mediaDescriptionCompat;
                // The session owner updates with refresh and then updateUi, instead of the
                // playback owner's two calls.
                mediaSessionController.refresh();
                mediaSessionController.updateUi();
                return;
        }
    }
}
