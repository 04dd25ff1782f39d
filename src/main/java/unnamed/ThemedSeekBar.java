/*
 * SeekBar that applies a tint when built and hands an extra drawable to a SeekBarHelper, which
 * loads it from the attributes. Drawable state changes, state jumps and drawing are forwarded so
 * that drawable follows the bar.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

public class ThemedSeekBar extends SeekBar {

	public final SeekBarHelper helper;

	public ThemedSeekBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TintHelper.applyTint(getContext(), this);
		helper = new SeekBarHelper(this);
		helper.load(attrs, defStyle);
	}

	@Override
	public void drawableStateChanged() {
		super.drawableStateChanged();
		SeekBarHelper helper = this.helper;
		View view = helper.view;
		Drawable background = helper.drawable;
		// setState returns true only when the drawable actually changed, so the redraw happens
		// only then.
		if (background != null && background.isStateful() && background.setState(view.getDrawableState())) {
			view.invalidateDrawable(background);
		}
	}

	@Override
	public final void jumpDrawablesToCurrentState() {
		super.jumpDrawablesToCurrentState();
		Drawable currentDrawable = helper.drawable;
		if (currentDrawable != null) {
			currentDrawable.jumpToCurrentState();
		}
	}

	@Override
	public final synchronized void onDraw(Canvas canvas) {
		// Ticks are drawn after the bar itself, so they appear above it.
		super.onDraw(canvas);
		helper.drawTick(canvas);
	}
}
