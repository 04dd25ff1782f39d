/*
 * Carries two objects and a timestamp to a static method chosen by kind when run, so a call can be
 * queued on another thread or executor. Kind 0 goes to
 * VideoRendererEventListener.EventDispatcher.j, 1 to h2.d with a Context and any other value to
 * z4.a with a Thread. The fields are final and set before the runnable is shared.
 */
package unnamed;

import android.content.Context;

import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class DispatchRunnable2 implements Runnable {

    public final Object second;
    public final long timestamp;
    public final Object first;
    public final int kind;

    public DispatchRunnable2(Object first, Object second, long j2, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.timestamp = j2;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        long timestamp = this.timestamp;
        Object second = this.second;
        Object first = this.first;
        // Any kind other than 0 or 1 takes the default branch, so second must then be a Thread or
        // the cast throws ClassCastException.
        switch (kind) {
            case 0:
                VideoRendererEventListener.EventDispatcher.j((VideoRendererEventListener.EventDispatcher) first, second, timestamp);
                return;
            case 1:
                com.applovin.impl.h2.d((com.applovin.impl.h2) first, (Context) second, timestamp);
                return;
            default:
                com.applovin.impl.z4.a((com.applovin.impl.z4) first, (Thread) second, timestamp);
                return;
        }
    }
}
