/*
 * Draws the Compose screens for the home, live TV, films, series, search and favourites routes,
 * along with the small pieces they share. Each screen collects its view model's uiState with
 * collectAsState, so every update to that flow redraws it. Loading, category choice, favourites
 * and reports are handed back to the view model. Navigation goes through the NavController helpers
 * and playerRoute, which builds the player route with an encoded title, poster and series data.
 * Hearts read either the favourites flow or the view model's state. Empty rows disappear entirely
 * through CardRow.
 */
package unnamed

import android.content.Context
import android.Manifest
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import flix.gratis.data.api.ApiService
import flix.gratis.data.models.Category
import flix.gratis.data.models.Channel
import flix.gratis.data.models.Movie
import flix.gratis.data.models.ReportType
import flix.gratis.data.models.Series
import flix.gratis.data.watchprogress.WatchProgress
import kotlinx.coroutines.flow.update

/*
 * The route screens of home, live TV, films, series, search and favourites. The first commit's
 * top-level screens are absent (only their lowered pieces remain), so these are written from
 * their view models and routes: each takes the NavController, the route's arguments, and its view
 * model from Hilt as the splash screen does.
 */

/** The player route; title and poster are path/query text, so they are encoded. */
internal fun playerRoute(type: String, id: Int, title: String, poster: String? = null, seriesId: Int? = null,
                         seriesName: String? = null, seasonNumber: Int? = null, position: Long = 0L, url: String? = null, episodeNumber: Int? = null): String =
    "player/$type/$id/${Uri.encode(title.ifEmpty { " " })}?poster=${Uri.encode(poster ?: "")}" +
        "&seriesId=${seriesId ?: -1}&seriesName=${Uri.encode(seriesName ?: "")}&seasonNumber=${seasonNumber ?: -1}&position=$position" +
        (episodeNumber?.let { "&episodeNumber=$it" } ?: "") +
        (url?.let { "&url=${Uri.encode(it)}" } ?: "")

@Composable
private fun Section(title: String, content: @Composable () -> Unit) {
    // Full width with vertical padding; the title gets its own horizontal padding, while the
    // content below is drawn as the caller supplies it.
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Text(title, fontSize = 18.sp, modifier = Modifier.padding(horizontal = 16.dp))
        content()
    }
}

@Composable
private fun Card(title: String, onClick: () -> Unit) {
    // Fixed at 130dp wide, and titles longer than two lines are cut. The padding comes after
    // clickable, so the padded area is part of the click target.
    Text(title, Modifier.width(130.dp).clickable(onClick = onClick).padding(6.dp), maxLines = 2)
}

/** A film or series card: the first commit's poster card with its title. */
@Composable
private fun Poster(title: String, image: String, onClick: () -> Unit) {
    // The Column gives a poster the same 130dp width and the same padded click area as a text
    // Card.
    Column(Modifier.width(130.dp).clickable(onClick = onClick).padding(6.dp)) { ArtworkTitleContent(title, image, 0f) }
}

@Composable
private fun Heart(favorite: Boolean, onToggle: () -> Unit) {
    // IconButton only runs onToggle on each tap; the favourite flag affects only what is drawn
    // inside it.
    IconButton(onToggle) { FavoriteActionContent(favorite, 1).invoke(currentComposer, 0) }
}

@Composable
private fun <T> CardRow(title: String, items: List<T>, card: @Composable (T) -> Unit) {
    // An empty list draws nothing, not even the section title, so a row with no data vanishes from
    // the screen.
    if (items.isEmpty()) return
    // Each element is drawn by the caller's card lambda inside a horizontally scrolling row with
    // 8dp gaps.
    Section(title) { LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) { items(items) { card(it) } } }
}

@Composable
private fun CategoryChips(categories: List<Category>, selected: Category?, onSelect: (Category?) -> Unit) {
    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.padding(horizontal = 16.dp)) {
        item { Text(if (selected == null) "[Todos]" else "Todos", Modifier.clickable { onSelect(null) }.padding(6.dp)) }
        // The selection is matched by id rather than by object, so a category with the same id
        // still shows as chosen.
        items(categories) { c ->
            Text(if (c.id == selected?.id) "[${c.name}]" else c.name, Modifier.clickable { onSelect(c) }.padding(6.dp))
        }
    }
}

