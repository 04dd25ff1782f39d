/*
 * Builds an ImageView holding a rendered copy of a view, sized and placed where that view appears
 * in the scene root's coordinates. A matrix starts from the transition view's negated scroll, goes
 * to global coordinates through View's hidden transformMatrixToGlobal, and then into the root's
 * local space through transformMatrixToLocal. Those two methods are looked up by reflection once
 * and cached in MatrixMethods with their fetched flags. Drawing happens only when the view or the
 * root is attached; a detached view is lent to the root's overlay for the draw and then put back
 * at its original index.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Picture;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Rasterizes a view into a fresh {@link ImageView} laid out at the view's bounds
 * in the scene root's coordinate space.
 */
public abstract class ViewSnapshots {

    /**
     * From API 28 the view is recorded into a Picture and turned into a bitmap; before that it is
     * drawn straight into an ARGB_8888 bitmap.
     */
    public static final boolean usesPicture =
        android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P;

    /**
     * Returns null when either reflective transform throws, after passing the cause to
     * ErrorHandling.propagate.
     */
    public static ImageView snapshotView(
        ViewGroup sceneRoot,
        View view,
        View transitionView
    ) {
        Matrix matrix = new Matrix();
        matrix.setTranslate(-transitionView.getScrollX(), -transitionView.getScrollY());
        Field field = FieldHolder.field;
        // The hidden View matrix transforms are looked up once and cached.
        if (!MatrixMethods.toGlobalFetched) {
            try {
                Class[] parameterTypes = {Matrix.class};
                (MatrixMethods.toGlobalMethod = View.class.getDeclaredMethod("transformMatrixToGlobal", parameterTypes)).setAccessible(true);
            } catch (NoSuchMethodException e) {
            }
            // The flag is set even when the lookup fails, so a missing method is not searched for
            // again and that transform is skipped.
            MatrixMethods.toGlobalFetched = true;
        }
        Method toGlobal = MatrixMethods.toGlobalMethod;
        if (toGlobal != null) {
            try {
                toGlobal.invoke(view, matrix);
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
                ErrorHandling.propagate(e.getCause());
                return null;
            }
        }
        if (!MatrixMethods.toLocalFetched) {
            try {
                Class[] parameterTypes = {Matrix.class};
                (MatrixMethods.toLocalMethod = View.class.getDeclaredMethod("transformMatrixToLocal", parameterTypes)).setAccessible(true);
            } catch (NoSuchMethodException e) {
            }
            MatrixMethods.toLocalFetched = true;
        }
        Method toLocal = MatrixMethods.toLocalMethod;
        if (toLocal != null) {
            try {
                toLocal.invoke(sceneRoot, matrix);
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
                ErrorHandling.propagate(e.getCause());
                return null;
            }
        }
        // A 200 by 100 view whose matrix is a pure translation by (50, 30) maps to bounds 50, 30,
        // 250, 130.
        RectF bounds = new RectF(0f, 0f, view.getWidth(), view.getHeight());
        matrix.mapRect(bounds);

        int left = Math.round(bounds.left);
        int top = Math.round(bounds.top);
        int right = Math.round(bounds.right);
        int bottom = Math.round(bounds.bottom);
        ImageView imageView = new ImageView(view.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        Bitmap bitmap = null;
        boolean attached = view.isAttachedToWindow();
        boolean overlayEligible = sceneRoot != null && sceneRoot.isAttachedToWindow();
        if (attached || overlayEligible) {
            ViewGroup detachedFrom = null;
            int detachFromIndex = 0;
            if (!attached) {
                // A detached view must have a ViewGroup parent here, and its index is kept so the
                // original order can be restored.
                detachedFrom = (ViewGroup) view.getParent();
                detachFromIndex = detachedFrom.indexOfChild(view);
                sceneRoot.getOverlay().add(view);
            }
            int width = Math.round(bounds.width());
            int height = Math.round(bounds.height());
            if (width > 0 && height > 0) {
                final float maxPixels = 1024f * 1024f;
                // Caps the rendered size at 1024 × 1024 pixels; a 2048 by 1024 view has 2,097,152
                // pixels, giving a ratio of 0.5 and a 1024 by 512 render.
                float ratio = Math.min(1f, maxPixels / (width * height));
                int renderW = Math.round(width * ratio);
                int renderH = Math.round(height * ratio);
                // Moves the bounds origin to (0, 0) before scaling, so the drawing lands inside
                // the bitmap.
                matrix.postTranslate(-bounds.left, -bounds.top);
                matrix.postScale(ratio, ratio);
                if (usesPicture) {
                    Picture picture = new Picture();
                    Canvas canvas = picture.beginRecording(renderW, renderH);
                    canvas.concat(matrix);
                    view.draw(canvas);
                    picture.endRecording();
                    bitmap = Bitmap.createBitmap(picture);
                } else {
                    bitmap = Bitmap.createBitmap(renderW, renderH, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    canvas.concat(matrix);
                    view.draw(canvas);
                }
            }
            // Returns the view from the overlay to its former parent at the saved index.
            if (!attached) {
                sceneRoot.getOverlay().remove(view);
                detachedFrom.addView(view, detachFromIndex);
            }
        }
        // Zero-size or unattached views leave the ImageView without a bitmap, though it is still
        // measured and laid out.
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
        // Measures exactly to the rounded bounds so the following layout call places it at those
        // root-space coordinates.
        imageView.measure(
            View.MeasureSpec.makeMeasureSpec(right - left, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(bottom - top, View.MeasureSpec.EXACTLY)
        );
        imageView.layout(left, top, right, bottom);
        return imageView;
    }
}
