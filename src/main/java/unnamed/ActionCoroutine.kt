/*
 * Extension functions on four view models, each running one suspending action through a repository
 * or API and folding the outcome into the model's state flow. Success writes new data or a message
 * into state. Failures become user-facing messages in Portuguese, either fixed strings or built by
 * ErrorMessages.toUserErrorMessage, except in the payment check, which drops them.
 */
package unnamed

import android.net.Uri
import flix.gratis.data.models.RemoveDeviceRequest
import kotlinx.coroutines.flow.update

// ===== AvatarViewModel =====

internal suspend fun AvatarViewModel.runUploadAvatar(
  id: Int,
  uri: Uri
) {
  // Sets loading and clears any old error before the upload. Only the failure branch sets
  // isLoading back to false here.
  uiState.update { it.copy(isLoading = true, errorMessage = null) }
  val result = authRepository.uploadProfileAvatar(id, uri)
  result.onSuccess { loadProfile() }.onFailure { error ->
    uiState.update { it.copy(isLoading = false, errorMessage = ErrorMessages.toUserErrorMessage("Erro ao atualizar avatar", error)) }
  }
}

// ===== DeviceViewModel =====

internal suspend fun DeviceViewModel.runRemoveDevice(id: Int) {
  try {
    // Without a token it returns at once and leaves state untouched, so the UI shows no error.
    val token = tokenProvider.getAuthToken() ?: return
    val request = RemoveDeviceRequest(deviceId = id)
    // The token goes in twice: once with the "Bearer " prefix and once bare.
    val response = api.removeDevice("Bearer $token", token, request)
    if (response.success) {
      // Drops the device from the local list instead of reloading it. For example, devices with
      // ids 3 and 5 and id 5 leave only 3.
      uiState.update { current ->
        current.copy(
          devices = current.devices.filter { it.id != id },
          message = "Dispositivo removido com sucesso"
        )
      }
    } else {
      uiState.update { it.copy(error = response.error ?: "Erro ao remover dispositivo") }
    }
  } catch (e: ApiHttpException) {
    // ApiHttpException is caught before the general Exception so that HTTP codes get their own
    // messages. A 401 also sets isSessionExpired. Other codes show the number, e.g. "Erro do
    // servidor (500)".
    if (e.code == 401) {
      uiState.update { it.copy(error = "Sessão expirada. Faça login novamente.", isSessionExpired = true) }
    } else {
      uiState.update { it.copy(error = "Erro do servidor (${e.code})") }
    }
  } catch (e: Exception) {
    uiState.update { it.copy(error = ErrorMessages.toUserErrorMessage("Erro de conexão", e)) }
  }
}

// ===== PaymentViewModel =====

internal suspend fun PaymentViewModel.runCheckPaymentStatus(serverId: Int) {
  try {
    val response = apiService.checkPaymentStatus(serverId)
    // Only a successful response that carries data updates paymentStatus, and onPaymentConfirmed
    // runs just when it is paid. Otherwise state stays as it was.
    if (response.success && response.data != null) {
      state.value = state.value.copy(paymentStatus = response.data)
      if (response.data.isPaid) {
        onPaymentConfirmed()
      }
    }
  } catch (e: Exception) {
    // Failed status checks are ignored
  }
}

// ===== ReminderViewModel =====

private suspend fun ReminderViewModel.removeReminder(channelId: Int, programId: String) {
  repository.removeReminder(channelId, programId).onSuccess { message ->
    uiState.update { current ->
      val filtered = current.reminders.filter { r ->
        !(r.getChannelIdInt() == channelId && r.getProgramIdStr() == programId)
      }
      current.copy(reminders = filtered, successMessage = message)
    }
  }.onFailure { error ->
    uiState.update { it.copy(error = ErrorMessages.toUserErrorMessage("Erro na solicitação. Tente novamente.", error)) }
  }
}
