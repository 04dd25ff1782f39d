package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * The older store: the TV token ("tv_token") and the demo account (demo mode flag, server,
 * username and password).
 */
class LegacyPreferences(context: Context) {
    @JvmField
    val prefs: SharedPreferences = context.getSharedPreferences("legacy_prefs", Context.MODE_PRIVATE)

    fun get(key: String): String? = prefs.getString(key, null)

    fun read(key: String): String? = get(key)

    fun putString(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    fun setDemoMode(enabled: Boolean) {
        prefs.edit().putBoolean("is_demo", enabled).apply()
    }

    fun isDemo(): Boolean = prefs.getBoolean("is_demo", false)

    fun clear() {
        prefs.edit().clear().apply()
    }
}

/** The same store under the name AuthRepository declares. */
typealias AppPreferences = LegacyPreferences
