/*
 * Records labelled timestamps and string parameters for one webview creation and turns the pending
 * timestamps into a report. addEvent and addParam write under one shared lock. buildReport walks
 * the events under that lock, writes each label with the time since its predecessor, can also
 * group labels by start time, and then clears the list, so each event goes into one report only.
 * Parameters start with action and ad_format, and addParam merges later values through per-key
 * combiners.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.google.android.gms.ads.internal.client.zzbd;
import com.google.android.gms.ads.internal.zzt;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

public final class AdTimingLog {

    /**
     * TimingEvent objects in insertion order; read and written only inside lock.
     */
    public final LinkedList events;

    /**
     * Insertion order is kept, so action and ad_format stay first.
     */
    public final LinkedHashMap params;

    public final Object lock;

    public AdTimingLog(String str) {
        this.events = new LinkedList();
        this.lock = new Object();
        this.params = new LinkedHashMap();
        this.params.put("action", "make_wv");
        this.params.put("ad_format", str);
    }

    /**
     * A null or empty value is ignored, and so is every value while no rules are available. A key
     * without its own combiner uses defaultCombiner, which receives the current value (null the
     * first time) and the new one.
     */
    public final void addParam(String str, String str2) {
        if (TextUtils.isEmpty(str2)) {
            return;
        }

        ParamRules rules = zzt.zzh().a();
        if (rules == null) {
            return;
        }

        synchronized (this.lock) {
            ParamCombiner combiner = (ParamCombiner) ((HashMap) rules.combiners).get(str);
            if (combiner == null) {
                combiner = ParamCombiner.defaultCombiner;
            }
            LinkedHashMap linkedHashMap = this.params;
            linkedHashMap.put(str, combiner.combine((String) linkedHashMap.get(str), str2));
        }
    }

    /**
     * Only the first label is used; calling with no labels throws ArrayIndexOutOfBoundsException.
     */
    public final void addEvent(TimingEvent previous, long j, String... strArr) {
        synchronized (this.lock) {
            long j2 = j;
            TimingEvent event = new TimingEvent(j2, strArr[0], previous);
            this.events.add(event);
        }
    }

    public final TimingReport buildReport() {
        StringBuilder sb2;

        TimingReport report;
        Flag flag = Flags.groupByStart;
        // The flag is read once per report, so grouping is decided before the loop.
        boolean booleanValue = (Boolean) zzbd.zzc().a(flag);
        String string = null;

        StringBuilder sb = new StringBuilder();

        HashMap hm;
        hm = new HashMap();
        sb2 = new StringBuilder();

        synchronized (this.lock) {
            for (TimingEvent event : (LinkedList<TimingEvent>) this.events) {

                long j = event.timestamp;
                String str = event.label;
                TimingEvent previous = event.previous;
                // Events with no predecessor or a timestamp of 0 or less add nothing, but are
                // still cleared below.
                if (previous != null) {
                    if (j > 0) {
                        long j2 = previous.timestamp;
                        // Example: predecessor at 1000 and this event at 1250 with label "load"
                        // writes "load.250,".
                        long j3 = j - j2;
                        sb.append(str);
                        sb.append('.');
                        sb.append(j3);
                        sb.append(',');
                        if (booleanValue) {
                            // Labels that share a start time are joined with '+'.
                            if (!hm.containsKey(previous.timestamp)) {
                                StringBuilder sb5 = new StringBuilder(str);
                                hm.put(previous.timestamp, sb5);
                            } else {
                                ((StringBuilder) hm.get(previous.timestamp)).append('+').append(str);
                            }
                        }
                    }
                }
            }
            this.events.clear();

            // string is still null at this point, so the trailing comma is always cut: "a.5,b.12,"
            // becomes "a.5,b.12".
            if (!TextUtils.isEmpty(string)) {
                sb.append(string);
            } else {
                int sbLength = sb.length();
                if (sbLength > 0) {
                    sb.setLength(sb.length() - 1);
                }
            }
            if (booleanValue) {
                // HashMap order is unspecified, so groups are not listed by start time.
                Iterator iterator = hm.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    sb2.append((CharSequence) entry.getValue());
                    sb2.append('.');
                    // Converts the elapsed-realtime start into wall-clock time.
                    sb2.append(((Long) entry.getKey()).longValue() - SystemClock.elapsedRealtime() + System.currentTimeMillis());
                    sb2.append(',');
                }
                if (sb2.length() > 0) {
                    sb2.setLength(sb2.length() - 1);
                }
                string = sb2.toString();
            }
            // The second value is null when grouping is off.
            report = new TimingReport(sb.toString(), string, 9);

        }

        return report;
    }

    /**
     * Makes a root event stamped with elapsedRealtime, with no label and no predecessor, for later
     * events to measure from.
     */
    public static final TimingEvent createTimingEvent() {
        ((AdClock) zzt.zzk()).getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        return new TimingEvent(elapsedRealtime, null, null);
    }

}
