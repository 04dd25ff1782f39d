package unnamed

import android.Manifest
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import flix.gratis.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.io.ByteArrayOutputStream
import java.net.URL
import java.time.Duration

/** Job 26 from MainActivity: recording a live channel, and a stream that can't be read. */
@RunWith(RobolectricTestRunner::class)
class RecordingTest {
    private val app = RuntimeEnvironment.getApplication()
    private val auth = flix.gratis.Hilt_TelaMaxApp.component(app).authRepository.get() as AuthRepository
    private lateinit var activity: MainActivity

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue(texts().toString(), condition())
    }

    private fun nodes(): List<SemanticsNode> {
        fun root(v: View): ViewRootForTest? = v as? ViewRootForTest ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        return root(activity.window.decorView)?.let { all(it.semanticsOwner.rootSemanticsNode) }.orEmpty()
    }

    private fun texts() = nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** The clickable node showing a text that starts with [label]. */
    private fun button(label: String) = nodes().firstOrNull { n ->
        n.config.getOrNull(SemanticsActions.OnClick) != null && n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.startsWith(label) }
    }

    /** Waits for the clickable [label] and taps it. */
    private fun tap(label: String) {
        waitUntil { button(label) != null }
        button(label)!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun liveChannelRecordingIsSavedAndAnUnreadableStreamShowsTheError() {
        server.setAdMinWatchSeconds(0)   // the free plan's ad is watched before the channel plays
        runBlocking { auth.logInHere(app, "ana@example.com") }
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ShadowChoreographer.setPaused(true)   // frames come as the clock moves (the splash animates without end)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        tap("ana")
        tap("TV ao Vivo")
        tap("Mundo Kids")
        tap("Gravar")
        // The recorder's loop reports the file FFmpeg writes as it grows.
        waitUntil { texts().any { it.startsWith("Parar gravação (") && it != "Parar gravação (0 KB)" } }
        // SaveRecordingLambda puts the file in Downloads through the MediaStore.
        val resolver = shadowOf(app.contentResolver)
        val saved = ByteArrayOutputStream()
        resolver.setNextDatabaseIdForInserts(0)
        resolver.registerOutputStream(Uri.parse("${MediaStore.Downloads.EXTERNAL_CONTENT_URI}/1"), saved)
        tap("Parar gravação")
        waitUntil { texts().contains("Gravação Salva!") }
        val name = resolver.insertStatements.last().contentValues.getAsString(MediaStore.Downloads.DISPLAY_NAME)
        assertTrue(name, name.startsWith("YouFan_Mundo Kids_") && name.endsWith(".mp4"))
        assertTrue(texts().contains("Downloads/$name"))
        val stream = URL(server.baseUrl() + "media/live/104.wav").readBytes()
        assertArrayEquals(stream, saved.toByteArray())
        tap("OK")
        waitUntil { !texts().contains("Gravação Salva!") }

        // The channel's media host goes down: nothing can be read, so nothing is saved.
        server.setMediaOffline(true)
        tap("Gravar")
        tap("Parar gravação")
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Erro na gravação: Erro ao salvar arquivo", ShadowToast.getTextOfLatestToast())
        waitUntil { button("Gravar") != null }
        controller.pause().stop().destroy()
    }

    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Robolectric's fake MediaStore files a video/mp4 only under DCIM, Movies or Pictures, even in the
            // Downloads collection, where Android takes it; without the fake, the resolver hands the saved file
            // to the stream the test registers.
            System.setProperty("robolectric.installFakeMediaProvider", "false")
            server = StubServer.start(0)
            System.setProperty("app.api.base_url", server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            System.clearProperty("robolectric.installFakeMediaProvider")
            server.stop()
        }
    }
}
