/*
 * Tracks one playback session against the stream API and reports it through a status state flow
 * and a one-shot event flow. startStream gets an auth token, requests a stream token, stores it
 * and starts a heartbeat loop on the session's own scope. stopStream cancels that loop and tells
 * the server to stop. onTerminated runs after a heartbeat answered with 410 or a terminated flag,
 * or after a local broadcast with action flix.gratis.STREAM_TERMINATED. It clears the heartbeat
 * and token, then publishes Ended and a StreamTerminated event; since heartbeatJob and streamToken
 * are shared by all these paths, each new start first cancels any running heartbeat.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import flix.gratis.data.api.HeartbeatRequest
import flix.gratis.data.api.StartStreamRequest
import flix.gratis.data.api.StopStreamRequest
import flix.gratis.data.api.StreamApi

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

import org.json.JSONObject

class StreamSession(
    context: Context,
    private val streamApi: StreamApi,
    private val authRepository: AuthRepository
) {
    /**
     * Coroutines launched here, the heartbeat loop and the broadcast handling, run on the main
     * dispatcher, so either termination source updates the shared fields on the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main + Job())
    private var heartbeatJob: Job? = null
    private var streamToken: String? = null

    /**
     * Starts as Idle. Being a state flow, it gives each new collector of status the current value
     * first and does not re-emit an equal consecutive value.
     */
    private val _status = MutableStateFlow<StreamStatus>(StreamStatus.Idle)
    val status: Flow<StreamStatus> get() = _status

    private val _events = MutableSharedFlow<StreamEvent>()
    val events: SharedFlow<StreamEvent> = _events.asSharedFlow()

    init {
        // Ends the session when another component reports it terminated
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                scope.launch {
                    onTerminated("Sua sessão foi encerrada pois você iniciou reprodução em outro dispositivo.")
                }
            }
        }
        LocalBroadcastManager.getInstance(context)
            .registerReceiver(receiver, IntentFilter("flix.gratis.STREAM_TERMINATED"))
    }

    /**
     * Start stream session
     */
    suspend fun startStream(
        contentType: ContentType,
        contentId: Int,
        deviceId: String
    ): Result<String> {
        return try {
            // An exception here or from the API call goes to the catch at the end and becomes an
            // Error status.
            val token = authRepository.getAuthToken()
            // A null or empty auth token skips the server entirely. Status goes straight to
            // Started("guest_stream") without passing through Starting, no heartbeat is launched
            // and streamToken is left unchanged.
            if (token.isNullOrEmpty()) {
                // Guest access (no token needed)
                _status.value = StreamStatus.Started("guest_stream")
                return Result.success("guest_stream")
            }

            _status.value = StreamStatus.Starting

            val bearerToken = "Bearer $token"
            val response = streamApi.startStream(
                token = bearerToken,
                request = StartStreamRequest(
                    contentType.value,
                    contentId,
                    deviceId
                )
            )

            // Success needs both an HTTP success code and success == true in the body. A success
            // code with success false falls through to the generic error below.
            if (response.isSuccessful && response.body()?.success == true) {
                val data = response.body()?.data
                val streamToken = data?.stream_token
                
                if (streamToken != null) {
                    this.streamToken = streamToken
                    _status.value = StreamStatus.Started(streamToken)

                    // Start heartbeat - store job so we can cancel before a new stream
                    heartbeatJob?.cancel()
                    heartbeatJob = null
                    // A positive interval is taken as seconds: heartbeat_interval 15 gives 15000
                    // ms, while 0 or a negative value falls back to 30, giving 30000 ms.
                    val intervalMs = (data.heartbeat_interval.takeIf { it > 0 } ?: 30) * 1000L
                    heartbeatJob = scope.launch {
                        // The first heartbeat goes out at once, then one per interval. The loop
                        // ends only when the job is cancelled by stopStream, onTerminated or a
                        // later startStream.
                        while (true) {
                            sendHeartbeat(streamToken)
                            delay(intervalMs)
                        }
                    }

                    response.body()?.data?.terminated_streams

                    return Result.success(streamToken)
                } else {
                    _status.value = StreamStatus.Error("Token de stream não recebido")
                    return Result.failure(Exception("Token de stream não recebido"))
                }
            }

            val errorCode = response.code()
            // On 429 the "message" field of the error body is used. A null body becomes "{}", and
            // a missing field gives the short default, while unparsable JSON gives the longer
            // default.
            if (errorCode == 429) {
                val errorBody = response.errorBody()?.string()
                val message = try {
                    JSONObject(errorBody ?: "{}").optString("message", "Aguarde um momento antes de iniciar uma nova reprodução.")
                } catch (e: Exception) {
                    "Aguarde um momento antes de iniciar uma nova reprodução. Outra sessão está ativa."
                }
                _status.value = StreamStatus.Error(message)
                return Result.failure(Exception(message))
            }
            
            // Any other failure uses the body's error text when present, otherwise a generic
            // message.
            val error = response.body()?.error ?: "Erro ao iniciar stream"
            _status.value = StreamStatus.Error(error)
            Result.failure(Exception(error))
        } catch (e: Exception) {
            val errorMsg = e.message ?: "Erro desconhecido"
            _status.value = StreamStatus.Error(errorMsg)
            Result.failure(e)
        }
    }

    /**
     * Stop stream session
     */
    suspend fun stopStream() {
        try {
            // Cancelling first means no further heartbeat goes out with the token being released.
            heartbeatJob?.cancel()
            heartbeatJob = null

            val token = streamToken
            // The server is told to stop only for a real token; null, empty or the guest value
            // skip the call.
            if (token != null && token.isNotEmpty() && token != "guest_stream") {
                streamApi.stopStream(
                    request = StopStreamRequest(token)
                )
            }

            // If the stop request throws, the catch skips these two lines, so streamToken and the
            // status keep their previous values.
            streamToken = null
            _status.value = StreamStatus.Idle
        } catch (e: Exception) {
            // Errors while stopping are ignored
        }
    }

    /**
     * Send a heartbeat and end the session if the server reports it terminated
     */
    private suspend fun sendHeartbeat(streamToken: String) {
        // Exceptions are swallowed, so one failed heartbeat does not end the loop.
        try {
            val response = streamApi.sendHeartbeat(
                request = HeartbeatRequest(streamToken)
            )

            // A failure that is neither 410 nor flagged terminated is ignored, and the loop tries
            // again after the next interval. For termination, the reason is the body message, else
            // a non-empty "message" from the error body JSON, else the fixed text.
            if (response.isSuccessful && response.body()?.success == true) {
                // Heartbeat successful
            } else if (response.code() == 410 || response.body()?.terminated == true) {
                // Stream terminated
                onTerminated(response.body()?.message ?: response.errorBody()?.string()?.let { runCatching { JSONObject(it).optString("message") }.getOrNull() }?.ifEmpty { null } ?: "Sua sessão foi encerrada pois você iniciou reprodução em outro dispositivo.")
            }
        } catch (e: Exception) {
            // Heartbeat failures are ignored
        }
    }

    /**
     * Handle termination
     */
    private suspend fun onTerminated(reason: String) {
        // When called from the heartbeat loop, this cancels the calling coroutine itself. The
        // assignments below still run because none of them suspends.
        heartbeatJob?.cancel()
        heartbeatJob = null
        // Clearing the token makes a later stopStream skip the server call.
        this.streamToken = null
        // Status becomes Ended before the event is emitted, so status collectors see the end even
        // if nobody collects events.
        _status.value = StreamStatus.Ended(reason)
        // The shared flow has no replay or buffer, so the event is dropped when nobody is
        // collecting.
        // The heartbeat job that got the 410 is the one just cancelled: the event must still go out.
        kotlinx.coroutines.withContext(kotlinx.coroutines.NonCancellable) { _events.emit(StreamEvent.StreamTerminated(reason)) }
    }

}
