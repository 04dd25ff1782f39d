/*
 * Implements one ValueCollector whose emit does one of four jobs, chosen by the mode set in each
 * constructor. Mode 0 writes a filtered boolean to a sink. Mode 1 keeps a list of interactions
 * that are still active and launches a task for the newest one. Mode 2 resets an ExoPlayer and
 * installs new media. Mode 3 forwards each value to a wrapped collector inside a given coroutine
 * context.
 */
package unnamed

import androidx.media3.exoplayer.ExoPlayer
import kotlin.coroutines.CoroutineContext

/** Collector whose behaviour is selected by [mode]; [first], [second] and [third] hold that behaviour's inputs. */
class StateCollector : ValueCollector {
    val mode: Int
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(collector: ValueCollector, context: CoroutineContext) {
        mode = 3
        first = context
        second = ThreadContexts.countOf(context)
        third = CollectorStep(collector, null, 26)
    }

    constructor(first: Any?, second: Any?, third: Any?, mode: Int) {
        this.mode = mode
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * The arguments are stored in a different order: player state goes to third, media to first
     * and the ready flag to second.
     */
    constructor(playerState: MutableValue, mediaState: MutableValue, readyState: MutableValue) {
        mode = 2
        third = playerState
        first = mediaState
        second = readyState
    }

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // The sink becomes true only when the emitted flag is true and the stored
                // predicate, applied to the source's current value and the stored value, returns
                // true.
                val enabled = value as Boolean
                val snapshot = second as InputSnapshot
                (first as StateSink).value = enabled &&
                    ((third as MutableValue).value as Function2<Any?, Any?, Any?>)
                        .invoke(snapshot.source.currentValue(), snapshot.valueState.value) as Boolean
            }

            1 -> {
                val interaction = value as UserInteraction
                val active = first as ArrayList<Any?>
                // Keep only interactions that have started and not yet ended.
                when (interaction) {
                    is HoverStart -> active.add(interaction)
                    is HoverEnd -> active.remove(interaction.start)
                    is FocusGained -> active.add(interaction)
                    is FocusLost -> active.remove(interaction.gained)
                    is PressStart -> active.add(interaction)
                    is PressEnd -> active.remove(interaction.start)
                    is PressCancel -> active.remove(interaction.start)
                }
                // For example, PressStart, then HoverStart, then PressEnd for that press leaves
                // only the hover, so the task receives it; an empty list gives null.
                val last = active.lastOrNull() as UserInteraction?
                CoroutineHelpers.launch(
                    second as TaskScope,
                    null,
                    null,
                    InteractionTask(third as InteractionTarget, last, null, 23),
                    3
                )
            }

            2 -> {
                // The player is stopped and cleared before the new media is set, and only then is
                // the flag set to true.
                val request = value as MediaRequest
                val playerState = third as ValueHolder
                (playerState.value as ExoPlayer).stop()
                (playerState.value as ExoPlayer).clearMediaItems()
                (first as MutableValue).value = request.media
                (second as MutableValue).value = true
            }

            else -> {
                // Runs the forwarding step in the stored context with the value, using the stored
                // thread-context count.
                CoroutineHelpers.runUndispatched(first as CoroutineContext, value, second, third as CollectorStep)
            }
        }
    }
}