@Composable
private fun Busy(loading: Boolean, error: String?) {
    // Loading and error are checked separately, so both can show at once; with neither set,
    // nothing is drawn.
    if (loading) CircularProgressIndicator(Modifier.padding(16.dp))
    if (error != null) Text(error, Modifier.padding(16.dp))
}

/**
 * The first commit's report entry (FavoriteActionContent 2): a VIP opens the report form, anyone
 * else gets the VIP-only screen. The form is the title's name under "Reportar Problema", the
 * report types of ep_16 with a description (ProblemTypeSelectorContent) and "Enviar Report", which
 * hands [send] the type and the description.
 */
@Composable
internal fun ReportEntry(navController: NavController, isVip: Boolean, name: String, api: ApiService, send: (String, String) -> Unit) {
    // Held with remember rather than rememberSaveable, so an open dialog is closed again when the
    // screen is recreated.
    var open by remember { mutableStateOf(false) }
    // A non-VIP tap never opens the dialog; it navigates to vip_blocked instead.
    Column(Modifier.clickable { if (isVip) open = true else navController.navigate("vip_blocked") }) {
        FavoriteActionContent(isVip, 2).invoke(currentComposer, 0)
    }
    if (open) {
        // Report types are fetched each time the dialog enters composition. A thrown error or null
        // data both give an empty list, which leaves the selector with nothing to pick.
        val types by produceState(emptyList<ReportType>()) { value = runCatching { api.getReportTypes().data }.getOrNull().orEmpty() }
        // Both fields are remembered inside the if (open) block, so they start empty every time
        // the dialog opens.
        val type = remember { mutableStateOf("") }
        val description = remember { mutableStateOf("") }
        // Confirm hands send the chosen type value and the description, then closes. It stays
        // disabled while the type is empty. Dismissing, or the cancel button, closes without
        // sending.
        AlertDialog(
            onDismissRequest = { open = false },
            title = { ComposeContentLambda5(name, 1).invoke(currentComposer, 0) },
            text = { ProblemTypeSelectorContent(0, types.map { it.id to (it.name to it.description) }, type, description) },
            confirmButton = {
                TextButton({ send(type.value, description.value); open = false }, enabled = type.value.isNotEmpty()) {
                    ComposableBlock(29).invoke(this, currentComposer, 0)
                }
            },
            dismissButton = { TextButton({ open = false }) { ComposableBlock(24).invoke(this, currentComposer, 0) } }
        )
    }
}

/**
 * Films and series open their detail routes by id.
 */
private fun NavController.openMovie(id: Int) = navigate("movie_detail/$id")
private fun NavController.openSeries(id: Int) = navigate("series_detail/$id")
/**
 * A channel goes straight to the player as "live", with its icon used as the poster.
 */
private fun NavController.openChannel(channel: Channel) = navigate(playerRoute("live", channel.id, channel.name, channel.icon))

/** Continue watching: a film resumes in the player, an episode through its series' detail. */
private fun NavController.resume(p: WatchProgress) {
    // Any content type other than "movie" is treated as an episode. A missing seriesId falls back
    // to contentId, and a missing season or episode falls back to 1. For example, seriesId null,
    // contentId 42, season 2, episode null and position 90000 navigate to
    // series_detail/42?autoPlay=true&seasonNumber=2&episodeNumber=1&position=90000.
    if (p.contentType == "movie") navigate(playerRoute("vod", p.contentId, p.title, p.posterUrl, position = p.currentPosition))
    else navigate("series_detail/${p.seriesId ?: p.contentId}?autoPlay=true&seasonNumber=${p.seasonNumber ?: 1}" +
        "&episodeNumber=${p.episodeNumber ?: 1}&position=${p.currentPosition}")
}

