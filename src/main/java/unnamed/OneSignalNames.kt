package unnamed

import android.content.Context
import android.content.Intent
import com.onesignal.OneSignal
import com.onesignal.debug.IDebugManager
import com.onesignal.notifications.INotificationClickEvent
import com.onesignal.notifications.INotificationClickListener
import com.onesignal.notifications.INotificationsManager

// OneSignal under the names TelaMaxApp uses for it.
object SdkHolder {
    val client: Lazy<OneSignal> = lazyOf(OneSignal)
}

typealias LogLevel = com.onesignal.debug.LogLevel

val OneSignal.debug: IDebugManager
    get() = OneSignal.Debug

val OneSignal.notifications: INotificationsManager
    get() = OneSignal.Notifications

/** A tapped push opens MainActivity with the push's data as extras. */
class NotificationClickListener(private val context: Context) : INotificationClickListener {
    override fun onClick(event: INotificationClickEvent) {
        val intent = Intent().setClassName(context, "flix.gratis.MainActivity")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val data = event.notification.additionalData
        data?.keys()?.forEach { key -> intent.putExtra(key, data.optString(key)) }
        context.startActivity(intent)
    }
}
