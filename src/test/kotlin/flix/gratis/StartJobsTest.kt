package flix.gratis

import android.media.AudioTrack
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import unnamed.logInHere

/**
 * Robolectric's audio track counts whatever it is given as played at once, so a player would reach the end of a
 * title as soon as it is loaded; this one plays it as a device does, in (the test's) time.
 */
@Implements(AudioTrack::class)
class DeviceAudioTrack : ShadowAudioTrack() {
    @RealObject private lateinit var track: AudioTrack
    private var playingSince = -1L

    @Implementation override fun play() { super.play(); playingSince = SystemClock.elapsedRealtime() }

    @Implementation override fun flush() { super.flush(); if (playingSince >= 0) playingSince = SystemClock.elapsedRealtime() }

    @Implementation override fun getPlaybackHeadPosition(): Int = if (playingSince < 0) 0
        else minOf(super.getPlaybackHeadPosition().toLong(), (SystemClock.elapsedRealtime() - playingSince) * track.sampleRate / 1000).toInt()
}

/**
 * Jobs 1–6 from MainActivity (TelaMaxApp is the manifest's application) against the stub server:
 * start, log in, register, forgot password, log out; the entries to the other jobs' screens; and
 * the jobs that run across the app's own navigation graph (watch progress, ad gate, reports, downloads).
 */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class StartJobsTest {
    private lateinit var activity: MainActivity
    private val started = mutableListOf<ActivityController<MainActivity>>()

    /** Logs out and ends the activities, so no animation of this test runs on into the next. */
    @After
    fun finish() {
        if (::activity.isInitialized) runBlocking { activity.authRepository.logout() }
        started.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun start(): MainActivity {
        started.forEach { it.pause().stop() }
        // The splash asks for the notification permission before it goes on; the user has given it.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
            .grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        started += controller
        return controller.get().also { activity = it }
    }

    /** Lets main-thread work and background IO run until the condition holds. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            // Robolectric's window is never drawn, and Compose measures pending layouts (lazy lists' items) when it
            // draws; as Compose's own test rule does, they are measured here.
            roots().forEach { it.measureAndLayoutForTest() }
            Thread.sleep(10)
        }
        assertTrue("$what; root: ${root() != null}; screen: ${texts()}; route: ${runCatching { route() }.getOrNull()}", condition())
    }

    private fun root(view: View = activity.window.decorView): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
        else -> null
    }

    /** The Compose roots of every window: the activity's, then its dialogs'. */
    private fun roots(): List<ViewRootForTest> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>
        return views.mapNotNull { root(it as View) }
    }

    private fun nodes(): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) { out += node; node.children.forEach(::walk) }
        roots().forEach { walk(it.semanticsOwner.rootSemanticsNode) }
        return out
    }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun texts() = nodes().flatMap { it.texts() }

    private fun shows(text: String) = text in texts()

    private fun node(text: String) = nodes().firstOrNull { text in it.texts() || text in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        ?: error("no '$text' in ${texts()}")

    private fun type(label: String, value: String) {
        node(label).config[SemanticsActions.SetText].action!!(AnnotatedString(value))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun tap(label: String) {
        val target = node(label)
        assertTrue("'$label' is enabled", target.config.getOrNull(SemanticsProperties.Disabled) == null)
        target.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun enabled(label: String) = node(label).config.getOrNull(SemanticsProperties.Disabled) == null

    private fun route() = activity.navController.currentDestination?.route

    private fun logIn(email: String, password: String) {
        waitUntil("login shown") { shows("ENTRAR") }
        type("Email", email)
        type("Senha", password)
        tap("ENTRAR")
    }

    /** Starts the app, logs in and picks the account's profile: home. */
    private fun toHome(email: String) {
        start()
        logIn(email, "senha123")
        val profile = email.substringBefore('@')
        waitUntil("profiles") { route() == "profile_selection?manage={manage}" && shows(profile) }
        tap(profile)
        waitUntil("home") { route() == "home" }
    }

    /** Taps [label], expects [target] with [shown] on screen, then goes back. */
    private fun opens(label: String, target: String, shown: String) {
        waitUntil("'$label' shown") { runCatching { node(label) }.isSuccess }
        tap(label)
        waitUntil("'$label' opens $target") { route() == target && shows(shown) }
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil("back from $target") { route() != target }
    }

    @Test
    fun startShowsSplashThenLogin() {
        // Frames wait for the test's clock: the splash's endless pulse would otherwise move the clock
        // (and the start-up steps) on while the activity is being set up.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        start()
        waitUntil("splash shown") { runCatching { route() }.getOrNull() == "splash" && texts().any { it.startsWith("Iniciando") || it.startsWith("Verificando") || it.startsWith("Carregando") } }
        println("First screen (splash): ${texts()}")
        waitUntil("on to login") { route() == "login" && shows("ENTRAR") }
        println("Then (login): ${texts()}")
        // The integrity check found nothing: no anti-tamper notice, the app stays.
        assertNull(ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }

    /** Job 2: a hooking library installed where the native check looks gets the anti-tamper notice, then the app closes. */
    @Test
    fun startWithHookingLibraryShowsTheTamperNotice() {
        val library = java.io.File.createTempFile("XposedBridge", ".jar")
        System.setProperty("app.security.hook_paths", "/nonexistent/XposedBridge.jar:" + library.path)
        try {
            start()
            waitUntil("notice shown") { ShadowToast.getTextOfLatestToast() == "Esta é uma versão não autorizada. Redirecionando para o app oficial..." }
            waitUntil("app closed") { activity.isFinishing }
        } finally {
            System.clearProperty("app.security.hook_paths")
            library.delete()
        }
    }

    /** Job 2: the startup guard applies the protection config: a blocked threat replaces the app. */
    @Test
    fun startupGuardBlocksWhatTheConfigSays() {
        server.patchConfig("""{"protection": {"block_screenshot": true, "block_emulator": true}}""")
        ShadowBuild.setFingerprint("generic/sdk_gphone64_arm64")
        try {
            start()
            waitUntil("blocked") { shows("Acesso bloqueado") && shows("Emulador detectado") }
            assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
        } finally {
            server.patchConfig("""{"protection": {"block_screenshot": false, "block_emulator": false}}""")
        }
    }

    /** Job 2: blocking emulators leaves an ordinary phone alone: the guard runs to its end and login shows. */
    @Test
    fun startupGuardLetsAPhoneThrough() {
        server.patchConfig("""{"protection": {"block_emulator": true}}""")
        try {
            start()
            waitUntil("guard done") { unnamed.InterstitialAdManager.activityRef?.get() === activity }
            waitUntil("on to login") { route() == "login" && shows("ENTRAR") }
        } finally {
            server.patchConfig("""{"protection": {"block_emulator": false}}""")
        }
    }

    /** Job 24: an expired subscription sends the app from a VIP route to vip_blocked. */
    @Test
    fun thenExpiredSubscriptionLeadsToVipBlocked() {
        start()
        logIn("carla@example.com", "senha123")
        waitUntil("logged in") { route() == "profile_selection?manage={manage}" }
        assertFalse(runBlocking { activity.authRepository.checkSubscriptionStatus() })
        activity.navController.navigate("home")
        waitUntil("vip_blocked") { route() == "vip_blocked" && shows("Recurso Exclusivo VIP") }
    }

    /** An APK update the server offers is shown on the splash, with its version, notes and choices. */
    @Test
    fun startOffersTheServersUpdate() {
        server.patchConfig("""{"apk_update":{"mobile":{"version_code":4,"version_name":"1.0.3"}}}""")
        // As in startShowsSplashThenLogin: while the splash stays, its endless pulse would keep the
        // activity's set-up idling for ever.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        try {
            start()
            waitUntil("update offered") {
                runCatching { route() }.getOrNull() == "splash" && shows("Nova Versao Disponivel!") && shows("Versao 1.0.3") &&
                    shows("Atualizar") && shows("Mais tarde")
            }
            // Later: the start-up goes on to login instead of offering the update again.
            org.robolectric.shadows.ShadowChoreographer.setPaused(false)
            tap("Mais tarde")
            waitUntil("on to login") { route() == "login" }
        } finally {
            server.patchConfig("""{"apk_update":{"mobile":{"version_code":3}}}""")
        }
    }

    /** Jobs 3–6 in one run of the app: log in, register, log out, forgot password. */
    @Test
    fun thenLoginRegisterLogoutAndForgotPassword() {
        start()
        // Log in: an empty field keeps the button off; a wrong password shows the server's message.
        waitUntil("login shown") { shows("ENTRAR") }
        type("Email", "ana@example.com")
        assertFalse(enabled("ENTRAR"))
        type("Senha", "errada1")
        tap("ENTRAR")
        waitUntil("the server's message") { shows("Usuário ou senha incorretos") }
        assertEquals("login", route())
        type("Senha", "senha123")
        tap("ENTRAR")
        waitUntil("next screen") { route() == "profile_selection?manage={manage}" }
        assertNotNull(runBlocking { activity.authRepository.getAuthToken() })

        // Log out from the profile menu: back to login, session cleared.
        activity.navController.navigate("profile")
        waitUntil("profile menu") { shows("Sair da Conta") }
        tap("Sair da Conta")
        waitUntil("back to login") { route() == "login" && shows("ENTRAR") }
        assertNull(runBlocking { activity.authRepository.getAuthToken() })
        assertFalse(activity.navController.popBackStack())

        // Register: different passwords are refused; a taken e-mail shows the server's message.
        tap("Criar conta")
        type("Nome de usuário", "Davi")
        type("Email", "ana@example.com")
        type("Senha", "segredo9")
        type("Confirmar Senha", "segredo8")
        assertTrue(shows("As senhas não coincidem"))
        assertFalse(enabled("CRIAR CONTA"))
        type("Confirmar Senha", "segredo9")
        tap("CRIAR CONTA")
        waitUntil("a taken e-mail is refused") { nodes().any { n -> n.texts().any { it.contains("mail", true) && it != "Email" } } }
        type("Email", "davi@example.com")
        tap("CRIAR CONTA")
        waitUntil("account made") { shows("Sua conta foi criada com sucesso! Agora você pode fazer login.") }
        waitUntil("back to login") { route() == "login" && shows("ENTRAR") }
        logIn("davi@example.com", "segredo9")
        waitUntil("the new account logged in") { route() == "profile_selection?manage={manage}" }
        runBlocking { activity.authRepository.logout() }

        // Forgot password: a wrong code is refused, the mailed one lets a new password be set.
        activity.navController.navigate("login")
        waitUntil("login shown") { shows("Esqueci minha senha") }
        tap("Esqueci minha senha")
        type("E-mail", "carla@example.com")
        tap("Enviar código")
        waitUntil("code step") { shows("Código de verificação") }
        val code = server.lastResetCode("carla@example.com")
        type("Código de verificação", if (code == "000000") "111111" else "000000")
        tap("Verificar")
        waitUntil("a wrong code is refused") { route() == "forgot_password" && !shows("Nova senha") && texts().any { it.contains("inválido", true) || it.contains("incorreto", true) } }
        type("Código de verificação", code)
        tap("Verificar")
        waitUntil("new password step") { shows("Nova senha") }
        type("Nova senha", "novaSenha7")
        type("Confirmar senha", "novaSenha7")
        tap("Redefinir senha")
        waitUntil("back to login") { route() == "login" && shows("ENTRAR") }
        logIn("carla@example.com", "novaSenha7")
        waitUntil("logged in with the new password") { route() == "profile_selection?manage={manage}" }
    }

    /** Jobs 16 and 33: a free user's "Assistir" on an ad-gated film runs the ad gate (token, watch start, validate), then the stream. */
    @Test
    fun thenFreeUserWatchesTheAdThenTheGatedFilmPlays() {
        toHome("ana@example.com")
        tap("Filmes")
        waitUntil("films") { shows("O Último Trem") }
        tap("O Último Trem")
        waitUntil("detail") { shows("Assistir") }
        tap("Assistir")
        waitUntil("player") { route()?.startsWith("player/") == true }
        val player = androidx.lifecycle.ViewModelProvider(activity.navController.currentBackStackEntry!!, activity.defaultViewModelProviderFactory)[unnamed.ContentViewModel::class.java]
        waitUntil("stream with the ad's token") { player.uiState.value.streamUrl.endsWith("media/movie/201.wav") }
        assertTrue(player.adTokenRepository.watchStartedAt > 0)
        assertNotNull(player.uiState.value.streamToken)
        assertNull(player.uiState.value.error)
    }

    /** Job 1's notices: ep_0's critical and popup notices show on home one after the other, each closed by its button. */
    @Test
    fun thenNoticesShowOnHomeAndClose() {
        server.patchConfig("""{"app_notice": {"critical": {"active": true}, "popup": {"active": true}}}""")
        try {
            toHome("ana@example.com")
            waitUntil("the critical notice on home") {
                shows("Aviso Importante") && shows("Instabilidade em alguns canais ao vivo. Nossa equipe já está trabalhando.")
            }
            println("Home with the critical notice: ${texts()}")
            tap("ENTENDI")
            waitUntil("then the popup") { !shows("Aviso Importante") && shows("Novidades!") && shows("Agora você pode criar lembretes na Guia de TV.") }
            tap("Entendi")
            waitUntil("both closed") { !shows("Novidades!") && shows("Canais de TV") }
        } finally {
            server.patchConfig("""{"app_notice": {"critical": {"active": false}, "popup": {"active": false}}}""")
        }
    }

    /** Jobs 15, 20, 22, 23, 26: each row of the account card opens its screen; downloads and support are VIP-only. */
    @Test
    fun thenTheAccountCardOpensItsRows() {
        toHome("ana@example.com")
        tap("Perfil")
        opens("Favoritos", "favorites", "Favoritos")
        opens("Assinatura e Planos", "plans", "VIP Mensal")
        opens("Dispositivos Conectados", "devices", "Meus Dispositivos")
        opens("Resgatar Cupom VIP", "coupons", "Código do Cupom")
        // A free user gets the VIP-only answer (and, with no VIP key here, so does everyone).
        opens("Meus Downloads", "vip_blocked", "Recurso Exclusivo VIP")
        opens("Centro de Suporte", "vip_blocked", "Recurso Exclusivo VIP")
        assertEquals("profile", route())
    }

    /** Jobs 14, 18, 19: home's top bar opens search and the TV guide, and sports only while ep_0 enables it. */
    @Test
    fun thenHomeOpensSearchTheGuideAndSports() {
        server.patchConfig("""{"features": {"sports_enabled": false}}""")
        try {
            toHome("ana@example.com")
            waitUntil("top bar") { shows("Guia de TV") }
            assertFalse(shows("Esportes"))
            opens("Buscar", "search", "Buscar canais, filmes e séries")
            opens("Guia de TV", "tv_guide", "Meus Lembretes")
        } finally {
            server.patchConfig("""{"features": {"sports_enabled": true}}""")
        }
        // Enabled: the next start shows the entry.
        runBlocking { activity.authRepository.logout() }
        toHome("ana@example.com")
        opens("Esportes", "sports", "Próximos")
    }

    /** Job 25: the account screen opens TV pairing, and a TV's pairing link opens the app there and authorises the TV. */
    @Test
    fun thenTvPairingFromTheAccountAndFromTheTvsLink() {
        toHome("bruno@example.com")
        tap("Perfil")
        opens("Assista na sua TV", "tv_pairing?uuid={uuid}", "Gerar Código")
        val api = Hilt_TelaMaxApp.component(activity).apiService.get() as flix.gratis.data.api.ApiService
        val link = runBlocking { api.requestTvSession("tv-quarto", "TV Quarto", "Box", "12", "1.0.2") }.data!!.pairingUrl
        val view = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(link))
        assertEquals(listOf(MainActivity::class.java.name), activity.packageManager.queryIntentActivities(view, 0).map { it.activityInfo.name })
        started += Robolectric.buildActivity(MainActivity::class.java, view).setup().also { activity = it.get() }
        waitUntil("authorised") { route() == "tv_pairing?uuid={uuid}" && shows("TV autorizada com sucesso! A TV será conectada automaticamente.") }
    }


    /** The player's ExoPlayer, once playing. */
    private fun player(view: View = activity.window.decorView): androidx.media3.common.Player? =
        (view as? androidx.media3.ui.PlayerView)?.player ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { player(g.getChildAt(it)) } }

    /** Plays the title (from [season], if given) for a while in the player, then leaves it by its Voltar button and goes back home. */
    private fun playPartThenLeave(tab: String, title: String, item: String, season: String? = null) {
        tap(tab)
        waitUntil(title) { shows(title) }
        tap(title)
        season?.let { waitUntil(it) { shows(it) }; tap(it) }
        waitUntil(item) { shows(item) }
        tap(item)
        waitUntil("playing") { (player()?.currentPosition ?: 0) > 1500 }
        tap("Voltar")
        waitUntil("detail again, in its season") { shows(item) }
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil(tab) { route() != null && !shows(item) }
        tap("Início")
    }

    /** Job 17: a film and an episode played in part show under Continuar Assistindo and resume where they stopped (the episode played, whose season the detail keeps). */
    @Test
    @Config(shadows = [DeviceAudioTrack::class])
    fun thenWatchProgressShowsOnHomeAndResumes() {
        // bruno's plan has no ad gate on the server (the app still shows the stand-in's ad: VIP stays off here)
        toHome("bruno@example.com")
        playPartThenLeave("Filmes", "O Último Trem", "Assistir")
        playPartThenLeave("Séries", "A Casa do Lago", "Episódio 2 - Fim da Linha", "Temporada 2")
        waitUntil("both under Continuar Assistindo") { continueCard("O Último Trem") != null && continueCard("A Casa do Lago") != null }
        assertTrue("T2 E2" in continueCard("A Casa do Lago")!!.texts())
        for ((title, id) in listOf("O Último Trem" to "201", "A Casa do Lago" to "30202")) {
            waitUntil("home") { route() == "home" && continueCard(title) != null }
            continueCard(title)!!.config[SemanticsActions.OnClick].action!!()
            waitUntil("$title in the player") { player() != null }
            assertEquals(id, activity.navController.currentBackStackEntry!!.arguments!!.getString("id"))
            assertTrue("$title resumes", player()!!.currentPosition >= 1500)
            tap("Voltar")
        }
    }

    /** The series detail of A Casa do Lago, from the Séries tab. */
    private fun openSeries() {
        waitUntil("tabs") { shows("Séries") }
        tap("Séries")
        waitUntil("series") { shows("A Casa do Lago") }
        tap("A Casa do Lago")
        waitUntil("episodes") { shows("Episódio 1 - A Herança") }
    }

    /** Job 21: the report entry of the film detail, the player and each episode; VIP-only, then the form and its answer. */
    @Test
    @Config(shadows = [DeviceAudioTrack::class])
    fun thenReportsFromTheDetailsAndThePlayer() {
        toHome("bruno@example.com")
        // VIP stays off here (no key): the film's entry says it is for subscribers and leads to the VIP-only screen.
        tap("Filmes")
        waitUntil("films") { shows("O Último Trem") }
        tap("O Último Trem")
        waitUntil("film entry") { shows("Reportar Problema") && shows("Exclusivo para assinantes VIP") }
        tap("Reportar Problema")
        waitUntil("VIP only") { route() == "vip_blocked" && shows("Recurso Exclusivo VIP") }
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil("film") { shows("Assistir") }
        tap("Assistir")
        waitUntil("player entry") { route()!!.startsWith("player/") && shows("Reportar Problema") }
        tap("Voltar")
        waitUntil("film again") { route() == "movie_detail/{movieId}" }
        activity.onBackPressedDispatcher.onBackPressed()
        // An episode, with the VIP flag a subscriber's account would give (the test's own call, as the cast test's).
        openSeries()
        val entry = activity.navController.currentBackStackEntry!!
        val series = androidx.lifecycle.ViewModelProvider(entry, activity.defaultViewModelProviderFactory)[unnamed.EpisodeReportViewModel::class.java]
        series.uiState.value = series.uiState.value.copy(isPremium = true)
        for (answer in listOf("Problema reportado com sucesso!", "Você já reportou este problema. Estamos verificando.")) {
            waitUntil("VIP entry") { shows("Clique para reportar conteúdo offline") }
            tap("Reportar Problema")
            waitUntil("the form") { shows("Selecione o tipo de problema:") && shows("Fora do ar") }
            tap("Fora do ar")
            type("Descrição adicional (opcional)", "Não carrega")
            tap("Enviar Report")
            waitUntil(answer) { texts().any { answer in it } }
        }
    }

    /** Job 26: an episode's download starts from the series detail and, once done, plays from the downloads. */
    @Test
    @Config(shadows = [DeviceAudioTrack::class])
    fun thenAnEpisodeDownloadedPlaysFromTheDownloads() {
        toHome("bruno@example.com")
        openSeries()
        tap("Baixar Episódio 1 - A Herança")
        waitUntil("started") { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "Download iniciado!" }
        // Android's download manager fetches the file and tells the app it is done.
        waitUntil("queued") { unnamed.DownloadTracker(activity).downloads.value.size == 1 }
        val item = unnamed.DownloadTracker(activity).downloads.value.single()
        val manager = activity.getSystemService(android.app.DownloadManager::class.java)
        val request = shadowOf(manager).getRequest(item.id)
        java.io.File(item.path).apply { parentFile!!.mkdirs() }.writeBytes(java.net.URL(shadowOf(request).uri.toString()).readBytes())
        shadowOf(request).status = android.app.DownloadManager.STATUS_SUCCESSFUL
        activity.sendBroadcast(android.content.Intent(android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(android.app.DownloadManager.EXTRA_DOWNLOAD_ID, item.id))
        // (the account card's row to the downloads is VIP-only, and VIP stays off here)
        activity.navController.navigate("downloads")
        waitUntil("done") { shows("Concluído") }
        tap("Assistir")
        waitUntil("the file plays") { player()?.currentMediaItem?.localConfiguration?.uri?.path == item.path && player()!!.currentPosition > 500 }
    }

    /** The card under Continuar Assistindo that shows [title] (its play icon is described "Continuar"). */
    private fun continueCard(title: String) = nodes().firstOrNull { n ->
        n.config.getOrNull(SemanticsActions.OnClick) != null && title in n.texts() &&
            "Continuar" in n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
    }

    /** A notification's extras: its click is tracked and the title it names is opened. */
    @Test
    fun zNotificationClickOpensTheTitle() {
        val intent = android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("open_movie", true).putExtra("movie_id", 201)
            .putExtra("notification_type", "content_notification").putExtra("notification_unique_id", "n-77")
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        started += controller
        activity = controller.get()
        waitUntil("movie detail opened") { route() == "movie_detail/{movieId}" }
        waitUntil("click tracked") { server.clicks().any { it["unique_id"] == "n-77" && it["type"] == "content_notification" && it["user_id"] == null } }
        // Logged in, a click carries the user's id (ana is user 1 on the server).
        runBlocking { activity.authRepository.logInHere(activity, "ana@example.com") }
        controller.newIntent(android.content.Intent(intent).putExtra("notification_unique_id", "n-78"))
        waitUntil("click with the user") { server.clicks().any { it["unique_id"] == "n-78" && it["user_id"] == 1 } }
        // A programme reminder's tap opens its channel in the player.
        val push = android.content.Intent(com.google.firebase.messaging.FirebaseMessagingService.ACTION_MESSAGING_EVENT).putExtra("type", "epg_reminder")
            .putExtra("channel_id", "104").putExtra("channel_name", "Mundo Kids").putExtra("program_title", "Desenhos da Manhã")
        Robolectric.buildService(flix.gratis.util.TelaMaxFirebaseMessagingService::class.java, push).create().startCommand(0, 1)
        val manager = activity.getSystemService(android.app.NotificationManager::class.java)
        controller.newIntent(shadowOf(shadowOf(manager).allNotifications.single().contentIntent).savedIntent)
        waitUntil("the channel in the player") {
            val args = activity.navController.currentBackStackEntry?.arguments
            route()?.startsWith("player/") == true && args?.getString("type") == "live" && args.getString("id") == "104" && args.getString("title") == "Mundo Kids"
        }
    }

    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.start(0)
            server.setAdMinWatchSeconds(0)   // the stand-in's ad is watched at once
            System.setProperty("app.api.base_url", server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }
}
