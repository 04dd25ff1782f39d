/*
 * A callback applied to each ui step. It works on the step's value, clamped to sign, while
 * wy.x(scrollState, index) is false. The part beyond thresholdPx goes through decayWrapper.a, and
 * thresholdPx advances only when that part comes back unchanged. Ref fields shared with the caller
 * carry thresholdPx, isDismissing, overscrollStreak and animatable between invocations. Each call
 * ends with the w62.c and wy.x checks, unless an unmatched residual returned early.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

class SwipeDismissHandler(
  private val scrollState: b82,
  private val index: Int,
  private val sign: Float,
  private val thresholdPx: Ref.FloatRef,
  private val decayWrapper: ScopeProvider,
  private val isDismissing: Ref.BooleanRef,
  private val isReverseLayout: Boolean,
  private val dismissThreshold: Float,
  private val overscrollStreak: Ref.IntRef,
  private val animatable: Ref.ObjectRef<Any?>,
) : (ui) -> Unit {
  override fun invoke(scrollableState: ui) {
    if (!wy.x(scrollState, index)) {
      // clamp the animated value so it does not pass the target delta
      val rawFloat = if (sign > 0f) {
        (scrollableState.e.value as Number).toFloat().coerceAtMost(sign)
      } else {
        (scrollableState.e.value as Number).toFloat().coerceAtLeast(sign)
      }
      // residual is the clamped value not yet counted in thresholdPx; a value of 30 with
      // thresholdPx at 20 gives 10.
      val residual = rawFloat - thresholdPx.element
      val settlement = decayWrapper.a(residual)
      // Both checks are repeated after decayWrapper.a, and the accumulation runs only when neither
      // holds.
      if (!wy.x(scrollState, index) && !w62.c(isReverseLayout, scrollState, index)) {
        if (residual != settlement) {
          // the delta was not fully consumed: stop
          scrollableState.a()
          isDismissing.element = false
          return
        }
        // Only a fully matched residual is added, so in the example thresholdPx becomes 30.
        thresholdPx.element += residual
        // update accumulated
        if (isReverseLayout) {
          // The limit is tested on the unclamped value: above dismissThreshold in reverse layout,
          // below its negative otherwise. With dismissThreshold 50, a reverse-layout value of 60
          // calls a().
          if ((scrollableState.e.value as Number).toFloat() > dismissThreshold) scrollableState.a()
        } else {
          if ((scrollableState.e.value as Number).toFloat() < -dismissThreshold) scrollableState.a()
        }
        // after repeated passes, jump to within 100 positions of the index
        val osc = overscrollStreak.element
        if (isReverseLayout) {
          // With a streak of 2, index 500 and d() returning 350, the gap is 150, which is over
          // 100, so o(400) is called.
          if (osc >= 2 && index - scrollState.d() > 100) scrollState.o(index - 100)
        } else {
          if (osc >= 2 && scrollState.r() - index > 100) scrollState.o(index + 100)
        }
      }
    }
    // The early return above skips these final checks.
    if (w62.c(isReverseLayout, scrollState, index)) {
      scrollState.o(index)
      isDismissing.element = false
      scrollableState.a()
    } else if (wy.x(scrollState, index)) {
      // i12 carries k(index) rounded to Int and the animatable element, which must be a wi or null
      // for the cast to pass.
      throw i12(
        scrollState.k(index).roundToInt(),
        animatable.element as wi?
      )
    }
  }
}
