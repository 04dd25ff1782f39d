// Stand-in for FFmpegKit (a library no registry here serves): only the members the app calls.
package com.arthenica.ffmpegkit;

public final class ReturnCode {
    static final int SUCCESS = 0;
    static final int FAILURE = 1;
    static final int CANCEL = 255;
    private final int value;

    ReturnCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
