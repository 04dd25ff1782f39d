/*
 * Defines how a value is created empty, read from a file input stream and written to a file output
 * stream.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public interface FileSerializer {
   Object createEmpty();

   Object readFrom(FileInputStream input);

   void writeTo(Object value, FileOutputStream output) throws IOException;
}
