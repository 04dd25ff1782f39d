/*
 * Clears or saves a recorder's output file, doing the work on the IO dispatcher. Saving copies the
 * recording into the public Downloads folder under a timestamped name. On Android 10 and later it
 * uses a pending MediaStore entry, and on older versions a direct file copy. The recorder's own
 * file is kept after a save; only the clear action deletes it.
 */
package unnamed

import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class SaveRecordingLambda(
    private val recorder: StreamRecorder
) {

    /**
     * Clear and unknown actions return Unit. A successful save returns a location string, and any
     * save that writes nothing returns null.
     */
    suspend operator fun invoke(action: Int): Any? {
        return withContext(Dispatchers.IO) {
            when (action) {
                ACTION_CLEAR -> {
                    // The result of delete is ignored, and the reference is dropped either way.
                    recorder.outputFile?.delete()
                    recorder.outputFile = null
                    Unit
                }
                ACTION_SAVE -> {
                    val file = recorder.outputFile ?: run {
                        return@withContext null
                    }

                    // A missing or empty recording returns null before any destination is created.
                    if (!file.exists() || file.length() == 0L) {
                        return@withContext null
                    }

                    val timeStamp = java.text.SimpleDateFormat(
                        "yyyyMMdd_HHmmss",
                        java.util.Locale.getDefault()
                    ).format(java.util.Date())

                    // Names have the form YouFan_<label>_<yyyyMMdd_HHmmss>.mp4, so two saves
                    // within the same second produce the same name.
                    val fileName = "YouFan_${recorder.fileLabel}_$timeStamp.mp4"

                    var pendingUri: Uri? = null
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            // Android 10+ usa MediaStore
                            val contentValues = ContentValues().apply {
                                put(MediaStore.Downloads.DISPLAY_NAME, fileName)
                                put(MediaStore.Downloads.MIME_TYPE, "video/mp4")
                                // The pending flag keeps the entry hidden until the copy finishes.
                                // It is cleared by the update below.
                                put(MediaStore.Downloads.IS_PENDING, 1)
                                put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
                            }

                            val resolver = recorder.context.contentResolver
                            val uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)
                            // pendingUri tracks an entry that exists but is unfinished, so the
                            // catch block can delete it. It is reset to null once the entry is
                            // published, so a completed file is never removed.
                            pendingUri = uri

                            if (uri != null) {
                                resolver.openOutputStream(uri)?.use { output ->
                                    file.inputStream().use { input ->
                                        val bytesCopied = input.copyTo(output)
                                        Log.d("StreamRecorder", "Bytes copiados para MediaStore: $bytesCopied")
                                    }
                                }

                                contentValues.clear()
                                contentValues.put(MediaStore.Downloads.IS_PENDING, 0)
                                resolver.update(uri, contentValues, null, null)
                                pendingUri = null

                                "Downloads/$fileName"
                            } else {
                                // If the MediaStore insert fails, nothing is written and the
                                // result is null.
                                null
                            }
                        } else {
                            // Android 9 ou inferior
                            val downloadsDir = Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_DOWNLOADS
                            )
                            val destFile = File(downloadsDir, fileName)
                            // outputStream truncates, so an existing file with the same name is
                            // overwritten.
                            file.inputStream().use { input ->
                                destFile.outputStream().use { output ->
                                    input.copyTo(output)
                                }
                            }
                            // This branch returns an absolute path, while the MediaStore branch
                            // returns the relative "Downloads/<name>".
                            destFile.absolutePath
                        }
                    } catch (e: Exception) {
                        Log.e("StreamRecorder", "Erro ao salvar gravação", e)
                        // Cleanup runs inside runCatching so that a failed delete cannot throw
                        // from the handler. The save still yields null.
                        pendingUri?.let { pending ->
                            runCatching { recorder.context.contentResolver.delete(pending, null, null) }
                        }
                        null
                    }
                }
                else -> Unit
            }
        }
    }

    companion object {
        const val ACTION_CLEAR = 0
        const val ACTION_SAVE = 1
    }
}
