// Stand-in for FFmpegKit (a library no registry here serves): only the members the app calls. No
// command ever runs: each session completes at once as failed, on its own thread as the real one would.
package com.arthenica.ffmpegkit;

import java.util.concurrent.atomic.AtomicLong;

public final class FFmpegSession {
    private static final AtomicLong NEXT_ID = new AtomicLong(1);
    private final long sessionId = NEXT_ID.getAndIncrement();
    private final String command;
    private final ReturnCode returnCode = new ReturnCode(1);

    FFmpegSession(String command) {
        this.command = command;
    }

    public long getSessionId() {
        return sessionId;
    }

    public String getCommand() {
        return command;
    }

    public ReturnCode getReturnCode() {
        return returnCode;
    }

    public String getFailStackTrace() {
        return "FFmpeg is not available in this build";
    }
}
