/*
 * Counts ad requests for one ad unit under a private lock and works out how long it has been since
 * the counting window began. The first recorded request decides whether to carry on with the count
 * kept in storage or start afresh. Later requests only advance the counters. rollbackRequest can
 * undo one counted request when a flag allows it.
 */
package unnamed;

import android.os.BaseBundle;

import com.google.android.gms.ads.internal.client.zzbd;
import com.google.android.gms.ads.internal.client.zzm;
import com.google.android.gms.ads.internal.util.zzg;
import com.google.android.gms.ads.internal.util.zzj;
import com.google.android.gms.ads.internal.zzt;

public final class AdLoadTracker {
    public final String adUnitId;
    public final zzj storage;
    public int count = -1;
    public long delayMs = 0;
    public long firstTimestamp = -1;
    public long lastTimestamp = -1;
    public final Object lock = new Object();
    public int loadCount = 0;
    public int pendingCount = -1;
    public int errorCount = 0;
    public int retryCount = 0;

    public AdLoadTracker(String str, zzj storage) {
        this.adUnitId = str;
        this.storage = storage;
    }

    public final void recordRequest(zzm request, long j) {
        synchronized (this.lock) {
            zzg store = this.storage;
            long zzm = store.zzm();
            DefaultClock clock = (DefaultClock) zzt.zzk();
            clock.getClass();
            long currentTimeMillis = System.currentTimeMillis();
            if (this.firstTimestamp == -1) {
                // A new window begins when the time since the stored value exceeds the reset
                // interval. For example, with an interval of 3600000 and a stored value two hours
                // old, pendingCount becomes -1; otherwise the stored count is carried over.
                if (currentTimeMillis - zzm > ((Long) zzbd.zzc().a(Flags.COUNT_RESET_INTERVAL)).longValue()) {
                    this.pendingCount = -1;
                } else {
                    this.pendingCount = store.zzo();
                }
                this.firstTimestamp = j;
                this.lastTimestamp = j;
            } else {
                this.lastTimestamp = j;
            }
            boolean booleanValue = ((Boolean) zzbd.zzc().a(Flags.COUNT_GATEWAY_REQUESTS)).booleanValue();
            BaseBundle bundle = request.zzc;
            // A request is skipped only when the gateway-counting flag is off and its bundle has
            // "gw" equal to 1; a missing bundle is always counted.
            if (booleanValue || bundle == null || bundle.getInt("gw", 2) != 1) {
                this.count++;
                int i = this.pendingCount + 1;
                this.pendingCount = i;
                // Reaching 0 means the window has just begun (-1 then +1), so the delay is 0 and
                // the current time is passed to store.zzp. For example, a restored count of 3
                // becomes 4 and the delay is the current time minus store.zzq().
                if (i == 0) {
                    this.delayMs = 0L;
                    store.zzp(currentTimeMillis);
                } else {
                    this.delayMs = currentTimeMillis - store.zzq();
                }
            }
        }
    }

    /**
     * Undoes one counted request by decrementing both counters, but only while the rollback flag
     * is on.
     */
    public final void rollbackRequest() {
        if (((Boolean) RollbackFlags.decrementOnRollback.getValue()).booleanValue()) {
            synchronized (this.lock) {
                this.count--;
                this.pendingCount--;
            }
        }
    }
}
