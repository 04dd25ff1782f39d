/*
 * Exercises TV pairing, downloads, APK self-update and demo mode under Robolectric against one
 * stub server started per class, whose base URL goes into a system property before any test
 * instance exists. Each test builds its own component, auth repository and API from the
 * application, logs in where needed, and puts Compose screens into a plain ComponentActivity. Text
 * is read from the semantics trees of every window, and clicks go to the nearest clickable
 * ancestor of a label. The polling helper waitUntil flushes snapshot writes, advances the main
 * looper and pumps Compose frames. Download outcomes are faked by editing the shadow request and
 * asking the view model to refresh.
 */
package unnamed

import android.app.Application
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModel
import dagger.hilt.android.internal.modules.ApplicationContextModule
import flix.gratis.data.api.ApiService
import flix.gratis.data.models.TvPairRequest
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDownloadManager
import stubserver.StubServer
import java.io.ByteArrayInputStream
import java.io.File

/** TV pairing, downloads, APK self-update, recording save and demo mode against the stub server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance for each test method, so every test gets a fresh component and
     * view models from it.
     */
    private val component = AppComponentImpl(ApplicationContextModule(app))
    private val auth = component.authRepository.get() as AuthRepository
    private val api = component.apiService.get() as ApiService
    /**
     * setup() creates, starts and resumes the activity, so setContent and view-model creation have
     * a live host.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    /**
     * Signing out after every test means the next login starts from a signed-out state; getOrThrow
     * fails the test if logout reports a failure.
     */
    @After
    fun logOut() = runBlocking { auth.logout().getOrThrow() }

    /**
     * The password defaults to the one the non-demo accounts here use; the demo test passes its
     * own.
     */
    private fun login(email: String, password: String = "senha123") = runBlocking {
        auth.logInHere(app, email, password)
    }

    /** A view model as the program makes it: the Hilt view-model factory over the app's component. */
    private inline fun <reified T : ViewModel> viewModel(): T = activity.appViewModel(component)

    /**
     * Polls for up to 8000 ms of wall time. Each pass sends snapshot apply notifications so state
     * written outside composition reaches the composer, moves the looper 20 ms, runs pending
     * frames and sleeps 10 ms so network threads can progress. On timeout the assertion message
     * carries the label and every visible text.
     */
    private fun waitUntil(what: String = "", condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (!condition() && System.currentTimeMillis() < end) {
            androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            pumpFrames()
            Thread.sleep(10)
        }
        assertTrue("$what ${texts()}", condition())
    }

    /**
     * Compose's UI dispatchers are made once per thread and keep the Choreographer of the first test
     * that composed; Robolectric resets the looper between tests, so their frames are run by hand.
     */
    private fun pumpFrames() {
        // Both the main and the current-thread dispatcher are driven, because recompositions can
        // be queued on either one.
        for (context in listOf(AndroidUiDispatcher.Main, AndroidUiDispatcher.CurrentThread)) {
            val dispatcher = context[kotlin.coroutines.ContinuationInterceptor] as AndroidUiDispatcher
            // Reads the private frame callback by reflection; calling doFrame with the current
            // time runs whatever work that dispatcher has queued.
            val callback = AndroidUiDispatcher::class.java.getDeclaredField("dispatchCallback").apply { isAccessible = true }.get(dispatcher)
            (callback as android.view.Choreographer.FrameCallback).doFrame(System.nanoTime())
        }
    }

    /**
     * Calling this again replaces the activity's content, which the pairing test relies on when it
     * switches to the link-driven screen.
     */
    private fun show(content: @Composable () -> Unit) {
        activity.setContent { content() }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
    }

    /**
     * find descends depth-first and returns the first Compose root in a view tree, or null if that
     * tree has none.
     */
    private fun nodes(): List<SemanticsNode> {
        fun find(view: View): ViewRootForTest? = when (view) {
            is ViewRootForTest -> view
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        // Nodes are gathered in pre-order, each window's tree after the one before it, so later
        // windows such as dialogs come last.
        val out = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) { out += node; node.children.forEach(::walk) }
        // Every window's root (dialogs have their own), the activity's first.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        // mViews is the global list of attached window root views; reflection is needed because
        // WindowManagerGlobal is hidden API.
        @Suppress("UNCHECKED_CAST")
        val roots = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        // distinct() keeps the same Compose root from being walked twice; the unmerged tree keeps
        // each text in its own node.
        roots.mapNotNull(::find).distinct().forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return out
    }

    /**
     * A node with several Text entries contributes each one, so a plain `in` check matches whole
     * strings only.
     */
    private fun texts() = nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /**
     * last() picks the final match, so when a dialog repeats a list label, such as "Excluir", the
     * dialog's node wins over the list's. Content descriptions match as well, which covers
     * icon-only buttons.
     */
    private fun click(label: String) {
        val node = nodes().last { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } ||
            n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(label) }
        var clickable: SemanticsNode? = node
        // Climbs to the nearest ancestor with an OnClick action, because a label usually sits in a
        // child of the clickable; if none exists, the `!!` below throws.
        while (clickable != null && clickable.config.getOrNull(SemanticsActions.OnClick) == null) clickable = clickable.parent
        clickable!!.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
    }

    @Test
    fun tvPairingGivesACodeListsTheTvAndAuthorisesALink() {
        login("bruno@example.com") // VIP Trimestral: TVs allowed
        val vm = viewModel<FavoritesStore>()
        show { TvPairingScreen(null, vm) }
        // The limit must load (greater than 0) before the counter text can be checked; for
        // example, a limit of 3 expects "TVs vinculadas: 0/3".
        waitUntil("max ${vm.maxTvCount.value}") { vm.maxTvCount.value > 0 && "TVs vinculadas: 0/${vm.maxTvCount.value}" in texts() }
        click("Gerar Código")
        waitUntil("code") { "Digite este código na TV:" in texts() }
        // The cast throws if the state is not Success, which fails the test at this point.
        val code = (vm.codeState.value as GeneratingCodeState.Success).code
        // The TV enters the code; the phone's list then holds it.
        runBlocking { assertTrue(api.pairTvDevice(TvPairRequest(code, "tv-sala", "TV Sala", "Box", "12", "1.0.2")).success) }
        // Confirming makes the screen reload its list, which now holds the TV that the raw API
        // call paired.
        click("Confirmar Pareamento")
        waitUntil("paired") { "TV Sala • ativa" in texts() }
        assertEquals(1, vm.activeTvCount.value)
        // Removing it asks first; the server then forgets it and the list is reloaded.
        click("Remover")
        waitUntil("ask") { "Desvincular TV?" in texts() }
        click("Desvincular")
        // All three must hold together: the card gone, the count back to zero and the confirmation
        // dialog closed.
        waitUntil("unpaired") { "TV Sala • ativa" !in texts() && vm.activeTvCount.value == 0 && "Desvincular TV?" !in texts() }

        // A TV's pairing link (tv_pairing?uuid=) authorises its session.
        val session = runBlocking { api.requestTvSession("tv-quarto", "TV Quarto", "Box", "12", "1.0.2").data!! }
        show { TvPairingScreen(session.uuid, vm) }
        waitUntil("authorised") { "TV autorizada com sucesso! A TV será conectada automaticamente." in texts() }
        // The phone screen's message alone is not enough; the server-side status must read
        // "authorized" too.
        assertEquals("authorized", runBlocking { api.checkTvSessionStatus(session.uuid).data!!.status })
    }

    @Test
    fun freePlanMeetsTheTvLimitAndTheServersReason() {
        login("ana@example.com") // free plan: no TVs
        val vm = viewModel<FavoritesStore>()
        show { TvPairingScreen(null, vm) }
        waitUntil { "Limite de TVs atingido" in texts() }
        // For a plan with no TVs, the generate button is not offered at all.
        assertFalse("Gerar Código" in texts())
        // A code asked for anyway is refused with the subscriber message of a 403.
        vm.generateCode()
        waitUntil { vm.codeState.value is GeneratingCodeState.Error }
        assertEquals("Recurso exclusivo para assinantes VIP. Assine um plano para ter acesso.",
            (vm.codeState.value as GeneratingCodeState.Error).message)
    }

    /**
     * A getter, so every use asks the application for the service, and with it the shadow
     * Robolectric attaches to it.
     */
    private val downloadManager get() = app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    /**
     * Overwrites the shadow request's status and byte counts for the given id; the counts default
     * to 0 when only the state matters.
     */
    private fun setStatus(id: Long, status: Int, soFar: Long = 0, total: Long = 0) {
        val request = (Shadow.extract(downloadManager) as ShadowDownloadManager).getRequest(id)
        val shadow = Shadow.extract<ShadowDownloadManager.ShadowRequest>(request)
        shadow.status = status; shadow.bytesSoFar = soFar; shadow.totalSize = total
    }

    @Test
    fun downloadRunsShowsProgressCompletesAndIsDeleted() {
        val vm = viewModel<DownloadViewModel>()
        val url = server.baseUrl() + "media/movie/201.wav"
        val id = vm.downloadTracker.enqueue(url, 201, "Filme: Um", "movie", null, "ref", null, null)
        // The URL must reach DownloadManager unchanged.
        assertEquals(Uri.parse(url), (Shadow.extract(downloadManager) as ShadowDownloadManager).getRequest(id).let {
            Shadow.extract<ShadowDownloadManager.ShadowRequest>(it).uri })
        show { DownloadsScreen(vm) }
        waitUntil { "Filme: Um" in texts() }
        // 25 of 100 bytes must show as "Baixando 25%" once the view model refreshes that id.
        setStatus(id, DownloadManager.STATUS_RUNNING, 25, 100)
        vm.refresh(id)
        waitUntil("progress") { "Baixando 25%" in texts() }
        setStatus(id, DownloadManager.STATUS_SUCCESSFUL, 100, 100)
        vm.refresh(id)
        waitUntil("done") { "Concluído" in texts() && "Assistir" in texts() }
        // The list outlives the process (its prefs); deleting asks first.
        assertEquals(listOf(id), DownloadTracker(app).downloads.value.map { it.id })
        // The first click hits the list's button; the second, through last(), hits the dialog's
        // button with the same label.
        click("Excluir")
        waitUntil { "Deseja excluir \"Filme: Um\"?" in texts() }
        click("Excluir")
        waitUntil("deleted") { "Nenhum download" in texts() }
        assertTrue(DownloadTracker(app).downloads.value.isEmpty())
    }

    @Test
    fun failedDownloadIsShownAndEnqueuedAfresh() {
        val vm = viewModel<DownloadViewModel>()
        val url = server.baseUrl() + "media/movie/202.wav"
        val first = vm.downloadTracker.enqueue(url, 202, "Dois", "movie", null, "ref", null, null)
        // A running one is reused, not fetched twice.
        setStatus(first, DownloadManager.STATUS_RUNNING)
        // While the first download is running, a second enqueue of the same URL returns the same
        // id.
        assertEquals(first, vm.downloadTracker.enqueue(url, 202, "Dois", "movie", null, "ref", null, null))
        setStatus(first, DownloadManager.STATUS_FAILED)
        vm.refresh(first)
        show { DownloadsScreen(vm) }
        waitUntil { "Falhou" in texts() }
        val second = vm.downloadTracker.enqueue(url, 202, "Dois", "movie", null, "ref", null, null)
        // After a failure, enqueueing again creates a new request, and only that new one stays in
        // the list.
        assertTrue(second != first)
        assertEquals(listOf(second), vm.downloads.value.map { it.id })
    }

    @Test
    fun updateOfferedByTheServerIsDownloadedAndHandedToTheInstaller() {
        server.patchConfig("""{"apk_update":{"mobile":{"version_code":4,"version_name":"1.0.3"}}}""")
        // Each `!!` fails the test if the patched config lacks the offer.
        val offer = runBlocking { api.getConfig().data!!.apkUpdate!!.mobile }
        assertEquals(4, offer.versionCode)
        val updates = UpdateManager(app)
        val id = updates.enqueueDownload(offer.apkUrl, offer.versionName)
        // DownloadManager (Robolectric's) finishes it with the bytes the server serves.
        val bytes = OkHttpClient().newCall(Request.Builder().url(offer.apkUrl).build()).execute().use { it.body!!.bytes() }
        setStatus(id, DownloadManager.STATUS_SUCCESSFUL, bytes.size.toLong(), bytes.size.toLong())
        val uri = downloadManager.getUriForDownloadedFile(id)
        // Registering the stream makes the content resolver return these bytes when the downloaded
        // file's URI is opened.
        shadowOf(app.contentResolver).registerInputStream(uri, ByteArrayInputStream(bytes))
        // The collector checks the package first: the server's placeholder is no installable APK.
        val progress = mutableStateOf<Any?>(0f)
        val status = mutableStateOf<Any?>(DownloadStatus.IDLE)
        val message = mutableStateOf<Any?>(null)
        // Runs until the progress flow completes; the placeholder bytes must end in FAILED with
        // the corrupted-APK message.
        runBlocking { DownloadProgressFlow(id, updates).collect(ApkDownloadCollector(updates, progress, status, mutableStateOf<Any?>(id), message)) }
        assertEquals(DownloadStatus.FAILED, status.value)
        assertEquals("O arquivo APK baixado está corrompido ou é incompatível com este dispositivo.", message.value)
        // Installing it (the update screen's "Instalar") hands the file to a package-installer session.
        File(app.cacheDir, "update.apk").delete()
        shadowOf(app.contentResolver).registerInputStream(uri, ByteArrayInputStream(bytes))
        updates.installUpdate(id)
        // A single installer session shows that the file was handed to the package installer
        // exactly once.
        val sessions = app.packageManager.packageInstaller.allSessions
        assertEquals(1, sessions.size)
        // A later offer installs its own download, not the package the earlier one left in the cache.
        File(app.cacheDir, "update.apk").writeBytes(ByteArray(2048))
        val next = updates.enqueueDownload(offer.apkUrl, "1.0.4")
        setStatus(next, DownloadManager.STATUS_SUCCESSFUL, bytes.size.toLong(), bytes.size.toLong())
        shadowOf(app.contentResolver).registerInputStream(downloadManager.getUriForDownloadedFile(next), ByteArrayInputStream(bytes))
        updates.installUpdate(next)
        assertTrue(bytes.contentEquals(File(app.cacheDir, "update.apk").readBytes()))
    }

    @Test
    fun demoLoginBrowsesAndPlaysThroughTheDemoCalls() {
        login("demo@example.com", "demo123")
        // The demo credentials must switch the repository into demo mode.
        assertTrue(runBlocking { auth.isDemoMode() })
        // Each call below must succeed and return data in demo mode.
        val demo = component.apiRepository2.get() as ApiRepository2
        runBlocking {
            assertTrue(demo.fetchGenres().getOrThrow().isNotEmpty())
            val movie = demo.fetchMovies().getOrThrow().first()
            assertTrue(demo.getVodStreamUrl(movie.id).getOrThrow().url.startsWith("http"))
            val series = demo.fetch().getOrThrow().first()
            assertNotNull(demo.fetchSimilarMovies(series.id).getOrThrow())
        }
    }

    companion object {
        /**
         * Shared by all tests in the class, so state left on the server by one test is visible to
         * the next.
         */
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.start(0)
            // Set before any test instance, and so any component, is created.
            System.setProperty("app.api.base_url", server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }
}
