package unnamed

/**
 * Executa a chamada do repositório correspondente a [callType].
 */
private suspend fun ObserverViewModel.runRepositoryCall(callType: Int): Any? {
    // Any callType other than 0 or 1 falls back to home content.
    return when (callType) {
        0 -> repository.fetchSearchSuggestions()
        1 -> repository.fetchSessionInfo()
        else -> repository.fetchHomeContent()
    }
}
