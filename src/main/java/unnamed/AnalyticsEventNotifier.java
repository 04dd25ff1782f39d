/*
 * Carries one analytics event, an EventTime plus a long value, so a listener set can deliver it to
 * each registered AnalyticsListener. The listener set calls invoke once per listener, and
 * eventType picks which static DefaultAnalyticsCollector method receives the time, the value and
 * that listener.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventNotifier implements ListenerSet.Event {
    /**
     * Selects the collector method in invoke: 0, 1 and 2 each map to their own method, and any
     * other value falls to the default branch.
     */
    public final int eventType;
    public final AnalyticsListener.EventTime eventTime;
    public final long eventValue;

    /**
     * The type code comes last, after the time and value it travels with.
     */
    public AnalyticsEventNotifier(AnalyticsListener.EventTime eventTime, long eventValue, int i) {
        this.eventType = i;
        this.eventTime = eventTime;
        this.eventValue = eventValue;
    }

    @Override
    public final void invoke(Object listener) {
        // A listener of the wrong type fails with ClassCastException in the chosen branch, not at
        // construction.
        switch (this.eventType) {
            case 0:
                long j = this.eventValue;
                AnalyticsListener analyticsListener2 = (AnalyticsListener) listener;
                AnalyticsListener.EventTime eventTime = this.eventTime;
                DefaultAnalyticsCollector.V(eventTime, j, analyticsListener2);
                return;
            case 1:
                long j2 = this.eventValue;
                AnalyticsListener analyticsListener3 = (AnalyticsListener) listener;
                AnalyticsListener.EventTime eventTime2 = this.eventTime;
                DefaultAnalyticsCollector.k0(eventTime2, j2, analyticsListener3);
                return;
            case 2:
                long j3 = this.eventValue;
                AnalyticsListener analyticsListener4 = (AnalyticsListener) listener;
                AnalyticsListener.EventTime eventTime3 = this.eventTime;
                DefaultAnalyticsCollector.j(eventTime3, j3, analyticsListener4);
                return;
            default:
                long j4 = this.eventValue;
                AnalyticsListener analyticsListener5 = (AnalyticsListener) listener;
                AnalyticsListener.EventTime eventTime4 = this.eventTime;
                DefaultAnalyticsCollector.h(eventTime4, j4, analyticsListener5);
                return;
        }
    }
}
