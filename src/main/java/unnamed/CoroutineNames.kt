package unnamed

// kotlinx.coroutines under the names the recovered sources give it.

/** The receiver of a launched or scoped block. */
typealias TaskScope = kotlinx.coroutines.CoroutineScope
