package unnamed

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Tv
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import flix.gratis.data.watchprogress.WatchProgress
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// Names of the watch-progress card, continuation frames and UI actions, declared as the real things they stand for.

// Hand-written continuation frames re-enter a suspend function with themselves as its
// continuation, as the compiled code does: these run the real suspend function that way.
fun AuthRepository.fetchUserProfile(continuation: Continuation<Any?>): Any? =
    (suspend { fetchUserProfile() }).startCoroutineUninterceptedOrReturn(continuation)

fun ContinueWatchingViewModel.refreshSession(id: Int, type: String?, continuation: Continuation<Any?>): Any? =
    (suspend { refreshSession(id, type!!) }).startCoroutineUninterceptedOrReturn(continuation)

// Dp helpers of the copied TabPosition (R8 outlined them; Java can't call Dp's inline class members).
object DpWrapper {
    @JvmStatic fun areEqual(a: Float, b: Float): Boolean = Dp(a) == Dp(b)
    @JvmStatic fun asString(value: Float): String = Dp(value).toString()
}


// Compose state under the names the UI actions use.
typealias MutableValueState = androidx.compose.runtime.MutableState<Any?>
typealias ChannelState = androidx.compose.runtime.State<Any?>
typealias CountdownTimer = androidx.compose.runtime.MutableIntState
fun CountdownTimer.intValue(): Int = intValue

// The focus manager: dismissing the keyboard clears the focus.
typealias DialogHelper = androidx.compose.ui.focus.FocusManager
fun DialogHelper.dismiss() = clearFocus()

// Flows collected by the copied flow operators.
typealias ValueCollector = kotlinx.coroutines.flow.FlowCollector<Any?>

/** The app's download link the share texts add: the app's store address from the config. */
val ProfileUiState.appDownloadUrl: String? get() = appPlayStoreUrl

/** Removes a profile, then reloads the account (the delete call of the profile list). */
fun ProfileViewModel.deleteProfile(profileId: Int) {
    viewModelScope.launch {
        repository.deleteProfile(profileId)
        refreshProfile()
    }
}

// Lowered-Compose names of the watch-progress card.
object ComposerSentinels : EmptySlotNames()
object LayoutNodeOps : UiNodeFields()
object NodeValues : NodeUpdates()
object IconContent : IconNames()
object TextContent : TextNames()

fun BoxPolicyNames.box(modifier: Modifier, composer: Composer, changed: Int) = emptyBox(modifier, composer, changed)

/** Color(value) on packed or Color values. */
operator fun ColorValue.invoke(value: Any): Color = value.asColor()

object ModifierShapes {
    fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
    @JvmField val rectangleShape: Shape = RectangleShape
}

object ImageScales {
    @JvmField val crop: ContentScale = ContentScale.Crop
}

/** Offset(x, y) in its packed Long form. */
object Offsets {
    fun pack(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
}

private fun unpackOffset(packed: Long) = Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))

/** Brush.linearGradient(colors, start, end) with packed offsets. */
@Suppress("UNUSED_PARAMETER")
fun GradientBrush(colors: List<Color>, stops: Any?, start: Long, end: Long): Brush =
    Brush.linearGradient(colors, unpackOffset(start), unpackOffset(end))

@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
object BoxScopes {
    /** The BoxScope a Box gives its content. */
    @JvmField val instance: BoxScope = androidx.compose.foundation.layout.BoxScopeInstance
}

/** BoxScope's Modifier.align as a call with the modifier first. */
fun BoxScope.align(modifier: Modifier, alignment: Alignment): Modifier = with(this) { modifier.align(alignment) }

object VectorPainters {
    fun remember(image: ImageVector, composer: Composer): Painter = VectorPainterCalls.rememberVectorPainter(image, composer)
}

object SeriesIcons {
    fun placeholder(): ImageVector = Icons.Filled.Tv
}

object UiHelpers {
    fun playIcon(): ImageVector = Icons.Filled.PlayArrow

    /** Remaining time of a title, in minutes (hours and minutes from one hour on). */
    fun formatRemainingTime(millis: Long): String {
        val minutes = (millis / 60_000L).coerceAtLeast(0L)
        return if (minutes >= 60) "${minutes / 60}h ${minutes % 60}min restantes" else "${minutes}min restantes"
    }
}

/** The watched fraction a progress bar shows. */
class ProgressFractionLambda(private val progress: WatchProgress, private val kind: Int) : () -> Float {
    override fun invoke(): Float = progress.progress
}

private fun Int.bit7(n: Int) = this and (1 shl n) != 0

/** material3 LinearProgressIndicator(progress, modifier, color, trackColor, strokeCap, gapSize, drawStopIndicator). */
object ProgressIndicators {
    @Suppress("UNUSED_PARAMETER")
    fun linear(
        progress: Function0<*>, modifier: Modifier?, color: Any, trackColor: Any, strokeCap: Int, gapSize: Float,
        drawStopIndicator: Any?, composer: Composer, changed: Int, default: Int
    ) = composer.compose {
        LinearProgressIndicator(
            { (progress.invoke() as Number).toFloat() },
            if (default.bit7(1)) Modifier else modifier ?: Modifier,
            if (default.bit7(2)) ProgressIndicatorDefaults.linearColor else color.asColor(),
            if (default.bit7(3)) ProgressIndicatorDefaults.linearTrackColor else trackColor.asColor(),
        )
    }
}

/** coil's AsyncImage(model, contentDescription, modifier, placeholder, error, fallback, ...). */
object SingletonAsyncImageKt {
    @Suppress("UNUSED_PARAMETER")
    fun AsyncImage_Vb_qNX0(
        model: Any?, contentDescription: String?, modifier: Modifier?, placeholder: Painter?, error: Painter?,
        fallback: Painter?, onLoading: ((AsyncImagePainter.State.Loading) -> Unit)?,
        onSuccess: ((AsyncImagePainter.State.Success) -> Unit)?, onError: ((AsyncImagePainter.State.Error) -> Unit)?,
        alignment: Alignment?, contentScale: ContentScale?, alpha: Float, colorFilter: ColorFilter?, filterQuality: Int,
        clipToBounds: Boolean, modelEqualityDelegate: Any?, composer: Composer, changed: Int, changed1: Int, default: Int
    ) = composer.compose {
        AsyncImage(
            model, contentDescription, if (default.bit7(2)) Modifier else modifier ?: Modifier,
            placeholder, error, if (default.bit7(5)) error else fallback, onLoading, onSuccess, onError,
            alignment ?: Alignment.Center, contentScale ?: ContentScale.Fit,
            if (default.bit7(11)) DefaultAlpha else alpha, colorFilter,
            clipToBounds = if (default.bit7(14)) true else clipToBounds,
        )
    }
}

/** The account view model's state flow under its backing-field name. */
val ProfileViewModel._uiState get() = uiState
