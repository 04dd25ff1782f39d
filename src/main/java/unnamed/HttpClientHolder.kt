package unnamed

import okhttp3.OkHttpClient

/** A plain HTTP client for calls outside the API service (the notification-click report). */
object HttpClientHolder {
    val client: OkHttpClient by lazy { OkHttpClient() }
}
