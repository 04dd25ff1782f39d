/*
 * Mirrors each download progress update from a flow into Compose state: the fraction into
 * progressState and the status into statusState. A status with ordinal 3 also copies the update's
 * message into messageState. A status with ordinal 2 starts a check of the finished APK, found
 * through the id held in downloadIdState. Only a file that exists, has at least 1024 bytes, starts
 * with the ZIP header and is parsed by PackageManager is handed to installUpdate. Any failed check
 * sets the status to FAILED and shows the corrupt-or-incompatible message.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;

/**
 * The four MutableState fields are shared with the caller's UI, so every write here shows up in
 * that UI.
 */
public final class ApkDownloadCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final UpdateManager downloader;
    public final androidx.compose.runtime.MutableState progressState;
    public final androidx.compose.runtime.MutableState statusState;
    public final androidx.compose.runtime.MutableState downloadIdState;
    public final androidx.compose.runtime.MutableState messageState;

    public ApkDownloadCollector(UpdateManager downloader, androidx.compose.runtime.MutableState progressState, androidx.compose.runtime.MutableState statusState, androidx.compose.runtime.MutableState downloadIdState, androidx.compose.runtime.MutableState messageState) {
        this.downloader = downloader;
        this.progressState = progressState;
        this.statusState = statusState;
        this.downloadIdState = downloadIdState;
        this.messageState = messageState;
    }

    @Override
    public final Object emit(Object object, Continuation continuation) {
        // Progress and status are published first, before any file check, so the UI sees the new
        // status even when the APK is later rejected.
        DownloadProgress progress = (DownloadProgress)object;
        this.progressState.setValue(progress.fraction);
        DownloadStatus status = progress.status;
        this.statusState.setValue(status);
        int ordinal = status.ordinal();
        androidx.compose.runtime.MutableState downloadIdState = this.downloadIdState;
        UpdateManager downloader = this.downloader;
        androidx.compose.runtime.MutableState messageState = this.messageState;
        // Ordinals other than 2 and 3 only update progress and status.
        if(ordinal != 2) {
            if(ordinal == 3) {
                messageState.setValue(progress.message);
            }
        }
        else {
            // The download id is read from state at this point, so it must have been stored before
            // the download finished.
            File apk = downloader.getDownloadedApk(((Number)downloadIdState.getValue()).longValue());
            if(apk != null) {
                if(!apk.exists()) {
                    apk.getAbsolutePath();
                }
                else if(apk.length() < 1024L) {
                    apk.length();
                }
                else {
                    // An APK is a ZIP archive, so it must start with "PK\3\4"
                    boolean hasZipHeader = false;
                    try {
                        FileInputStream fileInputStream = new FileInputStream(apk);
                        boolean headerMatches;
                        try {
                            byte[] header = new byte[4];
                            // read may return fewer than 4 bytes; that counts as no header, like a
                            // wrong byte.
                            headerMatches = fileInputStream.read(header) >= 4 && header[0] == 80 && header[1] == 0x4B && header[2] == 3 && header[3] == 4;
                            if(!headerMatches) {
                                ArraysKt.joinToString(header, ", ", "", "", -1, "...", new ByteFormatter(0));
                            }
                        }
                        catch(Throwable throwable) {
                            // On error the stream is closed with the throwable attached, then the
                            // error is rethrown to the outer catch, which leaves hasZipHeader
                            // false.
                            CloseableKt.closeFinally(fileInputStream, throwable);
                            throw throwable;
                        }
                        CloseableKt.closeFinally(fileInputStream, null);
                        hasZipHeader = headerMatches;
                    }
                    catch(Exception ignored) {
                        // an unreadable file is reported as corrupt below
                    }
                    if(hasZipHeader) {
                        // A ZIP header alone is not enough; the archive must also parse as a
                        // package, or the file falls through to the failure branch.
                        if(downloader.getContext().getPackageManager().getPackageArchiveInfo(apk.getAbsolutePath(), 0) != null) {
                            downloader.installUpdate(((Number)downloadIdState.getValue()).longValue());
                            // Returning here skips the FAILED status below, which every other path
                            // inside this branch reaches.
                            return Unit.INSTANCE;
                        }
                        apk.getAbsolutePath();
                    }
                }
            }
            this.statusState.setValue(DownloadStatus.FAILED);
            messageState.setValue("O arquivo APK baixado está corrompido ou é incompatível com este dispositivo.");
        }
        return Unit.INSTANCE;
    }
}
