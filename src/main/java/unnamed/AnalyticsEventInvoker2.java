/*
 * Holds an event time, an int and a long as a ListenerSet.Event, and invoke casts each listener to
 * AnalyticsListener and forwards all four values to a static DefaultAnalyticsCollector method. The
 * two constructors differ only in the order of their int and long parameters, and that order alone
 * sets eventType.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventInvoker2 implements ListenerSet.Event {
  public final AnalyticsListener.EventTime eventTime;
  public final int state;
  public final int eventType;
  public final long positionUs;

  public AnalyticsEventInvoker2(final AnalyticsListener.EventTime eventTime, final int state, final long positionUs) {
    eventType = 0;
    this.eventTime = eventTime;
    this.state = state;
    this.positionUs = positionUs;
  }

  public AnalyticsEventInvoker2(final AnalyticsListener.EventTime eventTime, final long positionUs, final int state) {
    eventType = 1;
    this.eventTime = eventTime;
    this.positionUs = positionUs;
    this.state = state;
  }

  @Override
  public final void invoke(final Object o) {
    // eventType 0 is set only by the (int, long) constructor and goes to u; every other value,
    // which here can only be 1, goes to Q.
    switch (eventType) {
      case 0:
        final long positionUs = this.positionUs;
        final AnalyticsListener analyticsListener = (AnalyticsListener) o;
        DefaultAnalyticsCollector.u(eventTime, this.state, positionUs, analyticsListener);
        return;
      default:
        final int state = this.state;
        final AnalyticsListener analyticsListener2 = (AnalyticsListener) o;
        DefaultAnalyticsCollector.Q(eventTime, state, this.positionUs, analyticsListener2);
        break;
    }
  }
}
