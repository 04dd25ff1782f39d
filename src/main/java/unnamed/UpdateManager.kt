/*
 * Downloads an APK update through DownloadManager into public Downloads and copies the finished
 * file into the cache as update.apk. It then installs that copy through a PackageInstaller
 * session, falling back to an external viewer. enqueueDownload returns the id that
 * getDownloadedApk and installUpdate later take. The cached update.apk is shared between these
 * methods, which is why a new download deletes it.
 */
package unnamed

import android.app.DownloadManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import flix.gratis.util.ApkUpdateManager
import java.io.File
import java.io.IOException

class UpdateManager(val context: Context) {

    val downloadManager: DownloadManager =
        context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    fun enqueueDownload(url: String, versionName: String): Long {
        val appName = context.applicationInfo.loadLabel(context.packageManager).toString()
        val apkName = "${appName}_v${versionName}.apk"

        val destination = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), apkName)
        // Any earlier file with this version's name is removed, so the new download starts from
        // nothing.
        if (destination.exists()) {
            destination.delete()
        }
        // A package an earlier update left in the cache belongs to that download, not this one.
        File(context.cacheDir, "update.apk").delete()

        val request = DownloadManager.Request(Uri.parse(url)).apply {
            setTitle("Atualizando $appName")
            setDescription("Baixando vers\u00e3o $versionName...")
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
            setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, apkName)
            setMimeType("application/vnd.android.package-archive")
            setAllowedOverMetered(true)
            setAllowedOverRoaming(true)
        }
        return downloadManager.enqueue(request)
    }

    fun getDownloadedApk(id: Long): File? {
        // The URI is null while the download is incomplete, failed or unknown. In that case there
        // is nothing to copy.
        val uri = downloadManager.getUriForDownloadedFile(id)
        if (uri == null) {
            return null
        }

        val file = File(context.cacheDir, "update.apk")
        try {
            // The copy overwrites any previous cache file. A null stream or any copy exception
            // makes the method return null.
            context.contentResolver.openInputStream(uri)?.use { input ->
                file.outputStream().use { output ->
                    input.copyTo(output)
                }
            } ?: return null
            return file
        } catch (e: Exception) {
            return null
        }
    }

    fun installUpdate(id: Long) {
        val cachedFile = File(context.cacheDir, "update.apk")
        // A cached copy over 1024 bytes is reused without checking which id produced it, while a
        // smaller one is treated as incomplete. The deletion in enqueueDownload is what ties this
        // file to the latest download.
        val apkFile = if (cachedFile.exists() && cachedFile.length() > 1024) {
            cachedFile
        } else {
            getDownloadedApk(id) ?: run {
                return
            }
        }

        try {
            // Any failure of the session path falls back to the viewer. Exceptions from the viewer
            // are swallowed.
            val installed = installViaSession(apkFile)
            if (!installed) {
                openApkViewer(apkFile)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Instala usando PackageInstaller Session.
     */
    fun installViaSession(apkFile: File): Boolean {
        return try {
            val installer = context.packageManager.packageInstaller
            val params = PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL).apply {
                setSize(apkFile.length())
            }

            val sessionId = installer.createSession(params)
            val session = installer.openSession(sessionId)

            // fsync forces the written bytes to storage before the session is committed.
            session.openWrite("update.apk", 0, apkFile.length()).use { out ->
                apkFile.inputStream().use { inp ->
                    inp.copyTo(out)
                }
                session.fsync(out)
            }

            val statusIntent = Intent(context, ApkUpdateManager.InstallResultReceiver::class.java)
            // Using sessionId as the request code gives each session its own PendingIntent.
            // FLAG_MUTABLE lets the installer add status extras when it reports the result to the
            // receiver.
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                sessionId,
                statusIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            )

            session.commit(pendingIntent.intentSender)

            // True only means the session was committed. The install outcome arrives later at the
            // receiver.
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Fallback: abre o APK em viewer externo via content:// URI.
     */
    fun openApkViewer(apkFile: File) {
        val authority = "${context.packageName}.provider"
        // FileProvider maps the file to a content:// URI under one of its configured roots.
        val uri = FileProvider.getUriForFile(context, authority, apkFile)

        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, "application/vnd.android.package-archive")
            // NEW_TASK is needed because the context may not be an activity. The read grant lets
            // the viewer open the content URI.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        context.startActivity(intent)
    }
}
