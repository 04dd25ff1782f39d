package unnamed

import android.app.Notification
import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat

/**
 * NotificationCompat.Builder as the push service's lowered code uses it: the fields it sets
 * directly (the template notification's icon and flags, title, text, priority, content intent)
 * are applied to the real builder by build().
 */
class NotificationBuilder(context: Context, channelId: String) {
    private val builder = NotificationCompat.Builder(context, channelId)
    val notification = Notification()
    var title: CharSequence? = null
    var text: CharSequence? = null
    var priority = NotificationCompat.PRIORITY_DEFAULT
    var contentIntent: PendingIntent? = null

    fun setFlag(mask: Int, value: Boolean) {
        notification.flags = if (value) notification.flags or mask else notification.flags and mask.inv()
    }

    fun addAction(icon: Int, title: CharSequence?, intent: PendingIntent?) = apply { builder.addAction(icon, title, intent) }

    fun setStyle(style: MessageStyle) = apply { builder.setStyle(NotificationCompat.BigTextStyle().bigText(style.bigText)) }

    fun build(): Notification = builder.setSmallIcon(notification.icon)
        .setContentTitle(title)
        .setContentText(text)
        .setPriority(priority)
        .setContentIntent(contentIntent)
        .setAutoCancel(notification.flags and Notification.FLAG_AUTO_CANCEL != 0)
        .build()

    companion object {
        /** The builder's setters limit the length themselves (NotificationCompat's limit). */
        fun sanitize(text: CharSequence?): CharSequence? = text
    }
}

/**
 * NotificationCompat.BigTextStyle's text, set as a field by the lowered code; setStyle above makes
 * the real style of it. The Int is R8's unused constructor marker.
 */
class MessageStyle(@Suppress("UNUSED_PARAMETER") marker: Int) {
    var bigText: CharSequence? = null
}

/** The settings of the app's notification channel ("telamax_notifications"), API 26+. */
object ChannelSetup {
    /** R8's outlined API-26 class check: the real classes need nothing before use. */
    fun prepare() {
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun applyDefaults(channel: NotificationChannel) {
        channel.enableLights(true)
        channel.enableVibration(true)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun applyVisibility(channel: NotificationChannel) {
        channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
    }
}
