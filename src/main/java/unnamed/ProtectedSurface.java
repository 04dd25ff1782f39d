package unnamed;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;

/**
 * Surface backed by a SurfaceTexture that belongs to a SurfaceRenderThread. Releasing it notifies
 * that thread once. A process-wide check, run at most once, decides whether secure surfaces can be
 * used.
 */
public final class ProtectedSurface extends Surface {
    public static boolean secureModeChecked;
    /**
     * 0 means unsupported; 1 and 2 are the two supported variants, chosen by whether the EGL
     * surfaceless-context extension is present.
     */
    public static int secureMode;
    public final SurfaceRenderThread owner;
    public final boolean secure;
    public boolean released;

    public ProtectedSurface(SurfaceRenderThread owner, SurfaceTexture surfaceTexture, boolean z2) {
        super(surfaceTexture);
        this.owner = owner;
        this.secure = z2;
    }

    /**
     * Returns whether secure surface textures are supported by this device, checking if needed.
     */
    public static boolean isSecureModeEnabled(Context context) {
        // Locks on the class, so concurrent first calls run the check only once.
        synchronized (ProtectedSurface.class) {
            if (!secureModeChecked) {
                try {
                    if (ComposableSurfaceBuilder.isSecureSupported(context)) {
                        if (ComposableSurfaceBuilder.hasEglExtension("EGL_KHR_surfaceless_context")) {
                            secureMode = 1;
                        } else {
                            secureMode = 2;
                        }
                    } else {
                        secureMode = 0;
                    }
                } catch (GlException e) {
                    // A GL error is treated as unsupported and the result is still cached, so the
                    // check is not retried.
                    ComposeUiUtils.logError("Failed to determine secure mode due to GL error: " + e.getMessage());
                    secureMode = 0;
                }
                secureModeChecked = true;
            }
            return secureMode != 0;
        }
    }

    @Override // android.view.Surface
    public final void release() {
        super.release();
        SurfaceRenderThread renderThread = this.owner;
        // Locks on the owning thread object, so concurrent or repeated release calls send the
        // message only once.
        synchronized (renderThread) {
            if (!this.released) {
                Handler handler = renderThread.handler;
                handler.getClass();
                handler.sendEmptyMessage(2);
                this.released = true;
            }
        }
    }
}
