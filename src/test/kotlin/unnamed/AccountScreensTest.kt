/*
 * Renders the account route screens in a NavHost inside AccountHostActivity. That activity's
 * default view-model factory is swapped for one built from the app component, so the screens get
 * the app's view models. The test reads Compose semantics directly: roots finds a ViewRootForTest
 * in each window listed by WindowManagerGlobal, so dialogs are included. nodes flattens their
 * unmerged trees, and tap, type and waitFor act on or poll nodes by exact text. Each test logs in,
 * opens one start route, clicks through, and then checks the outcome on the class-wide stub server
 * through AuthRepository or ApiService.
 */
package unnamed

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import dagger.hilt.android.internal.modules.ApplicationContextModule
import flix.gratis.data.api.ApiService
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A Compose host whose default view-model factory is the app's Hilt one, as MainActivity's. */
class AccountHostActivity : ComponentActivity() {
    /**
     * Gives the lazy replacement factory access to the stock one, which it wraps.
     */
    fun superFactory(): ViewModelProvider.Factory = super.defaultViewModelProviderFactory
    /**
     * Lazy, so the companion's factory lambda is read only when a view model is first requested,
     * after show has set it. If that happens before show sets it, the lateinit access throws.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory by lazy { factory(this) }

    companion object {
        /**
         * Shared by every host activity; show reassigns it before each activity is built.
         */
        lateinit var factory: (AccountHostActivity) -> ViewModelProvider.Factory
    }
}

