/*
 * Brush base class that lets subclasses supply a shader for a given size and caches that shader,
 * rebuilding it only when the size changes. applyTo then sets the paint's color, shader and alpha,
 * writing each only when it differs from the paint's current value.
 */
package unnamed

import android.graphics.Paint
import android.graphics.Shader

abstract class ShaderBrush : BaseBrush() {

    @JvmField
    var cachedShader: Shader? = null

    // Packed unspecified size (both dimensions NaN)
    @JvmField
    var cachedSize: Long = 9205357640488583168L

    abstract fun createShader(size: Long): Shader

    final override fun applyTo(alpha: Float, size: Long, p: GraphicsPaint) {

        // The cache is refreshed when it is empty or when the size differs, and an unspecified
        // size resets the cache and applies a null shader.
        val shader =
            if (cachedShader == null || !Size.sizeEquals(cachedSize, size)) {
                if (Size.isUnspecified(size)) {
                    cachedShader = null
                    cachedSize = 9205357640488583168L
                    null
                } else {
                    createShader(size).also {
                        cachedShader = it
                        cachedSize = size
                    }
                }
            } else {
                cachedShader
            }

        val paint = p as AndroidGraphicsPaint
        val frameworkPaint = paint.internalPaint as Paint

        // Reset the paint color to black before applying the shader.
        val black = Color.Black
        if (ColorUtils.fromArgb(frameworkPaint.color) != black) {
            paint.setColor(black)
        }

        if (paint.shader != shader) {
            paint.setShader(shader)
        }

        // Paint alpha is an int from 0 to 255, so alpha 1.0f matches 255 and setAlpha is skipped.
        if (frameworkPaint.alpha / 255.0f == alpha) {
            return
        }
        paint.setAlpha(alpha)
    }
}
