/*
 * Updates a profile through authRepository after marking the UI state as loading with no error. On
 * success it calls refreshProfile; on failure it clears loading and stores a user-facing message.
 */
package unnamed

import unnamed.ErrorMessages.toUserErrorMessage

suspend fun ProfileViewModel.updateProfileSuspend(
    profileId: Int,
    name: String,
    email: String,
    isActive: Boolean,
    avatarUrl: String,
    avatarId: Int?,
    isPrivate: Boolean?
) {
    // Set loading state
    while (true) {
        // compareAndSet retries until the state it read is still current when written, so a
        // concurrent update is not overwritten.
        val value = _uiState.value
        if (_uiState.compareAndSet(value, value.copy(isEditLoading = true, errorMessage = null))) break
    }

    val result =
        authRepository.updateProfile(
            profileId,
            name,
            email,
            isActive,
            avatarUrl,
            avatarId,
            isPrivate
        )

    result.onSuccess {
        refreshProfile()
    }

    result.onFailure { error ->
        while (true) {
            // Same retry loop, applied to the failure state.
            val value = _uiState.value
            if (_uiState.compareAndSet(
                    value,
                    value.copy(
                        isEditLoading = false,
                        errorMessage = toUserErrorMessage("Erro ao atualizar perfil", error)
                    )
                )
            ) break
        }
    }
}
