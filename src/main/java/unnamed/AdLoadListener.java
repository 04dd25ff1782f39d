/*
 * Relays Google Mobile Ads load events to an AdLoadHandler. A failed load is turned into a
 * description by AdLoadHandler.describeError and passed to onLoadFailed. A successful load passes
 * the stored ad view and ad id to onLoadSucceeded. Only the handler is checked for null; the id
 * and view may be null.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;

import java.util.Objects;

public final class AdLoadListener extends AdListener {
    public final String adId;
    public final BaseAdView adView;
    public final AdLoadHandler callback;

    public AdLoadListener(AdLoadHandler handler, String str, BaseAdView baseAdView) {
        this.adId = str;
        this.adView = baseAdView;
        Objects.requireNonNull(handler);
        this.callback = handler;
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        this.callback.onLoadFailed(AdLoadHandler.describeError(loadAdError));
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdLoaded() {
        this.callback.onLoadSucceeded(this.adView, this.adId);
    }
}
