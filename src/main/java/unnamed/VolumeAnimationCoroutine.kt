/*
 * Suspend lambda that, when the a value of controller.e.value differs from targetScale by xw0.a,
 * either calls controller.e with a new xw0 (animated false) or calls t01.a with targetState and an
 * earlier interaction. The variant decides how that interaction is found: variants 0 and 1 compare
 * the current value with fixed values and fields of source, while variant 2 reads it from the iv2
 * source and writes targetState back once the call completes. create copies every field into a new
 * instance, and invoke runs that copy.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class VolumeAnimationCoroutine(
    @JvmField val controller: sh,
    @JvmField val targetScale: Float,
    @JvmField val animated: Boolean,
    @JvmField val source: Any,
    @JvmField val targetState: e02,
    completion: Continuation<Any?>?,
    @JvmField val variant: Int
) : SuspendLambda(2, completion), Function2<pk0, Continuation<Any?>, Any?> {
    @JvmField var label = 0

    /**
     * Variant 2 constructor: targetState precedes source, the reverse of the primary order, and
     * source must be an iv2.
     */
    constructor(
        controller: sh,
        targetScale: Float,
        animated: Boolean,
        targetState: e02,
        source: iv2,
        completion: Continuation<Any?>?
    ) : this(controller, targetScale, animated, source, targetState, completion, 2)

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Only 0 and 1 are copied as is; the else branch casts source to iv2 and rebuilds through
        // the variant-2 constructor, so any other variant becomes 2 in the copy.
        return when (variant) {
            0 -> VolumeAnimationCoroutine(controller, targetScale, animated, source, targetState, completion as Continuation<Any?>, 0)
            1 -> VolumeAnimationCoroutine(controller, targetScale, animated, source, targetState, completion as Continuation<Any?>, 1)
            else -> VolumeAnimationCoroutine(controller, targetScale, animated, targetState, source as iv2, completion as Continuation<Any?>)
        } as Continuation<Unit>
    }

    override fun invoke(scope: pk0, completion: Continuation<Any?>): Any? {
        // A fresh copy from create is started with Unit, so this instance's own label never moves.
        return (create(scope, completion) as VolumeAnimationCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        var previous: e02? = null
        val suspended = COROUTINE_SUSPENDED
        when (variant) {
            0 -> {
                // source must be a z00 here and a g30 in variant 1, or the cast throws
                // ClassCastException.
                val bounds = source as z00
                if (label == 0) {
                    result.throwOnFailure()
                    if (!xw0.a((controller.e.value as xw0).a, targetScale)) {
                        if (!animated) {
                            // label is set before each call so a suspended call resumes into the
                            // label 1 or 2 branch, which only rethrows a failure and returns Unit;
                            // other labels go to Logger2.fail and yield null.
                            label = 1
                            if (controller.e(xw0(targetScale), this) == suspended) {
                                return suspended
                            }
                        } else {
                            // The current target decides which interaction the animation starts from
                            val current = (controller.e.value as xw0).a
                            // The first match wins and no match leaves previous null, which is
                            // passed on as is: if bounds.b were 1.0f, a current value of 1.0f
                            // would yield hm3(0L), never bm1().
                            if (xw0.a(current, bounds.b)) {
                                previous = hm3(0L)
                            } else if (xw0.a(current, 1.0f)) {
                                previous = bm1()
                            } else if (xw0.a(current, 0.0f)) {
                                previous = f91()
                            }
                            label = 2
                            if (t01.a(controller, targetScale, previous, targetState, this) == suspended) {
                                return suspended
                            }
                        }
                    }
                } else if (label == 1 || label == 2) {
                    result.throwOnFailure()
                } else {
                    Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                return Unit
            }
            1 -> {
                val bounds = source as g30
                if (label == 0) {
                    result.throwOnFailure()
                    if (!xw0.a((controller.e.value as xw0).a, targetScale)) {
                        if (!animated) {
                            label = 1
                            if (controller.e(xw0(targetScale), this) == suspended) {
                                return suspended
                            }
                        } else {
                            // The current target decides which interaction the animation starts from
                            val current = (controller.e.value as xw0).a
                            // In this variant 0.0f is tested first and yields hm3(0L); bounds.a
                            // gives bm1() and bounds.b gives ey0().
                            if (xw0.a(current, 0.0f)) {
                                previous = hm3(0L)
                            } else if (xw0.a(current, bounds.a)) {
                                previous = bm1()
                            } else if (xw0.a(current, 0.0f)) {
                                previous = f91()
                            } else if (xw0.a(current, bounds.b)) {
                                previous = ey0()
                            }
                            label = 2
                            if (t01.a(controller, targetScale, previous, targetState, this) == suspended) {
                                return suspended
                            }
                        }
                    }
                } else if (label == 1 || label == 2) {
                    result.throwOnFailure()
                } else {
                    Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                return Unit
            }
            else -> {
                val state = source as iv2
                if (label == 0) {
                    result.throwOnFailure()
                    if (!xw0.a((controller.e.value as xw0).a, targetScale)) {
                        if (!animated) {
                            label = 1
                            if (controller.e(xw0(targetScale), this) == suspended) {
                                return suspended
                            }
                        } else {
                            // The earlier interaction comes from the state itself, possibly null,
                            // rather than from comparisons.
                            val value = state.value as e02?
                            label = 2
                            if (t01.a(controller, targetScale, value, targetState, this) == suspended) {
                                return suspended
                            }
                        }
                        // Reached only when neither call suspended; after a suspension the branch
                        // below makes the same write. Either way a failed call throws first and
                        // the old value stays, and when the scale already matches targetScale no
                        // write happens.
                        state.value = targetState
                    }
                } else {
                    if (label != 1 && label != 2) {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.throwOnFailure()
                    state.value = targetState
                }
                return Unit
            }
        }
    }
}