/** Route `home`. */
@Composable
fun HomeScreen(navController: NavController, viewModel: ContinueWatchingViewModel = hiltViewModel()) {
    val state by viewModel.uiState.collectAsState()
    // Runs each time the screen enters composition, so coming back to home reloads the watch
    // progress.
    LaunchedEffect(Unit) { viewModel.refreshWatchProgress() }
    val context = LocalContext.current
    // Read once per composition entry from the app_config preferences, so a change to
    // sports_enabled only shows once the screen is composed again. The default of false hides the
    // sports button.
    val sportsEnabled = remember { context.getSharedPreferences("app_config", Context.MODE_PRIVATE).getBoolean("sports_enabled", false) }
    LazyColumn(Modifier.fillMaxSize()) {
        // The top bar's entries: search (NavigationAction 16), the TV guide and, while ep_0 enables it, sports.
        item {
            Row {
                IconButton({ NavigationAction(navController, 16).invoke() }) { ScreenContentLambda5(23).invoke(currentComposer, 0) }
                TextButton({ navController.navigate("tv_guide") }) { Text("Guia de TV") }
                if (sportsEnabled) TextButton({ navController.navigate("sports") }) { Text("Esportes") }
            }
        }
        // Busy is its own list item at the top, above the featured card.
        item { Busy(state.isLoading, state.error) }
        state.featuredItem?.let { f ->
            item {
                Column {
                    // A featured item of type "movie" opens film details; every other type opens
                    // series details.
                    Card(f.name, { if (f.type == "movie") navController.openMovie(f.id) else navController.openSeries(f.id) })
                    FeaturedTypeLabel(f.type)
                }
            }
        }
        item {
            // Films come before series in a single row. The item content gets variant 0 for films
            // and 1 for anything else.
            CardRow("Continuar Assistindo", state.continueWatchingMovies + state.continueWatchingSeries) { p ->
                androidx.compose.material3.Card({ navController.resume(p) }, Modifier.width(160.dp).height(100.dp)) {
                    WatchProgressItemContent(p, if (p.contentType == "movie") 0 else 1).invoke(this, currentComposer, 0)
                }
            }
        }
        // Ranked cards put the ranking before the name; ranking 3 with name "X" shows "3. X".
        item { CardRow("🔥 Top 10 Filmes da Semana", state.top10Movies) { Card("${it.ranking}. ${it.name}", { navController.openMovie(it.id) }) } }
        item { CardRow("🔥 Top 10 Séries da Semana", state.top10Series) { Card("${it.ranking}. ${it.name}", { navController.openSeries(it.id) }) } }
        // Channels use text cards and open the player directly; the film and series rows below use
        // poster cards and open detail routes.
        item { CardRow("Canais de TV", state.channels) { Card(it.name, { navController.openChannel(it) }) } }
        item { CardRow("🆕 Filmes Adicionados Recentemente", state.recentMovies) { Poster(it.name, it.poster, { navController.openMovie(it.id) }) } }
        item { CardRow("🎬 Filmes Populares", state.movies) { Poster(it.name, it.poster, { navController.openMovie(it.id) }) } }
        item { CardRow("🆕 Séries Adicionadas Recentemente", state.recentSeries) { Poster(it.name, it.poster, { navController.openSeries(it.id) }) } }
        item { CardRow("🎬 Novos Episódios", state.newEpisodesSeries) { Poster(it.name, it.poster, { navController.openSeries(it.id) }) } }
        item { CardRow("📺 Séries Populares", state.series) { Poster(it.name, it.poster, { navController.openSeries(it.id) }) } }
    }
    // ep_0's notices, the critical one first (titled by SectionContentLambda's last variant, "Aviso Importante"): its button
    // opens its link when it has one; the popup's button runs ActionDispatcher op 3, which does the same for the popup.
    val critical = state.criticalNotice
    // At most one notice dialog shows at a time. The critical notice wins, and the popup is drawn
    // only while no critical notice is showing. Each dismissal clears only its own flag, so a
    // flagged popup appears once the critical notice is closed.
    val popup = state.popupNotice
    val uriHandler = LocalUriHandler.current
    // With a link, the critical notice's button reads ATUALIZAR AGORA and opens the link before
    // closing; without one it reads ENTENDI and only closes.
    if (state.showCriticalNotice && critical != null) AlertDialog(
        onDismissRequest = { viewModel.uiState.update { it.copy(showCriticalNotice = false) } },
        confirmButton = {
            TextButton(onClick = {
                if (critical.link.isNotEmpty()) uriHandler.openUri(critical.link)
                viewModel.uiState.update { it.copy(showCriticalNotice = false) }
            }) { Text(if (critical.link.isNotEmpty()) "ATUALIZAR AGORA" else "ENTENDI") }
        },
        title = { SectionContentLambda(29).invoke(currentComposer, 0) },
        text = { Text(critical.message) }
    ) else if (state.showPopupNotice && popup != null) AlertDialog(
        onDismissRequest = { viewModel.uiState.update { it.copy(showPopupNotice = false) } },
        confirmButton = {
            TextButton(onClick = {
                ActionDispatcher(popup, context, 3).invoke()
                viewModel.uiState.update { it.copy(showPopupNotice = false) }
            }) { Text(popup.btnText) }
        },
        title = { Text(popup.title) },
        text = { Text(popup.message) }
    )
}

