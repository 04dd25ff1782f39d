package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/** The app's Preferences DataStore (session fields, custom DNS). */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "auth_datastore")

/** The same store, as ProfileDeleteCoroutine reaches it. */
object AppDataStore {
    fun from(context: Context): DataStore<Preferences> = context.dataStore
}
