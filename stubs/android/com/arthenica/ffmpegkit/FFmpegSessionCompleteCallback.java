// Stand-in for FFmpegKit (a library no registry here serves): only the members the app calls.
package com.arthenica.ffmpegkit;

public interface FFmpegSessionCompleteCallback {
    void apply(FFmpegSession session);
}
