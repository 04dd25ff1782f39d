/*
 * Computes the total byte size of a file or directory tree.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class StorageSizeCalculator {
    public final Context context;

    public StorageSizeCalculator(Context context) {
        this.context = context;
    }

    /**
     * Static, so no instance or context is needed. Directories add up their children recursively
     * and their own length is never counted, so a folder holding files of 10 and 20 bytes and a
     * subfolder with a 5-byte file gives 35.
     */
    public static long computeSize(File file) {
        long totalSize = 0;
        if (file.isDirectory()) {
            File[] listFiles = file.listFiles();
            // listFiles returns null when a directory cannot be read, and such a directory counts
            // as 0.
            if (listFiles != null) {
                for (int i = 0; i < listFiles.length; i++) {
                    totalSize += computeSize(listFiles[i]);
                }
            }
            return totalSize;
        }
        // A missing path also ends here, and File.length gives 0 for it.
        return file.length();
    }
}
