/*
 * Forwards each animation frame to one of two static SearchOrbView methods, so one listener class
 * can serve two animators. Mode 0 calls b and any other mode calls a, each with the view and the
 * animator.
 */
package unnamed;

import android.animation.ValueAnimator;

import androidx.leanback.widget.SearchOrbView;

public final class SearchOrbAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final int mode;
    public final SearchOrbView orbView;

    public SearchOrbAnimatorListener(final SearchOrbView searchOrbView, final int n) {
        this.mode = n;
        this.orbView = searchOrbView;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        final int mode = this.mode;
        final SearchOrbView searchOrbView = this.orbView;
        switch (mode) {
            case 0:
                SearchOrbView.b(searchOrbView, valueAnimator);
                break;
            default:
                SearchOrbView.a(searchOrbView, valueAnimator);
                break;
        }
    }
}
