/*
 * Runs the app's real data layer, built through its singleton component, against a stub HTTP
 * server that is started once for the whole class. Each test logs in through the auth repository
 * and then checks one area: session storage, server error messages, request headers, per-profile
 * watch progress or view-model loading. The @After logout clears the session so no test inherits
 * another's login. Suspending calls run under runBlocking, and work posted to the main thread only
 * runs while waitUntil idles the main looper.
 */
package flix.gratis.data

import unnamed.logInHere
import unnamed.appViewModel
import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import dagger.hilt.android.internal.modules.ApplicationContextModule
import flix.gratis.data.api.ApiService
import flix.gratis.data.watchprogress.WatchProgressManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import stubserver.StubServer
import unnamed.AccountDataStore
import unnamed.AppComponentImpl
import unnamed.AuthRepository
import unnamed.DeviceIdProvider
import unnamed.ObserverViewModel

/** The data layer as the app wires it (its singleton component) against the stub server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataLayerTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Each test instance builds a fresh component, so singletons do not carry over between tests.
     * These fields are created after startServer has set the base URL property.
     */
    private val component = AppComponentImpl(ApplicationContextModule(app))
    private val auth = component.authRepository.get() as AuthRepository
    private val api = component.apiService.get() as ApiService

    /**
     * getOrThrow makes a failed logout fail the test instead of leaving a session behind for the
     * next one.
     */
    @After
    fun logOut() = runBlocking { auth.logout().getOrThrow() }

    /** Lets main-thread coroutines run until the condition holds. */
    private fun waitUntil(condition: () -> Boolean) {
        // The 5-second deadline, with a 20 ms sleep per round, allows roughly 250 rounds of idling
        // the main looper.
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The condition is checked again here so that a timeout shows up as an assertion failure.
        assertTrue(condition())
    }

    private fun login(email: String = "ana@example.com") = runBlocking {
        auth.logInHere(app, email)
    }

    @Test
    fun loginLeavesOneSessionEveryReaderSees() = runBlocking {
        val user = login()
        val token = auth.getAuthToken()
        assertNotNull(token)
        assertEquals(user.id, auth.getCurrentUser()!!.id)
        // The first value of sessionFlow must carry the same token and email as the getters, so
        // every reader sees one session.
        val session = auth.sessionFlow.first()!!
        assertEquals(token, session.token)
        assertEquals("ana@example.com", session.email)
        // The server keeps this device under the id and model the login sent.
        val devices = api.getDevices("Bearer $token", token!!).data!!.devices
        assertEquals("Acme X1", devices.single { it.deviceId == DeviceIdProvider.getDeviceId(app) }.deviceModel)
    }

    /** A logout stays after a restart, also where an older version left its token in auth_prefs. */
    @Test
    fun logoutStaysAfterARestart() = runBlocking {
        login()
        // commit writes synchronously, so the old token is on disk before logout runs and logout
        // has to clear it as well.
        app.getSharedPreferences("auth_prefs", Context.MODE_PRIVATE).edit().putString("auth_token", "old-token").commit()
        auth.logout().getOrThrow()
        // A second component stands in for a restart and can only see what the first one
        // persisted.
        val restarted = AppComponentImpl(ApplicationContextModule(app)).authRepository.get() as AuthRepository
        assertNull(restarted.getAuthToken())
    }

    @Test
    fun wrongPasswordShowsTheServersMessage() {
        val vm = AccountDataStore(app, auth)
        vm.login("carla@example.com", "errada1")
        // The view model's login finishes asynchronously, so the error appears only after the main
        // looper has been idled.
        waitUntil { vm.uiState.value.error != null }
        assertEquals("Usuário ou senha incorretos", vm.uiState.value.error)
        // After five failures the server locks the account with its own text.
        repeat(5) { runBlocking { auth.login("carla@example.com", "errada1", "d", "n", "m", "15", "1.0.2", null) } }
        val locked = runBlocking { auth.login("carla@example.com", "senha123", "d", "n", "m", "15", "1.0.2", null) }
        assertEquals("Muitas tentativas de login. Tente novamente em alguns minutos.", locked.exceptionOrNull()?.message)
    }

    @Test
    fun subscriptionStaysOffWithoutTheVipKey() = runBlocking {
        login("bruno@example.com") // an active VIP plan on the server
        // Even with an active plan on the server, both checks stay false because no VIP key is
        // present.
        assertFalse(auth.checkSubscriptionStatus())
        assertFalse(auth.hasVipToken())
    }

    @Test
    fun requestsCarryTokenDeviceAndProfile() = runBlocking {
        login()
        val profile = auth.fetchProfiles().getOrThrow().first()
        auth.selectProfile(profile.id, profile.name).getOrThrow()
        var sent: Request? = null
        val client = (component.okHttpClient.get() as OkHttpClient).newBuilder()
            .addNetworkInterceptor { chain -> chain.request().also { sent = it }.let(chain::proceed) }.build()
        // Retrofit is rebuilt around the capturing client so that the call goes through the app's
        // configured client.
        val service = (component.retrofit.get() as Retrofit).newBuilder().client(client).build().create(ApiService::class.java)
        assertTrue(service.getMovies().success)
        assertEquals("Bearer ${auth.getAuthToken()}", sent!!.header("Authorization"))
        assertEquals(DeviceIdProvider.getDeviceId(app), sent!!.header("X-Device-Id"))
        assertEquals(profile.id.toString(), sent!!.header("X-Profile-Id"))
    }

    @Test
    fun watchProgressIsKeptPerProfile() {
        login()
        val progress = component.watchProgressManager.get() as WatchProgressManager
        val profiles = runBlocking {
            auth.createProfile("Segundo", null, false, 18).getOrThrow()
            auth.fetchProfiles().getOrThrow()
        }
        // The destructuring needs at least two profiles, which the created "Segundo" profile
        // supplies alongside the login's profile.
        val (first, second) = profiles
        fun select(id: Int, name: String) {
            runBlocking { auth.selectProfile(id, name).getOrThrow() }
            // Android caches SharedPreferences by name, so this identity check holds once the
            // manager has switched to the selected profile's file.
            waitUntil { progress.prefs === app.getSharedPreferences("watch_progress_$id", 0) }
        }
        select(first.id, first.name)
        progress.saveMovieProgress(7, "Filme", "p.jpg", 60_000, 600_000)
        assertEquals(listOf(7), progress.movieProgress.value.map { it.contentId })
        select(second.id, second.name)
        // The second profile has its own file, so it starts with no movie progress.
        assertTrue(progress.movieProgress.value.isEmpty())
        select(first.id, first.name)
        // Switching back restores the progress saved earlier, which shows that the first profile's
        // file kept it.
        assertEquals(listOf(7), progress.movieProgress.value.map { it.contentId })
    }

    @Test
    fun hiltViewModelFactoryMakesTheViewModelsThatLoadFromTheServer() {
        login()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val movies = activity.appViewModel<ObserverViewModel>(component)
        // The wait ends only when loading has finished and movies have arrived, so the categories
        // are checked against a completed load.
        waitUntil { movies.uiState.value.movies.isNotEmpty() && !movies.uiState.value.isLoading }
        assertTrue(movies.uiState.value.categories.isNotEmpty())
    }

    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.start(0)
            // The property is set before any test instance exists, and therefore before any
            // component is built.
            System.setProperty("app.api.base_url", server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }
}