/** The programme on now on a channel (ep_9), or null. */
internal suspend fun GuideHolder.currentProgramme(channelId: Int): String? = try {
    // Any exception, including a failed network call, gives null, as does a response that is not
    // successful. Null data is treated as an empty guide.
    val response = apiRepository.apiService.getChannelEpg(channelId)
    // Only the title of the entry chosen by findCurrentEpg is kept; when no entry is chosen the
    // result is null.
    if (response.success) ContentViewModel.findCurrentEpg(response.data ?: emptyList())?.title else null
} catch (e: Exception) {
    null
}

/** Route `live_tv`. */
@Composable
fun LiveTvScreen(navController: NavController, viewModel: GuideHolder = hiltViewModel()) {
    val state by viewModel.uiState.collectAsState()
    // Favourites come straight from the repository's flow, so toggling a heart redraws the row
    // without reloading the channels.
    val favorites by viewModel.favoritesRepository.favoritesFlow.collectAsState()
    Column(Modifier.fillMaxSize()) {
        Text("TV ao Vivo", fontSize = 22.sp, modifier = Modifier.padding(16.dp))
        CategoryChips(state.categories, state.selectedCategory, viewModel::selectCategory)
        Busy(state.isLoading, state.error)
        LazyColumn {
            // Keyed by channel id, so each row keeps its own programme state as the filtered list
            // changes. The programme fetch below runs once per composed row, and again only if
            // that row's channel id changes.
            items(state.filteredChannels, key = { it.id }) { channel ->
                val now by produceState<String?>(null, channel.id) { value = viewModel.currentProgramme(channel.id) }
                // A favourite must match both the id and the type "channel", so a film or series
                // with the same id does not fill the heart.
                val favorite = favorites.any { it.id == channel.id && it.type == "channel" }
                Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                    Column(Modifier.weight(1f).clickable { navController.openChannel(channel) }.padding(vertical = 6.dp)) {
                        Text(channel.name)
                        // A null programme, whether none is on or the fetch failed, shows the "not
                        // available" text.
                        Text(now?.let { "Agora: $it" } ?: "Programação não disponível", fontSize = 12.sp)
                    }
                    // The toggle goes straight to the repository, and the row updates through
                    // favoritesFlow.
                    Heart(favorite) { viewModel.favoritesRepository.toggleFavorite(channel.id, "channel", channel.name, channel.icon) }
                }
            }
        }
    }
}

/** Route `movies`. */
@Composable
fun MoviesScreen(navController: NavController, viewModel: ObserverViewModel = hiltViewModel()) {
    val state by viewModel.uiState.collectAsState()
    Column(Modifier.fillMaxSize()) {
        Text("Filmes", fontSize = 22.sp, modifier = Modifier.padding(16.dp))
        CategoryChips(state.categories, state.selectedCategory, viewModel::selectCategory)
        Busy(state.isLoading, state.error)
        // Poster cards for the selected category, keyed by film id.
        LazyColumn { items(state.filteredMovies, key = { it.id }) { m -> Poster(m.name, m.poster, { navController.openMovie(m.id) }) } }
    }
}

