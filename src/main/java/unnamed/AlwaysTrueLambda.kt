/*
 * Predicate over ProfileItem that accepts every item; ALWAYS_TRUE is one shared instance to reuse.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

class AlwaysTrueLambda : (ProfileItem) -> Boolean {
    companion object {
        val ALWAYS_TRUE = AlwaysTrueLambda()
    }

    override fun invoke(item: ProfileItem): Boolean {
        return true
    }
}
