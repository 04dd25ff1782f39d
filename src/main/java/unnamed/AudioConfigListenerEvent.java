/*
 * Carries an event time and an audio track configuration so that a ListenerSet can deliver them to
 * each AnalyticsListener it invokes. The kind value picks which of two static
 * DefaultAnalyticsCollector helpers receives them.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.audio.AudioSink;

public final class AudioConfigListenerEvent implements ListenerSet.Event {
    /**
     * Only 0 is checked, and every other value takes the second helper.
     */
    public final int kind;
    public final AnalyticsListener.EventTime time;
    public final AudioSink.AudioTrackConfig config;

    public AudioConfigListenerEvent(AnalyticsListener.EventTime eventTime, AudioSink.AudioTrackConfig audioTrackConfig, int kind) {
        this.kind = kind;
        this.time = eventTime;
        this.config = audioTrackConfig;
    }

    /**
     * Called once per listener. obj is cast to AnalyticsListener, so a listener of any other type
     * throws ClassCastException before the helper runs.
     */
    @Override
    public final void invoke(Object obj) {
        switch(kind) {
            case 0:
                AudioSink.AudioTrackConfig config = this.config;
                AnalyticsListener listener = (AnalyticsListener) obj;
                DefaultAnalyticsCollector.K(this.time, config, listener);
                break;
            default:
                AudioSink.AudioTrackConfig config2 = this.config;
                AnalyticsListener listener2 = (AnalyticsListener) obj;
                DefaultAnalyticsCollector.X(this.time, config2, listener2);
                break;
        }
    }
}
