package unnamed

import com.google.android.play.core.appupdate.AppUpdateInfo

/** Unserved libraries (stand-ins in stubs/android) under the names the sources use for them. */
typealias FfmpegRunner = com.arthenica.ffmpegkit.FFmpegKit
typealias UpdateInfo = AppUpdateInfo

/** Play's update availability (UpdateAvailability constants). */
val AppUpdateInfo.availability: Int
    get() = updateAvailability()
