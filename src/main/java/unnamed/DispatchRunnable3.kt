/*
 * Runs one action on a stored target object, with caseIndex choosing the action when the runnable
 * executes, so one Runnable class can be posted for many unrelated jobs. Each branch casts the
 * target to the type its case expects, so a target of the wrong type throws ClassCastException. It
 * then either calls a method on the target or passes it to a static helper. Case 10 drives
 * lifecycle events from counters and flags on the owner, and case 16 drains queued input commands
 * before touching the input method and keyboard.
 */
package unnamed

import android.content.SharedPreferences
import android.os.HandlerThread
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.media3.exoplayer.MetadataRetrieverInternal
import androidx.media3.exoplayer.source.preload.PreCacheHelper
import androidx.media3.exoplayer.video.PlaybackVideoGraphWrapper
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import androidx.media3.session.MediaController
import androidx.media3.session.MediaSessionService
import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.PlayerView
import com.applovin.impl.communicator.CommunicatorMessageImpl
import com.applovin.impl.communicator.MessagingServiceImpl

class DispatchRunnable3(
    @JvmField val target: Any?,
    @JvmField val caseIndex: Int
) : Runnable {

    override fun run() {
        val target = this.target
        // Any caseIndex outside 0 to 28, including a negative one, reaches the final else branch.
        when (caseIndex) {
            0 -> (target as MediaController).release()
            1 -> (target as SessionState).currentIndex = -1
            2 -> MediaSessionService.b(target as MediaSessionService)
            3 -> MessagingServiceImpl.d(target as CommunicatorMessageImpl)
            4 -> MetadataRetrieverInternal.g(target as MetadataRetrieverInternal)
            5 -> NotificationIntentActivity.Actions.onPosted(target as NotificationIntentActivity)
            6 -> PlaybackVideoGraphWrapper.b(target as PlaybackVideoGraphWrapper)
            7 -> PlayerControlView.b(target as PlayerControlView)
            8 -> (target as PlayerView).invalidate()
            9 -> PreCacheHelper.a(target as PreCacheHelper)
            10 -> {
                // Sends ON_PAUSE once nothing is resumed, and ON_STOP once nothing is started either.
                val owner = target as AppLifecycleOwner
                val registry = owner.registry
                // Both checks run in order within one call, so with resumedCount 0 and
                // startedCount 0 the owner gets ON_PAUSE and then ON_STOP in the same run. ON_STOP
                // also needs pauseSent, which may already have been set by an earlier run.
                if (owner.resumedCount == 0) {
                    owner.pauseSent = true
                    registry.handleEvent(LifecycleEvent.ON_PAUSE)
                }
                if (owner.startedCount == 0 && owner.pauseSent) {
                    registry.handleEvent(LifecycleEvent.ON_STOP)
                    owner.stopSent = true
                }
            }
            11 -> DeferredTask.execute(target as DeferredTask)
            12 -> (target as HandlerThread).quit()
            13 -> {
                // Asks the view's InputMethodManager to show the soft keyboard for this view,
                // passing flags 0.
                val view = target as View
                (view.context.getSystemService("input_method") as InputMethodManager).showSoftInput(view, 0)
            }
            14 -> SphericalGLSurfaceView.a(target as SphericalGLSurfaceView)
            15 -> PendingAction.execute(target as PendingAction)
            16 -> {
                // Applies the queued input commands: restarts input and shows or hides the keyboard.
                val session = target as InputSession
                val host = session.host
                session.pendingCallback = null
                var startInput: Boolean? = null
                var showKeyboard: Boolean? = null
                val commands = session.commands
                val size = commands.size
                if (size > 0) {
                    val content = commands.content
                    var i = 0
                    // Commands are folded in queue order, and later ones override earlier ones.
                    // Ordinal 0 sets both flags true and ordinal 1 sets both false. Ordinals 2 and
                    // 3 set showKeyboard (true only for ShowKeyboard), unless an ordinal 1 has
                    // left startInput false. Example: ordinal 1 then ordinal 2 leaves both flags
                    // false. Ordinal 0 then ordinal 3 leaves startInput true.
                    do {
                        val command = content[i] as InputCommand
                        val ordinal = command.ordinal
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if ((ordinal == 2 || ordinal == 3) && startInput != false) {
                                    showKeyboard = command == InputCommand.ShowKeyboard
                                }
                            } else {
                                startInput = false
                                showKeyboard = false
                            }
                        } else {
                            startInput = true
                            showKeyboard = true
                        }
                    } while (++i < size)
                }
                // The queue is emptied before any effect runs, so the effects below act only on
                // the flags folded above.
                commands.clear()
                // When startInput is true, input restarts before the keyboard is shown or hidden.
                // When it is false, input restarts after the keyboard is hidden. An empty queue,
                // or one holding only ordinals 2 and 3, causes no restart.
                if (startInput == true) {
                    ((host.inputMethodManager as Lazy<*>).value as InputMethodManager).restartInput(host.view as View)
                }
                val show = showKeyboard
                if (show != null) {
                    if (show) {
                        ((host.keyboard as KeyboardControllerHolder).controller as SoftKeyboardController).show()
                    } else {
                        ((host.keyboard as KeyboardControllerHolder).controller as SoftKeyboardController).hide()
                    }
                }
                if (startInput == false) {
                    ((host.inputMethodManager as Lazy<*>).value as InputMethodManager).restartInput(host.view as View)
                }
            }
            17 -> ResultHolder2.deliver(target as ResultHolder2)
            18 -> {
                // Does not act on the wrapper directly. It queues an IndexedTask built from the
                // wrapper with index 6 on the wrapper's own TaskQueue.
                val wrapper = target as ViewWrapper
                (wrapper.queue as TaskQueue).enqueue(IndexedTask(wrapper, 6))
            }
            19 -> com.applovin.impl.sdk.b.a(target as com.applovin.impl.sdk.b)
            20 -> com.applovin.impl.sdk.network.b.d(target as com.applovin.impl.sdk.network.b)
            21 -> com.applovin.impl.c5.e(target as com.applovin.impl.c5)
            22 -> com.applovin.impl.sdk.f.a(target as com.applovin.impl.sdk.f)
            23 -> com.applovin.impl.mediation.g.k(target as com.applovin.impl.mediation.g)
            24 -> (target as com.applovin.impl.h3).notifyDataSetChanged()
            25 -> com.applovin.impl.sdk.k.b(target as com.applovin.impl.sdk.k)
            26 -> (target as com.applovin.impl.k2).notifyDataSetChanged()
            27 -> com.applovin.impl.p1.e(target as com.applovin.impl.p1)
            // commit writes synchronously, and its boolean result is discarded.
            28 -> (target as SharedPreferences.Editor).commit()
            else -> (target as com.applovin.impl.a).b()
        }
    }
}
