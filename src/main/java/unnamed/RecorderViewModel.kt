package unnamed

import android.app.Application
import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.arthenica.ffmpegkit.FFmpegSession
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.io.File
import unnamed.RecorderViewModel.UiState

/*
 * The live player's stream recording. The first commit names this view model
 * RecorderViewModel (its error toast), ScreenHost (ActionDispatcher op 9, ScheduledRefreshLambda) and
 * StreamRecorder (the loop, the stop and SaveRecordingLambda), and its one state flow uiState,
 * screenState, state and recordingState. The loop (StateMachineLambda2 case 9), the stop-and-save
 * (SuspendTaskRunner case 20) and the toast effect (TvPairingCoroutine.kt) stand here, moved from
 * their R8-merged files with their lines unchanged (the effect is no longer private: the player calls
 * it). In this file UiState is the recorder's own.
 */
typealias StreamRecorder = RecorderViewModel
typealias ScreenHost = RecorderViewModel
typealias RecordingSaved = UiState.Success
typealias RecordingFailed = UiState.Error

/** A recording running since startedAt, with the output file's size at the last check. */
data class Recording(val startedAt: Long, val recordedBytes: Long) : UiState()

class RecorderViewModel(application: Application) : AndroidViewModel(application) {
    /** The recorder's states (the pairing screen's UiState is another): Idle is RecorderIdle. */
    sealed class UiState {
        data class Success(val value: String) : UiState()
        data class Error(val message: String) : UiState()

        companion object {
            val Idle: UiState get() = RecorderIdle
        }
    }

    /** RecorderIdle (idle), Recording, RecordingSaved or RecordingFailed. */
    @JvmField val screenState = MutableStateFlow<UiState>(RecorderIdle)
    val uiState get() = screenState
    val state get() = screenState
    val recordingState get() = screenState

    val context: Context get() = getApplication()

    /** The channel's name, in the saved file's name. */
    var fileLabel = ""

    /** The file FFmpeg writes; SaveRecordingLambda copies it to Downloads. */
    var outputFile: File? = null
    var tempFile: File? by this::outputFile
    var session: FFmpegSession? = null
    @Volatile var shouldStopRecording = false
    @Volatile var recordedBytes = 0L
    var recordingJob: Job? = null

    /** Records [streamUrl] into a new file of the cache until [stopRecording]. */
    fun startRecording(streamUrl: String, label: String) {
        fileLabel = label
        shouldStopRecording = false
        recordedBytes = 0L
        val file = File(context.cacheDir, "recording_" + System.currentTimeMillis() + ".mp4")
        outputFile = file
        screenState.value = Recording(System.currentTimeMillis(), 0L)
        recordingJob = viewModelScope.launch(Dispatchers.IO) { recordStreamCase9(streamUrl, file, this@RecorderViewModel) }
    }

    /** Ends the loop and the FFmpeg session, then saves the file (or fails) as case 20 does. */
    fun stopRecording() {
        shouldStopRecording = true
        viewModelScope.launch { stopRecordingCase20(this@RecorderViewModel) }
    }
}

/** The recording's FFmpeg completion callback (kind 15): logs how the session ended. */
class RecordingCallback(private val kind: Int) : FFmpegSessionCompleteCallback {
    override fun apply(session: FFmpegSession) {
        Log.d("StreamRecorder", "FFmpeg finalizado: código " + session.returnCode?.value + " " + (session.failStackTrace ?: ""))
    }
}

/** The stop's wait for the recording loop to end (kind 1). */
class RecorderTask(private val recorder: StreamRecorder, continuation: Any?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        recorder.recordingJob?.join()
    }
}

/** SaveRecordingLambda's action [action] on [recorder] (1 saves and gives the path; 0 clears). */
@Suppress("UNUSED_PARAMETER")
fun RecorderIoTask(recorder: StreamRecorder, continuation: Any?, action: Int): suspend CoroutineScope.() -> Any? =
    { SaveRecordingLambda(recorder).invoke(action) }

