/*
 * Runs the account flows through view models made by appViewModel over the app component, against
 * one StubServer that starts before any test. The server's URL is stored in the app.api.base_url
 * system property before JUnit creates any test instance, and so before any component is built.
 * Each test logs in through AuthRepository.logInHere, calls view-model methods, and polls their
 * state flows with waitUntil because the work ends on other threads. The @After logout ends the
 * session so the next test starts logged out. The same server instance serves every test in the
 * class.
 */
package unnamed

import android.app.Application
import android.net.Uri
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import dagger.hilt.android.internal.modules.ApplicationContextModule
import flix.gratis.data.api.ApiService
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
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
import java.io.File

/** Jobs 7–9 (profiles, account, my devices) through the view models the app's Hilt factory makes, against the stub server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A new component is built for each test instance, after startServer has set the base URL
     * property.
     */
    private val component = AppComponentImpl(ApplicationContextModule(app))
    /**
     * The provider is cast to the concrete AuthRepository to reach logInHere and logout.
     */
    private val auth = component.authRepository.get() as AuthRepository

    @After
    fun logOut() = runBlocking { auth.logout().getOrThrow() }

    /**
     * Polls for up to 5 seconds. Each pass runs the main looper's pending tasks, then sleeps 20 ms
     * so background coroutines can move on. A condition that turns true after three passes returns
     * in about 60 ms; on timeout the final assertTrue fails.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    private fun login(email: String) = runBlocking {
        auth.logInHere(app, email)
    }

    private inline fun <reified T : ViewModel> viewModel(): T =
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().appViewModel(component)

    /**
     * Writes eight bytes into a new temp .png file and returns its file Uri for the upload calls.
     */
    private fun image(): Uri = Uri.fromFile(File.createTempFile("avatar", ".png").apply {
        writeBytes(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
    })

    @Test
    fun job7ProfilesCreateEditSelectUploadDelete() {
        login("ana@example.com")
        val store = viewModel<AccountStore>()
        // Presets must be loaded before the edit below, because first() on an empty preset list
        // throws.
        waitUntil { store.state.value.profiles.isNotEmpty() && store.state.value.avatarPresets.isNotEmpty() && !store.state.value.isLoading }
        store.createProfile("Kids", true, 10)
        waitUntil { store.state.value.profiles.any { it.name == "Kids" } }
        val kids = store.state.value.profiles.single { it.name == "Kids" }
        assertTrue(kids.isKids)
        assertEquals(10, kids.maturityLevel)
        store.updateProfile(kids, "Pequenos", true, store.state.value.avatarPresets.first(), 12)
        waitUntil { store.state.value.profiles.any { it.name == "Pequenos" && it.maturityLevel == 12 } }
        // Choosing it makes the app's requests carry its id.
        store.selectProfile(kids)
        waitUntil { store.state.value.selectedProfile?.id == kids.id }
        var sent: Request? = null
        // Copies the app's OkHttp client with a network interceptor that keeps the request as it
        // was actually sent, after the app's own interceptors added their headers. It then builds
        // a Retrofit copy on that client for one getMovies call.
        val client = (component.okHttpClient.get() as OkHttpClient).newBuilder()
            .addNetworkInterceptor { chain -> chain.request().also { sent = it }.let(chain::proceed) }.build()
        runBlocking { (component.retrofit.get() as Retrofit).newBuilder().client(client).build().create(ApiService::class.java).getMovies() }
        assertEquals(kids.id.toString(), sent!!.header("X-Profile-Id"))
        store.uploadAvatar(kids.id, image())
        // kids still holds the avatar URL from before the upload, so the wait ends once the store
        // shows a different one and loading has stopped.
        waitUntil { store.state.value.profiles.single { it.id == kids.id }.avatarUrl != kids.avatarUrl && !store.state.value.isLoading }
        store.deleteProfile(kids.id)
        waitUntil { store.state.value.profiles.none { it.id == kids.id } && !store.state.value.isLoading }
        assertNull(store.state.value.error)
    }

    @Test
    fun profileWithAnEmptyNameIsRefusedAndTheMainOneStays() {
        login("ana@example.com")
        val store = viewModel<AccountStore>()
        waitUntil { store.state.value.profiles.isNotEmpty() && !store.state.value.isLoading }
        val before = store.state.value.profiles
        store.createProfile("", false, 18)
        // An empty name must produce some error. The message is checked exactly only for the admin
        // deletion, and the whole profile list must compare equal to the list from before.
        waitUntil { store.state.value.error != null }
        store.deleteProfile(before.single { it.isAdmin }.id)
        waitUntil { store.state.value.error == "O perfil principal não pode ser removido" }
        assertEquals(before, store.state.value.profiles)
    }

    @Test
    fun job8AccountNamePasswordAvatarThenDelete() {
        login("bruno@example.com")
        val account = viewModel<ProfileViewModel>()
        waitUntil { account.uiState.value.currentUser != null && !account.uiState.value.isLoading }
        assertEquals("VIP Trimestral", account.uiState.value.currentUser!!.plan!!.name)
        // VIP stays off: the app holds no key for the server's token.
        assertFalse(account.uiState.value.isSubscriptionActive)
        account.updateUserName("bruno_lima")
        waitUntil { account.uiState.value.currentUser?.username == "bruno_lima" }
        // The wrong current password must surface the server's message; only then is the right one
        // sent.
        account.changePassword("errada1", "novaSenha9")
        waitUntil { account.uiState.value.errorMessage != null }
        assertEquals("Senha atual incorreta", account.uiState.value.errorMessage)
        account.changePassword("senha123", "novaSenha9")
        waitUntil { account.uiState.value.successMessage == "Senha alterada com sucesso" }
        val oldAvatar = account.uiState.value.currentUser!!.avatarUrl
        account.uploadAvatar(image())
        waitUntil { account.uiState.value.successMessage == "Avatar atualizado!" }
        assertNotEquals(oldAvatar, account.uiState.value.currentUser!!.avatarUrl)
        account.deleteAccount()
        waitUntil { account.uiState.value.isAccountDeleted }
        // After deletion, logging in with the new password must fail; the values after the
        // password are sent as given.
        val again = runBlocking { auth.login("bruno@example.com", "novaSenha9", "d", "n", "m", "15", "1.0.2", null) }
        assertTrue(again.isFailure)
    }

    @Test
    fun job9DevicesListedWithTheCurrentOneAndRemoved() {
        login("carla@example.com")
        // A second phone logs in on its own.
        val body = """{"email":"carla@example.com","password":"senha123","device_id":"tablet-2","device_model":"Tab 2"}"""
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "ep_1?action=login").header("X-Device-Id", "tablet-2")
            .post(body.toRequestBody("application/json".toMediaType())).build()).execute().close()
        val devices = viewModel<DeviceViewModel>()
        waitUntil { devices.uiState.value.devices.size == 2 && !devices.uiState.value.isLoading }
        val state = devices.uiState.value
        // The list is capped at 2, and the first entry must be this device, the one with
        // DeviceIdProvider's id, flagged as current.
        assertEquals(2, state.maxDevices)
        assertEquals(DeviceIdProvider.getDeviceId(app), state.devices.first().deviceId)
        assertTrue(state.devices.first().isCurrent)
        // This phone can't remove itself (the server's 400 shows as its code); the other one goes.
        devices.removeDevice(state.devices.first().id)
        waitUntil { devices.uiState.value.error != null }
        assertEquals("Erro do servidor (400)", devices.uiState.value.error)
        devices.removeDevice(state.devices.last().id)
        waitUntil { devices.uiState.value.message == "Dispositivo removido com sucesso" }
        devices.loadDevices()
        waitUntil { !devices.uiState.value.isLoading }
        // After reloading, only this device's id must remain.
        assertEquals(listOf(DeviceIdProvider.getDeviceId(app)), devices.uiState.value.devices.map { it.deviceId })
        // The token is still stored, so removing the other device left this session logged in.
        assertNotNull(runBlocking { auth.getAuthToken() })
    }

    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.start(0)
            // Set once for the class, before any test instance creates its component.
            System.setProperty("app.api.base_url", server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }
}
