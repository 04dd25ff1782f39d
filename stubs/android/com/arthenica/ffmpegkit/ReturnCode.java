// Stand-in for FFmpegKit (a library no registry here serves): only the members the app calls. No
// command ever runs: each session completes at once as failed, on its own thread as the real one would.
package com.arthenica.ffmpegkit;

public final class ReturnCode {
    public static final int SUCCESS = 0;
    private final int value;

    public ReturnCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static boolean isSuccess(ReturnCode code) {
        return code != null && code.value == SUCCESS;
    }
}
