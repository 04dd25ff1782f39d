/*
 * A ReplacementSpan that reserves room in laid-out text without drawing anything. getSize marks
 * the span as laid out, copies the paint's font metrics into the line metrics and stretches the
 * ascent to fit the span's height. getWidth and getHeight log and return 0 until getSize has run
 * once.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import kotlin.math.ceil

class PlaceholderSpan : ReplacementSpan() {
    private var laidOut = false

    /**
     * Set on each getSize call; reading it before the first call throws, as with any lateinit
     * property.
     */
    lateinit var fontMetrics: Paint.FontMetricsInt
        private set

    private var height: Int = 0

    private var width: Int = 0

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
        // The placeholder only reserves space; nothing is drawn.
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fmi: Paint.FontMetricsInt?,
    ): Int {
        laidOut = true
        paint.textSize
        fontMetrics = paint.fontMetricsInt
        // Ascent is normally negative and descent positive, so this requires a positive line
        // height; otherwise nothing is reserved and 0 is returned.
        return if (fontMetrics.descent > fontMetrics.ascent) {
            width = ceil(0.0).toFloat().toInt()
            height = ceil(0.0).toFloat().toInt()

            if (fmi !=
                null
            ) {
                fmi.ascent = fontMetrics.ascent
                fmi.descent = fontMetrics.descent
                fmi.leading = fontMetrics.leading

                // Raises the ascent to cover the span: with ascent -20 and height 30, ascent
                // becomes -30.
                if (fmi.ascent > -(getHeight())) {
                    fmi.ascent = -getHeight()
                }

                // Top and bottom are widened only as far as needed to still enclose the adjusted
                // ascent and descent.
                fmi.top = fontMetrics.top.coerceAtMost(fmi.ascent)
                fmi.bottom = fontMetrics.bottom.coerceAtLeast(fmi.descent)
            }

            getWidth()
        } else {
            Logger2.s("Invalid fontMetrics: line height can not be negative.")
            0
        }
    }

    private fun getWidth(): Int {
        if (laidOut) {
            return width
        }

        Logger2.p("PlaceholderSpan is not laid out yet.")
        return 0
    }

    fun getHeight(): Int {
        if (laidOut) {
            return height
        }

        Logger2.p("PlaceholderSpan is not laid out yet.")
        return 0
    }
}
