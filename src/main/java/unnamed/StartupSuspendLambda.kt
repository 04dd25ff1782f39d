/*
 * Gates startup on a remote config and runs the loaders and observers that feed UI state.
 * checkStartup fetches the config, applies screen protection and runs device checks in a fixed
 * order, stopping at the first hit by writing a DeviceThreat into the shared state; only a device
 * that passes goes on to fill the global InterstitialAdManager fields, start at most one
 * interstitial load and request update info. The two observe methods run three loads concurrently
 * and merge the results into a state flow through compare-and-set loops. emitSnapshotChanges and
 * watchAnimatorScale turn Compose snapshot changes and a settings URI into flow emissions,
 * releasing their registrations in finally blocks.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.WindowManager
import androidx.compose.runtime.snapshots.Snapshot
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import flix.gratis.MainActivity
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.lang.ref.WeakReference
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class StartupSuspendLambda {
    suspend fun checkStartup(
        activity: MainActivity,
        state: MutableBooleanState
    ) {
        // On a failed config result the whole function returns here, so no flag, preference,
        // threat state, ad or update work happens.
        val config = activity.repository.getConfig().getOrElse { return }
        val prefs = activity.getSharedPreferences("app_config", Context.MODE_PRIVATE)
        // A null features block is stored as false, so the key is rewritten with a definite value
        // on every successful start.
        prefs.edit().putBoolean("sports_enabled", config.features?.sportsEnabled ?: false).apply()
        // Either protection switch is enough to set FLAG_SECURE; the else branch clears it, so a
        // config that drops both switches turns it off again on the next start.
        if (config.protection.blockScreenshot || config.protection.blockScreenRecord) {
            activity.window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        } else {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        // The threat checks run in this order and each hit returns at once, so the first match
        // decides the state and the ad and update steps below are skipped.
        if (config.protection.blockEmulator && isEmulator()) {
            state.value = DeviceThreat.EMULATOR
            return
        }
        if (config.protection.blockRooted && isRooted()) {
            state.value = DeviceThreat.ROOTED
            return
        }
        if (config.protection.blockVpn) {
            val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            // A missing service, no active network or no capabilities all leave caps null, so the
            // comparison below is false and the check passes.
            val caps = cm?.activeNetwork?.let { cm.getNetworkCapabilities(it) }
            if (caps?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true) {
                state.value = DeviceThreat.VPN
                return
            }
        }
        if (config.protection.blockPacketCapture && hasCaptureApp(activity)) {
            state.value = DeviceThreat.PACKET_CAPTURE
            return
        }
        // The ad-free lookup runs on the IO dispatcher; its result is stored before the ad branch
        // so the manager knows it even when no ad is loaded.
        val adFree = withContext(Dispatchers.IO) { activity.isAdFree() }
        val capturedAdmob = config.admob
        InterstitialAdManager.adFree = adFree
        InterstitialAdManager.admobConfig = capturedAdmob
        InterstitialAdManager.activityRef = WeakReference(activity)
        if (!adFree) {
            // With no admob block or no click count, the threshold falls back to 4.
            InterstitialAdManager.clickThreshold = capturedAdmob?.interstitialClickCount ?: 4
            // The isLoading and interstitialAd checks keep a repeated start from issuing a second
            // load while one is pending or an ad is already held.
            if (capturedAdmob?.interstitialEnabled == true && !capturedAdmob.interstitialAdUnitId.isNullOrEmpty() && !InterstitialAdManager.isLoading && InterstitialAdManager.interstitialAd == null) {
                // The flag is raised before InterstitialAd.load is called, so a start that
                // overlaps this one sees it and skips its own load.
                InterstitialAdManager.isLoading = true
                val adUnitId =
                    if (capturedAdmob.testMode) "ca-app-pub-3940256099942544/1033173712" else {
                        capturedAdmob.interstitialAdUnitId
                    }
                if (adUnitId != null) {
                    val adRequest = AdRequest.Builder().build()
                    InterstitialAd.load(
                        activity,
                        adUnitId,
                        adRequest,
                        InterstitialLoadCallback()
                    )
                }
            }
        }
        // inAppUpdateStarted is set before the update info arrives; onUpdateInfo runs later from
        // the success listener, after this function has returned.
        if (config.app.inappUpdateEnabled) {
            activity.inAppUpdateStarted = true
            activity.updateManager.value.appUpdateInfo.addOnSuccessListener { info ->
                activity.onUpdateInfo(info)
            }
        }
    }

    suspend fun observeCategories(
        viewModel: ObserverViewModel,
        scope: CoroutineScope
    ) {
        val adapterState = viewModel.uiState
        // Compare-and-set retry: if another writer changes the state between the read and the
        // swap, the copy is rebuilt from the newer value, so no concurrent field change is lost.
        while (true) {
            val oldValue = adapterState.value
            if (adapterState.compareAndSet(oldValue, oldValue.copy(isLoading = true))) break
        }
        // The three loads start together in the given scope and are only awaited afterwards, so
        // the total wait is about the slowest load rather than the sum of all three.
        val configDef = scope.async { viewModel.loadConfig() }
        val catsDef = scope.async { viewModel.loadCategories() }
        val vodsDef = scope.async { viewModel.loadMovies() }
        // A failed config gives a null admob config; failed category or movie loads become empty
        // lists, so the state always leaves loading.
        val loadedConfig = configDef.await().getOrNull()
        val cats = catsDef.await().getOrDefault(emptyList<ChannelCategory>())
        val vods = vodsDef.await().getOrDefault(emptyList())
        val localAdmob = loadedConfig?.admob
        while (true) {
            val oldValue = adapterState.value
            // filteredMovies is reset to the full movie list, and isLoading is cleared in the same
            // atomic swap as the new data.
            val newValue = oldValue.copy(
                isLoading = false,
                categories = cats,
                movies = vods,
                filteredMovies = vods,
                admobConfig = localAdmob
            )
            if (adapterState.compareAndSet(oldValue, newValue)) break
        }
    }

    /**
     * Same flow as observeCategories, run against the holder's loaders and its uiState.
     */
    suspend fun observeChannels(
        holder: ChannelHolder,
        scope: CoroutineScope
    ) {
        val movieState = holder.uiState
        while (true) {
            val oldValue = movieState.value
            if (movieState.compareAndSet(oldValue, oldValue.copy(isLoading = true))) break
        }
        val configDef = scope.async { holder.loadConfig() }
        val catsDef = scope.async { holder.loadCategories() }
        val vodsDef = scope.async { holder.loadMovies() }
        val loadedConfig = configDef.await().getOrNull()
        val cats = catsDef.await().getOrDefault(emptyList<ChannelCategory>())
        val vods = vodsDef.await().getOrDefault(emptyList())
        val localAdmob = loadedConfig?.admob
        while (true) {
            val oldValue = movieState.value
            val newValue = oldValue.copy(
                isLoading = false,
                categories = cats,
                movies = vods,
                filteredMovies = vods,
                admobConfig = localAdmob
            )
            if (movieState.compareAndSet(oldValue, newValue)) break
        }
    }

    // Emits the block's value, then re-emits whenever an applied snapshot change touches a state it read.
    suspend fun emitSnapshotChanges(
        collector: FlowCollector<Any?>,
        block: () -> Any?
    ) {
        val readSet = ReadSet()
        val readObserver: (Any) -> Unit = { value -> readSet.add(value) }
        // The unlimited channel lets trySend in the apply callback succeed without suspending, so
        // no batch of changed objects is dropped while the loop is busy.
        val appliedChanges = Channel<Set<Any?>>(Channel.UNLIMITED)
        val applyObserver: (Set<Any?>, Any) -> Unit = { changed, _ -> appliedChanges.trySend(changed) }
        // Pending apply notifications are flushed before the observer is registered.
        Snapshot.sendApplyNotifications()
        val handle = Snapshot.registerApplyObserver { changed, snapshot -> applyObserver(changed, snapshot) }
        try {
            var lastValue = readTracked(readObserver, block)
            collector.emit(lastValue)
            while (true) {
                var changed = false
                // Suspends until the first batch arrives, then drains the remaining batches
                // without suspending, so several applies close together cause a single re-run of
                // the block.
                var changedObjects: Set<Any?>? = appliedChanges.receive()
                while (changedObjects != null) {
                    changed = changed || readSetIntersects(readSet, changedObjects)
                    changedObjects = appliedChanges.tryReceive().getOrNull()
                }
                if (changed) {
                    // The read set is cleared before the re-run so it holds only the states read
                    // by the latest run of the block.
                    readSet.clear()
                    val newValue = readTracked(readObserver, block)
                    // Emission is by inequality, so a change that leaves the result equal produces
                    // nothing downstream.
                    if (newValue != lastValue) {
                        collector.emit(newValue)
                        lastValue = newValue
                    }
                }
            }
        } finally {
            // Disposing the handle in finally also runs when the collecting coroutine is cancelled
            // while suspended in receive or emit.
            handle.dispose()
        }
    }

    suspend fun watchAnimatorScale(
        collector: FlowCollector<Float>,
        context: Context,
        resolver: ContentResolver,
        uri: Uri,
        observer: ContentObserverHolder,
        source: SettingsObserverSource
    ) {
        // The observer is registered on the exact URI only; false excludes descendant URIs.
        resolver.registerContentObserver(uri, false, observer)
        try {
            val reader = source.iterator()
            // Each element from the source triggers a fresh read of the animator duration scale,
            // with 1.0 used when the setting is absent; the value is emitted even when unchanged.
            while (reader.hasNext()) {
                reader.next()
                val scale = Settings.Global.getFloat(
                    context.contentResolver,
                    Settings.Global.ANIMATOR_DURATION_SCALE,
                    1.0f
                )
                collector.emit(scale)
            }
        } finally {
            // Unregistering in finally keeps the observer from outliving the flow when collection
            // ends or is cancelled.
            resolver.unregisterContentObserver(observer)
        }
    }

    // Runs the block inside a nested snapshot that reports every state read to the observer.
    private fun readTracked(readObserver: (Any) -> Unit, block: () -> Any?): Any? {
        // takeSnapshot with a read observer gives a read-only snapshot; disposing it in finally
        // releases it even when the block throws.
        val snapshot = Snapshot.takeSnapshot(readObserver)
        try {
            return snapshot.enter(block)
        } finally {
            snapshot.dispose()
        }
    }

    // Walks the set's metadata groups (8 slots per long) and checks each occupied slot.
    private fun readSetIntersects(readSet: ReadSet, changed: Set<Any?>): Boolean {
        val elements = readSet.elements
        val metadata = readSet.metadata
        // The loop visits metadata[0] through metadata[size - 2]; with fewer than two longs
        // nothing is checked and the result is false.
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var slot = metadata[i]
                // -0x7f7f7f7f7f7f7f80L is 0x8080808080808080
                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // Element index i*8+j matches group i, byte j; for example i = 2, j = 3 checks
                    // elements[19].
                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until count) {
                        // A low byte below 0x80 marks a full slot; shifting right by 8 each step
                        // brings the next byte of the group into the low position.
                        if ((slot and 0xffL) < 0x80L && changed.contains(elements[(i shl 3) + j])) {
                            return true
                        }
                        slot = slot shr 8
                    }
                    if (count != 8) break
                }
                if (i == lastIndex) break
                i++
            }
        }
        return false
    }

    private fun isEmulator(): Boolean {
        // The Build values are compared as plain substrings and prefixes; any single match reports
        // an emulator.
        val brand = Build.BRAND
        val hardware = Build.HARDWARE
        val product = Build.PRODUCT
        val model = Build.MODEL
        val fingerprint = Build.FINGERPRINT
        if ((brand.startsWith("generic") && Build.DEVICE.startsWith("generic"))
            || fingerprint.startsWith("generic") || fingerprint.startsWith("unknown")
            || hardware.contains("goldfish") || hardware.contains("ranchu")
            || model.contains("google_sdk") || model.contains("Emulator")
            || model.contains("Android SDK built for x86")
            || Build.MANUFACTURER.contains("Genymotion")
            || product.contains("sdk_google") || product.contains("google_sdk")
            || product.contains("sdk") || product.contains("sdk_x86")
            || product.contains("sdk_gphone64_arm64") || product.contains("vbox86p")
            || product.contains("emulator") || product.contains("simulator")
            || Build.BOARD.lowercase(Locale.ROOT).contains("nox")
            || Build.BOOTLOADER.lowercase(Locale.ROOT).contains("nox")
            || hardware.lowercase(Locale.ROOT).contains("nox")
            || product.lowercase(Locale.ROOT).contains("nox")
            || (brand.startsWith("generic") && Build.DEVICE.startsWith("generic"))
            || product == "google_sdk" || hardware == "goldfish" || hardware == "ranchu"
        ) {
            return true
        }
        val emulatorFiles = arrayOf(
            "/dev/socket/qemud",
            "/dev/qemu_pipe",
            "/system/lib/libc_malloc_debug_qemu.so",
            "/sys/qemu_trace",
            "/system/bin/qemu-props",
            "/dev/socket/genyd",
            "/dev/socket/baseband_genyd"
        )
        // Any one of the listed device nodes, libraries or sockets existing is enough to report an
        // emulator.
        if (emulatorFiles.any { File(it).exists() }) return true
        val drivers = File("/proc/tty/drivers")
        // A read failure on the drivers file is swallowed and falls through to false.
        if (drivers.exists() && drivers.canRead()) {
            try {
                val text = drivers.readText()
                if (text.contains("goldfish") || text.contains("qemu")) return true
            } catch (_: Exception) {
            }
        }
        return false
    }

    private fun isRooted(): Boolean {
        // The || chain stops at the first true, so the which and pm subprocesses run only when the
        // tag and path checks find nothing.
        return Build.TAGS?.contains("test-keys") == true || arrayOf(
            "/system/app/Superuser.apk",
            "/sbin/su",
            "/system/bin/su",
            "/system/xbin/su",
            "/data/local/xbin/su",
            "/data/local/bin/su",
            "/system/sd/xbin/su",
            "/system/bin/failsafe/su",
            "/data/local/su",
            "/su/bin/su",
            "/su/bin",
            "/system/xbin/daemonsu",
            "/system/etc/init.d/99telemax",
            "/system/bin/.ext/.su",
            "/system/usr/we-need-root/su-backup",
            "/system/xbin/mu",
            "/system/app/Superuser",
            "/system/app/SuperSU",
            "/system/app/SuperSU.apk",
            "/system/app/KingRoot.apk",
            "/system/app/Kinguser.apk",
            "/data/adb/magisk",
            "/sbin/.magisk",
            "/cache/.disable_magisk",
            "/dev/.magisk.unblock",
            "/data/adb/magisk.img",
            "/data/adb/magisk.db"
        ).any {
            java.io.File(
                it
            ).exists()
        } || canLocateSu() || hasRootPackage()
    }

    private fun canLocateSu(): Boolean {
        var process: Process? = null
        // Running which prints a path when su is on its search path and prints nothing otherwise,
        // so any first output line means su was found; a failed exec gives false.
        return try {
            val started = Runtime.getRuntime().exec(arrayOf("/system/xbin/which", "su"))
            // The process is stored before the output is read so the finally block can destroy it
            // even if reading throws.
            process = started
            BufferedReader(InputStreamReader(started.inputStream)).readLine() != null
        } catch (_: Exception) {
            false
        } finally {
            process?.destroy()
        }
    }

    private fun hasRootPackage(): Boolean {
        val rootPackages = arrayOf(
            "com.topjohnwu.magisk",
            "com.koushikdutta.superuser",
            "com.noshufou.android.su",
            "com.noshufou.android.su.elite",
            "eu.chainfire.supersu",
            "com.kingroot.kinguser",
            "com.kingo.root",
            "com.smedialink.oneclickroot",
            "com.zhiqupk.root.global",
            "com.alephzain.framaroot",
            "com.yellowes.su",
            "com.koushikdutta.rommanager",
            "com.ramdroid.appquarantine",
            "com.dimonvideo.luckypatcher",
            "com.chelpus.lackypatch",
            "com.forpda.lp",
            "com.android.vending.billing.InAppBillingService.LUCK",
            "com.android.vending.billing.InAppBillingService.CLON"
        )
        var process: Process? = null
        return try {
            // Each output line of pm list packages names one installed package; a substring match
            // against any listed name returns true, and that return still runs the finally block.
            process = Runtime.getRuntime().exec("pm list packages")
            val reader = BufferedReader(InputStreamReader(process.inputStream))
            while (true) {
                val line = reader.readLine() ?: break
                if (rootPackages.any { line.contains(it) }) return true
            }
            false
        } catch (_: Exception) {
            false
        } finally {
            process?.destroy()
        }
    }

    private fun hasCaptureApp(activity: MainActivity): Boolean {
        val suspicious = arrayOf(
            "app.greyshirts.sslcapture", "com.emanuelef.remote_capture",
            "com.minhui.networkcapture", "jp.co.taosoftware.android.packetcapture",
            "com.evbadroid.proxymon", "com.tozny.sniffer",
            "com.guoshi.httpcanary", "com.guoshi.httpcanary.premium",
            "com.mtools.httpcanary", "me.pqpo.httpcatcher",
            "com.egorovandreyrm.pcapremote", "com.reqable.android",
            "com.charlesproxy.android", "com.willowtreeapps.charles",
            "de.simonmarquis.httpproxy", "com.mtools.httpproxy",
            "com.netspi.ssltest", "com.mtools.sslcapture",
            "org.proxydroid", "org.sandrop.webscarab",
            "com.tozny.sniffer", "com.wicap.sniffer.pro",
            "com.netease.netmonitor", "ru.andr7e.packetanalyzer",
            "com.nicnas.networksnifferpro", "io.sentry.android.sample",
            "com.facebook.flipper", "de.robv.android.xposed.installer",
            "org.meowcat.edxposed.manager", "org.lsposed.manager",
            "com.topjohnwu.magisk", "re.frida.server",
            "me.brucezz.frida", "com.nettool.networktools",
            "com.overlook.android.fing", "com.farproc.wifi.analyzer",
            "io.appium.settings"
        )
        val pm = activity.packageManager
        // getPackageInfo throws NameNotFoundException for a package that cannot be found, so a
        // successful call means the package is installed; any stops at the first hit.
        return suspicious.any { pkg ->
            try {
                pm.getPackageInfo(pkg, PackageManager.GET_ACTIVITIES)
                true
            } catch (_: PackageManager.NameNotFoundException) {
                false
            }
        }
    }
}
