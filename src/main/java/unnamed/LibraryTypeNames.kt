@file:OptIn(ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.animation.core.VectorConverter
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/** Library types and helpers under the names lowered files give them, declared as the real things. */

/** Material3's bottom-sheet value (Hidden, Expanded, PartiallyExpanded). */
typealias ProfileItem = SheetValue

/** animation-core's public two-way converters, by type. */
object ConverterRegistry {
    val intConverter get() = Int.VectorConverter
    val intSizeConverter get() = IntSize.VectorConverter
    val intOffsetConverter get() = IntOffset.VectorConverter
    val floatConverter get() = Float.VectorConverter
    val rectConverter get() = Rect.VectorConverter
    val sizeConverter get() = Size.VectorConverter
    val offsetConverter get() = Offset.VectorConverter
    val dpConverter get() = Dp.VectorConverter
    val dpOffsetConverter get() = DpOffset.VectorConverter
}

/** The view models' common base (ProfileViewModel2, FileUploadViewModel). */
typealias BaseViewModel = androidx.lifecycle.ViewModel

/** FileUploadViewModel's state flow under the name Kotlin callers use. */
val FileUploadViewModel._uiState get() = uiState

/** The text itself, or the fallback when there is none. */
fun String?.orGeneric(fallback: String): String = this ?: fallback

/**
 * DrawScope calls of lowered Canvas code, for Java: the real ones take inline-class arguments
 * (Color, Offset, Size, Dp), which Java passes as packed longs and floats. `mask` is Kotlin's
 * default-argument mask of the real call: a set bit means that argument takes its default.
 */
object DrawCalls {
    /** The outline colour of ActionHandler's pitch icon: the first commit hides which; taken as white. */
    @JvmField
    val BASE_COLOR: Long = Color.White.value.toLong()

    @JvmStatic
    fun withAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

    @JvmStatic
    fun toPx(scope: DrawScope, dp: Float): Float = with(scope) { dp.dp.toPx() }

    @JvmStatic
    fun size(scope: DrawScope): Long = packFloatPair(scope.size.width, scope.size.height)

    @JvmStatic
    fun packFloatPair(first: Float, second: Float): Long =
        (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xFFFFFFFFL)

    @JvmStatic
    fun width(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

    @JvmStatic
    fun height(packed: Long): Float = Float.fromBits(packed.toInt())

    private fun offset(packed: Long) = Offset(width(packed), height(packed))

    private fun capOf(cap: Int) = when (cap) { 1 -> StrokeCap.Round; 2 -> StrokeCap.Square; else -> StrokeCap.Butt }

    /** Stroke(width, miter, cap, join) with its defaults for the bits set in mask. */
    @JvmStatic
    fun stroke(width: Float, miter: Float, cap: Int, join: Int, mask: Int): Stroke = Stroke(
        width = if (mask and 1 != 0) 0f else width,
        miter = if (mask and 2 != 0) Stroke.DefaultMiter else miter,
        cap = if (mask and 4 != 0) Stroke.DefaultCap else capOf(cap),
        join = if (mask and 8 != 0) Stroke.DefaultJoin else when (join) { 1 -> StrokeJoin.Round; 2 -> StrokeJoin.Bevel; else -> StrokeJoin.Miter }
    )

    @JvmStatic
    fun drawRoundRectDefaults(scope: DrawScope, color: Long, topLeft: Long, size: Long, radius: Float, style: Stroke, mask: Int) {
        val origin = if (mask and 2 != 0) Offset.Zero else offset(topLeft)
        scope.drawRoundRect(
            Color(color.toULong()),
            origin,
            if (mask and 4 != 0) Size(scope.size.width - origin.x, scope.size.height - origin.y) else Size(width(size), height(size)),
            if (mask and 8 != 0) CornerRadius.Zero else CornerRadius(radius),
            style
        )
    }

    /** drawLine(color, start, end, strokeWidth, cap). */
    @JvmStatic
    fun drawRectDefaults(scope: DrawScope, color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int, mask: Int) {
        scope.drawLine(
            Color(color.toULong()), offset(start), offset(end),
            if (mask and 8 != 0) Stroke.HairlineWidth else strokeWidth,
            if (mask and 16 != 0) Stroke.DefaultCap else capOf(cap)
        )
    }

    @JvmStatic
    fun drawCircleDefaults(scope: DrawScope, color: Long, radius: Float, center: Long, style: Stroke, mask: Int) {
        scope.drawCircle(
            Color(color.toULong()),
            if (mask and 2 != 0) scope.size.minDimension / 2f else radius,
            if (mask and 4 != 0) scope.center else offset(center),
            style = style
        )
    }
}

/** Media3's index check, as FlagSet calls it. */
object IndexChecks {
    @JvmStatic
    fun checkIndex(index: Int, size: Int): Int = androidx.media3.common.util.Assertions.checkIndex(index, 0, size)
}

/** OneSignal's operation executor types (ExecutionResponse's fields). */
typealias ResultCode = com.onesignal.core.internal.operations.ExecutionResult
typealias Operation = com.onesignal.core.internal.operations.Operation
