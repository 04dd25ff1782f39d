package unnamed

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import androidx.navigation.compose.rememberNavController
import dagger.hilt.android.internal.modules.ApplicationContextModule
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import java.time.Duration

/** The player route in a Compose host against the stub server (its own class: run after the view-model tests it stalled). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayerRouteTest {
    private val app = RuntimeEnvironment.getApplication()
    private val component = AppComponentImpl(ApplicationContextModule(app))
    private val auth = component.authRepository.get() as AuthRepository
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    /** The view models the app's Hilt factory makes, kept where the route's hiltViewModel() finds them. */
    private val owner = object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() }

    private inline fun <reified T : androidx.lifecycle.ViewModel> vm(): T = activity.appViewModel(component, owner.viewModelStore)

    @Before
    fun freshServer() = runBlocking {
        server.reset()
        auth.logInHere(app, "ana@example.com")
        Unit
    }

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))   // frames and delays run too
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    private fun playerView(v: View): PlayerView? =
        v as? PlayerView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { playerView(g.getChildAt(it)) } }

    /** The clickable semantics node holding [label], if shown. */
    private fun button(label: String): SemanticsNode? {
        fun root(v: View): ViewRootForTest? = v as? ViewRootForTest ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        fun find(n: SemanticsNode): SemanticsNode? =
            if (n.config.getOrNull(SemanticsActions.OnClick) != null && n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label }) n
            else n.children.firstNotNullOfOrNull(::find)
        return find(root(activity.window.decorView)!!.semanticsOwner.rootSemanticsNode)
    }

    /** Clicks the clickable semantics node holding [label]. */
    private fun click(label: String) {
        button(label)!!.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun playerRoutePlaysAFilmAfterTheAdAndCountsTheView() {
        server.setAdMinWatchSeconds(0)
        val player = vm<ContentViewModel>()
        vm<ReportViewModel>(); vm<EpisodeReportViewModel>()   // the report entry's
        activity.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
                PlayerRoute(rememberNavController(), "vod", 204, "Filme Livre", "", null, null, null, 0L, null)
            }
        }
        // The stand-in's ad is watched at once: the ad token is validated and the stream comes.
        waitUntil { player.uiState.value.streamUrl.isNotEmpty() || player.uiState.value.error != null }
        assertTrue(player.uiState.value.toString(), player.uiState.value.streamUrl.endsWith("media/movie/204.wav"))
        assertNull(player.uiState.value.adToken)
        assertNull(player.uiState.value.error)
        waitUntil { server.views("movie", 204) == 1 }
        // Aspect: the first commit's PlayerStateHandler sets the view's resize mode; "Proporção" steps it.
        waitUntil { playerView(activity.window.decorView) != null }
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FIT, playerView(activity.window.decorView)!!.resizeMode)
        click("Proporção")
        waitUntil { playerView(activity.window.decorView)!!.resizeMode == AspectRatioFrameLayout.RESIZE_MODE_ZOOM }
        // Sleep timer: each step sets the next preset; after 60 minutes it is off again (the first commit's reset, op 7).
        click("Tempo para Dormir")
        waitUntil { button("Dormir: 15 min") != null }
        click("Dormir: 15 min")
        waitUntil { button("Dormir: 30 min") != null }
        click("Dormir: 30 min")
        waitUntil { button("Dormir: 60 min") != null }
        click("Dormir: 60 min")
        waitUntil { button("Tempo para Dormir") != null }
        // Cast (a VIP's stream features; VIP stays off here, so the test grants the feature): with the media loaded
        // on a receiver, "Parar Transmissão" (the first commit's label and stop action) ends it.
        assertTrue(button("Chromecast") == null)
        player.uiState.value = player.uiState.value.let { it.copy(serverFeatures = it.serverFeatures!!.copy(chromecast = true)) }
        waitUntil { button("Chromecast") != null }
        player.castController.sessionLazy.value = player.castState.value.copy(connected = true, mediaLoaded = true)
        waitUntil { button("Parar Transmissão") != null }
        click("Parar Transmissão")
        waitUntil { !player.castState.value.mediaLoaded && !player.castState.value.connected && button("Chromecast") != null }
        // The stream session is running: a second device is now over the free plan's screen limit.
        activity.finish()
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