/** Route `movie_detail/{movieId}`. */
@Composable
fun MovieDetailScreen(navController: NavController, movieId: Int, viewModel: ReportViewModel = hiltViewModel()) {
    // Loads on first composition, and again only when movieId changes.
    LaunchedEffect(movieId) { viewModel.load(movieId) }
    val state by viewModel.uiState.collectAsState()
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Busy(state.isLoading, state.error)
        // Until movieInfo is present only Busy is drawn; this early return skips the rest of the
        // column.
        val info = state.movieInfo ?: return@Column
        Row {
            Text(info.name, fontSize = 22.sp, modifier = Modifier.weight(1f))
            Heart(state.isFavorite, viewModel::toggleFavorite)
        }
        // Empty parts are dropped before joining; year "2020", an empty genre and duration "1h30"
        // give "2020 • 1h30".
        Text(listOf(info.year, info.genre, info.duration).filter { it.isNotEmpty() }.joinToString(" • "))
        Text("Assistir", Modifier.clickable {
            // The player gets the film's poster, falling back to its cover when the poster is
            // empty.
            navController.navigate(playerRoute("vod", movieId, info.name, info.poster.ifEmpty { info.cover }))
        }.padding(vertical = 12.dp))
        // VIP status is read once through hasVipToken and remembered for this composition. Reports
        // go to reportProblem with the type and the description.
        ReportEntry(navController, remember { viewModel.repository.hasVipToken() }, info.name, viewModel.apiRepository.apiService, viewModel::reportProblem)
        (state.reportSuccess ?: state.reportError)?.let { Text(it) }
        Text("Sinopse", fontSize = 18.sp)
        // An empty plot falls back to the description.
        Text(info.plot.ifEmpty { info.description })
    }
}

/** Route `series`. */
@Composable
fun SeriesScreen(navController: NavController, viewModel: ChannelHolder = hiltViewModel()) {
    val state by viewModel.uiState.collectAsState()
    Column(Modifier.fillMaxSize()) {
        Text("Séries", fontSize = 22.sp, modifier = Modifier.padding(16.dp))
        CategoryChips(state.categories, state.selectedCategory, viewModel::selectCategory)
        Busy(state.isLoading, state.error)
        // Series reuse the film list layout; their state names the filtered series list
        // filteredMovies.
        LazyColumn { items(state.filteredMovies, key = { it.id }) { s -> Poster(s.name, s.poster, { navController.openSeries(s.id) }) } }
    }
}

/**
 * Route `series_detail/{seriesId}?autoPlay=&seasonNumber=&episodeNumber=&position=`. With autoPlay
 * the given episode (continue watching) opens in the player once the series has loaded.
 */
