package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.launch as startCoroutine

/** kotlinx.coroutines under the names the sources use for it. */
typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
typealias TaskScope = kotlinx.coroutines.CoroutineScope
typealias CoroutineTaskScope = kotlinx.coroutines.CoroutineScope
typealias EventChannel<E> = Channel<E>
typealias EventFlow<T> = Flow<T>

/** The channel's elements as a flow, each received by one collector (receiveAsFlow). */
fun <T> EventFlow(channel: ReceiveChannel<T>): Flow<T> = channel.receiveAsFlow()

/** kotlinx.coroutines' launch, for the sources that call it without importing it. */
fun CoroutineScope.launch(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Job = startCoroutine(context, start, block)

/** Dispatchers under the names the sources use for them. */
object DispatcherHolder { val defaultDispatcher: CoroutineDispatcher get() = Dispatchers.Default }
object ContextHolder { val ioContext: CoroutineContext get() = Dispatchers.IO }
object MainDispatcherLoader { val dispatcher: CoroutineContext get() = Dispatchers.Main }

/** kotlinx.coroutines' withContext, block first as the sources call it. */
suspend fun <T> CoroutineLauncher.withContext(block: suspend CoroutineScope.() -> T, context: CoroutineContext): T =
    kotlinx.coroutines.withContext(context, block)

/** withTimeoutOrNull: the block's result, or null when the time runs out first. */
object Timeouts {
    suspend fun <T> runWithTimeout(timeMillis: Long, block: suspend CoroutineScope.() -> T): T? = withTimeoutOrNull(timeMillis, block)
}

/** withContext. */
object CoroutineBuilders {
    suspend fun <T> runOn(block: suspend CoroutineScope.() -> T, context: CoroutineContext): T = withContext(context, block)
}

/** Dispatchers.IO. */
object IoDispatcher {
    val INSTANCE: CoroutineDispatcher get() = Dispatchers.IO
}
