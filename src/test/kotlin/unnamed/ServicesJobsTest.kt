/*
 * Runs the plan, PIX, coupon, VIP, support, TV guide and sports screens inside a plain
 * ComponentActivity and drives them through Compose semantics, against a StubServer shared by the
 * class. Each test instance gets its own AppComponentImpl over the bare Application, an activity,
 * a Recomposer and a frame clock. show places the screen under test in a NavHost next to the
 * plans, payment, coupons and home routes, viewModel makes view models from that same component,
 * and waitFor pumps snapshots, frames and the main looper until a condition holds. Interactions go
 * through semantics actions, and checks read both the shown texts and the view models' uiState.
 * The @After step tears down the activity and composition, then logs out.
 */
package unnamed

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.BroadcastFrameClock
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.compositionContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import dagger.hilt.android.internal.modules.ApplicationContextModule
import flix.gratis.data.models.SupportTicket
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import androidx.compose.runtime.snapshots.Snapshot
import stubserver.StubServer
import java.io.ByteArrayInputStream
import java.time.Duration

/** Plans and PIX, coupons, the VIP check, support, TV guide and sports, through their screens, against the stub server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServicesJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit creates a new instance for each test, so each test gets its own component, and auth
     * and every view model come from it.
     */
    private val component = AppComponentImpl(ApplicationContextModule(app))
    private val auth = component.authRepository.get() as AuthRepository
    /**
     * Created, started and resumed while the test instance is constructed, before the test method
     * runs; logOut destroys it.
     */
    private val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
    private val activity = controller.get()
    private lateinit var nav: NavHostController

    // Each test recomposes on its own frame clock: Compose's per-thread UI dispatcher outlives a
    // Robolectric test, so later tests of a class would not be recomposed otherwise.
    private val frameClock = BroadcastFrameClock()
    /**
     * Under Robolectric, Dispatchers.Main runs on the main looper, so the recomposer's work only
     * runs while the looper is idled, as waitFor does. The frame clock in this context is what
     * frame waits suspend on.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + frameClock)
    /**
     * Setting compositionContext on the decor view makes setContent compose under this recomposer
     * instead of one it would create for the window. It must therefore be in place before the
     * first show.
     */
    private val recomposer = Recomposer(uiScope.coroutineContext).also { r ->
        uiScope.launch { r.runRecomposeAndApplyChanges() }
        activity.window.decorView.compositionContext = r
    }

    /**
     * Blocks until logInHere returns, so the session exists before any screen's view model calls
     * the server.
     */
    private fun login(email: String) = runBlocking {
        auth.logInHere(app, email)
    }

    /** A view model as the program makes it: the Hilt view-model factory over the app's component. */
    private inline fun <reified T : ViewModel> viewModel(): T = activity.appViewModel(component)

    /** The routes of these jobs in a NavHost, starting at [start]. */
    private fun show(start: String, screen: @Composable (NavHostController) -> Unit) {
        // Each call replaces the activity's content and creates a new NavController, so nav always
        // refers to the latest graph.
        activity.setContent {
            nav = rememberNavController()
            NavHost(nav, start) {
                composable(start) { screen(nav) }
                // Added only when start is not plans, so the route is never declared twice in one
                // graph.
                if (start != "plans") composable("plans") { PlansScreen(nav, viewModel()) }
                // planId is an Int argument whose default of -1 applies when payment is opened
                // without plan_id.
                composable("payment?plan_id={planId}", listOf(navArgument("planId") { type = NavType.IntType; defaultValue = -1 })) {
                    PaymentScreen(nav, it.arguments?.getInt("planId"), viewModel())
                }
                composable("payment_success") { PaymentSuccessScreen(nav) }
                composable("coupons") { CouponsScreen(nav, viewModel()) }
                // An empty home route gives the screens a destination to navigate to when they
                // leave.
                composable("home") {}
            }
        }
    }

    /**
     * Each round flushes pending snapshot writes so changes made outside composition reach
     * observers, then sends a frame to the per-test clock so waiting recompositions and animations
     * run, then advances the looper 20 ms. The timeout counts wall-clock time, and a failure
     * message lists the texts on screen.
     */
    private fun waitFor(timeoutMs: Long = 8000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition() && System.currentTimeMillis() < end) {
            Snapshot.sendApplyNotifications()
            frameClock.sendFrame(System.nanoTime())
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        assertTrue("condition not met; screen: ${texts()}", condition())
    }

    /**
     * Matches any shown text that contains text, so a short label also matches longer texts that
     * include it.
     */
    private fun waitForText(text: String) = waitFor { texts().any { text in it } }

    /** The semantics nodes of the activity and of a dialog showing over it. */
    private fun nodes(): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
        // A showing dialog has its own window, so its tree is walked too; only ShadowDialog's
        // latest dialog is read, and only while isShowing.
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        // Unmerged nodes keep each Text on the node that carries it, so a button's label usually
        // sits on a child of the clickable node, which is why click and clickDescription climb to
        // a parent.
        for (view in listOfNotNull(activity.window.decorView, dialog?.window?.decorView)) findRoot(view)?.let { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return out
    }

    private fun texts(): List<String> = nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Clicks the nearest clickable holding a text that starts with [label]. */
    private fun click(label: String) {
        fun texts(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
        // An exact text match wins over a prefix match, and both take the first node in tree
        // order.
        fun find() = nodes().let { all -> all.firstOrNull { n -> label in texts(n) } ?: all.firstOrNull { n -> texts(n).any { it.startsWith(label) } } }
        waitFor { find() != null }
        val target = find()!!
        var n: SemanticsNode? = target
        // Climbs from the text's node to the nearest ancestor with OnClick; n!! fails if no
        // ancestor is clickable.
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        n!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Runs whatever the click posted to the main looper before returning.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun clickDescription(description: String) {
        // first throws at once if no node has the description, whereas click waits for its label.
        var n: SemanticsNode? = nodes().first { description in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        n!!.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun type(text: String) {
        // Sets the text of the first editable node in tree order, so it expects a single text
        // field on screen. SetText replaces the field's value, so a second code typed in job23
        // replaces the first instead of appending to it.
        nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Depth-first search in child order for the first view that hosts Compose's test root.
     */
    private fun findRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRoot(view.getChildAt(it)) }
        else -> null
    }

    @After
    fun logOut() = runBlocking {
        // The activity is destroyed before the recomposer and its scope are cancelled, and logout
        // runs last.
        controller.pause().stop().destroy()
        recomposer.cancel()
        uiScope.cancel()
        auth.logout()
        // Makes runBlocking's result Unit, as JUnit requires for an @After method.
        Unit
    }

    @Test
    fun job22PlansPixChargeStaysUnpaidUntilPaid() {
        login("ana@example.com")
        // The same instance is passed to the screen and read by the test, so the uiState checked
        // here is the one the screen renders.
        val payment = viewModel<ProfileViewModel2>()
        show("plans") { PlansScreen(it, payment) }
        waitForText("VIP Mensal")
        assertTrue(texts().any { it.startsWith("R$") })
        click("Assinar VIP Mensal")
        waitFor { payment.uiState.value.pixCharge != null }
        val charge = payment.uiState.value.pixCharge!!
        waitForText(charge.pixCode!!)
        // Polled every 5 s: the charge stays pending.
        repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); waitFor { payment.uiState.value.paymentStatus != null } }
        assertFalse(payment.uiState.value.paymentStatus!!.isPaid)
        waitForText("Aguardando pagamento...")
        // The charge is paid on the server by its transaction id, and the next poll the app runs
        // picks that up.
        assertTrue(server.payCharge(charge.transactionId.toString()))
        // The 5 s advance happens inside the condition, so every round of waitFor allows one more
        // poll.
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); payment.uiState.value.paymentStatus?.isPaid == true }
        waitForText("Pagamento Confirmado!")
        // Paid on the server, yet the app's VIP stays off: it holds no key to trust the VIP token.
        assertFalse(auth.hasVipToken())
    }

    @Test
    fun job23CouponRedeemedOnceThenRefused() {
        login("ana@example.com")
        show("coupons") { CouponsScreen(it, viewModel()) }
        waitForText("Código do Cupom")
        // Typed in lower case, listed afterwards in upper case and refused as already used when
        // typed in upper case, so both spellings count as one code.
        type("vip7dias")
        click("Resgatar")
        waitForText("Cupom resgatado! +7 dias")
        waitFor { texts().any { it.startsWith("VIP7DIAS • +7 dias") } }
        type("VIP7DIAS")
        click("Resgatar")
        waitForText("Este cupom já foi utilizado")
        type("NAOEXISTE")
        click("Resgatar")
        waitForText("Cupom inválido")
    }

    @Test
    fun job24VipStaysOffAndVipOnlyFeaturesLeadToPlans() {
        login("bruno@example.com") // VIP on the server
        assertFalse(runBlocking { auth.checkSubscriptionStatus() })
        assertFalse(auth.hasVipToken())
        // A reminder is VIP-only: refused, with the way to the plans.
        val guide = viewModel<ReminderViewModel>()
        show("tv_guide") { TvGuideScreen(it, guide) }
        // The first commit's programme item: selecting a future programme toggles its reminder.
        waitFor { guide.uiState.value.guide.any { ch -> ch.programs.orEmpty().any { it.is_future } } }
        // Takes the first channel in guide order that has a future programme, and that channel's
        // first future programme. The clicked label is its start (nothing if null), a space and
        // its title.
        val future = guide.uiState.value.guide.first { ch -> ch.programs.orEmpty().any { it.is_future } }.programs!!.first { it.is_future }
        click("${future.start ?: ""} ${future.programTitle}")
        waitForText("Recurso exclusivo para usuários VIP")
        click("Ver Planos")
        waitForText("Escolha o plano ideal para você")
        waitForText("VIP Mensal")
        // vip_blocked offers the plans as well, as the graph registers it.
        val blocked = mutableStateOf(true)
        activity.setContent {
            nav = rememberNavController()
            NavHost(nav, "vip_blocked") {
                // The lambda returned by VipBlockedContent is invoked directly with the composable
                // scope, the back stack entry, the current composer and a changed mask of 0.
                composable("vip_blocked") { VipBlockedContent(nav, blocked, 0).invoke(this, it, androidx.compose.runtime.currentComposer, 0) }
                composable("plans") { PlansScreen(nav, viewModel()) }
            }
        }
        waitForText("Recurso Exclusivo VIP")
        click("Ver Planos")
        // Passes once the NavController's current destination is the plans route.
        waitFor { nav.currentDestination?.route == "plans" }
        // Downgrade to free is the server's.
        login("carla@example.com")
        // downgradeToFree returns a Result, and isSuccess reports the outcome the server gave for
        // this other account.
        assertTrue(runBlocking { auth.downgradeToFree() }.isSuccess)
        assertFalse(auth.hasVipToken())
    }

    @Test
    fun job20SupportTicketWithAttachmentReplyAndRating() {
        // Registers Files under the test.files authority, so the resolver's getType and query
        // calls for those URIs reach it.
        Robolectric.setupContentProvider(Files::class.java, "test.files")
        // Only tela.png gets readable content, three bytes; the other files exist only through the
        // type and size Files reports.
        shadowOf(app.contentResolver).registerInputStreamSupplier(Uri.parse("content://test.files/tela.png")) { ByteArrayInputStream(byteArrayOf(1, 2, 3)) }
        login("ana@example.com")
        val support = viewModel<FileUploadViewModel>()
        show("support") { SupportScreen(it, support) }
        waitForText("Novo Ticket")
        click("Novo Ticket")
        waitFor { support.uiState.value.categories.isNotEmpty() }
        // Type and size rules: only images and videos, at most 50 MB.
        support.onFileSelected(Uri.parse("content://test.files/manual.pdf"))
        assertEquals("Tipo de arquivo não permitido. Apenas Imagens e Vídeos.", support.uiState.value.error)
        // big.mp4 is a video, but Files reports 60 shl 20 = 62914560 bytes, over the 50 MB limit.
        support.onFileSelected(Uri.parse("content://test.files/big.mp4"))
        assertEquals("Arquivo muito grande. Máximo 50MB.", support.uiState.value.error)
        // tela.png is image/png at 3 bytes, so it is accepted and its name is shown.
        support.onFileSelected(Uri.parse("content://test.files/tela.png"))
        waitForText("tela.png")
        click("Remover")
        waitFor { texts().none { "tela.png" in it } }
        support.onFileSelected(Uri.parse("content://test.files/tela.png"))
        waitForText("tela.png")
        // The cast to SupportCategory is needed to read id from the list's first element.
        val category = (support.uiState.value.categories.first() as flix.gratis.data.models.SupportCategory).id
        // Called on the view model directly rather than through the form; the file selected just
        // above is the attachment that the ticket's Anexo: line later shows.
        support.createTicket(category, "Sem som", "O canal ficou mudo")
        waitForText("Ticket criado! Protocolo:")
        // Waits until the reloaded ticket list contains the created ticket's id, because the
        // protocol clicked next comes from that ticket.
        waitFor { support.uiState.value.let { s -> s.tickets.filterIsInstance<SupportTicket>().any { it.id == s.ticketCreated?.ticketId } } }
        val ticket = support.uiState.value.let { s -> s.tickets.filterIsInstance<SupportTicket>().first { it.id == s.ticketCreated!!.ticketId } }
        waitForText("${ticket.protocol} • Sem som")
        click(ticket.protocol)
        waitForText("Anexo:")
        // The reply goes through the first commit's chat input (FileAttachmentContent).
        type("Ainda sem som")
        clickDescription("Enviar")
        waitFor { support.uiState.value.messageSent }
        waitForText("ana: Ainda sem som")
        // A reply added on the server side only appears after loadTicket fetches the ticket again,
        // and once it does the screen offers the rating.
        server.supportAgentReply(ticket.id, "Corrigido", true)
        support.loadTicket(ticket.id)
        waitForText("Avalie o atendimento")
        click("5★")
        waitForText("Obrigado pela avaliação!")
    }

    @Test
    fun job18GuideAndReminders() {
        login("ana@example.com")
        val guide = viewModel<ReminderViewModel>()
        show("tv_guide") { TvGuideScreen(it, guide) }
        waitForText("Meus Lembretes")
        waitFor { guide.uiState.value.guide.isNotEmpty() && guide.uiState.value.categories.isNotEmpty() }
        val category = guide.uiState.value.categories.first()
        click(category.categoryName)
        // The wait also requires isLoading to be false, so the guide read next is the one loaded
        // for the chosen category.
        waitFor { guide.uiState.value.selectedCategoryId == category.categoryId && !guide.uiState.value.isLoading }
        // Reminders as the repository keeps them on the server (the screen's toggle is VIP-only).
        val channel = guide.uiState.value.guide.first { ch -> ch.programs.orEmpty().any { it.is_future } }
        val program = channel.programs!!.first { it.is_future }
        // channel_id is read as a Number and narrowed to Int for addReminder and hasReminder.
        val channelId = (channel.channel_id as Number).toInt()
        // getOrThrow turns a failed Result into an exception, so a refusal from the server fails
        // the test here.
        runBlocking { guide.repository.addReminder(channelId, channel.channel_name!!, program.programId, program.programTitle, program.startTimestamp).getOrThrow() }
        // loadReminders fetches the list again, and the screen then shows the reminder as channel
        // name • programme title.
        guide.loadReminders()
        waitForText("${channel.channel_name} • ${program.programTitle}")
        assertTrue(guide.hasReminder(channelId, program.programId))
        runBlocking { guide.repository.removeReminder(channelId, program.programId).getOrThrow() }
        guide.loadReminders()
        waitFor { guide.uiState.value.reminders.isEmpty() }
    }

    @Test
    fun job19SportsFollowAndUnfollow() {
        login("ana@example.com")
        val sports = viewModel<SportsViewModel>()
        show("sports") { SportsScreen(it, sports) }
        waitFor { !sports.uiState.value.isLoading && sports.uiState.value.upcomingMatches.isNotEmpty() }
        for (title in listOf("Ao Vivo", "Próximos", "Encerrados")) assertTrue(title in texts())
        // The first match across the live, upcoming and finished lists, in that order; the test
        // expects it to be the match the first Seguir button on screen follows.
        val match = sports.uiState.value.let { it.liveMatches + it.upcomingMatches + it.finishedMatches }.first()
        // Alerts go to this device's push token; without one the follow is refused.
        click("Seguir")
        click("Ativar alertas")
        waitForText("Token de notificação indisponível")
        // commit writes synchronously, so the token is already in telamax_prefs when the next
        // follow reads it.
        app.getSharedPreferences("telamax_prefs", 0).edit().putString("fcm_token", "fcm-test-token").commit()
        click("Seguir")
        click("Ativar alertas")
        waitFor { match.id in sports.uiState.value.followedIds }
        waitForText("Deixar de seguir")
        // Kept on the server: a new load gets it back from my_follows.
        sports.load()
        waitFor { !sports.uiState.value.isLoading && match.id in sports.uiState.value.followedIds }
        click("Deixar de seguir")
        waitFor { match.id !in sports.uiState.value.followedIds }
        // After the unfollow, another load shows whether the removal was kept on the server.
        sports.load()
        waitFor { !sports.uiState.value.isLoading }
        assertFalse(match.id in sports.uiState.value.followedIds)
    }

    /** Files for the attachment picker: a PNG, a PDF and a 60 MB video. */
    class Files : ContentProvider() {
        override fun onCreate() = true
        /**
         * Maps the text after the first dot in the last path segment: png and mp4 get their media
         * types, and anything else gets application/pdf.
         */
        override fun getType(uri: Uri) = when (uri.lastPathSegment!!.substringAfter('.')) { "png" -> "image/png"; "mp4" -> "video/mp4"; else -> "application/pdf" }
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor =
            MatrixCursor(arrayOf("_display_name", "_size")).apply { addRow(arrayOf(uri.lastPathSegment, if ("big" in uri.toString()) 60L shl 20 else 3L)) }
        /**
         * No writes are supported: insert returns null, and delete and update report 0 rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // One server serves the whole class. Port 0 picks a free port, and its base url goes
            // into app.api.base_url before any test instance builds its component.
            server = StubServer.start(0)
            System.setProperty("app.api.base_url", server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }
}
