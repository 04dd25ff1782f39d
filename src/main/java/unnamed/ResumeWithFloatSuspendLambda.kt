/*
 * Suspend lambda with three behaviours chosen by state, run through the usual
 * create-then-invokeSuspend path. invoke uses create to build a fresh instance with the same state
 * and view model, and starts it with a successful Unit result. The step field has two uses: in
 * state 0 it carries the index handed to selectIndex, while in states 1 and 2 it is the resume
 * label of a small state machine around one animateTo call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

// state 0 applies the index to the view model; states 1 and 2 animate the progress back to zero
class ResumeWithFloatSuspendLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Fixed at construction; create copies it, so each invocation runs the same branch.
     */
    @JvmField
    val state: Int

    @JvmField
    val viewModel: ScreenModel

    /**
     * Only the state-0 constructor sets it; the other constructor leaves it at 0, the label that
     * starts the animation.
     */
    @JvmField
    var step: Int = 0

    constructor(viewModel: ScreenModel, step: Int, continuation: Continuation<Any?>?) : super(2, continuation) {
        this.state = 0
        this.viewModel = viewModel
        this.step = step
    }

    constructor(viewModel: ScreenModel, continuation: Continuation<Any?>?, state: Int) : super(2, continuation) {
        this.state = state
        this.viewModel = viewModel
    }

    /**
     * Ignores value, and copies step only for state 0, so states 1 and 2 always start a fresh
     * instance at label 0.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val state = this.state
        val viewModel = this.viewModel
        val continuation = completion as Continuation<Any?>
        when (state) {
            0 -> return ResumeWithFloatSuspendLambda(viewModel, step, continuation) as Continuation<Unit>
            1 -> return ResumeWithFloatSuspendLambda(viewModel, continuation, 1) as Continuation<Unit>
            else -> return ResumeWithFloatSuspendLambda(viewModel, continuation, 2) as Continuation<Unit>
        }
    }

    /**
     * p1 is cast to the expected scope type but not otherwise used; the fresh instance returned by
     * create runs, not this one.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (state) {
            0 -> return (create(p1 as ReceiverScope, p2 as Continuation<*>) as ResumeWithFloatSuspendLambda)
                .invokeSuspend(Result.success(Unit))
            1 -> return (create(p1 as CoroutineScopeRef, p2 as Continuation<*>) as ResumeWithFloatSuspendLambda)
                .invokeSuspend(Result.success(Unit))
            else -> return (create(p1 as CoroutineScopeRef, p2 as Continuation<*>) as ResumeWithFloatSuspendLambda)
                .invokeSuspend(Result.success(Unit))
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val viewModel = this.viewModel
        when (state) {
            0 -> {
                // Rethrows a failed result before touching the view model.
                result.getOrThrow()
                viewModel.selectIndex(this.step)
                return Unit
            }

            1 -> {
                val boundary = COROUTINE_SUSPENDED
                val step = this.step
                // Label 1 means the animation already ran and this is its resumption, so only a
                // failure is rethrown; any other nonzero label reports a resume before invoke and
                // returns null.
                if (step != 0) {
                    if (step != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val pathComponent = viewModel._displayProgress
                    val targetValue = 0.0f
                    val spec = ComposeHelpers.springSpec(0.5f, 1, 400.0f)
                    // The label is set to 1 before animateTo, so if the call suspends, the next
                    // invokeSuspend takes the resume path instead of starting the animation again.
                    // The COROUTINE_SUSPENDED marker is handed straight back to the caller.
                    this.step = 1
                    if (AnimationLauncher.animateTo(pathComponent, targetValue, spec, true, null, this, 8) === boundary) {
                        return boundary
                    }
                }
                return Unit
            }

            else -> {
                // Same animation back to zero as state 1.
                val boundary = COROUTINE_SUSPENDED
                val step = this.step
                if (step != 0) {
                    if (step != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val pathComponent = viewModel._displayProgress
                    val targetValue = 0.0f
                    val spec = ComposeHelpers.springSpec(0.5f, 1, 400.0f)
                    this.step = 1
                    if (AnimationLauncher.animateTo(pathComponent, targetValue, spec, true, null, this, 8) === boundary) {
                        return boundary
                    }
                }
                return Unit
            }
        }
    }
}
