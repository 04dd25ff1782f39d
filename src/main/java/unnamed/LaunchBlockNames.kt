package unnamed

import androidx.compose.ui.geometry.Offset
import flix.gratis.data.models.TvDevice
import flix.gratis.data.models.TvUnpairRequest
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** PackedOffset(packed) for Java: the boxed Offset whose x and y floats are packed in the long. */
fun packedOffset(packed: Long): Any = Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))

/** The launch block ActionDispatcher op 6 starts: mode 2 checks a PIX charge's status (ActionCoroutine.kt). */
class ActionCoroutine(
    private val owner: Any?,
    private val id: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val mode: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (mode == 2) (owner as PaymentViewModel).runCheckPaymentStatus(id)
    }
}

/** FavoritesStore's launch block; mode 15 (ActionDispatcher op 20) unpairs a TV, then reloads the list. */
class FavoritesStoreTask(
    private val store: FavoritesStore,
    private val arg: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val mode: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (mode != 15) return
        try {
            val token = store.authRepository.getAuthToken() ?: return
            store.apiService.unpairTvDevice("Bearer $token", TvUnpairRequest(tvId = (arg as TvDevice).id))
            TvPairingLambda(store).loadDevices()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            TvPairingLambda(store).loadDevices()
        }
    }
}

/** The idle state of the stream recorder (RecorderViewModel, ScreenHost), its UiState.Idle. */
object RecorderIdle : RecorderViewModel.UiState()
