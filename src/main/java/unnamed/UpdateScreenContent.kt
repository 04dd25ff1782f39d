/*
 * Drives the startup and update screens: UpdateScreen collects the view model's screen state,
 * loading progress, message, error and animation URL list, starts initialization once, and renders
 * one content composable per state. SplashContent shows branding and then one of three sections:
 * an error card, a notification-permission card, or a progress bar. UpdateAvailableContent
 * downloads an update through an UpdateManager from a URL, polls its progress every 500 ms and
 * offers install, cancel, retry and skip actions. InAppUpdateContent gets an InAppUpdateTracker
 * from InAppUpdateManager, renders the tracker's state and progress flows, and disposes it when it
 * leaves the composition. Notification-permission state is held locally in UpdateScreen, and in
 * the Completed state it decides when the view model may navigate away.
 */
package unnamed

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SystemUpdate
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * Update offer with a local download state machine: IDLE moves to DOWNLOADING through
 * startDownload, the polling effect moves DOWNLOADING to COMPLETED or FAILED, and Cancel moves
 * DOWNLOADING back to IDLE. The skip action goes to the caller's onSkipUpdate and is hidden when
 * isForceUpdate is true.
 */
@Composable
fun UpdateAvailableContent(
    versionName: String,
    releaseNotes: String,
    updateUrl: String,
    fileSize: Long,
    isForceUpdate: Boolean,
    onSkipUpdate: () -> Unit
) {
    val context = LocalContext.current
    // Remembered so the same UpdateManager serves every recomposition of this screen, including
    // the polling loop and the button handlers that reuse downloadId.
    val updateManager = remember { UpdateManager(context) }

    // This one value drives both the when block below and the polling loop condition, so any
    // change here also stops or keeps the loop.
    var downloadStatus by remember { mutableStateOf(DownloadStatus.IDLE) }
    // Stored as a fraction from 0 to 1, because the progress indicator needs that range; the
    // percent text multiplies it back by 100.
    var downloadProgress by remember { mutableStateOf(0f) }
    // -1L means no download is in progress, and it is the key of the monitoring LaunchedEffect, so
    // each new id restarts monitoring.
    var downloadId by remember { mutableStateOf(-1L) }
    var errorMessage by remember { mutableStateOf<String?>(null) }
    // Set when Update is tapped but the install permission is still missing, so the permission
    // result callback knows to resume the download.
    var pendingDownload by remember { mutableStateOf(false) }

    // Function to start download
    fun startDownload() {
        // An empty URL returns silently and leaves the status at IDLE, so the Update button
        // appears to do nothing.
        if (updateUrl.isEmpty()) return

        // Validate URL format
        if (!updateUrl.startsWith("http://") && !updateUrl.startsWith("https://")) {
            downloadStatus = DownloadStatus.FAILED
            return
        }

        // The status is set before the id is stored, so when the new id restarts the monitor
        // effect, its while condition already holds.
        downloadStatus = DownloadStatus.DOWNLOADING

        val id = updateManager.downloadUpdate(
            downloadUrl = updateUrl,
            versionName = versionName
        )
        // Assigning the id re-keys LaunchedEffect(downloadId), which starts the polling loop for
        // this download.
        downloadId = id
    }

    // Resumes a pending download after returning from the install permission screen
    val installPermissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Runs when the user returns from the settings screen, whatever the result code. The
        // permission is checked again here. If it is still denied, pendingDownload stays true and
        // the status stays IDLE, so tapping Update opens the settings screen again.
        if (pendingDownload && updateManager.canInstallPackages()) {
            pendingDownload = false
            startDownload()
        }
    }

    // Monitor download progress using DownloadManager query
    LaunchedEffect(downloadId) {
        // After Cancel resets the id to -1L, the effect restarts and exits here at once; changing
        // the key also cancels the earlier polling coroutine.
        if (downloadId != -1L) {
            while (downloadStatus == DownloadStatus.DOWNLOADING) {
                // The value is treated as a percentage. For example, 42 becomes 0.42 and is shown
                // as 42%; any negative value fails the download, and 100 or more completes it.
                val progress = updateManager.getDownloadProgress(downloadId)
                // A failed or removed download (-1) ends the wait
                if (progress < 0) {
                    // With errorMessage still null, the failed section shows its default error
                    // text and a retry button.
                    downloadStatus = DownloadStatus.FAILED
                    break
                }

                // Update progress based on actual download progress
                downloadProgress = progress / 100f

                // Check if download is complete
                if (progress >= 100) {
                    // Completion only switches the UI to the Install button. installUpdate runs
                    // only when that button is pressed.
                    downloadStatus = DownloadStatus.COMPLETED
                    break
                }

                // Check every 500ms
                kotlinx.coroutines.delay(500)
            }
        }
    }

    // Full-screen background with the content column centred both ways.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorPalette.background),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // Update icon
            Icon(
                imageVector = Icons.Default.SystemUpdate,
                contentDescription = null,
                modifier = Modifier.size(80.dp),
                tint = ColorPalette.primary
            )

            Spacer(modifier = Modifier.height(24.dp))

            // Title
            Text(
                text = "Nova Versao Disponivel!",
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                color = ColorPalette.textPrimary,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(8.dp))

            // Version name
            Text(
                text = "Versao $versionName",
                fontSize = 16.sp,
                color = ColorPalette.primary,
                fontWeight = FontWeight.Medium
            )

            // File size if available
            if (fileSize > 0) {
                Spacer(modifier = Modifier.height(4.dp))
                // Converts bytes to mebibytes. For example, 15,728,640 bytes gives 15.0.
                // String.format uses the default locale, so the decimal separator follows the
                // device language.
                val sizeInMB = fileSize / (1024.0 * 1024.0)
                Text(
                    text = "Tamanho: %.1f MB".format(sizeInMB),
                    fontSize = 13.sp,
                    color = ColorPalette.textSecondary
                )
            }

            // isNotBlank also hides the card when the notes contain only whitespace.
            if (releaseNotes.isNotBlank()) {
                Spacer(modifier = Modifier.height(16.dp))

                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(12.dp),
                    colors = CardDefaults.cardColors(containerColor = ColorPalette.surface)
                ) {
                    Text(
                        text = releaseNotes,
                        modifier = Modifier.padding(16.dp),
                        fontSize = 12.sp,
                        color = ColorPalette.textSecondary,
                        lineHeight = 16.sp
                    )
                }
            }

            Spacer(modifier = Modifier.height(24.dp))

            // Download/Install Section
            when (downloadStatus) {
                // Starting state: shows the Update button, plus the later button when the update
                // is not forced.
                DownloadStatus.IDLE -> {
                    Button(
                        onClick = {
                            // Ask for the "install unknown apps" permission before downloading
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !updateManager.canInstallPackages()) {
                                pendingDownload = true
                                // The result returns to installPermissionLauncher, which resumes
                                // the download through pendingDownload.
                                installPermissionLauncher.launch(updateManager.getInstallPermissionIntent())
                            } else {
                                startDownload()
                            }
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(52.dp),
                        shape = RoundedCornerShape(12.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = ColorPalette.primary)
                    ) {
                        Text(
                            text = "Atualizar",
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }

                    // Forced updates leave no way past this screen except updating.
                    if (!isForceUpdate) {
                        Spacer(modifier = Modifier.height(12.dp))

                        TextButton(onClick = onSkipUpdate) {
                            Text(
                                text = "Mais tarde",
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Medium
                            )
                        }
                    }
                }

                DownloadStatus.DOWNLOADING -> {
                    // The percentage is truncated, not rounded: a fraction of 0.427 displays as
                    // 42%.
                    Text(
                        text = "Baixando atualizacao... ${(downloadProgress * 100).toInt()}%",
                        fontSize = 14.sp,
                        color = ColorPalette.textSecondary
                    )

                    Spacer(modifier = Modifier.height(12.dp))

                    // Progress is passed as a lambda so the indicator reads the latest value each
                    // time it is drawn.
                    LinearProgressIndicator(
                        progress = { downloadProgress },
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .height(8.dp)
                            .clip(RoundedCornerShape(4.dp)),
                        color = ColorPalette.primary,
                        trackColor = ColorPalette.surfaceVariant
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    // Cancel stops the download in the manager, then resets both the id and the
                    // status. The IDLE status ends any running loop, and the -1L id restarts the
                    // effect as a no-op.
                    TextButton(
                        onClick = {
                            updateManager.cancelDownload(downloadId)
                            downloadId = -1L
                            downloadStatus = DownloadStatus.IDLE
                        }
                    ) {
                        Text(
                            text = "Cancelar",
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }
                }

                DownloadStatus.COMPLETED -> {
                    Text(
                        text = "Download completo! Instalando...",
                        fontSize = 16.sp,
                        color = ColorPalette.success,
                        fontWeight = FontWeight.Medium
                    )

                    Spacer(modifier = Modifier.height(16.dp))
                    CircularProgressIndicator(color = ColorPalette.primary)
                    Spacer(modifier = Modifier.height(16.dp))

                    // Installs the file for the stored downloadId, which still holds the id of the
                    // completed download.
                    OutlinedButton(
                        onClick = { updateManager.installUpdate(downloadId) },
                        colors = ButtonDefaults.outlinedButtonColors(contentColor = ColorPalette.primary)
                    ) {
                        Text(
                            text = "Instalar",
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }
                }

                else -> {
                    // This branch covers every status other than the three above, which in this
                    // code means FAILED.
                    Text(
                        text = errorMessage ?: "Erro no download",
                        fontSize = 14.sp,
                        color = ColorPalette.error,
                        textAlign = TextAlign.Center
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    // Retry calls startDownload directly and skips the install-permission check
                    // that the IDLE button performs.
                    Button(
                        onClick = {
                            errorMessage = null
                            startDownload()
                        },
                        shape = RoundedCornerShape(12.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = ColorPalette.primary)
                    ) {
                        Text(
                            text = "Tentar novamente",
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }

                    if (!isForceUpdate) {
                        Spacer(modifier = Modifier.height(8.dp))

                        TextButton(onClick = onSkipUpdate) {
                            Text(
                                text = "Mais tarde",
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Medium
                            )
                        }
                    }
                }
            }

            Spacer(modifier = Modifier.height(24.dp))

            // Info text
            if (isForceUpdate) {
                // Explains why no later button was offered in the branches above.
                Text(
                    text = "Esta atualizacao e obrigatoria para continuar usando o app.",
                    fontSize = 12.sp,
                    color = ColorPalette.textSecondary.copy(alpha = 0.7f),
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * In-app update screen.
 * Shows download progress and handles different update scenarios
 */
@Composable
fun InAppUpdateContent(
    activity: Activity?,
    updateType: String,
    onUpdateComplete: () -> Unit,
    onRetry: () -> Unit
) {
    // The tracker stays null until checkForUpdates returns. Until then, state and progress fall
    // back to remembered Idle and 0f values, so the when block always has a value to match.
    var downloadTracker by remember { mutableStateOf<InAppUpdateTracker?>(null) }
    // collectAsState subscribes to the tracker's state flow; each emission recomposes this screen.
    val updateState = downloadTracker?.state?.let {
        it.collectAsState()
    } ?: remember { mutableStateOf<UpdateState>(UpdateState.Idle) }
    val downloadProgress = downloadTracker?.progress?.let {
        it.collectAsState()
    } ?: remember { mutableStateOf(0f) }

    // Keyed on activity, so the check runs once per activity value; the activity passed may be
    // null when the host context is not an Activity.
    LaunchedEffect(activity) {
        val tracker = InAppUpdateManager.checkForUpdates(activity, updateType)
        downloadTracker = tracker
    }

    // The Unit key means onDispose runs only when this screen leaves the composition, and it
    // disposes whichever tracker is current at that moment.
    DisposableEffect(Unit) {
        onDispose { downloadTracker?.dispose() }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorPalette.background),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            Icon(
                imageVector = Icons.Default.SystemUpdate,
                contentDescription = null,
                modifier = Modifier.size(80.dp),
                tint = ColorPalette.primary
            )

            Spacer(modifier = Modifier.height(24.dp))

            // Title
            Text(
                text = "Atualização Disponível",
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                color = ColorPalette.textPrimary,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Update state messages and progress
            when (updateState.value) {
                is UpdateState.Loading -> {
                    Text(
                        text = "Verificando atualizações...",
                        fontSize = 16.sp,
                        color = ColorPalette.textSecondary,
                        textAlign = TextAlign.Center
                    )

                    Spacer(modifier = Modifier.height(24.dp))

                    CircularProgressIndicator(color = ColorPalette.primary)
                }

                is UpdateState.Ready, is UpdateState.Downloading -> {
                    // updateType is compared as a literal string: "immediate" gets the mandatory
                    // message, and every other value gets the background message.
                    val message = if (updateType == "immediate") {
                        "Baixando atualização obrigatória..."
                    } else {
                        "Baixando atualização em segundo plano..."
                    }

                    Text(
                        text = message,
                        fontSize = 16.sp,
                        color = ColorPalette.textSecondary,
                        textAlign = TextAlign.Center
                    )

                    Spacer(modifier = Modifier.height(24.dp))

                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Center
                    ) {
                        LinearProgressIndicator(
                            progress = { downloadProgress.value },
                            modifier = Modifier
                                .fillMaxWidth(1f)
                                .height(8.dp)
                                .clip(RoundedCornerShape(4.dp)),
                            color = ColorPalette.primary,
                            trackColor = ColorPalette.surfaceVariant
                        )

                        Spacer(modifier = Modifier.height(8.dp))

                        Text(
                            text = "${(downloadProgress.value * 100).toInt()}%",
                            fontSize = 14.sp,
                            color = ColorPalette.textSecondary
                        )
                    }
                }

                is UpdateState.Downloaded -> {
                    Text(
                        text = "Download concluído! Instalando...",
                        fontSize = 16.sp,
                        color = ColorPalette.success,
                        textAlign = TextAlign.Center
                    )

                    Spacer(modifier = Modifier.height(24.dp))

                    Button(
                        onClick = { downloadTracker!!.installUpdate() },
                        colors = ButtonDefaults.buttonColors(containerColor = ColorPalette.primary)
                    ) {
                        Text(
                            text = "Instalar",
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }
                }

                is UpdateState.Installing -> {
                    Text(
                        text = "Instalando atualização...",
                        fontSize = 16.sp,
                        color = ColorPalette.textSecondary,
                        textAlign = TextAlign.Center
                    )

                    Spacer(modifier = Modifier.height(24.dp))

                    CircularProgressIndicator(color = ColorPalette.primary)
                }

                is UpdateState.Failed -> {
                    // An explicit cast is needed because State.value is a property getter, so the
                    // is-check above gives no smart cast.
                    val errorMessage = (updateState.value as UpdateState.Failed).error

                    Text(
                        text = "Erro: $errorMessage",
                        fontSize = 16.sp,
                        color = ColorPalette.error,
                        textAlign = TextAlign.Center
                    )

                    Spacer(modifier = Modifier.height(24.dp))

                    Row(
                        horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally)
                    ) {
                        // Retries on the same tracker with the same update type; if the tracker is
                        // null, the safe call does nothing.
                        OutlinedButton(
                            onClick = { downloadTracker?.startUpdate(updateType) },
                            colors = ButtonDefaults.outlinedButtonColors(contentColor = ColorPalette.primary)
                        ) {
                            Text(
                                text = "Tentar novamente",
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Medium
                            )
                        }

                        // Only show "Mais tarde" button for flexible updates
                        if (updateType == "flexible") {
                            Button(
                                onClick = onRetry,
                                colors = ButtonDefaults.buttonColors(containerColor = ColorPalette.surfaceVariant)
                            ) {
                                Text(
                                    text = "Mais tarde",
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Medium
                                )
                            }
                        }
                    }
                }

                is UpdateState.Checking -> {
                    // Entering the Checking state starts a one-second delay and then calls
                    // onRetry. Leaving this branch first cancels the effect, so the callback then
                    // does not fire.
                    LaunchedEffect(Unit) {
                        kotlinx.coroutines.delay(1000)
                        onRetry() // Call the retry callback
                    }
                }

                is UpdateState.Installed -> {
                    Text(
                        text = "Atualização instalada com sucesso!",
                        fontSize = 16.sp,
                        color = ColorPalette.success,
                        textAlign = TextAlign.Center
                    )
                }

                else -> {
                    // Covers Idle, including the fallback before the tracker exists, and any other
                    // state: only a spinner is shown.
                    CircularProgressIndicator(color = ColorPalette.primary)
                }
            }

            Spacer(modifier = Modifier.height(32.dp))

            // Info text based on update type
            val infoText = if (updateType == "immediate") {
                "Esta atualização é obrigatória para continuar usando o app."
            } else {
                "Você pode continuar usando o app enquanto a atualização é baixada."
            }

            Text(
                text = infoText,
                fontSize = 12.sp,
                color = ColorPalette.textSecondary.copy(alpha = 0.7f),
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Component for displaying Lottie animations
 */
@Composable
fun LottieContent(lottieUrl: String, modifier: Modifier) {
    // Loads the animation from the network URL; the composition stays null until loading succeeds,
    // so nothing animates until then.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.Url(lottieUrl)
    )

    // IterateForever makes the progress loop continuously while this composable is shown.
    val progress by animateLottieCompositionAsState(
        composition,
        iterations = LottieConstants.IterateForever
    )

    LottieAnimation(
        composition = composition,
        progress = {
            progress
        },
        modifier = modifier
    )
}

/**
 * Splash layout with branding on top and one lower section chosen in priority order: an error card
 * first, then the notification-permission card on API 33 and above when permission is not granted,
 * and otherwise update progress. The version label is pinned to the bottom of the outer Box.
 */
@Composable
fun SplashContent(
    animationProgress: Float,
    branding: String?,
    updateProgress: Float,
    updateMessage: String,
    errorMessage: String?,
    isCheckingUpdates: Boolean,
    canSkipPermissions: Boolean,
    onRequestPermission: () -> Unit,
    onRetry: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorPalette.background),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.padding(32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // A null or empty URL falls back to the two text lines, which fade in and out using
            // animationProgress.
            if (!branding.isNullOrEmpty()) {
                LottieContent(
                    lottieUrl = branding,
                    modifier = Modifier.size(200.dp)
                )
            } else {
                // Fallback branding
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center
                ) {
                    // The alpha comes from UpdateScreen's infinite transition, which pulses it
                    // between 0.3 and 1.0.
                    Text(
                        text = "YOU",
                        modifier = Modifier.alpha(animationProgress),
                        fontSize = 56.sp,
                        fontWeight = FontWeight.Bold,
                        color = ColorPalette.primary
                    )
                    Text(
                        text = "FAN",
                        modifier = Modifier.alpha(animationProgress),
                        fontSize = 56.sp,
                        fontWeight = FontWeight.Bold,
                        color = ColorPalette.textPrimary
                    )
                }
            }

            Spacer(modifier = Modifier.height(48.dp))

            if (errorMessage != null) {
                Card(
                    modifier = Modifier.fillMaxWidth(1f),
                    shape = RoundedCornerShape(12.dp),
                    colors = CardDefaults.cardColors(containerColor = ColorPalette.error.copy(alpha = 0.2f))
                ) {
                    Column(modifier = Modifier.padding(16.dp)) {
                        Text(
                            text = errorMessage,
                            fontSize = 12.sp,
                            color = ColorPalette.error
                        )
                        TextButton(onClick = onRetry) {
                            Text(
                                text = "Tentar novamente",
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Medium
                            )
                        }
                    }
                }
            } else if (!canSkipPermissions && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Card(
                    modifier = Modifier.fillMaxWidth(1f),
                    shape = RoundedCornerShape(12.dp),
                    colors = CardDefaults.cardColors(containerColor = ColorPalette.surface)
                ) {
                    TextButton(
                        onClick = onRequestPermission,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp)
                    ) {
                        Text(
                            text = "Permitir notificações",
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }
                }
            } else {
                Column(
                    modifier = Modifier.fillMaxWidth(1f),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center
                ) {
                    Text(
                        text = updateMessage,
                        fontSize = 14.sp,
                        color = ColorPalette.textSecondary
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    // updateProgress is expected as a fraction from 0 to 1; UpdateScreen passes
                    // the view model's loading progress or a fixed 1.0 once the state is
                    // Completed.
                    LinearProgressIndicator(
                        progress = { updateProgress },
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .height(6.dp)
                            .clip(RoundedCornerShape(3.dp)),
                        color = ColorPalette.primary,
                        trackColor = ColorPalette.divider
                    )

                    Spacer(modifier = Modifier.height(8.dp))

                    // The percentage is truncated, so 0.999 displays as 99%.
                    Text(
                        text = "${(updateProgress * 100).toInt()}%",
                        fontSize = 12.sp,
                        color = ColorPalette.textSecondary
                    )
                }
            }
        }

        // Version info at bottom
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 24.dp)
        ) {
            // Version label drawn over the content, aligned to the bottom centre with 24 dp of
            // padding.
            Text(
                text = "v1.0.2",
                fontSize = 12.sp,
                color = ColorPalette.textSecondary.copy(alpha = 0.5f)
            )
        }
    }
}

/**
 * Main screen composable that handles splash screen and navigation
 */
@SuppressLint("ContextCastToActivity")
@Composable
fun UpdateScreen(
    navController: NavHostController,
    viewModel: HomeViewModel = hiltViewModel()
) {
    ScreenSetupEffect()

    // Collect states from ViewModel
    val screenState by viewModel.uiState.collectAsState()
    // The URL list feeds the random branding pick below; each new list can pick a different
    // animation.
    val lottieUrls by viewModel.lottieUrls.collectAsState()
    val loadingProgress by viewModel.loadingProgress.collectAsState()
    val loadingMessage by viewModel.loadingMessage.collectAsState()
    val error by viewModel.error.collectAsState()

    val context = LocalContext.current
    // Null when the context is not an Activity; the lint suppression above covers this cast. With
    // null, the dialog's exit button does nothing.
    val activity = context as? Activity

    // permissionRequested means the permission flow has been handled; together with
    // permissionGranted, it gates leaving the splash in the Completed state.
    var permissionRequested by remember { mutableStateOf(false) }
    var showPermissionDialog by remember { mutableStateOf(false) }
    var permissionGranted by remember { mutableStateOf(false) }
    // Stays null until a non-empty list arrives, so SplashContent shows the text fallback until
    // then.
    var lottieUrl by remember { mutableStateOf<String?>(null) }

    // Initial notification permission check
    LaunchedEffect(Unit) {
        // Below API 33, notifications need no runtime permission, so permission counts as granted.
        // On 33 and above, the real grant state is read.
        permissionGranted = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) ==
                PackageManager.PERMISSION_GRANTED
        // An already-granted permission also counts as handled, so the Completed state can
        // navigate without a request.
        permissionRequested = permissionGranted
    }

    // Pick a branding animation once the list is available
    LaunchedEffect(lottieUrls) {
        if (lottieUrls.isNotEmpty()) {
            // A new random pick runs each time the list value changes, so the branding can differ
            // between launches.
            lottieUrl = lottieUrls.random()
        }
    }

    // A denial opens the blocking dialog below. A grant clears the dialog and, in the Completed
    // state, triggers navigation through the effect's keys.
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        permissionRequested = true
        permissionGranted = granted
        showPermissionDialog = !granted
    }

    // Does nothing once permission is granted. Otherwise it marks the flow as requested before the
    // system prompt opens.
    fun requestNotificationPermission() {
        if (!permissionGranted) {
            permissionRequested = true
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    // Pulsing alpha for the fallback branding
    val infiniteTransition = rememberInfiniteTransition(label = "splash")
    // Fades from 0.3 to 1.0 over 1000 ms, then reverses, and repeats for as long as the screen is
    // composed.
    val alpha by infiniteTransition.animateFloat(
        initialValue = 0.3f,
        targetValue = 1.0f,
        animationSpec = infiniteRepeatable(
            animation = tween(1000),
            repeatMode = RepeatMode.Reverse
        ),
        label = "alpha"
    )

    LaunchedEffect(Unit) {
        // Unit key: initialization runs once each time this screen enters the composition, not on
        // every recomposition.
        viewModel.initialize()
    }

    // The state is bound to a local val so each branch gets a smart cast to its subtype's fields.
    when (val state = screenState) {
        is ScreenState.Loading -> {
            // While loading, any view model error takes priority in SplashContent, and its retry
            // asks the view model to check for updates again.
            SplashContent(
                animationProgress = alpha,
                branding = lottieUrl,
                updateProgress = loadingProgress,
                updateMessage = loadingMessage,
                errorMessage = error,
                isCheckingUpdates = permissionRequested,
                canSkipPermissions = permissionGranted,
                onRequestPermission = { requestNotificationPermission() },
                onRetry = { viewModel.retryUpdateCheck() }
            )
        }

        is ScreenState.Error -> {
            ErrorContent(state.title, state.message)
        }

        is ScreenState.Maintenance -> {
            MaintenanceContent(state.message)
        }

        is ScreenState.InAppUpdate -> {
            // Both callbacks continue the same way, so finishing and postponing an in-app update
            // lead to the same next step.
            InAppUpdateContent(
                activity = activity,
                updateType = state.updateType,
                onUpdateComplete = { viewModel.continueAfterPermissions() },
                onRetry = { viewModel.continueAfterPermissions() }
            )
        }

        is ScreenState.UpdateAvailable -> {
            // The skip action continues the normal flow. The download and install actions are
            // handled inside UpdateAvailableContent.
            UpdateAvailableContent(
                versionName = state.version,
                releaseNotes = state.notes,
                updateUrl = state.url,
                fileSize = state.size,
                isForceUpdate = state.forceUpdate,
                onSkipUpdate = {
                    viewModel.continueAfterPermissions()
                }
            )
        }

        is ScreenState.Completed -> {
            // Leave the splash once the permission flow has been handled
            LaunchedEffect(permissionGranted, permissionRequested) {
                // On API levels below 33, permissionGranted is already true, so navigation happens
                // at once. On 33 and above without permission, the splash stays up showing the
                // permission card until the user taps it, which sets permissionRequested.
                if (permissionGranted || permissionRequested) {
                    viewModel.onSplashCompleted(navController)
                }
            }

            // A fixed 1.0 shows a full bar at 100% beside the ready message; errors are
            // suppressed, and retry does nothing in this state.
            SplashContent(
                animationProgress = alpha,
                branding = lottieUrl,
                updateProgress = 1.0f, // Update check completed
                updateMessage = "Pronto!",
                errorMessage = null,
                isCheckingUpdates = permissionRequested,
                canSkipPermissions = permissionGranted,
                onRequestPermission = { requestNotificationPermission() },
                onRetry = { }
            )
        }
    }

    // Shown only after a denial from the permission launcher. Allow opens the system prompt again,
    // and Exit finishes the activity.
    if (showPermissionDialog) {
        // The empty onDismissRequest keeps taps outside the dialog and the back button from
        // closing it, so one of the two buttons must be chosen.
        AlertDialog(
            onDismissRequest = { },
            confirmButton = {
                TextButton(
                    onClick = {
                        showPermissionDialog = false
                        permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    }
                ) {
                    Text(text = "Permitir")
                }
            },
            dismissButton = {
                TextButton(onClick = { activity?.finish() }) {
                    Text(text = "Sair")
                }
            },
            title = { Text(text = "Permissão necessária") },
            text = { Text(text = "Ative as notificações para continuar usando o app.") },
            shape = RoundedCornerShape(16.dp),
            containerColor = ColorPalette.surface
        )
    }
}
