// Stand-in for FFmpegKit (a library no registry here serves): only the members the app calls. It
// carries out stream-copy commands (`-i <input> -c copy … <output>`): the input (an http(s) URL or a
// file) is copied byte for byte into the output file, on the session's own thread, until the input
// ends or the session is cancelled. A command it can't carry out fails.
package com.arthenica.ffmpegkit;

public final class FFmpegKit {
    private FFmpegKit() {
    }

    public static FFmpegSession executeAsync(String command, FFmpegSessionCompleteCallback callback) {
        FFmpegSession session = new FFmpegSession(command);
        FFmpegKitConfig.RUNNING.put(session.getSessionId(), session);
        new Thread(() -> {
            session.run();
            FFmpegKitConfig.RUNNING.remove(session.getSessionId());
            if (callback != null) callback.apply(session);
        }, "ffmpeg-stand-in").start();
        return session;
    }
}
