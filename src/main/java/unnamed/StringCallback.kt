/*
 * Runs a password reset as a view model. Each action launches in viewModelScope, sets isLoading
 * and clears the error, then calls AuthRepository. On success it moves uiState to the next
 * PasswordResetStep; on failure it keeps the step and sets a user message. The e-mail trimmed by
 * the first two actions is stored privately and reused by the last. Because the final step needs
 * the token saved by the code check, the actions must run in step order.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The steps of a password reset. */
enum class PasswordResetStep { REQUEST_EMAIL, VERIFY_CODE, RESET_PASSWORD, RESET_COMPLETE }

/**
 * Forgot password (ep_18): a code is mailed for the e-mail given, the code is exchanged for a
 * reset token, and the token sets the new password.
 */
class StringCallback(val authRepository: AuthRepository) : ViewModel() {
    /**
     * The flow starts at REQUEST_EMAIL with nothing loading, no error and no token.
     */
    val uiState = MutableStateFlow(PasswordResetUiState(PasswordResetStep.REQUEST_EMAIL, false, null, null, 0, false))
    /**
     * This is the trimmed e-mail from the latest request or verify call, later sent with the new
     * password.
     */
    private var email: String = ""

    /** Step 1: the e-mail to send the code to. */
    fun accept(email: String) = requestPasswordReset(email)

    /** Step 2: the e-mail and the 6-character code from it. */
    fun submit(email: String, code: String) = verifyResetCode(email, code)

    /** Step 3: the new password. */
    fun onResult(newPassword: String) = resetPasswordWithCode(newPassword)

    /**
     * If the server gives no expiry, 900 seconds is used, and the screen counts down from that.
     */
    fun requestPasswordReset(email: String) {
        this.email = email.trim()
        viewModelScope.launch {
            uiState.update { it.copy(isLoading = true, error = null) }
            authRepository.requestPasswordReset(this@StringCallback.email)
                .onSuccess { r -> uiState.update { it.copy(currentStep = PasswordResetStep.VERIFY_CODE, isLoading = false, expiresIn = r.expiresIn ?: 900) } }
                .onFailure { e -> uiState.update { it.copy(isLoading = false, error = ErrorMessages.toUserErrorMessage("Erro ao enviar código", e)) } }
        }
    }

    fun verifyResetCode(email: String, code: String) {
        // The stored e-mail is overwritten here too, so a different address typed at this step is
        // the one used for the reset.
        this.email = email.trim()
        viewModelScope.launch {
            uiState.update { it.copy(isLoading = true, error = null) }
            authRepository.verifyPasswordResetCode(this@StringCallback.email, code.trim())
                .onSuccess { r -> uiState.update { it.copy(currentStep = PasswordResetStep.RESET_PASSWORD, isLoading = false, verificationToken = r.token) } }
                .onFailure { e -> uiState.update { it.copy(isLoading = false, error = ErrorMessages.toUserErrorMessage("Código inválido ou expirado", e)) } }
        }
    }

    fun resetPasswordWithCode(newPassword: String) {
        // Without a token from a successful code check, the call returns at once and leaves the
        // state unchanged.
        val token = uiState.value.verificationToken ?: return
        viewModelScope.launch {
            uiState.update { it.copy(isLoading = true, error = null) }
            authRepository.resetPassword(email, token, newPassword)
                .onSuccess { uiState.update { it.copy(currentStep = PasswordResetStep.RESET_COMPLETE, isLoading = false, isPasswordReset = true) } }
                .onFailure { e -> uiState.update { it.copy(isLoading = false, error = ErrorMessages.toUserErrorMessage("Erro ao redefinir senha", e)) } }
        }
    }

    /**
     * Only the message is cleared. The step and the loading flag keep their values.
     */
    fun clearError() = uiState.update { it.copy(error = null) }
}
