/*
 * Static wrappers over platform media classes: they build a route discovery preference from a
 * feature list, and cast to and read from a MediaParser.InputReader, passing every argument and
 * result straight through.
 */
package unnamed;

import android.media.MediaParser;
import android.media.RouteDiscoveryPreference;

import java.util.ArrayList;

public abstract class MediaParserHelpers {
    public static RouteDiscoveryPreference.Builder createRouteBuilder(final ArrayList list) {
        // false means no active scan is requested.
        return new RouteDiscoveryPreference.Builder(list, false);
    }

    public static RouteDiscoveryPreference.Builder createRouteBuilderWithFlag(final ArrayList list, final boolean b) {
        return new RouteDiscoveryPreference.Builder(list, b);
    }

    public static MediaParser.InputReader castInputReader(final Object o) {
        return (MediaParser.InputReader) o;
    }

    public static long getInputLength(final MediaParser.InputReader mediaParser$InputReader) {
        return mediaParser$InputReader.getLength();
    }

    public static int readInput(final MediaParser.InputReader mediaParser$InputReader, final byte[] array, final int n, final int n2) throws java.io.IOException {
        // Returns the platform reader's count of bytes read into array, starting at offset n and
        // taking up to n2 bytes.
        return mediaParser$InputReader.read(array, n, n2);
    }
}
