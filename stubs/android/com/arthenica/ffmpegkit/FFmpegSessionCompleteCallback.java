// Stand-in for FFmpegKit (a library no registry here serves): only the members the app calls. No
// command ever runs: each session completes at once as failed, on its own thread as the real one would.
package com.arthenica.ffmpegkit;

public interface FFmpegSessionCompleteCallback {
    void apply(FFmpegSession session);
}
