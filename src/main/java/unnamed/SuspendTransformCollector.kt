/*
 * Suspending step that runs transform on each value and emits the result to the collector.
 */
package unnamed

class SuspendTransformCollector(val transform: suspend (Any?) -> Any?) : suspend (ValueCollector, Any?) -> Unit {
    override suspend fun invoke(collector: ValueCollector, value: Any?) {
        val result = transform(value)
        collector.emit(result)
    }
}
