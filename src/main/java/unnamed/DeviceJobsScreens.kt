/*
 * Provides two composable screens and a status-label helper. TvPairingScreen collects the pairing
 * view model's flows, loads the device list on entry and, given a uuid, authorises that TV
 * straight away. It reduces a local authorizing flag, the authorize message and the code state to
 * one PairingState for PairingScreenContent. DownloadsScreen lists DownloadViewModel's downloads
 * with their progress, a play button for finished items and a delete action. In both screens a
 * confirmation dialog hands the pending item's holder and the view model to ActionDispatcher.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Route `tv_pairing?uuid=`: the TV-pairing intro, the count of paired TVs against the plan's
 * limit, the pairing stage (PairingScreenContent) and the paired TVs. A uuid (the TV's pairing
 * link) authorises that TV session at once.
 */
@Composable
fun TvPairingScreen(uuid: String?, viewModel: FavoritesStore) {
    val code by viewModel.codeState.collectAsState()
    val devices by viewModel.devices.collectAsState()
    val active by viewModel.activeTvCount.collectAsState()
    val max by viewModel.maxTvCount.collectAsState()
    val authorizeMessage by viewModel.authorizeMessage.collectAsState()
    // This is true from the start when a uuid is given, so the authorising stage shows instead of
    // the code stage. Only onRetry sets it back to false.
    var authorizing by remember { mutableStateOf(!uuid.isNullOrBlank()) }
    val toUnpair = remember { mutableStateOf<flix.gratis.data.models.TvDevice?>(null) }
    // Keyed on uuid, so it runs on first composition and again only if uuid changes. The device
    // list is requested before the authorise call.
    LaunchedEffect(uuid) {
        viewModel.loadDevices()
        if (!uuid.isNullOrBlank()) viewModel.authorizeTv(uuid)
    }
    // An authorisation in progress overrides the code state. A null message means it is still
    // running, the exact success text means authorised, and any other text is an error. Otherwise
    // the code state maps across; for example, expiresInSeconds 300 shows "Válido por 5 minutos".
    val state: PairingState = when {
        authorizing && authorizeMessage == null -> AuthorizingState
        authorizing && authorizeMessage == "TV autorizada com sucesso!" -> AuthorizedState
        // The !! cannot fail here, because the two branches above have already taken the null
        // message.
        authorizing -> ErrorState(authorizeMessage!!)
        else -> when (val c = code) {
            is GeneratingCodeState.Success -> CodeReadyState(c.code, "Válido por ${c.expiresInSeconds / 60} minutos")
            is GeneratingCodeState.Error -> ErrorState(c.message)
            // The else branch passes any other code state through unchanged, which compiles only
            // because those states are PairingStates themselves.
            GeneratingCodeState.Idle -> IdlePairingState
            else -> c
        }
    }
    // Everything scrolls in one column, so the device rows come from a plain loop. A LazyColumn
    // inside a verticalScroll column would throw on unbounded height.
    Column(Modifier.fillMaxSize().background(Colors.Black).verticalScroll(rememberScrollState()).padding(16.dp)) {
        DialogButtonContent(99).invoke(this, currentComposer, 0)
        // For example, one active TV on a three-TV plan reads "TVs vinculadas: 1/3".
        Text("TVs vinculadas: $active/$max", color = Colors.TextSecondary, fontSize = 14.sp)
        // onRetry clears the authorizing flag and resets the view model, so after a failed uuid
        // authorisation the screen falls back to the code stage. onConfirm only reloads the
        // devices.
        PairingScreenContent(
            state = state,
            linkedTvCount = active,
            maxTvCount = max,
            onGenerateCode = { viewModel.generateCode() },
            onRetry = { authorizing = false; viewModel.reset() },
            onConfirm = { viewModel.loadDevices() }
        )
        // A TV without a name shows its device id, and active TVs get the " • ativa" suffix.
        for (tv in devices) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = (tv.deviceName ?: tv.deviceId) + if (tv.active) " • ativa" else "",
                    color = Colors.TextPrimary,
                    fontSize = 15.sp,
                    modifier = Modifier.weight(1f).padding(vertical = 4.dp)
                )
                IconButton(onClick = { toUnpair.value = tv }) {
                    Icon(Icons.Default.Delete, contentDescription = "Remover", tint = Colors.Error)
                }
            }
        }
    }
    // The dialog shows whenever a TV is pending. Dismissing it or pressing Cancelar clears the
    // pending TV.
    toUnpair.value?.let {
        AlertDialog(
            onDismissRequest = { toUnpair.value = null },
            title = { Text("Desvincular TV?") },
            confirmButton = { TextButton(onClick = { ActionDispatcher(viewModel, toUnpair, 20).invoke() }) { Text("Desvincular") } },
            dismissButton = { TextButton(onClick = { toUnpair.value = null }) { Text("Cancelar") } }
        )
    }
}

