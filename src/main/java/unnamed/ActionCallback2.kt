/*
 * Wraps a zero-argument callback as a one-argument function whose behavior is picked by id. Ids 0
 * and 1 cast the argument to a Throwable or a PackedOffset, run the callback and return Unit. Ids
 * 2 and 3 set a progress range from 0 to 1 on a semantics receiver, using the callback's number as
 * the current value. Any other id returns the callback's result as a new PackedOffset.
 */
package unnamed

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class ActionCallback2(val callback: Function0<Any?>, val id: Int) :
    Lambda<Any>(1),
    Function1<Any, Any> {
    override operator fun invoke(emitter: Any): Any {
        when (id) {
            0 -> {
                val castEmitter = emitter as Throwable
                callback.invoke()
                return Unit
            }
            1 -> {
                val position = (emitter as PackedOffset).packedValue
                callback.invoke()
                return Unit
            }
            2 -> {
                SemanticsSetters.setProgressRange(
                    emitter as SemanticsReceiver,
                    ProgressRange((callback.invoke() as Number).toFloat(), 0.0f..1.0f, 0)
                )
                return Unit
            }
            3 -> {
                SemanticsSetters.setProgressRange(
                    emitter as SemanticsReceiver,
                    ProgressRange((callback.invoke() as Number).toFloat(), 0.0f..1.0f, 0)
                )
                return Unit
            }
            else -> {
                val castEvent = emitter as LayoutDensity
                val position = (callback.invoke() as PackedOffset).packedValue
                return PackedOffset(position)
            }
        }
    }
}
