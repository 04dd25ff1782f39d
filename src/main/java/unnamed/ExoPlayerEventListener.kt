/*
 * Reacts to playback events from a Media3 player and mirrors them into Compose state and the
 * content view model. State changes drive the buffering flag, and a ready state clears the error
 * and records the duration. Errors either start a one-time recovery for decoder and audio-track
 * failures or map to a message worded for live or on-demand content. Track changes rebuild the
 * audio and subtitle lists from scratch each time and publish them to uiState.
 */
package unnamed

import android.content.Context
import androidx.media3.common.C
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.ExoPlayer
import java.util.Locale
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Player.Listener: estado de reprodução, erros e detecção de tracks (áudio/legenda).
 * Responsável por atualizar o PlayerUiState com as trilhas disponíveis.
 */
class ExoPlayerEventListener(
    val isBuffering: MutableStateState<Boolean>,
    val errorMessage: MutableStateState<String?>,
    val player: MutableStateState<Any?>,
    val durationState: SleepTimer,
    val scope: CoroutineScope,
    val mediaType: String,
    val errorHandled: MutableStateState<Boolean>,
    val formatUnsupported: MutableStateState<Boolean>,
    val context: Context,
    val trackState: ContentViewModel
) : Player.Listener {

    override fun onPlaybackStateChanged(state: Int) {
        // The buffering flag is true only in STATE_BUFFERING, so moving to ready, idle or ended
        // clears it.
        isBuffering.value = (state == Player.STATE_BUFFERING)
        if (state == Player.STATE_READY) {
            errorMessage.value = null
            // player.value is assumed to hold an ExoPlayer whenever the state is ready.
            durationState.setLongValue(((player.value as ExoPlayer).duration))
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) errorMessage.value = null
    }

    override fun onPlayerError(error: PlaybackException) {
        error.message
        val formatUnsupportedFlag = errorHandled.value
        // Only the first decoder or audio-track failure starts recovery and returns without a
        // message. Once errorHandled is true, later failures of these kinds fall through to the
        // message table.
        if (!formatUnsupportedFlag) {
            when (error.errorCode) {
                PlaybackException.ERROR_CODE_DECODING_FAILED,
                PlaybackException.ERROR_CODE_DECODING_FORMAT_UNSUPPORTED,
                PlaybackException.ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES,
                PlaybackException.ERROR_CODE_DECODER_INIT_FAILED,
                PlaybackException.ERROR_CODE_DECODER_QUERY_FAILED,
                -> { errorHandled.value = true; formatUnsupported.value = true; scope.launch(block = ExoPlayerRecovery(context, player, errorMessage)) ; return }
                PlaybackException.ERROR_CODE_AUDIO_TRACK_INIT_FAILED,
                PlaybackException.ERROR_CODE_AUDIO_TRACK_WRITE_FAILED,
                -> { errorHandled.value = true; formatUnsupported.value = true; scope.launch(block = ExoPlayerRecovery(context, player, errorMessage)) ; return }
            }
        }
        // Only the exact string "live" selects the live-channel wording.
        val isLiveContent = mediaType == "live"
        errorMessage.value = when (error.errorCode) {
            PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS -> if (isLiveContent) "Este canal está temporariamente fora do ar. Tente novamente mais tarde ou escolha outro canal." else "Conteúdo indisponível no momento."
            PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND -> if (isLiveContent) "Canal não encontrado ou offline. Pode ter sido removido ou estar em manutenção." else "Stream não encontrado ou offline."
            PlaybackException.ERROR_CODE_IO_UNSPECIFIED -> if (isLiveContent) "Canal temporariamente indisponível. Pode estar fora do ar ou em manutenção." else "Erro de conexão. Verifique sua internet."
            PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED -> if (isLiveContent) "Falha na conexão. Verifique sua internet ou o canal pode estar temporariamente fora do ar." else "Falha na conexão de rede. Verifique sua internet."
            PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT -> if (isLiveContent) "Tempo limite esgotado. O canal pode estar com problemas ou fora do ar." else "Tempo limite de conexão esgotado. Tente novamente."
            PlaybackException.ERROR_CODE_DECODER_INIT_FAILED,
            PlaybackException.ERROR_CODE_DECODING_FAILED,
            PlaybackException.ERROR_CODE_DECODING_FORMAT_UNSUPPORTED,
            PlaybackException.ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES -> if (formatUnsupported.value) "Formato de vídeo não suportado por este dispositivo." else if (isLiveContent) "Erro ao decodificar o canal. Formato não suportado pelo dispositivo." else "Erro ao inicializar o decodificador."
            PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW -> if (isLiveContent) "Transmissão ao vivo reiniciada. Tentando reconectar..." else "Erro na transmissão ao vivo."
            PlaybackException.ERROR_CODE_PARSING_MANIFEST_MALFORMED -> if (isLiveContent) "Erro ao processar o stream do canal. O canal pode estar com problemas técnicos." else "Erro ao processar a transmissão."
            else -> if (isLiveContent) "O canal está temporariamente fora do ar. Tente novamente em alguns instantes ou escolha outro canal." else "Não foi possível reproduzir o conteúdo."
        }; isBuffering.value = false
    }

    override fun onTracksChanged(tracks: Tracks) {
        val uiState = trackState.uiState; val tempAudioTracks = mutableListOf<GroupedTrack>(); val tempSubtitleTracks = mutableListOf<GroupedTrack>()
        tracks.groups.forEachIndexed { trackGroupIndex, trackGroup ->
            for (i in 0 until trackGroup.length) {
                val format = trackGroup.getTrackFormat(i); val isSelected = trackGroup.isTrackSelected(i)
                when (trackGroup.type) {
                    C.TRACK_TYPE_AUDIO -> {
                        // The label comes from the format's label, then from the display name of
                        // its language, then from a numbered fallback. Two unlabeled audio tracks
                        // with no language become "Áudio 1" and "Áudio 2".
                        val code = format.language ?: ""; val label = format.label ?: Locale(code).displayLanguage.ifEmpty { "Áudio ${tempAudioTracks.size + 1}" }
                        // The list position, group index and track index are stored together, so a
                        // later selection can find the exact track in tracks.groups.
                        tempAudioTracks.add(GroupedTrack(label, tempAudioTracks.size, code, trackGroupIndex, i, isSelected))
                    }
                    C.TRACK_TYPE_TEXT -> {
                        val code = format.language ?: ""; val label = format.label ?: Locale(code).displayLanguage.ifEmpty { "Legenda ${tempSubtitleTracks.size + 1}" }
                        tempSubtitleTracks.add(GroupedTrack(label, tempSubtitleTracks.size, code, trackGroupIndex, i, isSelected))
                    }
                }
            }
        }
        // Audio counts as multiple only with two or more tracks, while a single subtitle track is
        // enough for hasSubtitleTracks; video and other track types never reach either list.
        uiState.update { it.copy(audioTracks = tempAudioTracks, hasMultipleAudioTracks = tempAudioTracks.size > 1) }
        uiState.update { it.copy(subtitleTracks = tempSubtitleTracks, hasSubtitleTracks = tempSubtitleTracks.isNotEmpty()) }
    }
}
