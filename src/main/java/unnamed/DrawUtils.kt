/*
 * Declares a drawing scope whose size and center come from its draw context, plus static helpers
 * that fill in default arguments. Each helper reads a bit mask, and a set bit replaces the
 * matching argument with a fixed default before the call goes to the scope's draw method. The
 * defaults are a zero offset, the remaining size, full alpha, FillStyle, or a fixed cap, blend
 * mode or filter quality. drawLineBrushDefaults instead sets up a cached stroke paint from the
 * draw parameters and draws straight onto the canvas.
 */
package unnamed

import android.graphics.Paint
import kotlin.jvm.internal.Intrinsics

public interface DrawUtils : DrawBase {
    public val size: Long
        get() = drawContext.size()

    /**
     * Recomputed on each read from the current context size, so it follows size changes.
     */
    public val center: Long
        get() = Geometry.center(drawContext.size())

    public fun drawRounded(
        color: Long,
        topLeft: Long,
        size: Long,
        cornerRadius: Long,
        style: StyleOption,
    )

    public fun drawImageRect(
        image: ImageRef,
        srcOffset: Long,
        srcSize: Long,
        dstSize: Long,
        alpha: Float,
        colorFilter: PaintParams?,
        filterQuality: Int,
    )

    public fun drawRect(
        color: Long,
        topLeft: Long,
        size: Long,
        alpha: Float,
        style: StyleOption,
        blendMode: Int,
    )

    public fun drawCircle(
        color: Long,
        radius: Float,
        center: Long,
        style: StyleOption,
    )

    /**
     * Brush overload with alpha and blend mode. The other drawPath overload takes only a solid
     * color and a style.
     */
    public fun drawPath(
        path: PathShape,
        brush: DrawStyle2,
        alpha: Float,
        style: StyleOption,
        blendMode: Int,
    )

    public val drawContext: DrawContextRef

    public val layoutDirection: DrawDirection

    public fun drawLine(
        color: Long,
        start: Long,
        end: Long,
        strokeWidth: Float,
        cap: Int,
    )

    public fun drawArc(
        color: Long,
        startAngle: Float,
        sweepAngle: Float,
        topLeft: Long,
        size: Long,
        style: StyleOption,
    )

    public fun drawPath(
        path: PathShape,
        color: Long,
        style: StyleOption,
    )

