package unnamed

import android.content.Context
import android.content.Intent
import com.onesignal.notifications.INotificationClickEvent
import com.onesignal.notifications.INotificationClickListener
import flix.gratis.MainActivity

/**
 * Opens MainActivity for a tapped OneSignal notification, with the notification's additional data
 * as extras (booleans stay booleans, everything else is passed as text), so MainActivity handles
 * them as it does the extras of the app's own notifications.
 */
class NotificationClickListener(context: Context) : INotificationClickListener {
    private val context = context.applicationContext

    override fun onClick(event: INotificationClickEvent) {
        val intent = Intent(context, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val data = event.notification.additionalData
        data?.keys()?.forEach { key ->
            when (val value = data.opt(key)) {
                is Boolean -> intent.putExtra(key, value)
                null, org.json.JSONObject.NULL -> Unit
                else -> intent.putExtra(key, value.toString())
            }
        }
        context.startActivity(intent)
    }
}
