package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import androidx.annotation.RequiresApi
import kotlinx.coroutines.channels.Channel

/**
 * One R8-merged holder with unrelated members: the push service's notification channel and a
 * coroutine Channel factory. (Compose members lowered onto the same name belong here too.)
 */
object ChannelFactory {
    @RequiresApi(Build.VERSION_CODES.O)
    fun create(): NotificationChannel =
        NotificationChannel("telamax_notifications", "Notificações", NotificationManager.IMPORTANCE_HIGH)

    @RequiresApi(Build.VERSION_CODES.O)
    fun applySound(channel: NotificationChannel) {
        val attributes = AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build()
        channel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), attributes)
    }

    /** Channel() with every argument at its default (R8's mask 7). */
    fun <E> create(@Suppress("UNUSED_PARAMETER") defaultsMask: Int, @Suppress("UNUSED_PARAMETER") marker: Any?): Channel<E> = Channel()
}
