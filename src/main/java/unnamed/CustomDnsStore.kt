package unnamed

import android.content.Context

/**
 * What AuthRepository sends in the X-Device-Id header of the subscription calls and binds the VIP
 * token to: the device id.
 */
object CustomDnsStore {
    fun getCustomDns(context: Context): String = DeviceIdProvider.getDeviceId(context)
}
