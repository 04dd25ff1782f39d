// Stand-in for FFmpegKit (a library no registry here serves): only the members the app calls. No
// command ever runs: each session completes at once as failed, on its own thread as the real one would.
package com.arthenica.ffmpegkit;

public final class FFmpegKitConfig {
    private FFmpegKitConfig() {
    }

    /** Nothing runs, so there is nothing to cancel. */
    public static void nativeFFmpegCancel(long sessionId) {
    }
}
