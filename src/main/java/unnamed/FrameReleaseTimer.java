/*
 * Samples the display's vsync time on its own handler thread. The constructor starts that thread
 * and queues message 1, which gets a Choreographer there. Message 2 registers for frame callbacks
 * and message 3 unregisters. A counter makes only the first registration post the callback and
 * only the last removal cancel it. While registered, doFrame stores each frame time in a volatile
 * field that other threads can read, then posts itself again.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.Choreographer;

public final class FrameReleaseTimer implements Choreographer.FrameCallback, Handler.Callback {
    public static final FrameReleaseTimer sharedInstance = new FrameReleaseTimer();
    public Choreographer choreographer;
    /**
     * Count of outstanding message-2 registrations; it is changed only in handleMessage.
     */
    public int registrationCount;
    // -9223372036854775807L marks an unset frame time
    public volatile long lastFrameTimeNanos = -9223372036854775807L;
    public final Handler handler;

    public FrameReleaseTimer() {
        HandlerThread thread = new HandlerThread("ExoPlayer:FrameReleaseChoreographer");
        thread.start();
        Looper looper = thread.getLooper();
        String deviceName = DeviceUtil.deviceName;
        this.handler = new Handler(looper, this);
        // Sent as a message instead of done here because Choreographer.getInstance returns the
        // instance for the calling thread, which must be the handler thread.
        this.handler.sendEmptyMessage(1);
    }

    @Override // android.view.Choreographer.FrameCallback
    public final void doFrame(long j) {
        this.lastFrameTimeNanos = j;
        Choreographer choreographer = this.choreographer;
        choreographer.getClass();
        // The 500 ms delay keeps sampling going at a low rate instead of on every frame.
        choreographer.postFrameCallbackDelayed(this, 500L);
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        int i = message.what;
        if (i == 1) {
            try {
                this.choreographer = Choreographer.getInstance();
            } catch (RuntimeException e) {
                AppLog.logWarningWithThrowable("Vsync sampling disabled due to platform error", e);
            }
            return true;
        }
        if (i == 2) {
            Choreographer choreographer = this.choreographer;
            // Pre-increment: the count goes 0 to 1 and posts the callback; a second caller takes
            // it to 2 and posts nothing, so the callback is never doubled. If there is no
            // Choreographer, the count is left unchanged.
            if (choreographer != null && ++this.registrationCount == 1) {
                choreographer.postFrameCallback(this);
                return true;
            }
        } else {
            if (i != 3) {
                return false;
            }
            Choreographer choreographer2 = this.choreographer;
            if (choreographer2 != null) {
                int i2 = this.registrationCount - 1;
                this.registrationCount = i2;
                // The callback is removed only when the count falls to zero. The timestamp then
                // goes back to the unset marker.
                if (i2 == 0) {
                    choreographer2.removeFrameCallback(this);
                    this.lastFrameTimeNanos = -9223372036854775807L;
                    return true;
                }
            }
        }
        return true;
    }
}
