/*
 * Runs a FloatLambda through host on Dispatchers2.Default and returns what it stored in a shared
 * FloatRef, or 0f if nothing was stored.
 */
package unnamed

import kotlin.jvm.internal.Ref

object CoroutineFloatHelper {
    @JvmStatic
    suspend fun awaitFloatResult(host: CoroutineRunner, value: Float, provider: FloatProvider): Float {
        val result = Ref.FloatRef()
        host.execute(Dispatchers2.Default, FloatLambda(value, provider, result))
        return result.element
    }
}
