package unnamed;

import android.net.Uri;

import androidx.compose.runtime.MutableState;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlayerStateHandler implements Function1 {
    public final int classId;
    public final MutableState firstState;
    public final MutableState secondState;

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                ContentScaleMode contentScaleMode = (ContentScaleMode) obj;
                contentScaleMode.getClass();
                this.firstState.setValue(contentScaleMode);
                this.secondState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                GroupedTrack trackRequest = (GroupedTrack) obj;
                trackRequest.getClass();
                TrackSelectionParameters.Builder clearOverridesOfType = ((ExoPlayer) this.firstState.getValue()).getTrackSelectionParameters().buildUpon().clearOverridesOfType(1);
                Tracks.Group group = ((ExoPlayer) this.firstState.getValue()).getCurrentTracks().getGroups().get(trackRequest.getGroupIndex());
                TrackSelectionParameters parameters = clearOverridesOfType.addOverride(new TrackSelectionOverride(group.getMediaTrackGroup(), trackRequest.getTrackIndex())).build();
                ((ExoPlayer) this.firstState.getValue()).setTrackSelectionParameters(parameters);
                this.secondState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                GroupedTrack trackRequest2 = (GroupedTrack) obj;
                trackRequest2.getClass();
                TrackSelectionParameters.Builder clearOverridesOfType2 = ((ExoPlayer) this.firstState.getValue()).getTrackSelectionParameters().buildUpon().clearOverridesOfType(3);
                Tracks.Group group2 = ((ExoPlayer) this.firstState.getValue()).getCurrentTracks().getGroups().get(trackRequest2.getGroupIndex());
                TrackSelectionParameters parameters2 = clearOverridesOfType2.addOverride(new TrackSelectionOverride(group2.getMediaTrackGroup(), trackRequest2.getTrackIndex())).setTrackTypeDisabled(3, false).build();
                ((ExoPlayer) this.firstState.getValue()).setTrackSelectionParameters(parameters2);
                this.secondState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                PlayerView playerView = (PlayerView) obj;
                playerView.getClass();
                playerView.setResizeMode(((ContentScaleMode) this.firstState.getValue()).resizeMode);
                playerView.setKeepScreenOn(((ExoPlayer) this.secondState.getValue()).isPlaying());
                return Unit.INSTANCE;
            case 4:
                this.firstState.setValue(Boolean.FALSE);
                this.secondState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 5:
                Uri uri = (Uri) obj;
                if (uri != null) {
                    this.firstState.setValue(uri);
                    this.secondState.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            case 6:
                this.firstState.setValue((Uri) obj);
                this.secondState.setValue(null);
                return Unit.INSTANCE;
            case 7:
                Boolean bool = (Boolean) obj;
                boolean booleanValue = bool.booleanValue();
                this.firstState.setValue(bool);
                this.secondState.setValue(booleanValue ? Integer.valueOf(12) : Integer.valueOf(18));
                return Unit.INSTANCE;
            default:
                Boolean bool2 = (Boolean) obj;
                boolean booleanValue2 = bool2.booleanValue();
                this.firstState.setValue(bool2);
                if (booleanValue2) {
                    this.secondState.setValue(12);
                }
                return Unit.INSTANCE;
        }
    }

    public PlayerStateHandler(MutableState mutableBooleanState, MutableState mutableBooleanState2, int i) {
        this.classId = i;
        this.firstState = mutableBooleanState;
        this.secondState = mutableBooleanState2;
    }
}
