/*
 * Static helpers that set specific parameters on a MediaParser, using the parameter key strings
 * exactly as written, or seek it to the start.
 */
package unnamed;

import android.media.MediaParser;

public abstract class MediaParserHelper {

    public static void setIgnoreAvcStream(MediaParser parser) {
        parser.setParameter("android.media.mediaparser.ts.ignoreAvcStream", true);
    }

    public static void seekToStart(MediaParser parser) {
        parser.seek(MediaParser.SeekPoint.START);
    }

    public static void setCaptionFormatsExposed(MediaParser parser, CaptionFormatList formats) {
        parser.setParameter("android.media.mediaParser.exposeCaptionFormats", formats);
    }
}
