package unnamed

data class ErrorState(val message: String) : UiState(0) {

    /**
     * Prints as "Error(...)" instead of the default data class form "ErrorState(...)".
     */
    override fun toString(): String = "Error(message=$message)"
}
