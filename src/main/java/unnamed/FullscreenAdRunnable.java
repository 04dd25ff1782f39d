package unnamed;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.mediation.MaxAd;

/**
 * Runs one of two static callbacks on a MaxFullscreenAdImpl.b listener for a given ad, chosen by
 * mode: c for any non-zero mode, f for zero.
 */
public final class FullscreenAdRunnable implements Runnable {
    public final int mode;
    public final MaxFullscreenAdImpl.b listener;
    public final MaxAd ad;

    public FullscreenAdRunnable(MaxFullscreenAdImpl.b listener, MaxAd maxAd, int i) {
        this.mode = i;
        this.listener = listener;
        this.ad = maxAd;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.mode != 0) {
            MaxFullscreenAdImpl.b.c(this.listener, this.ad);
        } else {
            MaxFullscreenAdImpl.b.f(this.listener, this.ad);
        }
    }
}
