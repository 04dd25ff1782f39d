/*
 * Wraps an analytics event time, an int and a boolean so that a ListenerSet can replay one of
 * three DefaultAnalyticsCollector callbacks on each listener it notifies. The kind fixed at
 * construction decides where invoke forwards: 0 goes to n0, 1 goes to i0, and any other value goes
 * to G. The fields are final, so every listener receives the same event time, int and boolean.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventInvoker implements ListenerSet.Event {
   public final int kind;
   public final AnalyticsListener.EventTime eventTime;
   public final boolean flag;
   public final int index;


   /**
    * The three-argument form fixes kind at 1, so invoke on such an instance always routes to i0.
    */
   public AnalyticsEventInvoker(AnalyticsListener.EventTime eventTime, int index, boolean flag) {
      this.kind = 1;
      this.eventTime = eventTime;
      this.index = index;
      this.flag = flag;
   }

   public AnalyticsEventInvoker(AnalyticsListener.EventTime eventTime, int index, int kind, boolean flag) {
      this.kind = kind;
      this.eventTime = eventTime;
      this.flag = flag;
      this.index = index;
   }

   @Override
   public final void invoke(Object listenerObject) {
      // The listener object is cast to AnalyticsListener in every branch, so a ListenerSet holding
      // other types would fail here with ClassCastException.
      switch(this.kind) {
      case 0: {
         int index = this.index;
         AnalyticsListener listener = (AnalyticsListener)listenerObject;
         DefaultAnalyticsCollector.n0(this.eventTime, index, this.flag, listener);
         break;
      }
      case 1: {
         AnalyticsListener.EventTime eventTime = this.eventTime;
         boolean flag = this.flag;
         int index = this.index;
         AnalyticsListener listener = (AnalyticsListener)listenerObject;
         DefaultAnalyticsCollector.i0(eventTime, index, flag, listener);
         break;
      }
      default: {
         int index = this.index;
         AnalyticsListener listener = (AnalyticsListener)listenerObject;
         DefaultAnalyticsCollector.G(this.eventTime, index, this.flag, listener);
      }
      }

   }
}
