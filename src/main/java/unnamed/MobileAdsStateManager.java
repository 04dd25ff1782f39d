/*
 * Tracks an integer state, starting at 1, and moves it only through compare-and-set transitions
 * under a lock. Reporting muted moves 1 to 2 and reporting unmuted moves 2 to 1, after optional
 * event logging behind a flag. Landing on state 3 stamps the time, and resetIfExpired returns 3 to
 * 1 once a configured cooldown has passed. Every transition first runs that expiry check.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzbd;

public final class MobileAdsStateManager {
    public final Object lock;
    /**
     * Volatile for reads outside the lock; writes happen inside synchronized blocks.
     */
    public volatile int state;
    public volatile long stateChangedAt;
    public final TimeSource clock;
    public final EventLogger eventLogger;

    public MobileAdsStateManager(TimeSource clock, EventLogger eventLogger) {
        super();
        this.lock = new Object();
        this.state = 1;
        this.stateChangedAt = 0L;
        this.clock = clock;
        this.eventLogger = eventLogger;
    }

    public final void reportMutedState(boolean muted) {
        // Logs the reported value as "1" or "0" only when the logging flag is on; the transition
        // below runs either way.
        if(((Boolean)zzbd.zzc().a(AdsFlags.mbsStateLogging)).booleanValue()) {
            LoggedEvent event = this.eventLogger.newEvent();
            event.put("action", "mbs_state");
            event.put("mbs_state", (muted ? "1" : "0"));
            event.send();
        }
        if(muted) {
            // No effect unless the current state is exactly 1.
            this.transitionState(1, 2);
            return;
        }
        this.transitionState(2, 1);
    }

    public final void resetIfExpired() {
        this.clock.getClass();
        long now = System.currentTimeMillis();
        synchronized(this.lock) {
            if(this.state == 3) {
                long changedAt = this.stateChangedAt;
                // With stateChangedAt 1000 and a cooldown of 60000, state 3 resets at now 61000 or
                // later.
                if(changedAt + (Long)zzbd.zzc().a(AdsFlags.stateCooldownMillis) <= now) {
                    this.state = 1;
                }
            }
        }
    }

    /**
     * The expiry check and the transition use separate lock sections, so the state may change
     * between them.
     */
    public final void transitionState(int oldState, int newState) {
        this.resetIfExpired();
        this.clock.getClass();
        long now = System.currentTimeMillis();
        synchronized(this.lock) {
            if(this.state == oldState) {
                this.state = newState;
                // Only transitions into 3 record the time; others leave stateChangedAt unchanged.
                if(this.state == 3) {
                    this.stateChangedAt = now;
                }
            }
        }
    }
}
