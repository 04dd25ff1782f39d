/*
 * Shows the catalogue route screens in a NavHost on one ComponentActivity, each screen bound to a
 * view model made by appViewModel over the current component, against the stub server. @Before
 * logs in and builds the activity. show creates every view model first and sets content keyed on
 * the start route, so a second call rebuilds the graph. The helpers read merged semantics from the
 * activity's Compose root and match text as a substring of each node's text plus its content
 * description. The player route renders a Text of its type, id and title, so a test can see what
 * would be played.
 */
package unnamed

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.runtime.key
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModel
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import dagger.hilt.android.internal.modules.ApplicationContextModule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/** Home, live TV, films, series, search and favourites: the route screens against the stub server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CatalogScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A var so a test can swap in a new component to simulate a restart; auth is a getter so it
     * always uses the current one.
     */
    private var component = AppComponentImpl(ApplicationContextModule(app))
    private val auth get() = component.authRepository.get() as AuthRepository
    private lateinit var activity: ComponentActivity

    @Before
    fun logIn() {
        runBlocking { auth.logInHere(app, "ana@example.com") }
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    }

    @After
    fun logOut() = runBlocking { auth.logout().getOrThrow() }

    /** A view model as the program makes it: the Hilt factory over the app's component. */
    private inline fun <reified T : ViewModel> vm(): T = activity.appViewModel(component)

    /** The routes of these jobs in a NavHost, as the app's graph declares them. */
    private fun show(start: String) {
        // All eight view models come from the activity's store before the content is set. The
        // tests that later call vm on the same store rely on getting these same instances back.
        val home = vm<ContinueWatchingViewModel>(); val live = vm<GuideHolder>(); val movies = vm<ObserverViewModel>()
        val movie = vm<ReportViewModel>(); val series = vm<ChannelHolder>(); val show = vm<EpisodeReportViewModel>()
        val search = vm<Callbacks>(); val favorites = vm<CatalogScope>()
        activity.setContent {
            // Keying on the start route drops the remembered nav controller when show is called
            // with another route, so the graph starts over there.
            key(start) {
            val nav = rememberNavController()
            NavHost(nav, start) {
                composable("home") { HomeScreen(nav, home) }
                composable("live_tv") { LiveTvScreen(nav, live) }
                composable("movies") { MoviesScreen(nav, movies) }
                composable("series") { SeriesScreen(nav, series) }
                composable("search") { SearchScreen(nav, search) }
                composable("favorites") { FavoritesScreen(nav, favorites) }
                composable("movie_detail/{movieId}", listOf(navArgument("movieId") { type = NavType.IntType })) {
                    MovieDetailScreen(nav, it.arguments!!.getInt("movieId"), movie)
                }
                // Optional arguments fall back to false, -1, -1 and 0L when the route leaves them
                // out.
                composable("series_detail/{seriesId}?autoPlay={autoPlay}&seasonNumber={seasonNumber}&episodeNumber={episodeNumber}&position={position}",
                    listOf(navArgument("seriesId") { type = NavType.IntType }, navArgument("autoPlay") { type = NavType.BoolType; defaultValue = false },
                        navArgument("seasonNumber") { type = NavType.IntType; defaultValue = -1 }, navArgument("episodeNumber") { type = NavType.IntType; defaultValue = -1 },
                        navArgument("position") { type = NavType.LongType; defaultValue = 0L })) {
                    val a = it.arguments!!
                    SeriesDetailScreen(nav, a.getInt("seriesId"), a.getBoolean("autoPlay"), a.getInt("seasonNumber"), a.getInt("episodeNumber"), a.getLong("position"), show)
                }
                composable("player/{type}/{id}/{title}?poster={poster}&seriesId={seriesId}&seriesName={seriesName}&seasonNumber={seasonNumber}&position={position}") {
                    Text("player ${it.arguments?.getString("type")} ${it.arguments?.getString("id")} ${it.arguments?.getString("title")}")
                }
            }
            }
        }
    }

    private fun nodes(): List<SemanticsNode> {
        // Before any Compose root exists this returns an empty list, so waitFor keeps polling
        // instead of throwing.
        val root = findRoot(activity.window.decorView) ?: return emptyList()
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
        // The merged tree folds descendants' text into their clickable parent, so a card's node
        // carries all of its texts.
        walk(root.semanticsOwner.rootSemanticsNode)
        return out
    }

    /**
     * Text and content description are joined with no separator, so a substring can match either,
     * e.g. an icon described "Adicionar aos favoritos".
     */
    private fun SemanticsNode.text(): String =
        (config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text } ?: "") +
            (config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ") ?: "")

    private fun findRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRoot(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Polls for up to 8 seconds, running pending main-looper tasks and sleeping 20 ms per pass. On
     * failure the message lists the non-empty texts on screen.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("$what in ${nodes().map { it.text() }.filter { it.isNotEmpty() }}", condition())
    }

    private fun seen(text: String) = nodes().any { text in it.text() }
    private fun waitText(text: String) = waitFor(text) { seen(text) }

    /** Swipes the screen's list on a little at a time until [text] shows. */
    private fun scrollTo(text: String) = waitFor(text) {
        seen(text) || nodes().first { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null }
            .config[SemanticsActions.ScrollBy].action!!(0f, 40f).let { false }
    }

    /** Clicks the clickable node that shows [text]. */
    private fun click(text: String) {
        // Waits for a clickable node containing the text, then clicks the first such node in tree
        // order.
        waitFor(text) { nodes().any { text in it.text() && it.config.getOrNull(SemanticsActions.OnClick) != null } }
        nodes().first { text in it.text() && it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun homeShowsItsRowsAndACardOpensItsDetail() {
        (component.watchProgressManager.get() as flix.gratis.data.watchprogress.WatchProgressManager)
            .saveMovieProgress(203, "Raízes", "p.jpg", 60_000, 600_000)
        show("home")
        waitFor("featured type label") { seen("FILME") || seen("SÉRIE") }
        // Rows are sought in order, and each search scrolls on from where the previous one
        // stopped.
        for (row in listOf("Continuar Assistindo", "🔥 Top 10 Filmes da Semana", "🔥 Top 10 Séries da Semana", "Canais de TV", "Jornal 24 Horas"))
            scrollTo(row)
        // Matches the first top-ten card by its rank prefix.
        click("1. ")
        waitText("Sinopse")
    }

    @Test
    fun continueWatchingAnEpisodeResumesThroughItsSeries() {
        (component.watchProgressManager.get() as flix.gratis.data.watchprogress.WatchProgressManager)
            .saveEpisodeProgress(0, 301, "A Casa do Lago", 1, 2, "Retomar aqui", "p.jpg", 90_000, 600_000)
        show("home")
        // the episode's card: series name, season and episode, and its "Continuar" button
        click("T1 E2")
        // In the merged tree the series name and "Continuar" sit on one node, so both belong to
        // the same card.
        assertTrue(nodes().any { "A Casa do Lago" in it.text() && "Continuar" in it.text() })
        waitText("player series")
    }

    @Test
    fun liveTvShowsCategoriesChannelsAndTheProgrammeOnNow() {
        show("live_tv")
        waitText("Jornal 24 Horas")
        waitText("Agora: ")
        click("Esportes")
        // The filter must show the sports channel and hide the news channel.
        waitFor("only sports channels") { seen("Esporte Total") && !seen("Jornal 24 Horas") }
        click("Esporte Total")
        waitText("player live 102")
    }

    @Test
    fun filmsListByCategoryAndOpenTheDetail() {
        show("movies")
        waitText("Férias Trocadas")
        click("Ação")
        waitFor("only action films") { seen("O Último Trem") && !seen("Férias Trocadas") }
        click("O Último Trem")
        waitText("Sinopse")
        click("Assistir")
        waitText("player vod 201")
    }

    @Test
    fun seriesDetailHasSeasonsAndEpisodes() {
        show("series")
        click("A Casa do Lago")
        waitText("Temporada 1")
        waitText("Episódio 1")
        click("Episódio 1")
        waitText("player series")
    }

    @Test
    fun searchFindsTitlesKeepsRecentSearchesAndFindsNothingForNonsense() {
        show("search")
        val vm = vm<Callbacks>()
        // Searching before the catalogue loads would race it.
        waitFor("catalogue loaded") { !vm.uiState.value.isLoading }
        vm.search("trem")
        waitText("1 resultado para \"trem\"")
        click("O Último Trem")
        waitText("Sinopse")
        activity.onBackPressedDispatcher.onBackPressed()
        // a harmless mistake: a query that matches nothing
        vm.search("xqzwvk")
        waitText("Nenhum resultado encontrado")
        vm.search("")
        waitText("🕒 Buscas Recentes")
        waitText("Dica de pesquisa")
        // Newest first: the later query leads.
        assertEquals(listOf("xqzwvk", "trem"), vm.uiState.value.recentSearches)
        // The next visit shows them again: the server keeps the account's searches.
        val next = activity.appViewModel<Callbacks>(component, androidx.lifecycle.ViewModelStore())
        waitFor("the account's recent searches") { next.uiState.value.recentSearches == listOf("xqzwvk", "trem") }
    }

    @Test
    fun aHeartAddsAndRemovesAndTheListKeepsItAfterARestart() {
        show("movie_detail/202")
        click("Adicionar aos favoritos")
        waitFor("favourite") { seen("Remover dos favoritos") }
        // The repository agrees with the screen.
        assertTrue((component.favoritesRepository.get() as FavoritesRepository).isFavorite(202, "movie"))
        // a restart: a new app component reads the saved list back
        component = AppComponentImpl(ApplicationContextModule(app))
        // Clearing the store drops the old view models, so show makes new ones from the new
        // component.
        activity.viewModelStore.clear()
        show("favorites")
        // The tab label carries the count after the name.
        waitText("Filmes 1")
        click("Filmes 1")
        click("Remover dos favoritos")
        // the count badge goes with the last entry
        waitFor("Filmes tab without a count") { nodes().any { it.text() == "Filmes" && it.config.getOrNull(SemanticsActions.OnClick) != null } }
        assertFalse(seen("Férias Trocadas"))
    }

    @Test
    fun favouritesNoLongerInTheCatalogueAreDropped() {
        val favorites = component.favoritesRepository.get() as FavoritesRepository
        // 999 is not in the catalogue; after loading, only 201 may remain in the repository's
        // state.
        favorites.toggleFavorite(999, "movie", "Gone | With a bar", "x.jpg")
        favorites.toggleFavorite(201, "movie", "O Último Trem", "p.jpg")
        show("favorites")
        waitText("Filmes 1")
        click("Filmes 1")
        waitText("O Último Trem")
        assertEquals(listOf(201), favorites.favoritesState.value.map { it.id })
    }

    @Test
    fun anUnknownFilmShowsTheServersError() {
        // An id the server does not know; the screen must show the view model's error text and no
        // synopsis.
        show("movie_detail/9999")
        val vm = vm<ReportViewModel>()
        waitFor("error") { vm.uiState.value.error != null }
        waitText(vm.uiState.value.error!!)
        assertFalse(seen("Sinopse"))
    }

    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.start(0)
            System.setProperty("app.api.base_url", server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }
}
