package unnamed

import android.app.Activity
import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import kotlinx.coroutines.flow.MutableStateFlow

// What the splash and update screens (UpdateScreenContent.kt) call that no first-commit file declares.

/** Screen setup the splash runs first; the first commit's body of it was not recovered, so it changes nothing. */
@Composable
fun ScreenSetupEffect() {
}

/** The splash's error state: its title and message. */
@Composable
fun ErrorContent(title: String, message: String) = CenteredTexts(title, message)

/** The splash's maintenance state: the server's message. */
@Composable
fun MaintenanceContent(message: String) = CenteredTexts(null, message)

@Composable
private fun CenteredTexts(title: String?, message: String) {
    Column(
        Modifier.fillMaxSize().background(ColorPalette.background).padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (title != null) {
            Text(title, fontSize = 22.sp, fontWeight = FontWeight.Bold, color = ColorPalette.textPrimary, textAlign = TextAlign.Center)
            Spacer(Modifier.height(12.dp))
        }
        Text(message, fontSize = 14.sp, color = ColorPalette.textSecondary, textAlign = TextAlign.Center)
    }
}

// The APK update calls of UpdateManager.

fun UpdateManager.downloadUpdate(downloadUrl: String, versionName: String): Long = enqueueDownload(downloadUrl, versionName)

fun UpdateManager.cancelDownload(id: Long) {
    downloadManager.remove(id)
}

/** Whether the app may install packages ("install unknown apps"; always before Android 8). */
fun UpdateManager.canInstallPackages(): Boolean =
    Build.VERSION.SDK_INT < Build.VERSION_CODES.O || context.packageManager.canRequestPackageInstalls()

/** The settings screen where the user allows this app to install packages. */
fun UpdateManager.getInstallPermissionIntent(): Intent =
    Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + context.packageName))

/** Download progress in percent: 100 when done, -1 when it failed or is no longer known. */
fun UpdateManager.getDownloadProgress(id: Long): Int {
    downloadManager.query(DownloadManager.Query().setFilterById(id))?.use { cursor ->
        if (!cursor.moveToFirst()) return -1
        return when (cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))) {
            DownloadManager.STATUS_SUCCESSFUL -> 100
            DownloadManager.STATUS_FAILED -> -1
            else -> {
                val total = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                val soFar = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                if (total > 0) (soFar * 100 / total).toInt().coerceAtMost(99) else 0
            }
        }
    }
    return -1
}

/** The states of a Play in-app update as the in-app update screen shows them. */
sealed class UpdateState {
    object Idle : UpdateState()
    object Loading : UpdateState()
    object Checking : UpdateState()
    object Ready : UpdateState()
    object Downloading : UpdateState()
    object Downloaded : UpdateState()
    object Installing : UpdateState()
    object Installed : UpdateState()
    data class Failed(val error: String) : UpdateState()
}

/** Starts a Play in-app update check for the splash's in-app update state. */
object InAppUpdateManager {
    fun checkForUpdates(activity: Activity?, updateType: String): InAppUpdateTracker =
        InAppUpdateTracker(activity).also { it.startUpdate(updateType) }
}

/**
 * One in-app update: its state and download progress. When Play reports no update, the state is
 * Checking, on which the screen goes on after a second.
 */
class InAppUpdateTracker(private val activity: Activity?) {
    val state = MutableStateFlow<UpdateState>(UpdateState.Idle)
    val progress = MutableStateFlow(0f)

    private var manager: AppUpdateManager? = null

    // Play reports the flexible download's progress; once downloaded, the screen offers to install.
    private val installListener = InstallStateUpdatedListener { installState ->
        when (installState.installStatus()) {
            InstallStatus.DOWNLOADING -> {
                state.value = UpdateState.Downloading
                if (installState.totalBytesToDownload() > 0) progress.value = installState.bytesDownloaded().toFloat() / installState.totalBytesToDownload()
            }
            InstallStatus.DOWNLOADED -> state.value = UpdateState.Downloaded
            InstallStatus.FAILED -> state.value = UpdateState.Failed("Falha no download da atualização")
        }
    }

    /** An available update starts Play's flow at once: immediate when updateType is "immediate", else flexible. */
    fun startUpdate(updateType: String) {
        val context = activity ?: run { state.value = UpdateState.Failed("Atividade indisponível"); return }
        state.value = UpdateState.Loading
        val manager = AppUpdateManagerFactory.create(context).also { manager = it }
        manager.appUpdateInfo
            .addOnSuccessListener { info ->
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    state.value = UpdateState.Ready
                    manager.registerListener(installListener)
                    val type = if (updateType == "immediate") AppUpdateType.IMMEDIATE else AppUpdateType.FLEXIBLE
                    manager.startUpdateFlow(info, context, AppUpdateOptions.defaultOptions(type))
                        .addOnFailureListener { state.value = UpdateState.Failed(it.message ?: "") }
                } else {
                    state.value = UpdateState.Checking
                }
            }
            .addOnFailureListener { state.value = UpdateState.Failed(it.message ?: "") }
    }

    /** Installs the downloaded flexible update. */
    fun installUpdate() {
        val manager = manager ?: return
        state.value = UpdateState.Installing
        manager.completeUpdate().addOnFailureListener { state.value = UpdateState.Failed(it.message ?: "") }
    }

    fun dispose() {
        manager?.unregisterListener(installListener)
    }
}