/** Jobs 7–9 through their route screens (the app's view models from its Hilt factory) against the stub server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    private val component = AppComponentImpl(ApplicationContextModule(app))
    private val auth = component.authRepository.get() as AuthRepository
    private val api = component.apiService.get() as ApiService

    @After
    fun logOut() = runBlocking { auth.logout().getOrThrow() }

    private fun login(email: String) = runBlocking {
        auth.logInHere(app, email)
    }

    /** The route's screen in a Compose host whose view models come from the app's Hilt factory. */
    private fun show(route: String, screen: @androidx.compose.runtime.Composable (NavHostController) -> Unit) {
        AccountHostActivity.factory = { activity -> appViewModelFactory(component, activity.superFactory()) }
        val activity = Robolectric.buildActivity(AccountHostActivity::class.java).setup().get()
        activity.setContent {
            val nav = rememberNavController()
            NavHost(nav, startDestination = route) {
                // manage is typed Boolean with default true, so the route pattern resolves to
                // manage=true when no value is passed.
                composable(route, listOf(navArgument("manage") { type = NavType.BoolType; defaultValue = true })) { screen(nav) }
                // Apart from the two real screens, each extra destination shows only its route
                // name in upper case, e.g. HOME or LOGIN. The tests wait for that text to confirm
                // a navigation.
                for (other in listOf("home", "change_password", "edit_profile", "login")) composable(other) {
                    when (other) {
                        "change_password" -> ChangePasswordScreen(nav)
                        "edit_profile" -> EditProfileScreen(nav)
                        else -> Text(other.uppercase())
                    }
                }
            }
        }
    }

    private fun roots(): List<ViewRootForTest> {
        // Reads the private mViews list of the process-wide WindowManagerGlobal, which holds one
        // root view per added window, so dialogs are searched along with the activity.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<*>
        // Depth-first search that keeps the first Compose root found under each window; windows
        // without one are dropped by mapNotNull.
        fun find(view: View): ViewRootForTest? = when (view) {
            is ViewRootForTest -> view
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        return views.mapNotNull { find(it as View) }
    }

    private fun nodes(): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) { out += node; node.children.forEach(::walk) }
        // The unmerged tree keeps each child's text on its own node instead of folding it into a
        // clickable parent, which tap and type rely on.
        roots().forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return out
    }

    /**
     * Gathers a node's own text and then, depth-first, the text of all its descendants.
     */
    private fun SemanticsNode.texts(): List<String> =
        (config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + children.flatMap { it.texts() }

    private fun texts() = nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList() }

    /**
     * Polls for up to 8 seconds. Each pass moves the main looper clock forward 20 ms so delayed
     * tasks run, then sleeps 20 ms for background threads. The match is exact, and on failure the
     * message lists every text on screen.
     */
    private fun waitFor(text: String) {
        val end = System.currentTimeMillis() + 8000
        while (texts().none { it == text } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(20)
        }
        assertTrue("$text in ${texts()}", texts().any { it == text })
    }

    /** Taps the clickable element holding this text (or an icon so described). */
    private fun tap(text: String) {
        fun SemanticsNode.described(): List<String> = (config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList()) + children.flatMap { it.described() }
        // Among clickable nodes whose subtree holds the text, it picks the one with the fewest
        // texts, which is the innermost. A card with three texts that contains a one-text
        // "Remover" button yields the button. minBy throws if nothing matches.
        val target = nodes().filter { SemanticsActions.OnClick in it.config && (text in it.texts() || text in it.described()) }.minBy { it.texts().size }
        target.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
    }

    /** Types into the text field labelled so. */
    private fun type(label: String, value: String) {
        // A field's label sits inside its subtree, so texts() finds it; the first matching field
        // is used.
        val field = nodes().first { SemanticsActions.SetText in it.config && label in it.texts() }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
    }

    @Test
    fun job7CreateAKidsProfileLockItAndEnterWithItsPin() {
        login("ana@example.com")
        show("profile_selection?manage={manage}") { ProfilesScreen(it) }
        waitFor("Adicionar Perfil")
        tap("Adicionar Perfil")
        waitFor("Novo Perfil")
        type("Nome", "Kids")
        // Clicks the first toggleable node, then sets the first slider to 10, which the check on
        // maturityLevel below reads back.
        nodes().first { SemanticsProperties.ToggleableState in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        nodes().first { SemanticsActions.SetProgress in it.config }.config[SemanticsActions.SetProgress].action!!.invoke(10f)
        tap("CRIAR")
        waitFor("  KIDS")
        // Read back from the server, not from the screen.
        val kids = runBlocking { auth.fetchProfiles().getOrThrow() }.single { it.name == "Kids" }
        assertTrue(kids.isKids)
        assertEquals(10, kids.maturityLevel)
        // Lock it with a PIN, leave managing, and open it: a wrong PIN is refused, the right one enters.
        tap("Kids")
        waitFor("Editar Perfil")
        type("PIN (4 dígitos)", "1234")
        tap("SALVAR")
        waitFor("  \ud83d\udd12")
        // Leaves management mode so that tapping the profile asks for its PIN.
        tap("Voltar")
        waitFor("Quem está assistindo?")
        tap("Kids")
        waitFor("ENTRAR")
        type("PIN (4 dígitos)", "0000")
        tap("ENTRAR")
        waitFor("PIN incorreto")
        type("PIN (4 dígitos)", "1234")
        tap("ENTRAR")
        waitFor("HOME")
        // The first value of the selected-profile flow must be the profile just entered.
        assertEquals(kids.id, runBlocking { auth.selectedProfileFlow.first() }!!.id)
    }

    @Test
    fun job8AccountShowsThePlanAndChangesThePassword() {
        login("bruno@example.com")
        show("profile") { AccountScreen(it) }
        waitFor("VIP Trimestral")
        waitFor("bruno@example.com")
        waitFor("Meu Perfil")
        tap("Alterar Senha")
        waitFor("Senha atual")
        type("Senha atual", "errada1")
        type("Nova senha", "novaSenha9")
        type("Confirmar nova senha", "novaSenha9")
        // The same label now belongs to the submit button on the change-password screen.
        tap("Alterar Senha")
        waitFor("Senha atual incorreta")
        // Only the current password is retyped; the test relies on the other two fields keeping
        // their values.
        type("Senha atual", "senha123")
        tap("Alterar Senha")
        waitFor("Senha Alterada!")
        // A fresh login with the new password must succeed, which confirms the server stored the
        // change.
        assertTrue(runBlocking { auth.login("bruno@example.com", "novaSenha9", "d2", "n", "m", "15", "1.0.2", null) }.isSuccess)
    }

    @Test
    fun job8EditTheUserNameThenLogOut() {
        login("ana@example.com")
        show("profile") { AccountScreen(it) }
        waitFor("ana@example.com")
        waitFor("Meu Perfil")
        tap("Editar Perfil")
        waitFor("Nome de usuário")
        waitFor("Apenas letras, números e underscore")
        type("Nome de usuário", "ana_nova")
        tap("Salvar")
        waitFor("Perfil Atualizado!")
        waitFor("Suas informações foram atualizadas com sucesso.")
        // Read back from the server while the success dialog is still open.
        assertEquals("ana_nova", runBlocking { auth.fetchUserProfile().getOrThrow() }.username)
        tap("OK")
        tap("Voltar")
        waitFor("ana_nova")
        waitFor("Sair da Conta")
        tap("Sair da Conta")
        waitFor("LOGIN")
        // Logging out must clear the stored token as well as navigate to the login route.
        assertEquals(null, runBlocking { auth.getAuthToken() })
    }

    @Test
    fun job9DevicesListTheCurrentOneAndRemoveAnother() {
        login("carla@example.com")
        // This body has no device_id, so the second device is known only by its X-Device-Id
        // header.
        val body = """{"email":"carla@example.com","password":"senha123","device_model":"Tab 2"}"""
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "ep_1?action=login").header("X-Device-Id", "tablet-2")
            .post(body.toRequestBody("application/json".toMediaType())).build()).execute().close()
        show("devices") { DevicesScreen(it) }
        // Shown as device count over the limit: two devices of two allowed.
        waitFor("2/2")
        waitFor("Este dispositivo")
        waitFor("Tab 2")
        // The first tap opens the confirmation dialog, a separate window that roots finds; the
        // second tap confirms.
        tap("Remover")
        waitFor("Remover Dispositivo?")
        tap("Remover dispositivo")
        waitFor("Dispositivo removido com sucesso")
        waitFor("1/2")
        val token = runBlocking { auth.getAuthToken() }!!
        // Checked through the API with the stored token, which is sent both as a Bearer header and
        // as the second argument.
        assertEquals(listOf(DeviceIdProvider.getDeviceId(app)), runBlocking { api.getDevices("Bearer $token", token) }.data!!.devices.map { it.deviceId })
    }

    companion object {
        private lateinit var server: stubserver.StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = stubserver.StubServer.start(0)
            // Set before any test instance creates its component.
            System.setProperty("app.api.base_url", server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }
}
