package unnamed

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

private suspend fun CoroutineScope.launchControllerJobs(
    controller: Controller,
    input: ControllerInput,
    onComplete: () -> Unit,
    listener: ControllerListener
): Job {
    // Only the observe job is returned; cancelling it leaves the collect job running, though both
    // end when this scope is cancelled.
    launch { controller.collect(input, onComplete) }
    return launch { controller.observe(listener) }
}

private suspend fun tvPairingCoroutine(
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
