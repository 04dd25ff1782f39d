/*
 * One no-argument callback whose action is chosen by kind, working on three held states. Kind 0
 * sets one of two flags depending on whether the details state is enabled. Kind 1 clears a state
 * and loads the UI state's stream URL into the held ExoPlayer, marking HLS streams by MIME type.
 * Any other kind draws a random six-character seed and builds an avatar image URL from it.
 */
package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class PlayerSetupTask implements Function0 {
    public final int kind;
    public final MutableBooleanState first;
    public final MutableBooleanState second;
    public final MutableBooleanState third;

    public PlayerSetupTask(MutableBooleanState b0, MutableBooleanState b1, MutableBooleanState b2, int i) {
        this.kind = i;
        this.first = b0;
        this.second = b1;
        this.third = b2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // The fields are bound in reverse: third becomes b0 and first becomes b2, which matters
        // when reading the cases below.
        MutableBooleanState b0 = this.third;
        MutableBooleanState b1 = this.second;
        MutableBooleanState b2 = this.first;
        switch (this.kind) {
            case 0:
                if (((MovieDetailsState) b2.getValue()).enabled) {
                    b1.setValue(true);
                } else {
                    b0.setValue(true);
                }

                return unit;
            case 1:
                b2.setValue(null);

                // If either substring check on streamUrl passes, the item is built with the HLS
                // MIME type.
                boolean zCn = StringsKt.n(((PlayerUiState) b1.getValue()).streamUrl, ".m3u8");

                if (!zCn) {
                    zCn = StringsKt.n(((PlayerUiState) b1.getValue()).streamUrl, "ext=m3u8");
                }

                MediaItem.Builder builderUri = new MediaItem.Builder().setUri(((PlayerUiState) b1.getValue()).streamUrl);

                // An explicit MIME type lets ExoPlayer pick an HLS source even when the URI path
                // itself does not end in a known extension.
                if (zCn) {
                    builderUri = builderUri.setMimeType("application/x-mpegURL");
                }

                // The new media item replaces any current one, and prepare starts loading it.
                MediaItem mediaItemBuild = builderUri.build();

                mediaItemBuild.getClass();
                ((ExoPlayer) b0.getValue()).setMediaItem(mediaItemBuild);
                ((ExoPlayer) b0.getValue()).prepare();

                return unit;
            default:

                String string = UUID.randomUUID().toString();
                string.getClass();

                // The seed is the first six characters of a random UUID, such as "3f2a9c" from
                // "3f2a9c1e-...". It is stored before the URL is built, so the URL reads the new
                // seed.
                b2.setValue(StringsKt.take(string, 6));
                // The avatar URL combines the style mapped by AppUtils.toAvatarStyle from b1's
                // string with the seed.
                b0.setValue(
        "https://api.dicebear.com/7.x/" + AppUtils.toAvatarStyle((String) b1.getValue()) + "/png?seed=" + ((String) b2.getValue())
                );

                return unit;
        }
    }
}
