package unnamed

import com.onesignal.OneSignal
import com.onesignal.debug.IDebugManager
import com.onesignal.notifications.INotificationsManager

/** OneSignal's SDK object, reached lazily as the app class expects. */
object SdkHolder {
    val client: Lazy<com.onesignal.OneSignal> = lazyOf(com.onesignal.OneSignal)
}

typealias LogLevel = com.onesignal.debug.LogLevel

val OneSignal.debug: IDebugManager
    get() = OneSignal.Debug

val OneSignal.notifications: INotificationsManager
    get() = OneSignal.Notifications
