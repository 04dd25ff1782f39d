package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Pin
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.media3.ui.AspectRatioFrameLayout
import flix.gratis.data.api.TvProgram
import flix.gratis.data.models.EpgItem
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// Names lowered files (profile settings, plan card, TV guide, ticket rating) use, declared as the real things they stand for.

/** A decompiled continuation frame re-entering its suspend function: runs it with that continuation. */
@Suppress("UNCHECKED_CAST")
fun ApiRepository2.fetchPopularMovies(continuation: Continuation<*>): Any? =
    (suspend { fetchPopularMovies() }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

@Suppress("UNCHECKED_CAST")
fun StreamSession.stopStream(continuation: Continuation<*>): Any? =
    (suspend { stopStream() }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

/** Films: the third load of the films screen. */
suspend fun ApiRepository.fetchHomeContent(): Result<List<flix.gratis.data.models.Movie>> = fetchMovies()

/** kotlinx.coroutines.delay under the player poller's name. */
object Delays {
    suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)
}

fun ContentViewModel.savePosition(position: Long, duration: Long) = saveProgress(position, duration)

@Suppress("UNCHECKED_CAST")
fun ContentViewModel.Companion.findCurrentProgram(items: List<*>): EpgItem? = ContentViewModel.findCurrentEpg(items as List<EpgItem>)

/** One programme row of the TV guide: start time, title and a live mark; a click selects it. */
@Composable
fun ProgramItem(program: TvProgram, channelId: Int, channelName: String, hasFocus: Boolean, isSelected: Boolean, onClick: () -> Unit) {
    Text(
        "${program.start ?: ""} ${program.programTitle}" + if (program.is_live) " • AO VIVO" else "",
        modifier = Modifier.clickable(onClick = onClick).padding(8.dp),
        color = if (isSelected || hasFocus) Colors.accent else Colors.white,
    )
}

// The plan card's colours, from the app palette.
val PrimaryColor: Color get() = Colors.accent
val SecondaryColor: Color get() = Colors.DarkGray
val SuccessColor: Color get() = Colors.success
val TextPrimaryColor: Color get() = Colors.white
val TextSecondaryColor: Color get() = Colors.muted

/** One line of the plan card's feature list: a check or a cross, then the text. */
@Composable
fun PlanFeatureItem(text: String, included: Boolean, color: Color = if (included) Colors.white else Colors.muted) {
    Text((if (included) "✓ " else "✕ ") + text, modifier = Modifier.padding(vertical = 2.dp), color = color, fontSize = 14.sp)
}

// The rating row's lowered Row and its parts (the same names as in the other name files).
object IconCatalog { @JvmStatic fun leadingIcon(): ImageVector = Icons.Filled.Star }

// Compose UI layout and text types under the names of the copied placement and text-style classes.
typealias Placeable = androidx.compose.ui.layout.Placeable
typealias PlacementScope = androidx.compose.ui.layout.Placeable.PlacementScope
fun PlacementScope.place(placeable: Placeable, x: Int, y: Int) = placeable.place(x, y)
typealias TextSpanStyle2 = androidx.compose.ui.text.PlatformSpanStyle
typealias ParagraphStyleData = androidx.compose.ui.text.PlatformParagraphStyle

// The carousel's pager step: the pager state and the coroutine scope it runs in.
typealias IndexProvider = androidx.compose.foundation.pager.PagerState
typealias CoroutineHost = kotlinx.coroutines.CoroutineScope
fun IndexProvider.currentIndex(): Int = currentPage
fun IndexProvider.count(): Int = pageCount
suspend fun IndexProvider.moveTo(page: Int) = animateScrollToPage(page)

/** The player's aspect-ratio choices, each with the PlayerView resize mode it sets. */
enum class ContentScaleMode(@JvmField val resizeMode: Int) {
    FIT(AspectRatioFrameLayout.RESIZE_MODE_FIT),
    ZOOM(AspectRatioFrameLayout.RESIZE_MODE_ZOOM),
    FILL(AspectRatioFrameLayout.RESIZE_MODE_FILL),
}

/** Compose's throw helpers (throwIllegalStateException, throwIllegalArgumentException) under the copied span's names. */
object Logger2 {
    fun p(message: String): Nothing = throw IllegalStateException(message)
    fun s(message: String): Nothing = throw IllegalArgumentException(message)
}

// The support view model's members under the ticket rating's names.
val FileUploadViewModel.session: AuthRepository get() = repository
val FileUploadViewModel.api: flix.gratis.data.api.ApiService get() = apiService
/** After a rating, the ticket is loaded again. */
fun FileUploadViewModel.owner(ticketId: Int) = loadTicket(ticketId)

/** SupportUiState.copy with its default mask, under the rating's name. */
fun SupportUiState.Companion.copyWith(
    s: SupportUiState, isLoading: Boolean, error: String?, categories: List<Any>?, warningMessage: String?,
    tickets: List<Any>?, unreadCount: Int, currentTicket: flix.gratis.data.models.TicketDetail?, currentMessages: List<Any>?,
    ticketCreated: flix.gratis.data.models.CreateTicketResponse?, messageSent: Boolean, ratingSubmitted: Boolean,
    selectedFileUri: android.net.Uri?, selectedFileName: String?, mask: Int
) = SupportUiState.copy(s, isLoading, error, categories, warningMessage, tickets, unreadCount, currentTicket,
    currentMessages, ticketCreated, messageSent, ratingSubmitted, selectedFileUri, selectedFileName, mask)


/** A message fit to show, else the fallback (see clean). */
object ErrorMessages2 {
    fun describe(message: String?, fallback: String): String = (message ?: "").clean(fallback)
}

// The stream URL loaders of ApiRepository under the names the stream resolver gives them:
// live channels, films (vod) and series episodes.
typealias StreamRepository = ApiRepository
suspend fun StreamRepository.getEpisodeDetails(id: Int, name: String?) = fetchEpisodeDetails(id, name)
suspend fun StreamRepository.toggleFavorite(id: Int, contentType: String?) = postFavorite(id, contentType)
suspend fun StreamRepository.updateRating(id: Int, score: String?) = postRating(id, score)

// ProfileSettingsLambda's labels, icons and surfaces (profile edit, favourites, reset, history).
object ComposeStyles : TextNames()
fun ComposeHelpers.largeIcon(): ImageVector = Icons.Filled.CheckCircle
val Colors.successTint: Color get() = Colors.success
val Colors.mutedTint: Color get() = Colors.muted
object DeviceItem { @JvmStatic fun icon(): ImageVector = Icons.Filled.FavoriteBorder }
object RemoveIcons { @JvmStatic fun icon(): ImageVector = Icons.Filled.Close }
object LockIcons { @JvmStatic fun icon(): ImageVector = Icons.Filled.Pin }
object TrendingIcons { @JvmField var cached: ImageVector? = null }
object BorderStyle { @JvmField val shape: Shape = CircleShape }
object CompositionSupport : LayoutNodeSupport()
object LayoutSpacing {
    fun spacedTextSize(modifier: Modifier, width: Float, composer: Composer, changed: Int): Long =
        StringUtils.spacedTextSize(modifier, width, composer, changed)
}
val UiNodeFields.constructNode get() = LayoutCalls.CONSTRUCTOR
/** The remove buttons the two dark round surfaces hold (ProfileSettingsLambda 14 and 16). */
val ColorPalette.firstContent: Any get() = ProfileSettingsLambda(14)
val ColorPalette.secondContent: Any get() = ProfileSettingsLambda(16)
/** PathBuilder(), the argument being the default mask of its constructor. */
@Suppress("UNUSED_PARAMETER")
fun PathBuilder(default: Int): PathBuilder = PathBuilder()

/** SurfaceNames.surface under the capitalised name ProfileSettingsLambda calls. */
fun SurfaceNames.Surface(
    modifier: Modifier?, shape: Shape?, color: Any, contentColor: Any, tonalElevation: Float, shadowElevation: Float,
    border: BorderStroke?, content: Any, composer: Composer, changed: Int, default: Int
) = surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content, composer, changed, default)

// Icons of the profile edit and reset forms, from the Material component and R8 short-name holders.
fun HomeIcons.icon(): ImageVector = getHome()
fun FormIcons.icon(): ImageVector = fieldIcon()
