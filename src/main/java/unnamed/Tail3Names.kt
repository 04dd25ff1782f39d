package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Movie
import androidx.compose.material.icons.filled.Tv
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import android.net.Uri
import flix.gratis.data.models.CreateTicketResponse
import flix.gratis.data.models.EpgItem
import flix.gratis.data.models.SeriesInfo
import flix.gratis.data.models.TicketDetail
import kotlinx.coroutines.flow.MutableStateFlow

// Names the tail-3 files use for things the build already has.

/** A featured entry (ep_11): its type tells a film ("movie") from a series. */
typealias ContentItem = flix.gratis.data.models.FeaturedContentItem

/** ComposeUiNode's constructor and setters under their upper-case names. */
val UiNodeFields.CONSTRUCTOR get() = LayoutCalls.CONSTRUCTOR
val UiNodeFields.SET_MEASURE_POLICY get() = LayoutCalls.SET_MEASURE_POLICY
val UiNodeFields.SET_COMPOSITION_LOCALS get() = LayoutCalls.SET_LOCALS
val UiNodeFields.SET_COMPOSITE_KEY_HASH get() = LayoutCalls.SET_KEY_HASH
val UiNodeFields.SET_MODIFIER get() = LayoutCalls.SET_MODIFIER

/** The alignment argument of Arrangement.spacedBy(space): none. */
object ComposeCallback {
    @JvmField val HORIZONTAL_START: Any? = null
}

/** Text in its lowered form (see loweredText), as TextComponent.Text. */
object TextComponent : TextNames()

fun TextNames.Text(
    text: String, modifier: Modifier?, color: Any, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
    textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean,
    maxLines: Int, minLines: Int, style: Any?, composer: Composer, changed: Int, changed1: Int, default: Int
) = text(text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, textAlign, lineHeight,
    overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, default)

object MovieIcon { @JvmStatic fun get(): ImageVector = Icons.Filled.Movie }
object SeriesIcon { @JvmStatic fun get(): ImageVector = Icons.Filled.Tv }

/** The player view model's repository, and its EPG pick (see ContentViewModel.findCurrentEpg). */
val ContentViewModel.repository: ApiRepository get() = apiRepository
fun ContentViewModel.Companion.currentProgramOf(items: List<EpgItem>): EpgItem? = ContentViewModel.findCurrentEpg(items)

/** ep_9: the channel's programme list; the request's failure is thrown. */
suspend fun ApiRepository.loadEpg(channelId: Int): List<EpgItem> = apiService.getEpg(channelId).data

/** ep_9 with the full list, as a Result. */
suspend fun ApiRepository.epgResult(channelId: Int): Result<List<EpgItem>> = runCatching {
    val response = apiService.getChannelEpg(channelId)
    response.data.takeIf { response.success } ?: throw Exception(response.error ?: "Erro ao carregar programação")
}

/** The series with its episodes (ep_8 info), as fetchMovieDetails loads it. */
suspend fun ApiRepository.seriesInfo(seriesId: Int): Result<SeriesInfo> = fetchMovieDetails(seriesId)

/** The support screen's state, and its copy with Kotlin's default mask (see SupportUiState.copy). */
typealias TicketUiState = SupportUiState

fun SupportUiState.Companion.copyOf(
    s: SupportUiState, isLoading: Boolean, error: String?, categories: List<Any>?, warningMessage: String?,
    tickets: List<Any>?, unreadCount: Int, currentTicket: TicketDetail?, currentMessages: List<Any>?,
    ticketCreated: CreateTicketResponse?, messageSent: Boolean, ratingSubmitted: Boolean,
    selectedFileUri: Uri?, selectedFileName: String?, mask: Int
) = SupportUiState.copy(s, isLoading, error, categories, warningMessage, tickets, unreadCount, currentTicket,
    currentMessages, ticketCreated, messageSent, ratingSubmitted, selectedFileUri, selectedFileName, mask)

val SupportUiState.attachmentUri: Uri? get() = selectedFileUri

/** MutableStateFlow.value = value, as StateFlowImpl.updateState(null, value) does it. */
@Suppress("UNUSED_PARAMETER")
fun <T> MutableStateFlow<T>.updateState(expected: Any?, value: T) {
    this.value = value
}

fun ErrorMessages.sanitize(message: String?, fallback: String): String = (message ?: "").clean(fallback)

object StringUtil {
    @JvmStatic fun concat(a: String, b: String): String = a + b
}
