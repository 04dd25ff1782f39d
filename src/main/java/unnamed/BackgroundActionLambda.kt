/*
 * Runs one of several small suspend actions, chosen by branch. These actions are: swapping a
 * host's running job, pushing a countdown value, decoding a bitmap as a cancellable blocking call,
 * launching work when channels or favorites need loading, firing a profile callback, marking a
 * rating flag, and removing or inserting a profile entry. The value passed to invoke and the arg
 * field are cast to a different type in each branch.
 */
package unnamed

import coil.decode.BitmapFactoryDecoder
import java.util.Collections
import java.util.concurrent.CancellationException

/**
 * Only branches 1, 3, 4, 6 and 7 read scope; the secondary constructor leaves it null for the
 * others.
 */
class BackgroundActionLambda(var scope: Any?, val arg: Any?, val branch: Int) : suspend (Any?) -> Any? {

    constructor(arg: Any?, branch: Int) : this(null, arg, branch)

    override suspend fun invoke(value: Any?): Any? = when (branch) {
        0 -> {
            val host = arg as WorkerHost
            val context = value as CoroutineScope
            // The old job is taken out before launching, so the new HomeTaskCoroutine receives it.
            val previousJob = host.currentJob.getAndSet(null)
            val job = CoroutineLauncher.launch(context, null, null, HomeTaskCoroutine(previousJob, host, null, 18), 3)
            // Store the new job unless another one was stored in the meantime
            var started = false
            // If the swap succeeds the result is true. If it fails but the slot is empty again, it
            // retries. If another job already holds the slot, it gives up and returns false.
            while (true) {
                if (host.currentJob.compareAndSet(null, job)) {
                    started = true
                } else if (host.currentJob.get() == null) {
                    continue
                }
                break
            }
            started
        }

        1 -> {
            val countdown = arg as CountdownHost
            val current = (scope as CoroutineScope2).currentValue()
            (countdown as CountdownTimer).update(current)
            Unit
        }

        2 -> {
            val context = (value as CoroutineScope).context()
            val call = arg as DecodeTask
            try {
                // Decode on this thread, interrupting it when the caller's job is cancelled
                val blocker = BlockingCall()
                // Registering the blocker on the caller's job lets cancellation reach the decoding
                // thread.
                blocker.cancelHandle = CoroutineLauncher.invokeOnCancel(CoroutineLauncher.jobOf(context), blocker)
                val updater = BlockingCall.STATE
                var result: Any? = null
                while (true) {
                    val state = updater.get(blocker)
                    // States 0, 2 and 3 lead to the decode. Any other state is passed to
                    // BlockingCall.invalidState first.
                    if (state != 0) {
                        if (state != 2 && state != 3) {
                            BlockingCall.invalidState(state)
                        }
                    } else if (!updater.compareAndSet(blocker, state, 0)) {
                        continue
                    }
                    try {
                        result = BitmapFactoryDecoder.decode(call.decoder as BitmapFactoryDecoder)
                    } finally {
                        // The interrupt is cleared even when the decode throws.
                        blocker.clearInterrupt()
                    }
                    break
                }
                result
            } catch (e: InterruptedException) {
                throw CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e)
            }
        }

        3 -> {
            val state = arg as ChannelState
            // Playback work is launched only while the channel list is still empty.
            if ((state.value as LiveTvUiState).channels.isEmpty()) {
                val guide = scope as GuideHolder
                CoroutineLauncher.launch(ScopeProvider2.scopeOf(guide), null, null, PlaybackLaunchJob(guide, null), 3)
            }
            Unit
        }

        4 -> {
            val state = arg as MutableBooleanState
            // The callback runs only when the profile is ready and not busy.
            if ((state.value as ProfileUiState).isReady && !(state.value as ProfileUiState).isBusy) {
                (scope as () -> Unit).invoke()
            }
            Unit
        }

        6 -> {
            if ((scope as SupportUiState).ratingSent) {
                (arg as MutableBooleanState).value = true
            }
            Unit
        }

        7 -> {
            val store = scope as FavoritesStore
            // The store is reset even for a null profile id, but it is reloaded only for a
            // non-null one.
            store.reset()
            val profileId = arg as String?
            if (profileId != null) {
                CoroutineLauncher.launch(ScopeProvider2.scopeOf(store), null, null, FavoritesStoreTask(store, profileId, null, 14), 3)
            }
            Unit
        }

        8 -> {
            val builder = (value as MutableProfile).toBuilder() as EditableProfile
            Collections.unmodifiableMap((builder.instance as MutableProfile).entryMap())
            val key = arg as String
            // copyOnWrite is called before the instance's map is touched, and build then returns a
            // profile without that key.
            builder.copyOnWrite()
            (builder.instance as MutableProfile).mutableEntryMap().remove(key)
            builder.build() as MutableProfile
        }

        else -> {
            val builder = (value as MutableProfile).toBuilder() as EditableProfile
            Collections.unmodifiableMap((builder.instance as MutableProfile).entryMap())
            val entry = arg as ProfileEntry
            val key = entry.key()
            builder.copyOnWrite()
            (builder.instance as MutableProfile).mutableEntryMap()[key] = entry
            builder.build() as MutableProfile
        }
    }
}