@Composable
fun SeriesDetailScreen(
    navController: NavController,
    seriesId: Int,
    autoPlay: Boolean = false,
    seasonNumber: Int = -1,
    episodeNumber: Int = -1,
    position: Long = 0L,
    viewModel: EpisodeReportViewModel = hiltViewModel()
) {
    // Loads on first composition, and again only when seriesId changes.
    LaunchedEffect(seriesId) { viewModel.load(seriesId) }
    val state by viewModel.uiState.collectAsState()
    val favorites by viewModel.favoritesRepository.favoritesFlow.collectAsState()
    // An episode's download (the first commit's ClickHandlerLambda kind 6): the permissions first,
    // then the download and "Download iniciado!"; a refusal drops the episode.
    val context = LocalContext.current
    // Holds the episode that waits for the permission result; the launcher callback reads it and
    // then clears it.
    val toDownload = remember { mutableStateOf<flix.gratis.data.models.Episode?>(null) }
    val permissions = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { granted ->
        val episode = toDownload.value
        // Every requested permission must be granted, otherwise a toast shows and nothing
        // downloads. An empty result map passes all { it }, so when downloadPermissions is empty
        // the download starts straight away.
        if (!granted.values.all { it }) Toast.makeText(context, "Permissão necessária para download", Toast.LENGTH_LONG).show()
        else if (episode != null) {
            viewModel.startDownload(episode)
            Toast.makeText(context, "Download iniciado!", Toast.LENGTH_SHORT).show()
        }
        // Cleared whatever the outcome, so a later result cannot start an episode picked earlier.
        toDownload.value = null
    }
    // Kept with rememberSaveable, so the auto-play happens at most once for this screen entry and
    // is not repeated when the screen is recreated.
    var autoPlayed by rememberSaveable { mutableStateOf(false) }
    val info = state.seriesInfo
    // An episode with no title is named "Episódio N". The poster is the episode's image, falling
    // back to the series poster. The series id and name, the season and the start position go into
    // the player route.
    fun play(e: flix.gratis.data.models.Episode, from: Long) = navController.navigate(
        playerRoute("series", e.id, e.title.ifEmpty { "Episódio ${e.episodeNum}" }, e.info?.movieImage ?: info?.poster,
            seriesId, info?.name, e.season, from, episodeNumber = e.episodeNum)
    )
    // Keyed on info, so this runs again when the series data arrives or changes. It does nothing
    // without autoPlay, or once an episode has already been auto-played.
    LaunchedEffect(info) {
        if (info == null || !autoPlay || autoPlayed) return@LaunchedEffect
        // Episodes are grouped under the season number as a string key. seasonNumber 2 with
        // episodeNumber 5 reads episodes["2"] and takes the first entry whose episodeNum is 5. The
        // defaults of -1, or no match, play nothing and leave autoPlayed false.
        val episode = info.episodes[seasonNumber.toString()]?.firstOrNull { it.episodeNum == episodeNumber } ?: return@LaunchedEffect
        // Set before navigating, so any later run of this effect finds it already true.
        autoPlayed = true
        play(episode, position)
    }
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Busy(state.isLoading, state.error)
        // Without series info only Busy is drawn.
        if (info == null) return@Column
        Row {
            Text(info.name, fontSize = 22.sp, modifier = Modifier.weight(1f))
            // The heart matches favourites on the series id and the type "series". The toggle
            // stores the poster, falling back to the cover when it is empty.
            Heart(favorites.any { it.id == seriesId && it.type == "series" }) {
                viewModel.favoritesRepository.toggleFavorite(seriesId, "series", info.name, info.poster.ifEmpty { info.cover })
            }
        }
        Text("Sinopse", fontSize = 18.sp)
        Text(info.plot)
        Text("Temporadas", fontSize = 18.sp)
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            items(info.seasons) { season ->
                val label = "Temporada ${season.seasonNumber}"
                // The selected season is found by equality with state.selectedSeason and drawn in
                // brackets.
                Text(if (season == state.selectedSeason) "[$label]" else label,
                    Modifier.clickable { viewModel.selectSeason(season) }.padding(6.dp))
            }
        }
        Text("Episódios", fontSize = 18.sp)
        (state.reportSuccess ?: state.reportError)?.let { Text(it) }
        // Recomputed only when the selected season or the series info changes;
        // episodesOfSelectedSeason reads the view model at that moment.
        val episodes = remember(state.selectedSeason, info) { viewModel.episodesOfSelectedSeason() }
        LazyColumn {
            items(episodes, key = { it.id }) { e ->
                val name = "Episódio ${e.episodeNum}" + if (e.title.isNotEmpty()) " - ${e.title}" else ""
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(name, Modifier.weight(1f).clickable { play(e, 0L) }.padding(vertical = 8.dp))
                    // The episode is stored before the launch, so the permission callback knows
                    // what to download.
                    IconButton({ toDownload.value = e; permissions.launch(downloadPermissions) }) { Icon(Icons.Filled.Download, "Baixar $name") }
                }
                // Each episode row gets its own report entry, with access decided by
                // state.isPremium. A report goes to reportEpisode together with that episode.
                ReportEntry(navController, state.isPremium, name, viewModel.repository.apiService) { type, note -> viewModel.reportEpisode(e, type, note) }
            }
        }
    }
}

/** What an episode's download asks for first: the notification permission, where Android has it. */
private val downloadPermissions = if (Build.VERSION.SDK_INT >= 33) arrayOf(Manifest.permission.POST_NOTIFICATIONS) else emptyArray()

