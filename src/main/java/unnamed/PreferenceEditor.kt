package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * The account's own store (token, user, selected profile, VIP token): plain SharedPreferences, so
 * the values are readable both through get/read and straight from sharedPref/prefs.
 */
class PreferenceEditor(context: Context) {
    @JvmField
    val prefs: SharedPreferences = context.getSharedPreferences("secure_prefs", Context.MODE_PRIVATE)

    val sharedPref: SharedPreferences
        get() = prefs

    fun get(key: String): String? = prefs.getString(key, null)

    fun read(key: String): String? = get(key)

    fun putString(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    fun remove(key: String) {
        prefs.edit().remove(key).apply()
    }

    fun clear() {
        prefs.edit().clear().apply()
    }
}
