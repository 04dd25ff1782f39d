package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalMap

// Compose runtime under the names the lowered screens use for it. Every composer name is the
// runtime's own Composer; the members the screens call by other names are extensions here.

typealias ComposerHandle = androidx.compose.runtime.Composer
typealias ComposerState = androidx.compose.runtime.Composer

/** Composer.skipping, read as a call. */
fun androidx.compose.runtime.Composer.isSkipping(): Boolean = skipping

/** The private ComposerImpl.end(isNode) that endNode() and endReplaceGroup() run. */
fun androidx.compose.runtime.Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

fun androidx.compose.runtime.Composer.currentLocals(): CompositionLocalMap = currentCompositionLocalMap

/**
 * Runs a library composable with the composer a lowered body was given: the composable lambda is
 * invoked as the (Composer, Int) function the Compose compiler makes of it.
 */
@Suppress("UNCHECKED_CAST")
internal fun androidx.compose.runtime.Composer.compose(content: @Composable () -> Unit) {
    (content as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(this, 1)
}
