/*
 * Checks an ad view with the server and maps the reply to a success or error result. It also marks
 * detail items as loading, starts loading them, selects an item, and animates a scale value
 * between two targets.
 */
package unnamed

import flix.gratis.data.models.AdValidateRequest
import flix.gratis.data.repository.AdValidationResult

suspend fun validateAdWatch(
    repo: AdTokenRepository,
    rewarded: Boolean,
    payload: String
): AdValidationResult {
    return try {
        // Whole seconds since the start time, rounded down: a start at 10 000 ms and a current
        // time of 12 999 ms give 2.
        val duration = ((System.currentTimeMillis() - repo.getStartTime()) / 1000).toInt()

        val response = repo.getApiService().validateAdWatch(
            repo.getCurrentToken(),
            AdValidateRequest(
                payload,
                repo.getCurrentToken(),
                rewarded,
                duration
            )
        )

        // Success needs both the flag and non-null data. A successful reply with no data becomes
        // an Error.
        if (response.success && response.data != null) {
            AdValidationResult.Success(
                response.data.streamToken,
                response.data.streamTokenExpires,
                response.data.contentType,
                response.data.contentId
            )
        } else {
            AdValidationResult.Error(response.error ?: "Validação falhou")
        }
    } catch (e: Exception) {
        // Any Exception becomes an Error value instead of being thrown; an exception with no
        // message gets the fixed fallback text.
        AdValidationResult.Error(e.message ?: "Erro de conexão")
    }
}

// Marks the items as loading and starts loading them when none are present yet, then selects the index.
suspend fun selectItemWhenMissing(
    enabled: Boolean,
    viewModel: DetailViewModel,
    index: Int,
    state: MutableBooleanState
) {
    if (enabled && (state.value as DetailUiState).showsItems && (state.value as DetailUiState).items.isEmpty()) {
        val uiStateFlow = viewModel.uiStateFlow
        if (uiStateFlow.value.items.isEmpty()) {
            // Compare-and-set retry loop: if another writer changes the value between the read and
            // the swap, it reads again, so no other update is lost.
            while (true) {
                val value = uiStateFlow.value
                if (uiStateFlow.compareAndSet(value, value.copy(isLoadingItems = true))) break
            }
            viewModel.scope.launch(block = ViewModelTask(viewModel, null, 7))
        }
        // Runs whenever the outer check passes, even if the flow already had items and no load was
        // started.
        viewModel.selectItem(index)
    }
}

suspend fun animateScale(animator: FloatAnimator, active: Boolean, spec: MotionSpec) {
    animator.animateTo(if (active) 1.0f else 0.8f, spec)
}
