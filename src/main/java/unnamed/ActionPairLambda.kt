/*
 * Acts as one callback whose work depends on kind: kind 0 builds a WritableSnapshot from the
 * argument and a new id, and any other kind calls first and then second with the same argument.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ActionPairLambda(val first: (Any?) -> Unit, val second: (Any?) -> Unit, val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val invalid = p1 as InvalidIdSet
                // The lock keeps the read and the increment of nextId together, and the snapshot
                // gets the value from before the increment.
                val id = synchronized(SnapshotRegistry.lock) {
                    SnapshotRegistry.nextId++
                }
                return WritableSnapshot(id, invalid, first, second)
            }
            1 -> {
                first.invoke(p1)
                second.invoke(p1)
                return Unit
            }
            else -> {
                first.invoke(p1)
                second.invoke(p1)
                return Unit
            }
        }
    }
}
