/*
 * Runs one of three AdPreloadManager actions, picked by an integer fixed at construction. A value
 * of 0 runs the manager's pending work, 1 tells the ads-exhausted listeners, and any other value
 * logs a preload event with the manager's current state.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzce;
import com.google.android.gms.ads.internal.client.zzch;
import com.google.android.gms.ads.internal.util.client.zzo;

public final class AdEventTask implements Runnable {
    /**
     * Selects the branch in run; every value other than 0 and 1 reaches the logging branch.
     */
    public final int actionType;
    public final AdPreloadManager adManager;

    public AdEventTask(AdPreloadManager manager, int i) {
        this.actionType = i;
        this.adManager = manager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int action = this.actionType;
        AdPreloadManager manager = this.adManager;
        switch (action) {
            case 0:
                manager.runPending();
                break;
            case 1:
                // Holding the manager's lock means the listener fields and the request fields are
                // read together, so neither can change between the two notifications.
                synchronized (manager) {
                    zzce exhaustedListener = manager.exhaustedListener;
                    if (exhaustedListener != null) {
                        try {
                            exhaustedListener.zzf(manager.primaryRequest);
                        } catch (RemoteException unused) {
                            zzo.zzi("Failed to call onAdsExhausted");
                        }
                    }
                    // This listener is still called when the first one threw, because each
                    // RemoteException is caught and only logged.
                    zzch secondaryListener = manager.secondaryListener;
                    if (secondaryListener != null) {
                        try {
                            secondaryListener.zzf(manager.secondaryRequest);
                        } catch (RemoteException unused2) {
                            zzo.zzi("Failed to call onAdsExhausted");
                        }
                    }
                }
                break;
            default:
                AdEventLogger logger = manager.eventLogger;
                // Logging is skipped when no logger is set; the timestamp is the system wall-clock
                // time when the task runs.
                if (logger != null) {
                    TimeSource clock = manager.clock;
                    PreloadStatus status = manager.status;
                    ((DefaultTimeSource) clock).getClass();
                    logger.logEvent("pae", "paeo_ts", System.currentTimeMillis(), manager.primaryRequest.zzd, 0, null,
                            status, manager.describeState());
                }
                break;
        }
    }
}