/** Route `search`. */
@Composable
fun SearchScreen(navController: NavController, viewModel: Callbacks = hiltViewModel()) {
    val state by viewModel.uiState.collectAsState()
    LazyColumn(Modifier.fillMaxSize()) {
        item {
            // Every keystroke goes to search, and the field shows state.query as the view model
            // holds it.
            OutlinedTextField(state.query, viewModel::search, Modifier.fillMaxWidth().padding(16.dp),
                placeholder = { Text("Buscar canais, filmes e séries") }, singleLine = true)
        }
        // A single spinner covers both the initial load and a running search; no error text is
        // drawn here.
        item { Busy(state.isLoading || state.isSearching, null) }
        // A blank query, including one made only of spaces, shows suggestions instead of results.
        if (state.query.isBlank()) {
            item { ComposableBlock(18).invoke(null, currentComposer, 0) }
            // Recent searches are shown as their toString text, and tapping one runs it as a new
            // search.
            item { CardRow("🕒 Buscas Recentes", state.recentSearches.map { it.toString() }) { q -> Card(q, { viewModel.search(q) }) } }
            // filterIsInstance keeps only Movie elements here, and only Series in the next row;
            // elements of any other type are skipped.
            item { CardRow("🔥 Filmes em Alta", state.popularMovies.filterIsInstance<Movie>()) { Poster(it.name, it.poster, { navController.openMovie(it.id) }) } }
            item { CardRow("📺 Séries em Alta", state.popularSeries.filterIsInstance<Series>()) { Poster(it.name, it.poster, { navController.openSeries(it.id) }) } }
        } else if (!state.isSearching) {
            // While a search is running, neither the results nor the empty notice are drawn. The
            // count is the sum of the three list sizes taken before any type filtering.
            val count = state.filteredChannels.size + state.filteredMovies.size + state.filteredSeries.size
            if (count == 0) {
                item { Column(Modifier.padding(16.dp)) { Text("Nenhum resultado encontrado"); Text("Tente buscar com outras palavras-chave") } }
            } else {
                // One result reads "1 resultado", and three read "3 resultados", followed by the
                // query in quotes.
                item { Text(count.toString() + " resultado" + (if (count > 1) "s" else "") + " para \"" + state.query + "\"", Modifier.padding(16.dp)) }
                item { CardRow("Canais", state.filteredChannels.filterIsInstance<Channel>()) { Card(it.name, { navController.openChannel(it) }) } }
                item { CardRow("Filmes", state.filteredMovies.filterIsInstance<Movie>()) { Poster(it.name, it.poster, { navController.openMovie(it.id) }) } }
                item { CardRow("Séries", state.filteredSeries.filterIsInstance<Series>()) { Poster(it.name, it.poster, { navController.openSeries(it.id) }) } }
            }
        }
    }
}

/** Route `favorites`: one tab per list, each with its count; the heart removes. */
@Composable
fun FavoritesScreen(navController: NavController, viewModel: CatalogScope = hiltViewModel()) {
    // Both the State object and its value are kept, because LabeledTextContent is given the State
    // itself.
    val holder = viewModel.uiState.collectAsState()
    val state by holder
    Column(Modifier.fillMaxSize()) {
        Text("Favoritos", fontSize = 22.sp, modifier = Modifier.padding(16.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp), modifier = Modifier.padding(horizontal = 16.dp)) {
            // A tab's index is its position in this list: 0 for channels, 1 for films, 2 for
            // series. Each count is the size of that list.
            listOf("Canais" to state.channels.size, "Filmes" to state.movies.size, "Séries" to state.series.size).forEachIndexed { i, (label, count) ->
                Column(Modifier.clickable { viewModel.selectTab(i) }.padding(6.dp)) { LabeledTextContent(label, count, i, holder).invoke(currentComposer, 0) }
            }
        }
        Busy(state.isLoading, state.error)
        // (title, open, remove) of the selected tab's entries
        val rows: List<Triple<String, () -> Unit, () -> Unit>> = when (state.selectedTab) {
            // Each tab's entries become a title, an open action and a remove action. Remove
            // toggles the favourite through the view model, which then reloads the lists.
            0 -> state.channels.filterIsInstance<Channel>().map { c ->
                Triple(c.name, { navController.openChannel(c) }, { viewModel.toggleFavorite(c.id, "channel", c.name, c.icon) })
            }
            // Tab 1 is films; any other index falls through to series.
            1 -> state.movies.filterIsInstance<Movie>().map { m ->
                Triple(m.name, { navController.openMovie(m.id) }, { viewModel.toggleFavorite(m.id, "movie", m.name, m.poster) })
            }
            else -> state.series.filterIsInstance<Series>().map { s ->
                Triple(s.name, { navController.openSeries(s.id) }, { viewModel.toggleFavorite(s.id, "series", s.name, s.poster) })
            }
        }
        // A plain scrolling Column rather than a lazy list, so every row is composed at once.
        Column(Modifier.verticalScroll(rememberScrollState())) { rows.forEach { (title, open, remove) -> FavoriteRow(title, open, remove) } }
    }
}

@Composable
private fun FavoriteRow(title: String, onOpen: () -> Unit, onRemove: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        Text(title, Modifier.weight(1f).clickable(onClick = onOpen).padding(vertical = 8.dp))
        // The heart is always drawn as filled here, so tapping it removes the entry.
        Heart(true, onRemove)
    }
}
