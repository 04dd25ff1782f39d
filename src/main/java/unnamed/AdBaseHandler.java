/*
 * Base for handlers bound to an AdView. The constructor takes the view's context, derives
 * clientInfo from that context and the view's afmaVersion through zzt.zzc().zze, and keeps the
 * view only as a weak reference. Subclasses supply onDestroy and handleUrl. Both URL hooks route
 * to handleUrl, and the load, progress, error and ready hooks are empty by default.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.zzf;
import com.google.android.gms.ads.internal.zzt;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public abstract class AdBaseHandler {
    public final Context context;
    public final String clientInfo;
    /**
     * Weak, so this handler does not keep the view reachable; once the view has been collected,
     * dispatchPrecacheEvent sends nothing.
     */
    public final WeakReference listenerRef;

    public AdBaseHandler(AdView adView) {
        Context context = adView.getContext();
        this.context = context;
        this.clientInfo = zzt.zzc().zze(context, adView.zzs().afmaVersion);
        this.listenerRef = new WeakReference(adView);
    }

    public abstract void onDestroy();

    public void onLoadStarted(int i) {
    }

    public void onLoadFinished(int i) {
    }

    public void onError(int i) {
    }

    public void onProgress(int i) {
    }

    public boolean shouldOverrideUrlWithParams(String str, String[] strArr, UrlParams urlParams) {
        return handleUrl(str);
    }

    public boolean shouldOverrideUrl(String str, String[] strArr) {
        return handleUrl(str);
    }

    public abstract boolean handleUrl(String str);

    public void onReady() {
    }

    public final void postMessage(String str, String str2, String str3, String str4) {
        zzf.zza.post(new PostMessageTask(this, str, str2, str3, str4, 1));
    }

    public final void dispatchPrecacheEvent(HashMap params) {
        AdEventTarget adEventTarget = (AdView) this.listenerRef.get();
        if (adEventTarget != null) {
            adEventTarget.dispatchEvent("onPrecacheEvent", params);
        }
    }
}
