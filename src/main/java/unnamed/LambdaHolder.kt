/*
 * Exposes the EmitterLambda object as a shared three-argument function field.
 */
package unnamed

abstract class LambdaHolder {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val emitter: Function3<Any?, Any?, Any?, Any?> = EmitterLambda as Function3<Any?, Any?, Any?, Any?>
    }
}
