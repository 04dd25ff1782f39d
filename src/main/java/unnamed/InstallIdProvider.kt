/*
 * Supplies one UUID per preference store, reading it on first access or generating and saving a
 * new one when none is stored; later calls reuse the cached value.
 */
package unnamed

import java.util.UUID

class InstallIdProvider(private val _prefs: PreferenceStore) : InstallIdHolder {
    private val currentId: UUID by lazy {
        val idString = _prefs.getString("OneSignal", "PREFS_OS_INSTALL_ID")
        if (idString != null) {
            // Throws if the stored text is not a valid UUID.
            UUID.fromString(idString)
        } else {
            val newId = UUID.randomUUID()
            _prefs.saveString("OneSignal", "PREFS_OS_INSTALL_ID", newId.toString())
            newId
        }
    }

    override suspend fun getId(): UUID {
        return currentId
    }
}
