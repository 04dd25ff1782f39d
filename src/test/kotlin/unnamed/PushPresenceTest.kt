/*
 * Drives the app's push handling under Robolectric against a StubServer shared by the class. Tests
 * deliver messaging intents to TelaMaxFirebaseMessagingService and read the posted notifications,
 * hand the service a new token and poll the server's token map, feed a proxied click event to the
 * click listener and the click tracker, and move the process lifecycle to background until the
 * server lists this device as inactive. The companion object starts the server and sets
 * app.api.base_url before any test runs. PushTestApp supplies the Hilt component without the app's
 * own startup, and every wait polls the main looper for at most eight seconds.
 */
package unnamed

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleDispatcher
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.firebase.messaging.FirebaseMessagingService
import com.onesignal.notifications.INotificationClickEvent
import flix.gratis.MainActivity
import flix.gratis.util.TelaMaxFirebaseMessagingService
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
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
import stubserver.StubServer
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit

/** Push messages, their taps and clicks, the push token and presence, with the app's own TelaMaxApp. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PushPresenceTest.PushTestApp::class)
class PushPresenceTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Looked up through the component held by app; the cast throws ClassCastException if that
     * binding is of another type.
     */
    private val auth = flix.gratis.Hilt_TelaMaxApp.component(app).authRepository.get() as AuthRepository

    /**
     * Builds the intent the platform sends FirebaseMessagingService for an incoming message, with
     * each pair added as a string extra, so a repeated key keeps its last value. The service is
     * then created and sent startCommand, as if the system had started it.
     */
    private fun deliver(vararg data: Pair<String, String>) {
        val intent = Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
        data.forEach { (k, v) -> intent.putExtra(k, v) }
        Robolectric.buildService(TelaMaxFirebaseMessagingService::class.java, intent).create().startCommand(0, 1)
    }

    /**
     * Each round advances the paused main looper by 20 ms of virtual time and sleeps 10 ms of real
     * time, so both posted main-thread work and background threads can make progress. It gives up
     * after about 8 s of wall clock, and the closing assertTrue checks the condition once more,
     * failing the test if it still doesn't hold.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    @Test
    fun urlAndContentMessagesOpenTheirTargets() {
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        deliver("type" to "url", "title" to "Novidade", "message" to "Veja", "url" to "https://example.com/promo")
        deliver("type" to "content", "content_type" to "movie", "content_id" to "201", "content_name" to "Um", "notification_unique_id" to "n-9")
        // Each notification's contentIntent is a PendingIntent, and Robolectric's shadow exposes
        // the Intent it wraps as savedIntent.
        val opened = shadowOf(manager).allNotifications.map { shadowOf(it.contentIntent).savedIntent }
        // The url message opens its link through a chooser, so the page's own Intent sits in
        // EXTRA_INTENT. single fails if no notification, or more than one, carries ACTION_CHOOSER.
        val chooser = opened.single { it.action == Intent.ACTION_CHOOSER }
        @Suppress("DEPRECATION")
        assertEquals("https://example.com/promo", (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.dataString)
        // The content message with content_type movie becomes an explicit MainActivity intent
        // flagged open_movie, carrying content_id as movie_id and notification_unique_id
        // unchanged.
        val movie = opened.single { it.getBooleanExtra("open_movie", false) }
        assertEquals(MainActivity::class.java.name, movie.component!!.className)
        assertEquals("201", movie.getStringExtra("movie_id"))
        assertEquals("n-9", movie.getStringExtra("notification_unique_id"))
    }

    @Test
    fun newTokenIsRegisteredForThisDevice() {
        // onNewToken is called directly on a created service, and the server side is checked by
        // polling rather than right after the call.
        Robolectric.buildService(TelaMaxFirebaseMessagingService::class.java).create().get().onNewToken("tok-123")
        // Reads StubServer's private st field by reflection to see what the server has stored.
        val store = StubServer::class.java.getDeclaredField("st").apply { isAccessible = true }.get(server)
        @Suppress("UNCHECKED_CAST")
        val tokens = { synchronized(store) { store.javaClass.getDeclaredField("fcmTokens").apply { isAccessible = true }.get(store) as Map<String, String> }[DeviceIdProvider.getDeviceId(app)] }
        waitUntil { tokens() == "tok-123" }
        // The token is also kept locally in telamax_prefs under fcm_token, the key job19 in
        // ServicesJobsTest writes before following a match.
        assertEquals("tok-123", app.getSharedPreferences("telamax_prefs", 0).getString("fcm_token", null))
    }

    @Test
    fun clickIsReportedToTheServer() {
        // The click listener TelaMaxApp registers opens MainActivity with the notification's data.
        val data = JSONObject().put("open_series", true).put("series_id", "301").put("notification_uuid", "uuid-7")
        // The click event is a dynamic proxy. getNotification returns a second proxy whose
        // getAdditionalData returns data, and any other call on either proxy yields null.
        val event = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(INotificationClickEvent::class.java)) { _, m, _ ->
            if (m.name == "getNotification") Proxy.newProxyInstance(javaClass.classLoader, arrayOf(com.onesignal.notifications.INotification::class.java)) { _, n, _ ->
                if (n.name == "getAdditionalData") data else null } else null
        } as INotificationClickEvent
        // Robolectric records the activity start instead of launching it, and nextStartedActivity
        // returns that intent and removes it from the queue.
        NotificationClickListener(app).onClick(event)
        val started = shadowOf(app).nextStartedActivity
        assertEquals("uuid-7", started.getStringExtra("notification_uuid"))
        assertTrue(started.getBooleanExtra("open_series", false))
        // MainActivity reports the click with what the intent carries.
        val activity = Robolectric.buildActivity(MainActivity::class.java, started).get()
        // runBlocking waits for the tracker's invocation to return before the server's recorded
        // clicks are read.
        runBlocking { NotificationClickTracker(activity, "series_update", null, started.getStringExtra("notification_uuid"))() }
        val click = server.clicks().last()
        assertEquals("series_update", click["type"])
        assertEquals("uuid-7", click["notification_uuid"])
    }

    @Test
    fun backgroundMarksTheDeviceOffline() {
        // Logging in gives the server an active session for this device; logout at the end ends
        // it, but only when every assertion before it passes.
        runBlocking { auth.logInHere(app, "ana@example.com") }
        // The process lifecycle as its startup initializer sets it up, with the observer TelaMaxApp registers
        // (TelaMaxApp itself can't start here yet: OneSignal's notifications module is not on the class path).
        ProcessLifecycleOwner.get().lifecycle.addObserver(ModuleProviderFactory(flix.gratis.Hilt_TelaMaxApp.component(app), 0, 0).get() as ApiServiceHolder)
        // LifecycleDispatcher registers the activity callbacks the process owner relies on. The
        // owner's init is internal, named with its module suffix and normally called by the
        // library's startup initializer, so it is invoked here by reflection.
        LifecycleDispatcher.init(app)
        ProcessLifecycleOwner.Companion::class.java.getMethod("init\$lifecycle_process_release", Context::class.java).invoke(ProcessLifecycleOwner.Companion, app)
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        // Pausing and stopping the only activity takes the process lifecycle to ON_STOP. The owner
        // posts those moves with a delay, so the main looper is advanced one second of virtual
        // time.
        controller.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        // Seen from another device of the same account.
        val client = OkHttpClient()
        // Every request sends X-Device-Id other-phone, adds a bearer header only when a token is
        // given, and uses POST only when a body is given, GET otherwise. The reply is parsed as
        // JSON, and a missing body throws.
        fun call(path: String, token: String?, body: String?) = client.newCall(Request.Builder().url(server.baseUrl() + path)
            .header("X-Device-Id", "other-phone").apply { token?.let { header("Authorization", "Bearer $it") } }
            .apply { if (body != null) post(body.toRequestBody()) }.build()).execute().use { JSONObject(it.body!!.string()) }
        // A second login to the same account from other-phone yields a token that can list the
        // account's devices.
        val token = call("ep_1?action=login", null, """{"email":"ana@example.com","password":"senha123","device_id":"other-phone","device_name":"o","device_model":"o","android_version":"15","app_version":"1.0.2"}""")
            .getJSONObject("data").getString("token")
        fun thisDeviceActive(): Boolean {
            val devices = call("ep_1?action=devices", token, null).getJSONObject("data").getJSONArray("devices")
            // single fails unless exactly one listed device carries this app's device id.
            return (0 until devices.length()).map { devices.getJSONObject(it) }.single { it.getString("device_id") == DeviceIdProvider.getDeviceId(app) }.getBoolean("is_active")
        }
        waitUntil { !thisDeviceActive() }
        runBlocking { auth.logout() }
    }

    /** TelaMaxApp's component without TelaMaxApp.onCreate's OneSignal start. */
    class PushTestApp : android.app.Application(), dagger.hilt.internal.GeneratedComponentManagerHolder {
        /**
         * The manager builds AppComponentImpl the first time generatedComponent is asked for, with
         * this application as the context module's context.
         */
        private val manager = dagger.hilt.android.internal.managers.ApplicationComponentManager {
            AppComponentImpl(dagger.hilt.android.internal.modules.ApplicationContextModule(this))
        }
        /**
         * Implementing GeneratedComponentManagerHolder lets Hilt's lookups on the application
         * reach the component through this manager.
         */
        override fun componentManager() = manager
        override fun generatedComponent(): Any = manager.generatedComponent()
    }

    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Port 0 lets the server take any free port, and its base url goes into
            // app.api.base_url before any test runs.
            server = StubServer.start(0)
            System.setProperty("app.api.base_url", server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }
}
