@file:OptIn(ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.animation.core.VectorConverter
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/** Names of the tail chunk 1 files, declared as the real things. */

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
