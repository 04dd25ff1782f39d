package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.internal.zzt;

/**
 * Tracks whether one ad unit is exposed and sends "beginAdUnitExposure" or "endAdUnitExposure" to
 * the shared ExposureReporter only when the state actually changes. Repeated events with the same
 * visibility are ignored. Nothing happens while the reporter is disabled for the context. The
 * application context is kept when one is available; otherwise the given context is used.
 */
public final class AdUnitExposureTracker implements AdExposureListener {
    public final String adUnitId;
    public final Context appContext;
    public boolean exposed;
    public final Object lock;

    public AdUnitExposureTracker(Context context, String str) {
        Context applicationContext = context.getApplicationContext();
        this.appContext = applicationContext != null ? applicationContext : context;
        this.adUnitId = str;
        this.exposed = false;
        this.lock = new Object();
    }

    @Override // unnamed.AdExposureListener
    public final void onExposureChanged(ExposureEvent event) {
        setExposed(event.visible);
    }

    /**
     * With exposure reporting disabled, the stored state is not updated either, so the next
     * enabled call compares against the old value.
     */
    public final void setExposed(boolean exposed) {
        if (zzt.zzD().isEnabled(this.appContext)) {
            synchronized (this.lock) {
                if (this.exposed != exposed) {
                    this.exposed = exposed;
                    String str = this.adUnitId;
                    // The new state is recorded even for an empty ad unit id, but nothing is
                    // reported for it.
                    if (TextUtils.isEmpty(str)) {
                        return;
                    }
                    if (this.exposed) {
                        ExposureReporter reporter = zzt.zzD();
                        Context context = this.appContext;
                        // Enablement is checked again under the lock because it may change after
                        // the outer check.
                        if (reporter.isEnabled(context)) {
                            reporter.report(context, str, "beginAdUnitExposure");
                        }
                        return;
                    }
                    ExposureReporter reporter2 = zzt.zzD();
                    Context context2 = this.appContext;
                    if (reporter2.isEnabled(context2)) {
                        reporter2.report(context2, str, "endAdUnitExposure");
                    }
                }
            }
        }
    }
}
