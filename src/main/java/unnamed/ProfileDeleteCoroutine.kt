/*
 * Suspending actions behind the profile, live channel, report and Pix payment screens. State
 * writes use a read-then-compareAndSet loop, rebuilding the copy from the freshly read value until
 * the swap succeeds, so a concurrent update is not overwritten. Repository calls return Result,
 * and success and failure are handled as two separate checks rather than one branch. The payment
 * poller loops until the state shows a paid status, starting a check every five seconds.
 */
package unnamed

import android.content.Context
import androidx.datastore.preferences.core.edit
import flix.gratis.data.models.CreateOfflineReportRequest
import flix.gratis.data.models.MovieInfo
import flix.gratis.data.models.PaymentStatusData
import flix.gratis.data.models.PixChargeData
import flix.gratis.data.models.UserProfile

suspend fun deleteProfileFlow(
    viewModel: ProfileViewModel,
    profileId: Int
) {
    val uiState = viewModel.uiState
    var value: Any?
    // Retry until the state update wins the compare-and-set
    do {
        value = uiState.value
    } while (!uiState.compareAndSet(value, ProfileUiState.copyWith(value as ProfileUiState, true, false, null, null, null, null, 0, null, false, null, null, null, null, null, 16366)))
    // The state has already been replaced before this call, so the repository runs only after that
    // update is in place.
    val result = viewModel.repository.deleteProfile(profileId)
    if (result.isSuccess) {
        // After a successful deletion, the current profile is read from viewModel.state, not from
        // uiState.
        val currentProfile: UserProfile? = (viewModel.state.source.value as ProfileUiState).currentProfile
        // Stored selection data is cleared only when the deleted profile is the one currently
        // selected; deleting any other profile leaves it as it is.
        if (currentProfile != null && currentProfile.id == profileId) {
            val repository = viewModel.repository
            val context: Context = repository.context
            val preferences = repository.preferences
            preferences.remove("selected_profile_id")
            preferences.remove("selected_profile_name")
            preferences.remove("selected_profile_avatar")
            preferences.remove("selected_profile_is_kids")
            preferences.remove("selected_profile_maturity")
            preferences.remove("selected_profile_is_admin")
            // Any exception from the shared-preferences edit is swallowed, so the data store edit
            // and the refresh still run.
            try {
                context.getSharedPreferences("auth_check_prefs", 0).edit().remove("active_profile_id")
                    .apply()
            } catch (e: Exception) {
            }
            AppDataStore.from(context).edit(PreferenceEditLambda(2, null))
        }
        // The profile list is refreshed after every successful deletion, whether or not the
        // selection was cleared.
        viewModel.refreshProfiles()
    }
    val exceptionOrNull = result.exceptionOrNull()
    // On failure the state is rebuilt again with a formatted error. On success the state set at
    // the start is left unchanged here.
    if (exceptionOrNull != null) {
        do {
            value = uiState.value
        } while (!uiState.compareAndSet(value, ProfileUiState.copyWith(value as ProfileUiState, false, false, null, null, ErrorMessages.format("Erro ao excluir perfil", exceptionOrNull), null, 0, null, false, null, null, null, null, null, 16366)))
    }
}

suspend fun openLiveChannel(
    accessChecker: AccessChecker,
    channelId: Int,
    navigation: NavigationController,
    name: String,
    streamUrl: String,
    deniedFlag: MutableValue
) {
    // Navigation happens only when the live-kind access check passes for this channel; a refusal
    // just sets deniedFlag to true.
    if (accessChecker.isAllowed(channelId, "live")) {
        NavigationController.navigate(
            navigation,
            PlayerRoutes.build("live", channelId, name, streamUrl, null, null, null, 0L, 240),
            null,
            6
        )
    } else {
        deniedFlag.value = true
    }
}

suspend fun reportMovieProblem(
    movieId: Int,
    movie: MovieInfo,
    reason: String,
    details: String,
    viewModel: MovieDetailViewModel
) {
    val uiState = viewModel.uiState
    var value: Any?
    try {
        val request = CreateOfflineReportRequest("movie", movieId, movie.name, reason, details)
        val result = viewModel.repository.createOfflineReport(request)
        if (result.isSuccess) {
            do {
                value = uiState.value
            } while (!uiState.compareAndSet(value, MovieDetailUiState.copyWith(value as MovieDetailUiState, false, null, null, false, false, false, null, "Problema reportado com sucesso!", null, null, false, 1663)))
        }
        val exceptionOrNull = result.exceptionOrNull()
        if (exceptionOrNull != null) {
            do {
                value = uiState.value
            } while (!uiState.compareAndSet(value, MovieDetailUiState.copyWith(value as MovieDetailUiState, false, null, null, false, false, false, null, null, ErrorMessages.format("Erro ao enviar report", exceptionOrNull), null, false, 1663)))
        }
    } catch (e: Exception) {
        do {
            value = uiState.value
        } while (!uiState.compareAndSet(value, MovieDetailUiState.copyWith(value as MovieDetailUiState, false, null, null, false, false, false, null, null, ErrorMessages.format("Erro ao enviar report", e), null, false, 1663)))
    }
}

suspend fun pollPixPayment(
    state: MutableValue,
    viewModel: PaymentViewModel
) {
    // If the state holds no Pix charge there is nothing to poll, so the function returns at once.
    val charge: PixChargeData = (state.value as PaymentUiState).pixCharge ?: return
    // The loop ends only when the state's paymentStatus reports isPaid. The charge, and so its
    // transaction id, is read once before the loop, so later changes to the charge in state are
    // not picked up.
    while (true) {
        val status: PaymentStatusData? = (state.value as PaymentUiState).paymentStatus
        if (status != null && status.isPaid) {
            break
        }
        Timers.sleep(5000L)
        val transactionId = charge.transactionId
        // Each round starts the check through Launcher.launch in the view model's scope, using the
        // same transaction id.
        Launcher.launch(ViewModelScopes.scopeOf(viewModel), null, null, PaymentCheckLambda(viewModel, transactionId, null, 2), 3)
    }
}
