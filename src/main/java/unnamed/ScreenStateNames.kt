package unnamed

import android.net.Uri
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Movie
import androidx.compose.material.icons.filled.Tv
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import flix.gratis.data.models.AppConfig
import flix.gratis.data.models.Channel
import flix.gratis.data.models.CreateTicketResponse
import flix.gratis.data.models.EpgItem
import flix.gratis.data.models.Movie
import flix.gratis.data.models.Series
import flix.gratis.data.models.SeriesInfo
import flix.gratis.data.models.TicketDetail
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

// Names lowered screens use for view models, states and calls the build already has.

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
    @JvmStatic fun concat(a: String, b: String?): String = a + b
}
typealias StringConcat = StringUtil

// ContentLoader's view models: the splash is HomeViewModel, search Callbacks, favourites CatalogScope.
typealias SplashViewModel = HomeViewModel

/** A film's or series' title is its name. */
val Movie.title: String get() = name
val Series.title: String get() = name

suspend fun Callbacks.fetchChannels(): Result<List<Channel>> = repository.fetchChannels()
suspend fun Callbacks.fetchMovies(): Result<List<Movie>> = repository.fetchMovies()
suspend fun Callbacks.fetchSeries(): Result<List<Series>> = repository.fetchSeries()
suspend fun Callbacks.fetchConfig(): Result<AppConfig> = repository.fetchSessionInfo()

/** A finished search goes to the recent searches (newest first, ten at most). */
fun Callbacks.onSearchFinished() = uiState.update {
    if (it.query.isBlank()) it
    else it.copy(recentSearches = (listOf<Any>(it.query) + it.recentSearches.filter { q -> q != it.query }).take(10))
}

val HomeViewModel.config: StateFlow<AppConfig?> get() = appConfig
val HomeViewModel.progress: MutableStateFlow<Float> get() = _progress
val HomeViewModel.status: MutableStateFlow<String> get() = _status
val HomeViewModel.contentCache: ContentLoadState get() = contentState
val HomeViewModel.navigation: MutableStateFlow<ScreenState> get() = _navEvent
suspend fun HomeViewModel.fetchChannels(): Result<List<Channel>> = apiRepository.fetchChannels()
suspend fun HomeViewModel.fetchMovies(): Result<List<Movie>> = apiRepository.fetchMovies()
suspend fun HomeViewModel.fetchSeries(): Result<List<Series>> = apiRepository.fetchSeries()

/** The splash's last step: on to the next screen. */
val NavigateToHome: ScreenState get() = StatusConstants.COMPLETE

/** The subscription's state as the server last told it (ep_5 check), kept after login. */
object AccessCache {
    @Volatile @JvmField var hasAccess: Boolean = false
}

suspend fun AccountDataStore.checkAccess(): Boolean = authRepository.checkSubscriptionStatus()

/** What the login screen's session does after a login; the first commit holds no more of it. */
class LoginSession {
    fun onLogin() {}
}

val AccountDataStore.sessionManager: LoginSession get() = LoginSession()

val CatalogScope.state: MutableStateFlow<FavoritesUiState> get() = uiState
suspend fun CatalogScope.fetchChannels(): Result<List<Channel>> = apiRepository.fetchChannels()
suspend fun CatalogScope.fetchMovies(): Result<List<Movie>> = apiRepository.fetchMovies()
suspend fun CatalogScope.fetchSeries(): Result<List<Series>> = apiRepository.fetchSeries()
suspend fun CatalogScope.fetchConfig(): Result<AppConfig> = apiRepository.fetchSessionInfo()
val FavoritesRepository.favorites: StateFlow<List<FavoriteEntry>> get() = favoritesFlow

/** A message fit to show (see ErrorMessages.clean). */
object MessageSanitizer {
    @JvmStatic fun sanitize(message: String?, fallback: String): String = (message ?: "").clean(fallback)
}

/** kotlinx.coroutines' FlowCollector. */
typealias FlowSink<T> = kotlinx.coroutines.flow.FlowCollector<T>

/** A featured entry's type label (icon and FILME/SÉRIE), drawn by the lowered ContentTypeLabel. */
@androidx.compose.runtime.Composable
fun FeaturedTypeLabel(type: String?) = ContentTypeLabel(ContentItem(type = type), 0).invoke(androidx.compose.runtime.currentComposer, 0)
