/*
 * Dispatches each broadcast to a handler chosen by the integer kind fixed at construction, casting
 * target to the type that branch expects. Kinds 0 to 12 cover power, battery and storage trackers,
 * download completion, screen on and off, stream termination, audio becoming noisy and
 * install-state updates, and any other kind refreshes audio capabilities. If kind and target type
 * do not match, the cast throws ClassCastException when the first broadcast arrives. Many branches
 * dereference intent with !!, so a null intent throws NullPointerException there.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioDeviceInfo
import android.media.AudioManager
import com.google.android.play.core.install.zza
import kotlinx.coroutines.launch
import java.util.HashSet

/**
 * The same target is used for every broadcast, so one receiver instance serves exactly one handler
 * object.
 */
class DownloadCompleteReceiver(@JvmField val target: Any, @JvmField val kind: Int) : BroadcastReceiver() {

    /**
     * Binds the shared ScreenStateMonitor.instance to kind 10, so screen broadcasts update that
     * monitor.
     */
    constructor() : this(ScreenStateMonitor.instance, 10)

    /**
     * owner is not stored; only handler is kept, and it is routed to kind 11.
     */
    constructor(owner: ReceiverOwner, handler: AudioEventHandler) : this(handler, 11)

    override fun onReceive(context: Context, intent: Intent?) {
        when (kind) {
            0 ->  {
                (target as ReceiverCallback).onReceived()
            }
            1 ->  {
                val tracker: BroadcastConstraintTracker = target as BroadcastConstraintTracker
                // type 0 handles power and charging actions, type 1 handles battery level, and any
                // other value handles device storage.
                when (tracker.type) {
                    0 -> {
                        val action: String? = intent!!.action
                        if (action == null) {
                            return
                        }
                        TrackerLogger.get()
                        when (action) {
                            // Power disconnected and discharging both pass false, while charging
                            // and power connected pass true, so either pair of actions sets the
                            // same state.
                            Intent.ACTION_POWER_DISCONNECTED -> {
                                tracker.setState(false)
                            }

                            "android.os.action.DISCHARGING" -> {
                                tracker.setState(false)
                            }

                            "android.os.action.CHARGING" -> {
                                tracker.setState(true)
                            }

                            Intent.ACTION_POWER_CONNECTED -> {
                                tracker.setState(true)
                            }

                            else -> {}
                        }

                    }
                    1 -> {
                        val action: String? = intent!!.action
                        if (action == null) {
                            return
                        }
                        TrackerLogger.get()
                        // Actions not listed are ignored and setState is not called.
                        when (intent.action) {
                            Intent.ACTION_BATTERY_OKAY -> {
                                tracker.setState(true)
                            }

                            Intent.ACTION_BATTERY_LOW -> {
                                tracker.setState(false)
                            }

                        }
                    }
                    else -> {
                        val action: String? = intent!!.action
                        if (action == null) {
                            return
                        }
                        TrackerLogger.get()
                        when (intent.action) {
                            Intent.ACTION_DEVICE_STORAGE_LOW -> {
                                tracker.setState(false)
                            }

                            Intent.ACTION_DEVICE_STORAGE_OK -> {
                                tracker.setState(true)
                            }

                        }
                    }
                }
            }
            2 ->  {
                if (intent != null) {
                    // If the extra is missing, -1 is passed to onDownloadComplete unchanged.
                    val j: Long = intent.getLongExtra("extra_download_id", -1L)
                    (target as DownloadTracker).onDownloadComplete(j)
                }
            }
            3 ->  {
                if (Intent.ACTION_SCREEN_OFF == intent!!.action) {
                    (target as ScreenAwareDialog).dismiss()
                }
            }
            4 ->  {
                ((target as TaskRunner).trigger())
            }
            5 ->  {
                val watcher: StreamSessionWatcher = target as StreamSessionWatcher
                // Only this exact action is handled, and any other action is dropped.
                if (intent != null && intent.action == "flix.gratis.STREAM_TERMINATED") {
                    // A missing token becomes empty. An empty token matches every session, so ""
                    // always triggers the message, an equal token triggers it, and any other token
                    // is ignored.
                    val streamToken: String = intent.getStringExtra("stream_token") ?: ""
                    // This fallback text is used only when the sender supplies no message extra.
                    val message: String = intent.getStringExtra("message")
                        ?: "Sua sessão foi encerrada pois você iniciou reprodução em outro dispositivo."
                    if (streamToken.isEmpty() || streamToken == watcher.streamToken) {
                        // The handling runs in a coroutine on the watcher's scope rather than
                        // inside onReceive.
                        watcher.scope.launch(block = MessageCoroutine(watcher, message, null, 19))
                    }
                }
            }
            6 ->  {
                (target as ChangeListener).onChange()
            }
            7 ->  {
                val i: Int = 3
                (target as StateDispatcher).dispatch(i)
            }
            8 ->  {
                val tracker: ScreenPowerTracker = target as ScreenPowerTracker
                val action: String? = intent!!.action
                action?.let {
                    when (it) {
                        Intent.ACTION_SCREEN_OFF -> {
                            ScreenPowerTracker.handleScreenOff(tracker)
                        }

                        Intent.ACTION_SCREEN_ON -> {
                            ScreenPowerTracker.handleScreenOn(tracker)
                        }

                    }
                }
            }
            9 ->  {
                val i: Int = 3
                // The work is handed to the holder's executor instead of running on the broadcast
                // thread.
                val task: ReceiverRunnable = ReceiverRunnable(this, context, i)
                (target as ExecutorHolder).executor.execute(task)
            }
            10 ->  {
                val monitor = target as ScreenStateMonitor
                // Listeners are notified before screenOff changes, so during notification the flag
                // still holds the previous value; they receive true for off and false for on.
                if (intent!!.action!! == Intent.ACTION_SCREEN_OFF) {
                    monitor.notifyListeners(true, monitor.listeners)
                    monitor.screenOff = true
                } else if (intent.action == Intent.ACTION_SCREEN_ON) {
                    monitor.notifyListeners(false, monitor.listeners)
                    monitor.screenOff = false
                }
            }
            11 ->  {
                if (AudioManager.ACTION_AUDIO_BECOMING_NOISY == intent!!.action) {
                    (target as AudioEventHandler).handle(AudioEvent(14))
                }
            }
            12 ->  {
                val registry: ListenerRegistry = target as ListenerRegistry
                // Broadcasts carrying another app's package name are only logged, and nothing is
                // sent to the listeners.
                val equals: Boolean = context.packageName == intent!!.getStringExtra("package.name")
                val logger: FormatLogger = registry.logger
                if (!equals) {
                    logger.log(
                        "ListenerRegistryBroadcastReceiver received broadcast for third party app: %s",
                        intent.getStringExtra("package.name")
                    )
                } else {
                    logger.log("List of extras in received intent:")
                    // extras!! throws if the intent carries no extras at all.
                    for (key in intent.extras!!.keySet()) {
                        registry.logger.log("Key: %s; value: %s", key, intent.extras!!.get(key))
                    }
                    val updateLogger: FormatLogger = registry.logger
                    updateLogger.log("List of extras in received intent needed by fromUpdateIntent:")
                    // Missing status or error code extras default to 0 here and in the state built
                    // below.
                    updateLogger.log("Key: %s; value: %s", "install.status", intent.getIntExtra("install.status", 0))
                    updateLogger.log("Key: %s; value: %s", "error.code", intent.getIntExtra("error.code", 0))
                    // The install state is built from the status, downloaded bytes, total bytes,
                    // error code and package name, in that order.
                    val installState = zza(
                        intent.getIntExtra("install.status", 0),
                        intent.getLongExtra("bytes.downloaded", 0L),
                        intent.getLongExtra("total.bytes.to.download", 0L),
                        intent.getIntExtra("error.code", 0),
                        intent.getStringExtra("package.name")
                    )
                    registry.logger.log("ListenerRegistryBroadcastReceiver.onReceive: %s", installState)
                    // Listeners are iterated over a copy, so a listener that registers or
                    // unregisters during onStateUpdate cannot disturb the loop; the callbacks
                    // still run under the registry lock.
                    synchronized(registry) {
                        for (listener in HashSet(registry.listeners)) {
                            (listener as InstallStateListener).onStateUpdate(installState)
                        }
                    }
                }
            }
            else ->  {
                // A sticky broadcast replayed at registration is skipped, so capabilities are
                // recomputed only on real changes.
                if (!isInitialStickyBroadcast) {
                    val capabilities: AudioCapabilitiesTracker = target as AudioCapabilitiesTracker
                    // New capabilities are derived from the intent together with the tracker's
                    // current audio attributes and routed device.
                    capabilities.onCapabilitiesChanged(
                        AudioCapabilitiesResolver.fromIntent(
                            context,
                            intent,
                            capabilities.audioAttributes as PlaybackAudioAttributes,
                            capabilities.routedDevice as AudioDeviceInfo?))
                }
            }
        }
    } // fun onReceive
}
