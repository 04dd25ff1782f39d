/*
 * Loads a playable stream for one content item into the shared state of a ContentViewModel.
 * loadStream marks the state as loading, may fill the view model's posterUrl from a details call,
 * then asks for the stream URL with the current ad token, choosing the call by contentType. On
 * success it writes the URL, DRM data and features into uiState and starts recordTopTenView in
 * viewModelScope. On failure it builds a readable message from the HTTP error body, swaps known
 * cases for fixed texts, stops the stream session and stores the error.
 */
package unnamed

import android.util.Log

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import org.json.JSONObject

class PlayerStreamLoader(
    private val viewModel: ContentViewModel,
    private val contentId: Int,
    private val contentType: String,
    private val secondaryId: String,
    private val sourceId: String
) {

    suspend fun loadStream() {
        val uiState = viewModel.uiState
        val apiRepository = viewModel.apiRepository
        // Clearing error here means a message from an earlier attempt is not shown while the new
        // load runs.
        uiState.update { it.copy(isLoading = true, error = null) }

        // The poster lookup runs only for "vod" with no secondaryId; if it fails, the existing
        // posterUrl stays as it is and loading goes on.
        if (contentType == "vod" && secondaryId.isEmpty()) {
            val detailsResult = apiRepository.fetchSeasonList(contentId)
            if (detailsResult.isSuccess) {
                val details = detailsResult.getOrThrow()
                viewModel.posterUrl = details.poster.ifEmpty { details.cover }
            }
        }

        if (contentType == "series" && viewModel.posterUrl.isEmpty()) {
            // A known seasonId takes precedence over contentId.
            val resolvedSeriesId = viewModel.seasonId ?: contentId
            val seriesResult = apiRepository.fetchMovieDetails(resolvedSeriesId)
            if (seriesResult.isSuccess) {
                val series = seriesResult.getOrThrow()
                viewModel.posterUrl = series.poster.ifEmpty { series.cover }
            }
        }

        // The token is read from state at call time, so the request uses whatever value is current
        // then.
        val currentAdToken = uiState.value.adStreamToken
        // Only "vod" and "series" have their own calls; every other value, including an empty
        // string, goes to fetchEpisodeDetails.
        val resultUrl = when (contentType) {
            "vod" -> apiRepository.postFavorite(contentId, currentAdToken)
            "series" -> apiRepository.postRating(contentId, currentAdToken)
            else -> apiRepository.fetchEpisodeDetails(contentId, currentAdToken)
        }

        resultUrl.onSuccess { streamUrl ->
            val isVip = viewModel.accessPolicy.hasFullAccess()
            // Features may be null; the safe call below then leaves them null rather than building
            // a reduced set.
            var streamFeatures = streamUrl.features
            if (!isVip) {
                // Users without full access get a reduced feature set
                streamFeatures = streamUrl.features?.copy(
                    externalPlayer = false, channelSwitch = false,
                    chromecast = false, epg = false
                )
            }

            uiState.update { s ->
                s.copy(
                    isLoading = false, streamUrl = streamUrl.url, 
                    isPaidUser = s.isPaidUser || isVip,
                    isVipUser = isVip,
                    serverFeatures = streamFeatures,
                    drmType = streamUrl.drmType, 
                    drmLicenseUrl = streamUrl.drmLicenseUrl
                )
            }

            // Launched separately so the report does not hold up loadStream; recordTopTenView
            // catches and logs its own exceptions.
            viewModel.viewModelScope.launch {
                recordTopTenView()
            }
        }.onFailure { error ->
            val rawMsg = error.message ?: "Erro desconhecido"
            var displayMsg = rawMsg

            if (error is ApiHttpException) {
                // If the body cannot be read, body is null and displayMsg stays the exception
                // message.
                val body = try { error.response?.errorBody?.string() } catch (_: Exception) { null }
                if (!body.isNullOrEmpty()) {
                    try {
                        val json = JSONObject(body)
                        val mainError = json.optString("error", "")
                        val details = json.optJSONObject("details")
                        val hint = details?.optString("suggestion", "") ?: ""
                        val builder = StringBuilder()

                        if (mainError.isNotBlank()) builder.append(mainError)

                        if (details != null) {
                            val devices = details.optJSONArray("active_devices")
                            // For example, error "Limite" with devices "TV" (label "Filme") and
                            // "Celular" (no label) gives "Limite\n\n📱 TV — Filme\n📱 Celular\n",
                            // and a suggestion is then added after one more newline.
                            if (devices != null && devices.length() > 0) {
                                builder.append("\n\n")
                                for (i in 0 until devices.length()) {
                                    val d = devices.getJSONObject(i)
                                    val name = d.optString("device_name", "Dispositivo")
                                    val contentLabel = d.optString("content_type_label", "")
                                    builder.append("📱 $name")
                                    if (contentLabel.isNotBlank()) builder.append(" — $contentLabel")
                                    builder.append("\n")
                                }
                            }
                        }
                        if (hint.isNotBlank()) builder.append("\n$hint")

                        displayMsg = builder.toString()
                        // JSON with none of the expected fields gives a blank builder, so the raw
                        // body is shown instead.
                        if (displayMsg.isBlank()) displayMsg = body
                    } catch (_: Exception) { displayMsg = body /* Not JSON, use raw body */ }
                }
            }

            // The order of checks matters: a message that matches both the VIP and the 403 texts
            // gets the VIP text.
            val cleanError = if (displayMsg.contains("VIP_REQUIRED") || displayMsg.contains("exclusivo para assinantes VIP")) {
                "Este canal é exclusivo para assinantes VIP.\n\nAssine um plano para liberar este e outros canais exclusivos!"
            } else if (displayMsg.contains("403") || displayMsg.contains("Autenticação necessária") || displayMsg.contains("Assista o anúncio")) {
                "[SECURITY]⚠️ Verificação de Segurança\n\nPara sua segurança e melhor experiência, certifique-se de estar usando a versão oficial do nosso aplicativo.\n\nApps de fontes não oficiais podem comprometer seus dados. Por favor, utilize o link abaixo para baixar a versão original diretamente da Play Store."
            } else {
                displayMsg.clean(fallback = "Falha de comunicação no servidor.")
            }

            // The refused stream's session (ep_22) ends with it, so it holds no screen.
            viewModel.streamSession.stopStream()
            // Loading ends with the error set, so the UI leaves its loading state on failure too.
            uiState.update { it.copy(isLoading = false, error = cleanError) }
        }
    }

    suspend fun recordTopTenView() {
        // Any exception is logged and swallowed, so a failed report never reaches the caller; the
        // platform argument is always "mobile".
        try { viewModel.apiRepository.postReport(contentId, contentType, secondaryId, sourceId, "mobile") }
        catch (e: Exception) { Log.e(TAG, "Erro ao registrar visualização Top 10: ${e.message}") }
    }

    companion object {
        private const val TAG = "PlayerViewModel"
    }
}
