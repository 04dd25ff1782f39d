/*
 * Packs a deferred call into a Runnable: a kind code picks one of 30 actions, and run applies it
 * to the stored target and argument. Most kinds forward both objects to a static method on the
 * target's class, while kinds 6, 7, 15 and 16 carry their logic inline. Both objects are held as
 * Object, so type checks happen only when run executes.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.hardware.SensorEventListener;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.Timeline;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.NetworkTypeObserver;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.CodecParameters;
import androidx.media3.exoplayer.drm.OfflineLicenseHelper;
import androidx.media3.exoplayer.source.preload.PreloadMediaSource;
import androidx.media3.exoplayer.video.VideoRendererEventListener;
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;
import androidx.media3.ui.PlayerView;

import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.sdk.NativeCrashReporter;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.mediation.MaxAd;
import com.applovin.sdk.AppLovinAd;

public final class DeferredCallTask implements Runnable {
    /**
     * Values 0 to 28 select their own case; any other value, negative ones included, runs the
     * default action.
     */
    public final int kind;
    /**
     * Usually the receiver of the call, but kind 27 reads it as a Context and kind 10 as a
     * SettableResultFuture.
     */
    public final Object target;
    public final Object argument;

    /**
     * Argument order is target, argument, kind; nothing is validated here, so a kind that does not
     * match the two objects only fails later, in run, with ClassCastException.
     */
    public DeferredCallTask(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Each branch returns straight after its action, so exactly one action runs per call, and
        // running the task twice repeats it.
        switch (this.kind) {
            case 0:
                MediationServiceImpl.b.a((MediationServiceImpl.b) this.target, (MaxAd) this.argument);
                return;
            case 1:
                NativeCrashReporter.a((NativeCrashReporter) this.target, (com.applovin.impl.sdk.g.b) this.argument);
                return;
            case 2:
                NetworkTypeObserver.a((NetworkTypeObserver) this.target, (Context) this.argument);
                return;
            case 3:
                OfflineLicenseHelper.b((OfflineLicenseHelper) this.target, (SettableResultFuture) this.argument);
                return;
            case 4:
                PlayerView.a((PlayerView) this.target, (Bitmap) this.argument);
                return;
            case 5:
                PreloadMediaSource.f((PreloadMediaSource) this.target, (Timeline) this.argument);
                return;
            case 6:
                StateUpdater updater = (StateUpdater) this.target;
                UpdateSnapshot old = (UpdateSnapshot) this.argument;
                // Hands the stored snapshot to update with the flag fixed to false; no other kind
                // calls update.
                updater.update(old, false);
                return;
            case 7:
                TypefaceReceiver receiver = (TypefaceReceiver) this.target;
                Typeface typeface = (Typeface) this.argument;
                // Delivers the stored Typeface to the receiver's callback on whatever thread runs
                // this task.
                receiver.onTypefaceReady(typeface);
                return;
            case 8:
                SimpleBasePlayer.d((SimpleBasePlayer) this.target, (ObservableFuture) this.argument);
                return;
            case 9:
                SphericalGLSurfaceView.b((SphericalGLSurfaceView) this.target, (SurfaceTexture) this.argument);
                return;
            case 10:
                // Both the target and the argument are futures here, unlike the other kinds, where
                // the target is an instance of the called class.
                Util.b((SettableResultFuture) this.target, (ObservableFuture) this.argument);
                return;
            case 11:
                VideoRendererEventListener.EventDispatcher.i((VideoRendererEventListener.EventDispatcher) this.target, (String) this.argument);
                return;
            case 12:
                VideoRendererEventListener.EventDispatcher.f((VideoRendererEventListener.EventDispatcher) this.target, (VideoSize) this.argument);
                return;
            case 13:
                VideoRendererEventListener.EventDispatcher.b((VideoRendererEventListener.EventDispatcher) this.target, (Exception) this.argument);
                return;
            case 14:
                VideoRendererEventListener.EventDispatcher.k((VideoRendererEventListener.EventDispatcher) this.target, (CodecParameters) this.argument);
                return;
            case 15:
                ForegroundInfoTask task = (ForegroundInfoTask) this.target;
                SettableWorkFuture future = (SettableWorkFuture) this.argument;
                // The task's own future holding a cancellation marker means it was cancelled
                if (task.future.value instanceof CancelledMarker) {
                    // The flag is true, allowing interruption; in this branch the worker is never
                    // asked for foreground info.
                    future.cancel(true);
                    return;
                } else {
                    // Otherwise the given future is handed the worker's asynchronous
                    // foreground-info future through setFuture.
                    future.setFuture(task.worker.getForegroundInfoAsync());
                    return;
                }
            case 16:
                CancellableSessionTask operation = (CancellableSessionTask) this.target;
                ObservableFuture sessionFuture = (ObservableFuture) this.argument;
                // Only propagates cancellation: when the operation's future holds a
                // CancelledMarker the session future is cancelled with true, and in every other
                // state run does nothing.
                if (operation.future.value instanceof CancelledMarker) {
                    sessionFuture.cancel(true);
                    return;
                }
                return;
            case 17:
                com.applovin.impl.adview.a.a((com.applovin.impl.adview.a) this.target, (MotionEvent) this.argument);
                return;
            case 18:
                com.applovin.impl.adview.a.t((com.applovin.impl.adview.a) this.target, (WebView) this.argument);
                return;
            case 19:
                com.applovin.impl.adview.a.n((com.applovin.impl.adview.a) this.target, (AppLovinAd) this.argument);
                return;
            case 20:
                com.applovin.impl.sdk.nativeAd.b.e((com.applovin.impl.sdk.nativeAd.b) this.target, (AppLovinNativeAdImpl) this.argument);
                return;
            case 21:
                com.applovin.impl.mediation.b.a((com.applovin.impl.mediation.b) this.target, (com.applovin.impl.w2) this.argument);
                return;
            case 22:
                com.applovin.impl.b5.e((com.applovin.impl.b5) this.target, (com.applovin.impl.d3) this.argument);
                return;
            case 23:
                com.applovin.impl.b8.a((com.applovin.impl.b8) this.target, (WebView) this.argument);
                return;
            case 24:
                com.applovin.impl.b8.c((com.applovin.impl.b8) this.target, (String) this.argument);
                return;
            case 25:
                com.applovin.impl.mediation.c.a((com.applovin.impl.mediation.c) this.target, (com.applovin.impl.w2) this.argument);
                return;
            case 26:
                com.applovin.impl.c0.a((com.applovin.impl.c0) this.target, (SensorEventListener) this.argument);
                return;
            case 27:
                // Unlike the other kinds, the target here is a Context passed straight to a static
                // method rather than an instance of the class.
                com.applovin.impl.d7.c((Context) this.target, (String) this.argument);
                return;
            case 28:
                com.applovin.impl.e0.k((com.applovin.impl.e0) this.target, (View) this.argument);
                return;
            default:
                // Catches every kind outside 0 to 28, so a wrong code runs this action and fails
                // on the casts unless the objects happen to fit.
                com.applovin.impl.f3.b((com.applovin.impl.f3) this.target, (Context) this.argument);
                return;
        }
    }
}
