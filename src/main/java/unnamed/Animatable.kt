/*
 * Holds an animated value whose current state lives in internalState, built from typeConverter and
 * initialValue, and lets snapTo and animateTo change it only through mutatorMutex, so one mutation
 * runs at a time. The init block picks default bounds by the concrete vector type of that state,
 * and coerceToBounds clamps against the bounds in place. endAnimation clears the vector and frame
 * time and lowers isRunning. animateTo reads the current vector and lastFrameTime at call time,
 * before it enters the mutex.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class Animatable(
    initialValue: Any?,
    @JvmField val typeConverter: AnimationValue,
    @JvmField val visibilityThreshold: Any?
) {
    /**
     * Created with the converter and initial value; the vector type it produces decides the bounds
     * chosen in init.
     */
    @JvmField
    val internalState: AnimationCallback = AnimationCallback(typeConverter, initialValue, null, 60)

    /**
     * Set to false by endAnimation; nothing in this class sets it to true.
     */
    @JvmField
    val isRunning: ParcelableMutableState<Boolean> =
        MutableStates.createMutableState(false, StatePolicy.DEFAULT)

    @JvmField
    val valueState: ParcelableMutableState<Any?> =
        MutableStates.createMutableState(initialValue, StatePolicy.DEFAULT)

    @JvmField
    val mutatorMutex: MutatorMutex = MutatorMutex()

    @JvmField
    val defaultSpring: SpringAnimationSpec = SpringAnimationSpec(visibilityThreshold)

    @JvmField
    val defaultLowerBound: AnimationConfig

    @JvmField
    val defaultUpperBound: AnimationConfig

    @JvmField
    val lowerBound: AnimationConfig

    @JvmField
    val upperBound: AnimationConfig

    init {
        // The bounds depend on the concrete vector type held by the state.
        val vector = internalState.vector
        // A vector that is none of the float, int or long kinds falls through to the general
        // default bounds.
        val isFloat = vector is AnimationValueFloat
        defaultLowerBound =
            if (isFloat) FilterMatcher.floatLowerBound
            else if (vector is AnimationValueInt) FilterMatcher.intLowerBound
            else if (vector is AnimationValueLong) FilterMatcher.longLowerBound
            else FilterMatcher.defaultLowerBound
        defaultUpperBound =
            if (isFloat) FilterMatcher.floatUpperBound
            else if (vector is AnimationValueInt) FilterMatcher.intUpperBound
            else if (vector is AnimationValueLong) FilterMatcher.longUpperBound
            else FilterMatcher.defaultUpperBound
        // Both bounds start equal to the defaults and are vals, so coerceToBounds compares them
        // against these same objects.
        lowerBound = defaultLowerBound
        upperBound = defaultUpperBound
    }

    /**
     * Read from internalState, not from valueState.
     */
    val value: Any?
        get() = internalState.valueHolder.value

    fun snapTo(targetValue: Any?, continuation: Continuation<Any?>): Any? {
        val block = SnapToBlock(this, targetValue, null)
        // The mutate result is kept only to pass COROUTINE_SUSPENDED through; any completed result
        // is replaced by Unit.
        val result = MutatorMutex.mutate(mutatorMutex, block, continuation)
        if (result === COROUTINE_SUSPENDED) {
            return result
        }
        return Unit
    }

    // Bit 4 of [mask] leaves the visibility threshold at its default.
    constructor(initialValue: Any?, typeConverter: AnimationValue, visibilityThreshold: Any?, mask: Int) :
        this(initialValue, typeConverter, if ((mask and 4) != 0) null else visibilityThreshold)

    companion object {
        @JvmStatic
        fun coerceToBounds(animatable: Animatable, value: Any?): Any? {
            val typeConverter: AnimationValue = animatable.typeConverter
            val upperBound: AnimationConfig = animatable.upperBound
            val lowerBound: AnimationConfig = animatable.lowerBound
            // Clamping runs only when a bound differs from the type default; otherwise the value
            // comes back as given, with no conversion.
            if (lowerBound != animatable.defaultLowerBound || upperBound != animatable.defaultUpperBound) {
                val vector = typeConverter.convertToVector(value) as AnimationConfig
                val size = vector.size
                var clamped = false
                for (index in 0 until size) {
                    // Each component is checked on its own; for example, a component of 12 with
                    // bounds 0 to 10 becomes 10 and marks the vector as clamped.
                    if (vector.get(index) < lowerBound.get(index) || vector.get(index) > upperBound.get(index)) {
                        vector.update(vector.get(index).coerceIn(lowerBound.get(index), upperBound.get(index)), index)
                        clamped = true
                    }
                }
                // If no component was out of range, the original value object is returned rather
                // than one rebuilt from the vector.
                if (clamped) {
                    return typeConverter.convertFromVector(vector)
                }
            }
            return value
        }

        @JvmStatic
        fun endAnimation(animatable: Animatable) {
            val state = animatable.internalState
            state.vector.reset()
            // This is the same field that animateTo reads as its start time.
            state.lastFrameTime = Long.MIN_VALUE
            animatable.isRunning.value = false
        }

        // Bits 2 and 8 of [mask] leave the animation spec and the block at their defaults.
        @JvmStatic
        fun animateTo(
            animatable: Animatable,
            targetValue: Any?,
            animationSpec: AnimationSpec?,
            block: Function1<Any?, Unit>?,
            continuation: Continuation<Any?>,
            mask: Int
        ): Any? {
            // For example, mask 10 sets both bits 2 and 8, giving defaultSpring and no end block.
            val spec: AnimationSpec? = if ((mask and 2) != 0) animatable.defaultSpring else animationSpec
            val vectorValue = animatable.typeConverter.convertFromVector(animatable.internalState.vector)
            val endBlock = if ((mask and 8) != 0) null else block
            val currentValue = animatable.value
            val typeConverter = animatable.typeConverter
            // The animation runs from the value at call time to targetValue, seeded with a vector
            // rebuilt from the state's current vector.
            val animation = TargetAnimation(
                spec,
                typeConverter,
                currentValue,
                targetValue,
                typeConverter.convertToVector(vectorValue) as AnimationConfig
            )
            val startTime = animatable.internalState.lastFrameTime
            // Unlike snapTo, the mutate result is returned as is.
            return MutatorMutex.mutate(
                animatable.mutatorMutex,
                AnimateToBlock(animatable, vectorValue, animation, startTime, endBlock, null),
                continuation
            )
        }
    }
}
