package unnamed

import android.content.Context
import java.io.File

/** A stream recording in progress: its temporary file and the label of its saved name. */
class StreamRecorder(val context: Context, var fileLabel: String) {
    var outputFile: File? = null
}
