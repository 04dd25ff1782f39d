package unnamed

/** Estado de erro */
data class ErrorState(val message: String) : UiState() {
    /**
     * Prints "Error" in place of the class name ErrorState.
     */
    override fun toString(): String = "Error(message=$message)"
}