suspend fun CoroutineScope.recordStreamCase9(
    streamUrl: String,
    outputFile: File,
    recorder: StreamRecorder
): Int {
    try {
        outputFile.absolutePath
        val userAgent = "YouFan/Celular"
        val command = "-y -hide_banner -loglevel info -user_agent \"$userAgent\" -i \"" + quotedUrlArgument(streamUrl) +
            "\" -c copy -bsf:a aac_adtstoasc -movflags +frag_keyframe+empty_moov -f mp4 \"" +
            outputFile.absolutePath + "\""
        recorder.session = FfmpegRunner.executeAsync(command, RecordingCallback(15))
        recorder.session?.sessionId
        // Poll the output file size once a second while the recording runs
        while (!recorder.shouldStopRecording && recorder.state.value is Recording) {
            // The first size check comes one second after start. The loop ends when a stop is
            // requested or the state leaves Recording.
            delay(1000L)
            if (outputFile.exists()) {
                recorder.recordedBytes = outputFile.length()
                val value = recorder.state.value
                if (value is Recording) {
                    recorder.state.value = Recording(value.startedAt, recorder.recordedBytes)
                }
            }
        }
        // The function returns the value from Log.d.
        return Log.d("StreamRecorder", "Loop de gravação finalizado. shouldStopRecording=" + recorder.shouldStopRecording)
    } catch (e: Exception) {
        e.message
        // The exception is rethrown unchanged.
        throw e
    }
}

// Characters that end or escape a quoted argument are percent-encoded, as a URL allows
private fun quotedUrlArgument(url: String): String =
    url.replace("\\", "%5C").replace("\"", "%22")

/** SuspendTaskRunner case 20: stops the recording and saves its file. */
suspend fun stopRecordingCase20(other: Any?) {
    // Stops the running FFmpeg session and publishes the saved file or the error
    val engine = other as StreamRecorder
    val state = engine.recordingState
    try {
        val session = engine.session
        if (session != null) {
            // Cancels the native FFmpeg session by id and then waits 1 s before the
            // session reference is dropped.
            FFmpegKitConfig.nativeFFmpegCancel(session.sessionId)
            Delays.delay(1000L)
        }
        engine.session = null
        // The work in RecorderTask is bounded to 3000 ms, which starts after the 1000
        // ms wait for the cancelled native session.
        Timeouts.runWithTimeout(3000L, RecorderTask(engine, null, 1))
        val job = engine.recordingJob
        if (job != null && job.isActive) {
            engine.recordingJob?.cancel(null)
        }
        // Both IO tasks run one after the other on the IO dispatcher, so the first has
        // finished before the file path is read.
        CoroutineBuilders.runOn(RecorderIoTask(engine, null, 2), IoDispatcher.INSTANCE)
        val filePath = CoroutineBuilders.runOn(RecorderIoTask(engine, null, 1), IoDispatcher.INSTANCE) as String?
        if (filePath != null) {
            state.updateState(null, RecordingSaved(filePath))
            Log.d("StreamRecorder", "Grava\u00e7\u00e3o salva: " + filePath)
        } else {
            state.updateState(null, RecordingFailed("Erro ao salvar arquivo"))
        }
        // Reached only without an exception. The catch path leaves tempFile set and
        // the file on disk.
        engine.tempFile?.delete()
        engine.tempFile = null
    } catch (ex: Exception) {
        ex.message
        state.updateState(null, RecordingFailed(StringConcat.concat("Erro ao salvar: ", ex.message)))
    }
}

suspend fun tvPairingCoroutine(
    context: Context,
    viewModel: RecorderViewModel,
    recordingState: MutableState<UiState>,
    instruction: MutableState<String>,
    isMediaKeyPressed: MutableState<Boolean>
) {
    // Any other state leaves instruction, isMediaKeyPressed and the view model untouched.
    when (recordingState.value) {
        is UiState.Success -> {
            instruction.value = (recordingState.value as UiState.Success).value
            isMediaKeyPressed.value = true
        }
        is UiState.Error -> {
            val message = (recordingState.value as UiState.Error).message
            Toast.makeText(context, "Erro na gravação: $message", Toast.LENGTH_LONG).show()
            // After the error toast, the view model goes back to Idle.
            viewModel.uiState.value = UiState.Idle
        }
        else -> {
        }
    }
}
