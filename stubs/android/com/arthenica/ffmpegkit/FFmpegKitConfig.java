// Stand-in for FFmpegKit (a library no registry here serves): only the members the app calls. It
// carries out stream-copy commands (`-i <input> -c copy … <output>`): the input (an http(s) URL or a
// file) is copied byte for byte into the output file, on the session's own thread, until the input
// ends or the session is cancelled. A command it can't carry out fails.
package com.arthenica.ffmpegkit;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FFmpegKitConfig {
    /** The sessions still running, by id. */
    static final Map<Long, FFmpegSession> RUNNING = new ConcurrentHashMap<>();

    private FFmpegKitConfig() {
    }

    /** Stops the running session with this id; its copy ends and it completes as cancelled. */
    public static void nativeFFmpegCancel(long sessionId) {
        FFmpegSession session = RUNNING.get(sessionId);
        if (session != null) session.cancel();
    }
}
