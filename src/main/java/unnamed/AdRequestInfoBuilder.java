package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.android.gms.ads.internal.client.zzbd;
import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.ads.internal.util.client.zzf;
import com.google.android.gms.ads.internal.zzt;

import java.util.Iterator;
import java.util.List;

/**
 * Gathers details of one ad request in a builder whose setters each lock the instance and return
 * it for chaining. captureStart records network type, an orientation code and a start time.
 * captureEnd records the end time. build fills in whichever of those was never captured and hands
 * out one TimingSnapshot of the collected fields. Error details from withError and withDetail are
 * kept only while the ERROR_DETAILS flag is on. Source name and id are overwritten only by
 * non-empty values, so an empty response leaves earlier values in place.
 */
public final class AdRequestInfoBuilder implements SignalInfoBuilder {
    public long startTime = 0;

    /**
     * -1 means no end time has been recorded yet; build checks for a negative value to decide
     * whether to record one.
     */
    public long endTime = -1;

    public boolean flag = false;

    public int statusCode = 2;

    /**
     * Orientation code: 2 when no configuration is available, 4 for landscape, 3 for any other
     * orientation.
     */
    public int orientation = 2;

    public int networkType = 0;

    public String sourceName = "";

    public String sourceId = "";

    public String key = "";

    public String extra = "";

    public ScarRequestType requestType = ScarRequestType.SCAR_REQUEST_TYPE_UNSPECIFIED;

    public String errorFirstLine = "";

    public String errorTrace = "";

    public String detail = "";

    /**
     * Becomes true on the first build, after which build returns null.
     */
    public boolean built = false;

    /**
     * Set by captureDeviceState so that build does not capture the start state a second time.
     */
    public boolean started = false;

    public final Context context;

    public final int source;

    public AdRequestInfoBuilder(Context context, int i2) {
        this.context = context;
        this.source = i2;
    }

    @Override // unnamed.SignalInfoBuilder
    public final SignalInfoBuilder withStatusCode(int i2) {
        synchronized (this) {
            this.statusCode = i2;
        }
        return this;
    }

    @Override // unnamed.SignalInfoBuilder
    public final SignalInfoBuilder withError(Throwable th2) {
        synchronized (this) {
            if (((Boolean) zzbd.zzc().a(Flags.ERROR_DETAILS)).booleanValue()) {
                // A null result from the formatting call is stored as an empty string, so
                // errorTrace is never null.
                String trace = zzf.zzg(ThrowableUtils.getStackTrace(th2));
                this.errorTrace = trace == null ? "" : trace;
                String d2 = ThrowableUtils.getStackTrace(th2);
                // The first element of the newline split is the first line of the trace, typically
                // the exception class and its message.
                LineSplitter splitter = LineSplitter.on(new CharSeparator('\n'));
                // keep only the first line of the stack trace
                this.errorFirstLine = (String) ((SplitIterator) splitter.strategy.iterator(splitter, d2)).next();
            }
        }
        return this;
    }

    @Override // unnamed.SignalInfoBuilder
    public final SignalInfoBuilder withErrorResponse(zze error) {
        synchronized (this) {
            // The binder is cast to ResponseInfoBinder without a type check, so any other binder
            // type throws ClassCastException.
            IBinder iBinder = error.zze;
            if (iBinder != null) {
                ResponseInfoBinder responseInfo = (ResponseInfoBinder) iBinder;
                String str = responseInfo.sourceName;
                if (!TextUtils.isEmpty(str)) {
                    this.sourceName = str;
                }
                String str2 = responseInfo.sourceId;
                if (!TextUtils.isEmpty(str2)) {
                    this.sourceId = str2;
                }
            }
        }
        return this;
    }

    @Override // unnamed.SignalInfoBuilder
    public final SignalInfoBuilder withResponse(LoadedResponse response) {
        synchronized (this) {
            String str = ((ResponseMetadata) response.info).sourceName;
            if (!TextUtils.isEmpty(str)) {
                this.sourceName = str;
            }
            // Only the first entry with a non-empty sourceId is used; the loop stops there, and if
            // no entry has one, sourceId keeps its previous value.
            Iterator it = ((List) response.entries).iterator();
            while (true) {
                if (it.hasNext()) {
                    String str2 = ((ResponseEntry) it.next()).sourceId;
                    if (!TextUtils.isEmpty(str2)) {
                        this.sourceId = str2;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        return this;
    }

    @Override // unnamed.SignalInfoBuilder
    public final SignalInfoBuilder withRequestType(ScarRequestType type) {
        synchronized (this) {
            this.requestType = type;
        }
        return this;
    }

    /**
     * Uses SystemClock.elapsedRealtime, a monotonic clock, so the difference between endTime and
     * startTime is not affected by changes to the wall clock.
     */
    public final synchronized void captureDeviceState() {
        int i2 = 2;
        this.networkType = zzt.zzf().zzm(this.context);
        Resources resources = this.context.getResources();
        if (resources != null) {
            Configuration configuration = resources.getConfiguration();
            if (configuration != null) {
                // 2 is Configuration.ORIENTATION_LANDSCAPE, so landscape maps to 4 and portrait or
                // undefined maps to 3.
                if (configuration.orientation == 2) {
                    i2 = 4;
                } else {
                    i2 = 3;
                }
            }
        }
        this.orientation = i2;
        ((DefaultClock) zzt.zzk()).getClass();
        this.startTime = SystemClock.elapsedRealtime();
        this.started = true;
    }

    public final synchronized void markEndTime() {
        ((DefaultClock) zzt.zzk()).getClass();
        this.endTime = SystemClock.elapsedRealtime();
    }

    @Override // unnamed.SignalInfoBuilder
    public final SignalInfoBuilder captureStart() {
        captureDeviceState();
        return this;
    }

    @Override // unnamed.SignalInfoBuilder
    public final synchronized boolean isStarted() {
        return this.started;
    }

    @Override // unnamed.SignalInfoBuilder
    public final SignalInfoBuilder captureEnd() {
        markEndTime();
        return this;
    }

    @Override // unnamed.SignalInfoBuilder
    public final SignalInfoBuilder withFlag(boolean z2) {
        synchronized (this) {
            this.flag = z2;
        }
        return this;
    }

    @Override // unnamed.SignalInfoBuilder
    public final SignalInfoBuilder withExtra(String str) {
        synchronized (this) {
            this.extra = str;
        }
        return this;
    }

    @Override // unnamed.SignalInfoBuilder
    public final SignalInfoBuilder withKey(String str) {
        synchronized (this) {
            this.key = str;
        }
        return this;
    }

    @Override // unnamed.SignalInfoBuilder
    public final SignalInfoBuilder withDetail(String str) {
        synchronized (this) {
            if (((Boolean) zzbd.zzc().a(Flags.ERROR_DETAILS)).booleanValue()) {
                this.detail = str;
            }
        }
        return this;
    }

    @Override // unnamed.SignalInfoBuilder
    public final boolean hasKey() {
        // TextUtils.isEmpty treats null as empty, so a key that was never set or was set to null
        // or "" gives false.
        return !TextUtils.isEmpty(this.key);
    }

    @Override // unnamed.SignalInfoBuilder
    public final TimingSnapshot build() {
        synchronized (this) {
            // only the first call produces a snapshot
            if (this.built) {
                return null;
            }
            this.built = true;
            if (!this.started) {
                captureDeviceState();
            }
            // Captures the end time at build only when captureEnd never ran, so an explicitly
            // recorded end time is kept.
            if (this.endTime < 0) {
                markEndTime();
            }
            return new TimingSnapshot(this);
        }
    }
}
