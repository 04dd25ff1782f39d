/*
 * Runs one of three suspending jobs, selected by a mode that the chosen constructor fixes:
 * requesting an ad token from a repository, resolving a stream URL and updating a content view
 * model, or reloading sports data. The owner object is cast according to mode, so each constructor
 * pairs its mode with the matching owner type. View-model state is changed with compareAndSet
 * loops on uiState, which are retried until no concurrent writer interferes.
 */
package unnamed

import flix.gratis.data.repository.AdTokenResult
import kotlin.coroutines.cancellation.CancellationException

class ScopedTaskLambda private constructor(
    private val mode: Int,
    private val label: String?,
    private val duration: Int,
    private val contentRef: String?,
    private val owner: Any
) : suspend (TaskScope) -> Any {

    constructor(label: String, vm: ContentViewModel, duration: Int, contentRef: String) :
        this(1, label, duration, contentRef, vm)

    constructor(contentRef: String, duration: Int, repo: AdTokenRepository) :
        this(0, null, duration, contentRef, repo)

    constructor(duration: Int, vm: SportsViewModel) : this(2, null, duration, null, vm)

    // mode 0: ad token request, 1: stream start, 2: sports reload
    override suspend fun invoke(scope: TaskScope): Any {
        return when (mode) {
            // contentRef is always non-null in mode 0 because that constructor requires it; the
            // fallback only satisfies the nullable type.
            0 -> fetchAdToken(owner as AdTokenRepository, contentRef ?: "", duration)
            1 -> startPlayback(owner as ContentViewModel, contentRef ?: "", label ?: "", duration)
            else -> loadSports(owner as SportsViewModel, duration)
        }
    }

    /**
     * Failures, including thrown exceptions other than cancellation, are returned as AdTokenResult.Error instead of
     * propagating.
     */
    private suspend fun fetchAdToken(repo: AdTokenRepository, contentRef: String, duration: Int): AdTokenResult {
        return try {
            val response = repo.apiService.requestAdToken(
                AdTokenRepository.deviceIdOf(repo),
                AdTokenRepository.deviceFingerprintOf(repo),
                contentRef,
                duration,
                null
            )
            // A response counts as success only when the flag is set and data is present; a
            // success flag with null data falls to the error branch.
            if (response.success && response.data != null) {
                val data = response.data
                val raw = data.token
                // The request timestamp is updated only on a successful token response.
                repo.lastTokenRequestAt = System.currentTimeMillis()
                val safeToken = raw.take(20)
                data.minWatchSeconds
                AdTokenResult.Success(raw, data.minWatchSeconds, data.expiresAt)
            } else {
                AdTokenResult.Error(response.error ?: "Erro desconhecido")
            }
        } catch (e: CancellationException) {
            // Rethrowing keeps coroutine cancellation working; the general Exception catch below
            // would otherwise absorb it.
            throw e
        } catch (e: Exception) {
            AdTokenResult.Error(e.message ?: "Erro de conexão")
        }
    }

    private suspend fun startPlayback(vm: ContentViewModel, contentId: String, type: String, duration: Int) {
        // Any type other than "live" or "series", including "vod", maps to MOVIE.
        val typeEnum = when (type) {
            "live" -> ContentType.LIVE
            "series" -> ContentType.SERIES
            else -> ContentType.MOVIE
        }

        val resultStream = vm.streamRepository.fetchStreamUrl(typeEnum, duration, contentId)
        resultStream.onSuccess { streamUrl ->
            // retry until the state swap is not raced by another writer
            do {
                val value = vm.uiState.value
            } while (!vm.uiState.compareAndSet(value, value.copy(streamToken = streamUrl)))

            val cId = contentId
            // Only "vod" and "series" launch a follow-up loader; "live" and other types just store
            // the token. For series, pendingSeriesId and pendingSeriesRef take precedence over the
            // duration and content id.
            when (type) {
                "vod" -> {
                    CoroutineLauncher.launch(ViewModelScopes.scopeOf(vm), null, null, PlayerStreamLoader(vm, duration, "movie", cId, vm.playbackLabel, null), 3)
                }
                "series" -> {
                    val seasonNum = vm.pendingSeriesId ?: duration
                    val epId = vm.pendingSeriesRef ?: cId
                    CoroutineLauncher.launch(ViewModelScopes.scopeOf(vm), null, null, PlayerStreamLoader(vm, seasonNum, "series", epId, vm.playbackLabel, null), 3)
                }
                else -> {
                }
            }
        }.onFailure { error ->
            val msg = error.message ?: ""
            // Failures whose message has none of these markers leave uiState unchanged.
            if (msg.contains("429") || msg.contains("Limite de telas") || msg.contains("403") || msg.contains("Assista o anúncio")) {
                do {
                    val value = vm.uiState.value
                } while (!vm.uiState.compareAndSet(value, value.copy(streamUrl = "", error = msg.ifEmpty { "Acesso negado ou limite atingido" })))
            }
        }
    }

    private suspend fun loadSports(vm: SportsViewModel, duration: Int) {
        do {
            val value = vm.uiState.value
        } while (!vm.uiState.compareAndSet(value, value.copy(isLoading = true)))
        // The three loaders, with variants 2, 1 and 0, run concurrently in the view model scope.
        // The joins only wait, so isLoading returns to false after all three finish.
        val liveJob = CoroutineLauncher.launch(ViewModelScopes.scopeOf(vm), null, null, SportsLoadLambda(vm, duration, null, 2), 3)
        val s1Job = CoroutineLauncher.launch(ViewModelScopes.scopeOf(vm), null, null, SportsLoadLambda(vm, duration, null, 1), 3)
        val s2Job = CoroutineLauncher.launch(ViewModelScopes.scopeOf(vm), null, null, SportsLoadLambda(vm, duration, null, 0), 3)
        liveJob.join()
        s1Job.join()
        s2Job.join()
        do {
            val value = vm.uiState.value
        } while (!vm.uiState.compareAndSet(value, value.copy(isLoading = false)))
    }
}