    public companion object {
        @JvmStatic
        public fun drawCircleDefaults(
            scope: DrawUtils,
            color: Long,
            radius: Float,
            center: Long,
            style: StyleOption,
            mask: Int,
        ) {
            // Bit 4 centers the circle in the scope and bit 0x10 forces FillStyle. Color and
            // radius always pass through unchanged.
            scope.drawCircle(
                color,
                radius,
                if ((mask and 4) != 0) scope.center else center,
                if ((mask and 0x10) != 0) FillStyle else style,
            )
        }

        @JvmStatic
        public fun drawRoundedBrushDefaults(
            scope: CanvasScope,
            brush: DrawStyle2,
            topLeft: Long,
            size: Long,
            cornerRadius: Long,
            style: StyleOption,
            mask: Int,
        ) {
            // The offset is resolved first because the bit-4 default size is measured from it.
            val offset = if ((mask and 2) != 0) 0L else topLeft
            // Alpha is always 1.0f here, and bit 0x20 forces FillStyle.
            scope.drawRounded(
                brush,
                offset,
                if ((mask and 4) != 0) remainingSize(scope.drawParams.size(), offset) else size,
                cornerRadius,
                1.0f,
                if ((mask and 0x20) != 0) FillStyle else style,
            )
        }

        @JvmStatic
        public fun drawRoundedDefaults(
            scope: DrawUtils,
            color: Long,
            topLeft: Long,
            size: Long,
            cornerRadius: Long,
            style: StyleOption,
            mask: Int,
        ) {
            // Only bit 2 is honored. Size, corner radius and style always come from the caller.
            scope.drawRounded(color, if ((mask and 2) != 0) 0L else topLeft, size, cornerRadius, style)
        }

        @JvmStatic
        public fun drawRectBrushDefaults(
            scope: CanvasScope,
            brush: DrawStyle2,
            topLeft: Long,
            size: Long,
            alpha: Float,
            style: StyleOption,
            mask: Int,
        ) {
            val offset = if ((mask and 2) != 0) 0L else topLeft
            // Bit 2 gives a zero offset, 4 the size from the offset to the far corner, 8 alpha
            // 1.0f, and 0x10 FillStyle.
            scope.drawRect(
                brush,
                offset,
                if ((mask and 4) != 0) remainingSize(scope.drawParams.size(), offset) else size,
                if ((mask and 8) != 0) 1.0f else alpha,
                if ((mask and 0x10) != 0) FillStyle else style,
            )
        }

        @JvmStatic
        public fun drawLineBrushDefaults(
            scope: CanvasScope,
            brush: DrawStyle2,
            start: Long,
            end: Long,
            strokeWidth: Float,
            alpha: Float,
            mask: Int,
        ) {
            val resolvedAlpha = if ((mask and 0x40) != 0) 1.0f else alpha
            val params = scope.drawParams
            val canvas = params.target.canvas
            // The stroke paint is created once with style 1 and cached in the draw parameters, so
            // later lines reuse it.
            var paint = params.strokePaint
            if (paint == null) {
                paint = PaintFactory.create()
                paint.setStyle(1)
                params.strokePaint = paint
            }
            val nativePaint = paint.nativePaint as Paint
            // The brush writes its paint settings for the resolved alpha and the current draw
            // size.
            brush.applyTo(resolvedAlpha, params.size(), paint)
            // Each setter below runs only when the cached paint differs. This resets state left by
            // an earlier call: filter, blend mode 3, width, miter 4, cap 0 and join 0.
            if (!Intrinsics.areEqual(paint.colorFilter, null)) {
                paint.setColorFilter(null)
            }
            if (paint.blendMode != 3) {
                paint.setBlendMode(3)
            }
            if (nativePaint.strokeWidth != strokeWidth) {
                paint.setStrokeWidth(strokeWidth)
            }
            if (nativePaint.strokeMiter != 4.0f) {
                nativePaint.strokeMiter = 4.0f
            }
            if (paint.strokeCap() != 0) {
                paint.setStrokeCap(0)
            }
            if (paint.strokeJoin() != 0) {
                paint.setStrokeJoin(0)
            }
            // no path effect is used, so this check never passes
            if (!Intrinsics.areEqual(null as Any?, null as Any?)) {
                nativePaint.pathEffect = null
            }
            // Filter quality 1 is set only when bitmap filtering is off.
            if (!nativePaint.isFilterBitmap) {
                paint.setFilterQuality(1)
            }
            canvas.drawLine(start, end, paint)
        }

        @JvmStatic
        public fun drawImageRectDefaults(
            scope: DrawUtils,
            image: ImageRef,
            srcSize: Long,
            dstSize: Long,
            alpha: Float,
            colorFilter: PaintParams?,
            filterQuality: Int,
            mask: Int,
        ) {
            // The source offset is always 0. Bit 0x10 draws at the source size, 0x20 uses alpha
            // 1.0f, and 0x200 forces filter quality 1.
            scope.drawImageRect(
                image,
                0L,
                srcSize,
                if ((mask and 0x10) != 0) srcSize else dstSize,
                if ((mask and 0x20) != 0) 1.0f else alpha,
                colorFilter,
                if ((mask and 0x200) != 0) 1 else filterQuality,
            )
        }

        @JvmStatic
        public fun remainingSize(size: Long, offset: Long): Long {
            return Geometry.sizeOf(
                SizeBits.width(size) - OffsetBits.x(offset),
                SizeBits.height(size) - OffsetBits.y(offset),
            )
        }

        @JvmStatic
        public fun drawLineDefaults(
            scope: DrawUtils,
            color: Long,
            start: Long,
            end: Long,
            strokeWidth: Float,
            cap: Int,
            mask: Int,
        ) {
            // Bit 0x10 resets the cap to 0, and the other arguments pass through.
            scope.drawLine(color, start, end, strokeWidth, if ((mask and 0x10) != 0) 0 else cap)
        }

        @JvmStatic
        public fun drawPathDefaults(
            scope: DrawUtils,
            path: PathShape,
            color: Long,
            style: StyleVariant,
            mask: Int,
        ) {
            // Bit 8 forces FillStyle.
            scope.drawPath(path, color, if ((mask and 8) != 0) FillStyle else style)
        }

        @JvmStatic
        public fun drawRectDefaults(
            scope: DrawUtils,
            color: Long,
            topLeft: Long,
            size: Long,
            alpha: Float,
            style: StyleVariant,
            mask: Int,
        ) {
            // Uses the same bits as drawRectBrushDefaults. Bit 0x40 also selects blend mode 3, and
            // without it 0 is passed.
            val offset = if ((mask and 2) != 0) 0L else topLeft
            scope.drawRect(
                color,
                offset,
                if ((mask and 4) != 0) remainingSize(scope.size, offset) else size,
                if ((mask and 8) != 0) 1.0f else alpha,
                if ((mask and 0x10) != 0) FillStyle else style,
                if ((mask and 0x40) != 0) 3 else 0,
            )
        }

        @JvmStatic
        public fun drawPathBrushDefaults(
            scope: DrawUtils,
            path: PathShape,
            brush: DrawStyle2,
            alpha: Float,
            style: StyleVariant,
            mask: Int,
        ) {
            // Bit 4 uses alpha 1.0f and bit 8 forces FillStyle. Bit 0x20 selects blend mode 3, and
            // without it 0 is passed.
            scope.drawPath(
                path,
                brush,
                if ((mask and 4) != 0) 1.0f else alpha,
                if ((mask and 8) != 0) FillStyle else style,
                if ((mask and 0x20) != 0) 3 else 0,
            )
        }
    }
}
