/*
 * Runnable that sends a JSON payload to a JS target in one of two ways. The argument order of the
 * constructor sets the type.
 */
package unnamed;

import com.google.android.gms.ads.internal.util.client.zzo;

import org.json.JSONObject;

public final class JsEventDispatcher implements Runnable {
    public final int type;
    public final JSONObject payload;
    public final JsEventTarget target;

    public JsEventDispatcher(JSONObject payload, JsEventTarget target) {
        // Type 0 comes from the (payload, target) constructor; the (target, payload) constructor
        // gives type 1.
        this.type = 0;
        this.payload = payload;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.type;
        JsEventTarget target = this.target;
        JSONObject payload = this.payload;
        switch (type) {
            case 0:
                String json = payload.toString();
                int length = json.length();
                // The 31 extra chars are the 30-char prefix "Calling AFMA_updateActiveView(" plus
                // the closing ")", so the builder never grows.
                StringBuilder sb = new StringBuilder(length + 31);
                sb.append("Calling AFMA_updateActiveView(");
                sb.append(json);
                sb.append(")");
                zzo.zzd(sb.toString());
                // Type 0 passes the message to zzo.zzd before the script call; any other type only
                // dispatches onVideoEvent.
                target.invokeJavascript("AFMA_updateActiveView", payload);
                return;
            default:
                FlagEntry flag = StaticRegistry.videoEventFlag;
                target.dispatchEvent("onVideoEvent", payload);
                return;
        }
    }

    public JsEventDispatcher(JsEventTarget target, JSONObject payload) {
        this.type = 1;
        this.target = target;
        this.payload = payload;
    }
}