/** Route `downloads`: the tracked downloads with their progress; each can be deleted after a confirmation. */
@Composable
fun DownloadsScreen(viewModel: DownloadViewModel, onPlay: (DownloadItem) -> Unit = {}) {
    val downloads by viewModel.downloads.collectAsState()
    val toDelete = remember { mutableStateOf<DownloadItem?>(null) }
    Column(Modifier.fillMaxSize().background(Colors.Black).padding(16.dp)) {
        Text("Downloads", color = Colors.TextPrimary, fontSize = 22.sp, fontWeight = FontWeight.Bold)
        // The empty message and the LazyColumn are both composed; with no downloads the list adds
        // nothing.
        if (downloads.isEmpty()) {
            Text("Nenhum download", color = Colors.TextSecondary, fontSize = 14.sp, modifier = Modifier.padding(top = 16.dp))
        }
        LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Keying rows by id keeps each row's state with its download as the list changes.
            // Duplicate ids would make LazyColumn throw.
            items(downloads, key = { it.id }) { item ->
                Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f)) {
                        Text(item.title, color = Colors.TextPrimary, fontSize = 16.sp)
                        item.subtitle?.let { Text(it, color = Colors.TextSecondary, fontSize = 13.sp) }
                        Text(downloadStatusText(item), color = Colors.TextSecondary, fontSize = 13.sp)
                        // The bar appears only when the total is known, which also keeps the
                        // division off zero. For example, 25 of 100 bytes gives 0.25.
                        if (item.status == DownloadStatus.DOWNLOADING && item.totalBytes > 0) {
                            LinearProgressIndicator(
                                progress = { item.downloadedBytes.toFloat() / item.totalBytes },
                                modifier = Modifier.fillMaxWidth(),
                                color = Colors.Primary
                            )
                        }
                        if (item.status == DownloadStatus.COMPLETED) {
                            TextButton(onClick = { onPlay(item) }) { Text("Assistir") }
                        }
                    }
                    IconButton(onClick = { toDelete.value = item }) {
                        Icon(Icons.Default.Delete, contentDescription = "Excluir", tint = Colors.Error)
                    }
                }
            }
        }
    }
    // The pending download stays set until the dialog is dismissed, cancelled or confirmed.
    toDelete.value?.let { item ->
        AlertDialog(
            onDismissRequest = { toDelete.value = null },
            title = { Text("Excluir download") },
            text = { Text("Deseja excluir \"${item.title}\"?") },
            confirmButton = { TextButton(onClick = { ActionDispatcher(viewModel, toDelete, 0).invoke() }) { Text("Excluir") } },
            dismissButton = { TextButton(onClick = { toDelete.value = null }) { Text("Cancelar") } }
        )
    }
}

/**
 * Any status not listed here reads "Na fila".
 */
internal fun downloadStatusText(item: DownloadItem): String = when (item.status) {
    // The percentage multiplies by 100 before dividing, so 512 of 2048 bytes reads "Baixando 25%".
    // With an unknown total the text carries no number.
    DownloadStatus.DOWNLOADING -> if (item.totalBytes > 0) "Baixando ${item.downloadedBytes * 100 / item.totalBytes}%" else "Baixando..."
    DownloadStatus.COMPLETED -> "Concluído"
    DownloadStatus.FAILED -> "Falhou"
    DownloadStatus.PAUSED -> "Pausado"
    else -> "Na fila"
}
