package unnamed

import android.content.Context
import android.content.Intent
import com.onesignal.notifications.INotificationClickEvent
import com.onesignal.notifications.INotificationClickListener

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
