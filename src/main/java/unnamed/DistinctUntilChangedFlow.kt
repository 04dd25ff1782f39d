/*
 * Each collect seeds a fresh last-value holder with a no-value marker and passes upstream values
 * through a DistinctCollector to the given collector.
 */
package unnamed

import kotlin.jvm.internal.Ref

class DistinctUntilChangedFlow(val upstream: ValueStream) : ValueStream {
    override suspend fun collect(collector: ValueCollector) {
        val lastEmittedValue = Ref.ObjectRef<Any?>()
        lastEmittedValue.element = EmailIcons.NO_VALUE
        val distinctCollector = DistinctCollector(this, lastEmittedValue, collector)
        upstream.collect(distinctCollector)
    }
}
