/*
 * Static wrappers for two platform calls: marking a JobInfo.Builder as needing storage that is not
 * low, and walking a file tree with Files.walkFileTree.
 */
package unnamed;

import android.app.job.JobInfo;

import java.io.IOException;
import java.nio.file.FileVisitor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

public abstract class FileTreeUtils {
    public static void requireStorageNotLow(JobInfo.Builder builder) {
        builder.setRequiresStorageNotLow(true);
    }
    /**
     * Visits entries under start, down to maxDepth levels, with the given options set; I/O errors
     * propagate.
     */
    public static void walkTree(Path start, Set set, int maxDepth, FileVisitor visitor) throws IOException {
        Files.walkFileTree(start, set, maxDepth, visitor);
    }
}
