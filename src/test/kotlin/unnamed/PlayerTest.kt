/*
 * Tests the content player's view model and its helpers against one stub server per class, which
 * is reset before each test with ana signed in again. View models come from the app's Hilt factory
 * into a private ViewModelStore. waitUntil idles the main looper and sleeps until a condition
 * holds. Time rules on the server, such as the minimum ad watch time and session expiry, are moved
 * on with advanceClock rather than waited out. A second device is faked with raw HTTP calls
 * carrying another device id, so screen-limit errors can be provoked.
 */
package unnamed

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.media3.common.PlaybackException
import dagger.hilt.android.internal.modules.ApplicationContextModule
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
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

/** The player route and its view model against the stub server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayerTest {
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

    /**
     * idle() runs only tasks already due without moving the looper clock, so delayed work such as
     * heartbeats does not fire here; the heartbeat test uses idleFor instead.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    /** ana on a second device starts a stream of film 202 (ep_1 login, ep_22 start). */
    private fun otherDeviceStarts() {
        // All requests share the "other-device" id header, so the server counts them as a second
        // screen for the same account.
        val http = OkHttpClient()
        fun post(url: String, body: String, bearer: String? = null): JSONObject {
            val req = Request.Builder().url(server.baseUrl() + url).header("X-Device-Id", "other-device")
                .apply { if (bearer != null) header("Authorization", "Bearer $bearer") }
                .post(body.toRequestBody("application/json".toMediaType())).build()
            return http.newCall(req).execute().use { JSONObject(it.body!!.string()) }
        }
        val login = post("ep_1?action=login", """{"email":"ana@example.com","password":"senha123","device_id":"other-device","device_name":"Outro"}""")
        // optString returns "" when the key is missing, so the token is taken from the top level
        // or else from data.token.
        val token = login.optString("token").ifEmpty { login.getJSONObject("data").getString("token") }
        assertTrue(post("ep_22?action=start", """{"content_type":"movie","content_id":202}""", token).getBoolean("success"))
    }

    @Test
    fun adGateRefusesBeforeTheMinimumWatchTimeThenUnlocksTheStream() = runBlocking {
        val player = vm<ContentViewModel>()
        player.contentId = 201; player.contentType = "vod"; player.secondaryId = "Filme"; player.label = ""
        // The contentId, contentType and label fields set above must be in place before the ad
        // token is requested.
        assertTrue(player.requestAdToken(201, "vod"))
        player.onAdReady()
        waitUntil { player.adTokenRepository.watchStartedAt > 0 }
        // 300 ms of real time is still below the server's minimum, so the validation below must be
        // refused with the minimum-time message.
        Thread.sleep(300)
        assertTrue(!player.validateAd(true))
        assertTrue(player.uiState.value.error!!, player.uiState.value.error!!.contains("Assista o anúncio por pelo menos"))
        // Moves the server clock 10 seconds on, past the minimum, so the same validation now
        // succeeds.
        server.advanceClock(10)
        assertTrue(player.validateAd(true))
        player.resumeStream()
        waitUntil { player.uiState.value.streamUrl.endsWith("media/movie/201.wav") }
    }

    @Test
    fun screenLimitShowsTheServersMessageAndARefusedStreamHoldsNoScreen() {
        // The VIP-only film is refused; the session started before the request ends, so the other device gets the screen.
        val player = vm<ContentViewModel>()
        // Film 205 is VIP-only, and ana is on the free plan, so this request must fail first.
        player.startPlayback(205, "vod", "Código Vermelho", "")
        waitUntil { player.uiState.value.error?.startsWith("Este canal é exclusivo para assinantes VIP") == true }
        otherDeviceStarts()
        // With the other device holding the single screen, 204 is refused as "Limite de telas
        // atingido (1/1)" and no stream URL is set.
        player.startPlayback(204, "vod", "Filme Livre", "")
        waitUntil { player.uiState.value.error?.startsWith("Limite de telas") == true }
        assertTrue(player.uiState.value.error!!, player.uiState.value.error!!.startsWith("Limite de telas atingido (1/1)"))
        assertEquals("", player.uiState.value.streamUrl)
    }

    @Test
    fun heartbeatGone410EndsPlaybackWithTheServersReason() {
        val player = vm<ContentViewModel>()
        player.startPlayback(204, "vod", "Filme Livre", "")
        waitUntil { player.uiState.value.streamUrl.isNotEmpty() }
        server.advanceClock(200)   // no heartbeat for 90 s: the server lets the session expire
        // The looper's clock moves on while waiting, so the next heartbeat comes due even when the
        // first one was still in flight.
        val end = System.currentTimeMillis() + 20000
        // Each pass moves the looper clock one second, so the delayed heartbeat comes due and
        // meets the server's 410 for the expired session.
        while (player.uiState.value.error == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(20)
        }
        assertEquals("Sua sessão de reprodução expirou.", player.uiState.value.error)
    }

    @Test
    fun watchProgressIsSavedResumedAndCleared() {
        val player = vm<ContentViewModel>()
        player.contentId = 201; player.contentType = "vod"; player.secondaryId = "Filme"; player.label = "poster.jpg"
        // Saves 60 s of a 120 s film; under type "vod" the progress must be stored and read back
        // under "movie", with secondaryId as its title.
        player.saveProgress(60_000L, 120_000L)
        val progress = player.watchProgressManager
        assertEquals(60_000L, progress.getSavedPosition(201, "movie"))
        assertEquals("Filme", progress.movieProgress.value.single().title)
        progress.removeMovieProgress(201)
        // After removal the saved position reads 0.
        assertEquals(0L, progress.getSavedPosition(201, "movie"))
    }

    @Test
    fun reportOnAFilmReachesTheServer() {
        val detail = vm<ReportViewModel>()
        detail.load(201)
        waitUntil { detail.uiState.value.movieInfo != null }
        detail.reportProblem("audio", "Sem som")
        // Waiting for either result means a failure shows up in the assertion below rather than as
        // a timeout.
        waitUntil { detail.uiState.value.reportSuccess != null || detail.uiState.value.reportError != null }
        assertEquals("Problema reportado com sucesso!", detail.uiState.value.reportSuccess)
    }

    @Test
    fun castWithNoDeviceKeepsTheMediaPendingAndStopsCleanly() {
        val player = vm<ContentViewModel>()
        // With no cast device connected, the URL is only kept as pending; the "x" host is never
        // fetched.
        player.castController.loadMedia(false, "http://x/media/movie/204.wav", "Filme", "", null)
        assertEquals("http://x/media/movie/204.wav", player.castController.pendingUrl)
        player.stopCasting()
        assertTrue(!player.castState.value.connected && !player.castState.value.mediaLoaded)
    }

    @Test
    fun playerErrorsGetTheirMessages() {
        // Builds a listener with fresh states, sends it a PlaybackException with the given code,
        // and returns whatever error message it set.
        fun messageFor(type: String, code: Int): String? {
            val error = mutableStateOf<String?>(null)
            ExoPlayerEventListener(mutableStateOf(true), error, mutableStateOf<Any?>(null), mutableLongStateOf(0L), MainScope(), type,
                mutableStateOf(false), mutableStateOf(false), app, vm()).onPlayerError(PlaybackException("x", null, code))
            return error.value
        }
        assertEquals("Conteúdo indisponível no momento.", messageFor("vod", PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS))
        assertTrue(messageFor("live", PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS)!!.startsWith("Este canal está temporariamente fora do ar"))
        assertEquals("Não foi possível reproduzir o conteúdo.", messageFor("vod", PlaybackException.ERROR_CODE_UNSPECIFIED))
        // A decoder failure first tries recovery and shows no message.
        assertNull(messageFor("vod", PlaybackException.ERROR_CODE_DECODING_FAILED))
    }

    /**
     * One server for the class; freshServer resets it before each test.
     */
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
