/*
 * Drives the push service under Robolectric by starting it with the same intent action the
 * messaging runtime uses, then reads what the shadow NotificationManager recorded. Each test sends
 * one or more data payloads through deliver and inspects posted, which returns every notification
 * posted so far in that test, so counts add up across deliveries. The tests expect nothing to be
 * posted for payloads that carry a "custom" key. For each typed payload they expect exactly one
 * notification, and its content intent must hold the extras that the app's MainActivity reads.
 */
package flix.gratis.util

import android.app.Application
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.firebase.messaging.FirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Android hands the push service its messages; it skips OneSignal's and posts one notification per typed message. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TelaMaxFirebaseMessagingServiceTest {
    private val context = RuntimeEnvironment.getApplication()
    private val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Puts every pair on the intent as a string extra, then creates a new service instance and
     * runs one start command (flags 0, start id 1), so each delivery goes through onStartCommand
     * on its own.
     */
    private fun deliver(vararg data: Pair<String, String>) {
        val intent = Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
        data.forEach { (k, v) -> intent.putExtra(k, v) }
        Robolectric.buildService(TelaMaxFirebaseMessagingService::class.java, intent).create().startCommand(0, 1)
    }

    /**
     * Nothing clears this list between deliveries, so two delivers in one test show up as two
     * entries.
     */
    private fun posted() = shadowOf(manager).allNotifications

    @Test
    fun oneSignalPayloadIsSkipped() {
        // Both payloads carry "custom", one with title and message and one with alert, so the
        // count stays 0 only if neither shape posts.
        deliver("custom" to """{"i":"abc"}""", "title" to "t", "message" to "m")
        deliver("custom" to "{}", "alert" to "x", "title" to "t")
        assertEquals(0, posted().size)
    }

    @Test
    fun epgReminderOpensTheChannelOnTheAppChannel() {
        deliver("type" to "epg_reminder", "channel_id" to "42", "channel_name" to "Canal 42", "program_title" to "Jornal")
        val n = posted().single()
        // The channel must also exist on the manager, so the service has to create it before
        // posting.
        assertEquals("telamax_notifications", n.channelId)
        assertNotNull(manager.getNotificationChannel("telamax_notifications"))
        // savedIntent is the intent wrapped by the PendingIntent, so its component and extras can
        // be checked without firing it.
        val opened = shadowOf(n.contentIntent).savedIntent
        assertEquals("flix.gratis.MainActivity", opened.component!!.className)
        assertTrue(opened.getBooleanExtra("open_channel", false))
        assertEquals("42", opened.getStringExtra("channel_id"))
    }

    @Test
    fun streamTerminatedBroadcastsLocallyAndNotifies() {
        val received = mutableListOf<Intent>()
        // The receiver is registered before delivery; otherwise the broadcast would find no
        // receiver and be lost.
        LocalBroadcastManager.getInstance(context).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(c: Context, i: Intent) {
                received.add(i)
            }
        }, IntentFilter("flix.gratis.STREAM_TERMINATED"))
        deliver("type" to "stream_terminated", "stream_token" to "tok")
        // LocalBroadcastManager hands broadcasts to receivers on the main looper, so idling that
        // looper runs onReceive before the assertion.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("tok", received.single().getStringExtra("stream_token"))
        assertEquals(1, posted().size)
    }

    @Test
    fun seriesAndSportsUpdatesEachPostTheirNotification() {
        deliver("type" to "series_update", "series_id" to "7", "notification_uuid" to "u-1")
        deliver("type" to "sports_update", "match_id" to "99")
        // Each notification becomes the intent its content PendingIntent wraps; single with a
        // predicate below fails unless exactly one carries each flag.
        val extras = posted().map { shadowOf(it.contentIntent).savedIntent }
        assertEquals(2, extras.size)
        val series = extras.single { it.getBooleanExtra("open_series", false) }
        assertEquals("u-1", series.getStringExtra("notification_uuid"))
        assertEquals("99", extras.single { it.getBooleanExtra("open_sports", false) }.getStringExtra("match_id"))
    }
}
