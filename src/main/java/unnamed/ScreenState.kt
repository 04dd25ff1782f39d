package unnamed

/** What the splash shows: loading, an error, maintenance, an update to take, or done. */
sealed class ScreenState {
    object Loading : ScreenState()
    data class Error(val title: String, val message: String) : ScreenState()
    data class Maintenance(val message: String) : ScreenState()
    data class InAppUpdate(val updateType: String, val minVersionCode: Int) : ScreenState()
    data class UpdateAvailable(val version: String, val notes: String, val url: String, val size: Long, val forceUpdate: Boolean) : ScreenState()
    object Completed : ScreenState()
}

// The startup steps' outcomes, under the names the startup load gives them.
typealias MaintenanceEvent = ScreenState.Maintenance
typealias ApkUpdateEvent = ScreenState.UpdateAvailable
typealias InAppUpdateEvent = ScreenState.InAppUpdate

/** A forced update: the store page, to be taken before going on. */
fun ForceUpdateEvent(message: String, playStoreUrl: String): ScreenState =
    ScreenState.UpdateAvailable("", message, playStoreUrl, 0L, true)

object StatusConstants {
    @JvmField
    val COMPLETE: ScreenState = ScreenState.Completed
}
