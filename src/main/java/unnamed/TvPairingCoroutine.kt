/*
 * Launches controller.collect and controller.observe as sibling coroutines in the receiver scope;
 * only the observer's job is returned, so cancelling it leaves collection running.
 */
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
    launch { controller.collect(input, onComplete) }
    return launch { controller.observe(listener) }
}
