/*
 * Packs one of twelve UI click handlers into a single zero-argument function object. A constructor
 * stores up to three captured values plus a kind code, and invoke casts those values back and runs
 * the branch for that kind. Kinds 0 through 10 each have their own branch, and any other kind runs
 * the list/detail back navigation. The casts in each branch fix which slot must hold which type,
 * so the constructor and argument order must match the kind passed.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import flix.gratis.data.models.MovieInfo
import flix.gratis.data.models.PixChargeData
import flix.gratis.data.models.SeriesInfo
import flix.gratis.data.models.SupportCategory
import flix.gratis.data.models.UserDevice
import flix.gratis.data.models.UserProfile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Zero-argument UI action; [kind] selects which action runs with the captured values.
 */
class UiActionRunnable : Function0<Any?> {
    /**
     * The slots are untyped, and each branch of invoke decides what it reads from them. For
     * example, kind 0 reads first as the device state and third as the view model.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val kind: Int

    /**
     * Always builds kind 0. viewModel goes into third and dialogState into second, matching the
     * casts in branch 0.
     */
    constructor(deviceState: MutableValueState, viewModel: DeviceViewModel, dialogState: MutableValueState) {
        this.kind = 0
        this.first = deviceState
        this.third = viewModel
        this.second = dialogState
    }

    constructor(kind: Int, state: MutableValueState, second: Any?, third: Any?) {
        this.kind = kind
        this.second = second
        this.third = third
        this.first = state
    }

    /**
     * The parameter order differs from the field order: the first argument is stored in third.
     */
    constructor(third: Any?, state: MutableValueState, otherState: MutableValueState, kind: Int) {
        this.kind = kind
        this.third = third
        this.first = state
        this.second = otherState
    }

    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val deviceState = first as MutableValueState
                val viewModel = third as DeviceViewModel
                val dialogState = second as MutableValueState
                // Removal is skipped when no device is selected, but the dialog is still closed
                // and the selection cleared.
                val device = (deviceState.value as UserDevice?)?.id
                if (device != null) {
                    viewModel.removeDevice(device)
                }
                dialogState.value = false
                deviceState.value = null
            }
            1 -> {
                val type = second as DialogHelper
                val viewModel = third as StringCallback
                val state = first as MutableValueState
                // Dismisses first, then reports the current value, which must be a String at this
                // point.
                type.dismiss()
                viewModel.onResult(state.value as String)
            }
            2 -> {
                val viewModel = first as ContinueWatchingViewModel
                val scope = second as CoroutineScope
                val gate = third as androidx.compose.material3.SheetState
                // Progress is cleared before the refresh so the refresh sees the emptied data.
                // Hiding the sheet suspends, hence the launch in the given scope.
                viewModel.watchProgress.clearAllProgress()
                viewModel.refreshWatchProgress()
                scope.launch { gate.hide() }
            }
            3 -> {
                val info = first as MovieInfo
                val context = second as Context
                val config = third as ChannelState
                val downloadUrl = (config.value as ProfileUiState).appDownloadUrl
                // A null or blank download URL drops the second paragraph, so only the title line
                // is shared.
                val shareText = if (downloadUrl != null && !downloadUrl.isBlank()) {
                    "🎬 Estou assistindo \"${info.name}\" no TelaNova!\n\n📱 Baixe o app e assista também:\n$downloadUrl"
                } else {
                    "🎬 Estou assistindo \"${info.name}\" no TelaNova!"
                }
                val shareIntent = Intent().apply {
                    action = "android.intent.action.SEND"
                    putExtra("android.intent.extra.TEXT", shareText)
                    type = "text/plain"
                }
                context.startActivity(Intent.createChooser(shareIntent, "Compartilhar via"))
            }
            4 -> {
                val copyToClipboard = second as ((String) -> Unit)
                val data = third as PixChargeData
                val pixCopied = first as MutableValueState
                // A null pix code copies an empty string, and the copied flag is set in either
                // case.
                copyToClipboard(data.pixCode.orEmpty())
                pixCopied.value = true
            }
            5 -> {
                val onTimeUpdate = first as ((Int) -> Unit)
                val minutes = second as CountdownTimer
                val seconds = third as CountdownTimer
                // Example: 2 minutes and 30 seconds give 150, which is reported. A total of zero
                // is not reported.
                val newTimeMinutes = minutes.intValue() * 60
                val totalSeconds = newTimeMinutes + seconds.intValue()
                if (totalSeconds > 0) {
                    onTimeUpdate(totalSeconds)
                }
            }
            6 -> {
                val viewModel = second as ProfileViewModel
                val context = third as Context
                val dialogState = first as MutableValueState
                // Closes the dialog and logs out. It then starts the app's launch intent when one
                // exists, and finishes the current activity if the context is one.
                dialogState.value = false
                viewModel.logout()
                val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
                intent?.addFlags(335544320)
                if (intent != null) context.startActivity(intent)
                (context as? Activity)?.finish()
            }
            7 -> {
                val viewModel = second as ProfileViewModel
                val profile = third as UserProfile
                val profileIndex = first as MutableValueState
                // The index state is reset to null right after the delete request.
                viewModel.deleteProfile(profile.id)
                profileIndex.value = null
            }
            8 -> {
                val info = first as SeriesInfo
                val context = second as Context
                val config = third as ChannelState
                val downloadUrl = (config.value as ProfileUiState).appDownloadUrl
                val seriesName = info.name
                val shareText = if (downloadUrl != null && !downloadUrl.isBlank()) {
                    "🎬 Estou assistindo \"$seriesName\" no TelaNova!\n\n📱 Baixe o app e assista também:\n$downloadUrl"
                } else {
                    "🎬 Estou assistindo \"$seriesName\" no TelaNova!"
                }
                // Unlike kind 3, this share also sets a subject naming the series.
                val shareIntent = Intent("android.intent.action.SEND").apply {
                    type = "text/plain"
                    putExtra("android.intent.extra.SUBJECT", "Assista $seriesName no TelaNova")
                    putExtra("android.intent.extra.TEXT", shareText)
                }
                context.startActivity(Intent.createChooser(shareIntent, "Compartilhar via"))
            }
            9 -> {
                val manager = third as UpdateManager
                val downloadId = first as MutableValueState
                val downloadStatus = second as MutableValueState
                // Removes the stored id from the download manager, then resets the status to IDLE
                // and the id to -1L. The id must be a Number, not null.
                manager.downloadManager.remove((downloadId.value as Number).toLong())
                downloadStatus.value = DownloadStatus.IDLE
                downloadId.value = -1L
            }
            10 -> {
                val category = third as SupportCategory
                val selectedCategory = first as MutableValueState
                val showCategoryError = second as MutableValueState
                // Choosing a category also hides the missing-category error.
                selectedCategory.value = category.id
                showCategoryError.value = false
            }
            else -> {
                val viewModel = second as FileUploadViewModel
                val onBack = third as () -> Unit
                val screenState = first as MutableValueState
                val state = screenState.value as String?
                if (state == "create" || state == "detail") {
                    screenState.value = "list"
                    viewModel.uiState.value = viewModel.uiState.value.copy(
                        currentTicket = null, currentMessages = emptyList()
                    )
                    viewModel.clearSelection()
                } else {
                    onBack()
                }
            }
        }
        // Every branch ends here, so the result is always Unit.
        return Unit
    }
}
