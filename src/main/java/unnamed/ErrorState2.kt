/*
 * Error UI state whose string form shows only the message.
 */
package unnamed

data class ErrorState2(
    val message: String,
) : UiState2() {
    override fun toString(): String = "Error(message=$message)"
}
