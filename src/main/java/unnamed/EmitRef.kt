/*
 * Suspending function reference that forwards a value to FlowSink.emit.
 */
package unnamed

internal val EMIT_REF: suspend (FlowSink<Any?>, Any?) -> Unit = FlowSink<Any?>::emit
