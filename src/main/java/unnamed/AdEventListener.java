/*
 * Relays ad lifecycle callbacks into one shared AdClickTracker and, through it, its
 * AdTrackerRegistry and that registry's AdLoadTracker. onAdRequested stamps the tracker's
 * startTime, and the load, click, click-return and zzg callbacks record timestamps only once that
 * start time is set. Failures and loads also update counters on the registry's load tracker. Where
 * locks nest, they are taken in the order tracker, then registry, then load tracker. Many
 * callbacks are left empty.
 */
package unnamed;

import android.os.SystemClock;

import com.google.android.gms.ads.internal.client.zza;

public final class AdEventListener implements AdRequestListener, zza, AdLoadListener, AdStateListener, AdFailureListener, AdRewardListener {

    /**
     * Source of the timestamp rule: each time read is preceded by a cast of this clock (or the
     * tracker's clock) to SystemAdClock, while the value itself comes from
     * SystemClock.elapsedRealtime.
     */
    public final AdClock clock;
    public final AdClickTracker tracker;

    public AdEventListener(AdClock adClock, AdClickTracker clickTracker) {
        this.clock = adClock;
        this.tracker = clickTracker;
    }

    @Override
    public final void onAdRequested(AdRequestInfo requestInfo) {
        AdClock adClock = this.clock;
        final AdClickTracker clickTracker = this.tracker;
        ((SystemAdClock) adClock).getClass();
        // elapsedRealtime counts from boot and does not jump when the wall clock is changed, so
        // differences between the stored times stay meaningful.
        final long jElapsedRealtime = SystemClock.elapsedRealtime();
        synchronized (clickTracker.lock) {
            clickTracker.startTime = jElapsedRealtime;
            // -1 is the tracker's "not set" value for every time field; only a real start time
            // triggers notifyUpdated.
            if (jElapsedRealtime != -1) {
                clickTracker.manager.notifyUpdated(clickTracker);
            }
        }
    }

    @Override
    public final void onAdFailedToShow(AdErrorInfo errorInfo) {
    }

    @Override
    public final void onAdFailedToLoad(AdErrorInfo errorInfo) {
        AdClickTracker clickTracker = this.tracker;
        synchronized (clickTracker.lock) {
            AdTrackerRegistry manager = clickTracker.manager;
            synchronized (manager.lock) {
                // A failed load and a failed request (onRequestFailed) both land in the same
                // recordFailure counter.
                manager.loadTracker.recordFailure();
            }
        }
    }

    @Override
    public final void onAdClosed() {
    }

    @Override
    public final void onClickReturned() {
        final AdClickTracker clickTracker = this.tracker;
        synchronized (clickTracker.lock) {
            // A return is recorded only after a request has started and at least one click entry
            // exists; otherwise it is dropped silently.
            if (clickTracker.startTime != -1 && !clickTracker.entries.isEmpty()) {
                ClickEntry entry = (ClickEntry) clickTracker.entries.getLast();
                // Only the newest click is closed, and only once: a second return for the same
                // click finds endTime already set and does nothing.
                if (entry.endTime == -1) {
                    AdClickTracker owner = entry.owner;
                    ((SystemAdClock) owner.clock).getClass();
                    entry.endTime = SystemClock.elapsedRealtime();
                    clickTracker.manager.notifyUpdated(clickTracker);
                }
            }
        }
    }

    @Override
    public final void onVisibilityChanged(boolean z) {
    }

    @Override
    public final void onAdOpened() {
    }

    @Override
    public final void onAdLoaded() {
        AdClickTracker clickTracker = this.tracker;
        synchronized (clickTracker.lock) {
            // firstFillTime is written only by the first load after a request, so later loads
            // leave it unchanged but still reach the counter below.
            if (clickTracker.startTime != -1 && clickTracker.firstFillTime == -1) {
                ((SystemAdClock) clickTracker.clock).getClass();
                clickTracker.firstFillTime = SystemClock.elapsedRealtime();
                clickTracker.manager.notifyUpdated(clickTracker);
            }
            AdTrackerRegistry manager = clickTracker.manager;
            synchronized (manager.lock) {
                AdLoadTracker adLoadTracker = manager.loadTracker;
                synchronized (adLoadTracker.lock) {
                    // Every load bumps errorCount under the load tracker's own lock, whether or
                    // not firstFillTime was just set.
                    adLoadTracker.errorCount++;
                }
            }
        }
    }

    @Override
    public final void onAdClicked() {
        AdClickTracker clickTracker = this.tracker;
        synchronized (clickTracker.lock) {
            // Clicks arriving before any request add no entry and change no counter.
            if (clickTracker.startTime != -1) {
                ClickEntry entry = new ClickEntry(clickTracker);
                AdClickTracker owner = entry.owner;
                ((SystemAdClock) owner.clock).getClass();
                entry.time = SystemClock.elapsedRealtime();
                // Entries are appended in click order; onClickReturned depends on this because it
                // closes getLast().
                clickTracker.entries.add(entry);
                clickTracker.clickCount++;
                AdTrackerRegistry registry = clickTracker.manager;
                synchronized (registry.lock) {
                    AdLoadTracker adLoadTracker = registry.loadTracker;
                    synchronized (adLoadTracker.lock) {
                        adLoadTracker.loadCount++;
                    }
                }
                // The registry is notified after its lock is released but while the tracker lock
                // is still held.
                registry.notifyUpdated(clickTracker);
            }
        }
    }

    @Override
    public final void onRewarded(RewardItemInfo rewardInfo, String str, String str2) {
    }

    @Override
    public final void onRequestFailed(AdErrorInfo errorInfo) {
        AdClickTracker clickTracker = this.tracker;
        synchronized (clickTracker.lock) {
            AdTrackerRegistry manager = clickTracker.manager;
            synchronized (manager.lock) {
                manager.loadTracker.recordFailure();
            }
        }
    }

    @Override
    public final void onRequestPrepared(AdRequestParams requestParams) {
    }

    @Override
    public final void zze() {
    }

    @Override
    public final void zzf() {
    }

    @Override
    public final void zzg() {
        AdClickTracker clickTracker = this.tracker;
        synchronized (clickTracker.lock) {
            if (clickTracker.startTime != -1) {
                ((SystemAdClock) clickTracker.clock).getClass();
                // Unlike firstFillTime, lastFillTime is overwritten on every call after a request,
                // and no update notification is sent.
                clickTracker.lastFillTime = SystemClock.elapsedRealtime();
            }
        }
    }

    @Override
    public final void zzm(boolean z) {
    }

    @Override
    public final void zzo() {
    }
}
