/*
 * Passes Cast volume-change callbacks to a handler, which does all the work.
 */
package unnamed;

import com.google.android.gms.cast.Cast;

public final class CastVolumeListener extends Cast.Listener {
    public final VolumeChangeHandler handler;

    public CastVolumeListener(VolumeChangeHandler volumeChangeHandler) {
        this.handler = volumeChangeHandler;
    }

    @Override // com.google.android.gms.cast.Cast.Listener
    public final void onVolumeChanged() {
        // The callback carries no volume value, so the handler has to read the current volume
        // itself.
        this.handler.handleVolumeChange();
    }
}
