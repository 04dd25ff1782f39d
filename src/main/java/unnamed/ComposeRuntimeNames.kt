package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda

// Compose runtime under the names the lowered screens use for it. The composer is the runtime's
// own Composer; the members the screens call by other names are extensions here.

typealias Composer = androidx.compose.runtime.Composer

/** MutableState, under the names the screens give it; they hold values of any type. */
typealias MutableBooleanState = androidx.compose.runtime.MutableState<Any?>
typealias MutableValue = androidx.compose.runtime.MutableState<Any?>
typealias ObservableState = androidx.compose.runtime.MutableState<Any?>
typealias StateBox = androidx.compose.runtime.MutableState<Any?>

/** mutableStateOf(value, policy). */
object StateFactory {
    @JvmStatic fun mutableState(value: Any?, policy: androidx.compose.runtime.SnapshotMutationPolicy<Any?>): MutableBooleanState =
        androidx.compose.runtime.mutableStateOf(value, policy)
    @JvmStatic fun mutableStateOf(value: Any?, policy: androidx.compose.runtime.SnapshotMutationPolicy<Any?>): MutableBooleanState =
        mutableState(value, policy)
}

/** Composer.skipping, read as a call. */
fun Composer.isSkipping(): Boolean = skipping
fun Composer.canSkip(): Boolean = skipping

fun Composer.skipRest() = skipToGroupEnd()
fun Composer.skipGroup() = skipToGroupEnd()
fun Composer.skipToEnd() = skipToGroupEnd()

/** The private ComposerImpl.end(isNode) that endNode() and endReplaceGroup() run. */
fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
fun Composer.endGroup(isNode: Boolean) = end(isNode)

/** ComposerImpl's private startGroup(key), which startReplaceableGroup runs. */
@Suppress("DEPRECATION")
fun Composer.startGroup(key: Int) = startReplaceableGroup(key)
fun Composer.beginReplaceGroup(key: Int) = startReplaceGroup(key)
fun Composer.startRestartScope(key: Int): Composer = startRestartGroup(key)
fun Composer.endRestartScope(): ScopeUpdateScope? = endRestartGroup()

fun Composer.currentLocals(): CompositionLocalMap = currentCompositionLocalMap
fun Composer.currentLocalMap(): CompositionLocalMap = currentCompositionLocalMap
val Composer.compoundHash: Int get() = compoundKeyHash
val Composer.compoundKey: Int get() = compoundKeyHash
val Composer.groupKey: Int get() = compoundKeyHash

fun Composer.cachedValue(): Any? = rememberedValue()
fun Composer.updateCachedValue(value: Any?) = updateRememberedValue(value)
fun Composer.changedInt(value: Int): Boolean = changed(value)
fun Composer.changedObject(value: Any?): Boolean = changed(value)

/** Composer.Empty, the value rememberedValue() gives for an empty slot. */
open class EmptySlotNames internal constructor() {
    @JvmField val empty: Any = androidx.compose.runtime.Composer.Empty
    @JvmField val EMPTY: Any = androidx.compose.runtime.Composer.Empty
}

object RememberSentinel : EmptySlotNames()
object EmptyValue : EmptySlotNames()

/** updateChangedFlags(flags), which a restart lambda applies to the caller's flags. */
open class ChangedFlagNames internal constructor() {
    fun update(flags: Int): Int = RuntimeCalls.updateChangedFlags(flags)
    fun updateChangedFlags(flags: Int): Int = update(flags)
    fun updateFlags(flags: Int): Int = update(flags)
}

object ChangedFlags : ChangedFlagNames()
object ChangedFlagsUtil : ChangedFlagNames()

/** rememberComposableLambda(key, tracked = true, block) with the composer given. */
open class ComposableLambdaNames internal constructor() {
    fun remember(key: Int, block: Any, composer: Composer): ComposableLambda = composableLambda(composer, key, true, block)
    fun rememberLambda(key: Int, block: Any, composer: Composer): ComposableLambda = remember(key, block, composer)
    fun composableLambda(key: Int, block: Any, composer: Composer): ComposableLambda = remember(key, block, composer)
    fun create(key: Int, block: Any, composer: Composer): ComposableLambda = remember(key, block, composer)
}

object ComposableLambdas : ComposableLambdaNames()

/**
 * Runs a library composable with the composer a lowered body was given: the composable lambda is
 * invoked as the (Composer, Int) function the Compose compiler makes of it.
 */
@Suppress("UNCHECKED_CAST")
internal fun Composer.compose(content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(this, 1)
}
