/*
 * Runs on each Choreographer frame to decide whether an animator should start again, using the
 * repeat state held by the handler's secondary field.
 */
package unnamed;

import android.animation.Animator;
import android.view.Choreographer;

public final class AnimatorFrameCallback implements Choreographer.FrameCallback {
    public final DelegatingHandler handler;

    public AnimatorFrameCallback(DelegatingHandler delegatingHandler) {
        this.handler = delegatingHandler;
    }

    @Override // android.view.Choreographer.FrameCallback
    public final void doFrame(long frameTimeNanos) {
        // The state is read on every frame, not cached, so a state swapped into the handler is
        // seen on the next frame.
        AnimatorRepeatState state = (AnimatorRepeatState) this.handler.secondary;
        state.frameCount++;
        Animator animator = state.animator;
        FlagMap flags = state.skipFlags;
        // A true skip flag for this animator stops the callback before any start.
        if (flags.containsKey(animator) && ((Boolean) flags.get(animator)).booleanValue()) {
            return;
        }
        // Start only when the animator is idle and either repeatLimit is -1 or the frame count,
        // already incremented, is still negative.
        if (!animator.isStarted() && (state.repeatLimit == -1 || state.frameCount < 0)) {
            animator.start();
        }
    }
}
