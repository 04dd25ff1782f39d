/*
 * Forwards one media analytics event to a listener, with the kind of event chosen by an integer
 * code. Each instance stores an event time, a window index and that code. When the listener set
 * calls invoke, the code picks which static method of DefaultAnalyticsCollector receives the
 * stored values and the listener.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

/**
 * One class covers seven event kinds, so the stored code decides the behaviour rather than a
 * subclass.
 */
public final class AnalyticsEventDispatcher implements ListenerSet.Event {
    public final int eventType;
    public final AnalyticsListener.EventTime eventTime;
    public final int windowIndex;

    public AnalyticsEventDispatcher(AnalyticsListener.EventTime eventTime, int windowIndex, int eventType) {
        this.eventType = eventType;
        this.eventTime = eventTime;
        this.windowIndex = windowIndex;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Codes 0 to 5 each go to their own collector method. Any other value, including negative
        // ones, falls to r0, so a code of 6 and a code of 99 behave the same.
        switch (this.eventType) {
            case 0: {
                int windowIndex = this.windowIndex;
                // The listener argument is cast without a check, so a non-AnalyticsListener object
                // fails here with a ClassCastException.
                DefaultAnalyticsCollector.E(this.eventTime, windowIndex, (AnalyticsListener) obj);
                return;
            }
            case 1: {
                int windowIndex = this.windowIndex;
                DefaultAnalyticsCollector.J(this.eventTime, windowIndex, (AnalyticsListener) obj);
                return;
            }
            case 2: {
                int windowIndex = this.windowIndex;
                DefaultAnalyticsCollector.h0(this.eventTime, windowIndex, (AnalyticsListener) obj);
                return;
            }
            case 3: {
                int windowIndex = this.windowIndex;
                DefaultAnalyticsCollector.s(this.eventTime, windowIndex, (AnalyticsListener) obj);
                return;
            }
            case 4: {
                int windowIndex = this.windowIndex;
                DefaultAnalyticsCollector.e(this.eventTime, windowIndex, (AnalyticsListener) obj);
                return;
            }
            case 5: {
                int windowIndex = this.windowIndex;
                DefaultAnalyticsCollector.T(this.eventTime, windowIndex, (AnalyticsListener) obj);
                return;
            }
            default: {
                int windowIndex = this.windowIndex;
                DefaultAnalyticsCollector.r0(this.eventTime, windowIndex, (AnalyticsListener) obj);
                return;
            }
        }
    }
}
