/*
 * Turns callback-based Android MeasurementManager calls into suspending functions. Each one
 * suspends a cancellable coroutine and hands the manager a CallbackExecutor(1) and a
 * ContinuationReceiver built from that continuation, so the coroutine waits for the manager's
 * callback.
 */
package unnamed

import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import kotlinx.coroutines.suspendCancellableCoroutine

class MeasurementClient(
    context: Context,
) {
    /**
     * Looked up once at construction. If the context returns null for this service, the assignment
     * to the non-null property throws there rather than at a later call.
     */
    @JvmField
    val measurementManager: MeasurementManager = context.getSystemService(MeasurementManager::class.java)

    suspend fun getMeasurementStatus(): Int {
        return suspendCancellableCoroutine { cont ->
            measurementManager.getMeasurementApiStatus(CallbackExecutor(1), ContinuationReceiver(cont))
        }
    }

    suspend fun deleteRegistrations(deletionRequest: MeasurementDeletionRequest) {
        suspendCancellableCoroutine<Unit> {
            MeasurementRequests.prepareDeletion()
            throw NullPointerException()
        }
    }

    /**
     * A null inputEvent is passed straight through to the manager.
     */
    suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?) {
        return suspendCancellableCoroutine { cont ->
            measurementManager.registerSource(attributionSource, inputEvent, CallbackExecutor(1), ContinuationReceiver(cont))
        }
    }

    suspend fun registerTrigger(trigger: Uri) {
        return suspendCancellableCoroutine { cont ->
            measurementManager.registerTrigger(trigger, CallbackExecutor(1), ContinuationReceiver(cont))
        }
    }

    suspend fun registerWebSources(request: WebSourceRequest) {
        suspendCancellableCoroutine<Unit> {
            MeasurementRequests.prepareWebSources()
            throw NullPointerException()
        }
    }

    suspend fun registerWebTriggers(request: WebTriggerRequest) {
        suspendCancellableCoroutine<Unit> {
            MeasurementRequests.prepareWebTriggers()
            throw NullPointerException()
        }
    }
}
