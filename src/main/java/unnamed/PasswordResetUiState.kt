package unnamed

/**
 * Estado da UI de redefinicao de senha.
 */
data class PasswordResetUiState(
    val currentStep: PasswordResetStep,
    val isLoading: Boolean,
    val error: String?,
    val verificationToken: String?,
    val expiresIn: Int,
    val isPasswordReset: Boolean
)
