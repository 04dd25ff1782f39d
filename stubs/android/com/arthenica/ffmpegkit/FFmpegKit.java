// Stand-in for FFmpegKit (a library no registry here serves): only the members the app calls. No
// command ever runs: each session completes at once as failed, on its own thread as the real one would.
package com.arthenica.ffmpegkit;

public final class FFmpegKit {
    private FFmpegKit() {
    }

    public static FFmpegSession executeAsync(String command, FFmpegSessionCompleteCallback callback) {
        FFmpegSession session = new FFmpegSession(command);
        if (callback != null) {
            new Thread(() -> callback.apply(session), "ffmpeg-stand-in").start();
        }
        return session;
    }
}
