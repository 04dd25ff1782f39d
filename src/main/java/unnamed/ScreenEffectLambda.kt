/*
 * One suspend-lambda class serves six screen effects, picked by stateIndex, and each reads
 * stateHolder.value, casts it to that screen's UI state type and reacts by writing outputState.
 * Control runs invoke, then create, which builds a fresh copy sharing the same two holders and
 * index, then invokeSuspend on that copy. No branch suspends, so every run finishes in one pass
 * and returns Unit. Both holders are shared between the original and every copy, so writes land in
 * the caller's state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package unnamed

import androidx.media3.exoplayer.ExoPlayer
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlin.random.Random

class ScreenEffectLambda(
    private val stateHolder: MutableBooleanState,
    private val outputState: MutableBooleanState,
    completion1: Continuation<Any?>,
    private val stateIndex: Int
) : SuspendLambda(2, completion1), Function2<Any?, Any?, Any?> {

    /**
     * The body runs top to bottom on each launch; the incoming result is ignored because nothing
     * here awaits.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (stateIndex) {
            0 -> {
                val value = stateHolder.value as ProfileUiState
                // Substring matching is case-sensitive, so a message containing "Senha alterada"
                // is caught here, while one containing only the lower-case "senha" falls to the
                // inner check; either way the flag becomes true.
                if ((
                        value.message?.contains("Senha alterada") == true
                        )) {
                    outputState.value = true
                } else {
                    if ((
                            value.message?.contains("senha") == true
                            )
                    ) {
                        outputState.value = true
                    }
                }
            }
            // Any non-null devices message sets the flag, whatever its text.
            1 -> {
                val value = stateHolder.value as DevicesUiState
                // A null message leaves outputState untouched, so a flag set by an earlier run
                // stays set.
                if (value.message != null) {
                    outputState.value = true
                }
            }
            // Sets the flag only when the profile message contains "atualizado"; otherwise nothing
            // is written.
            2 -> {
                val value = stateHolder.value as ProfileUiState
                if ((
                        value.message?.contains("atualizado") == true
                        )
                ) {
                    outputState.value =
                        true
                }
            }
            // Here outputState holds the player rather than a boolean, so the cast depends on the
            // caller storing an ExoPlayer in it.
            3 -> {
                // Playback follows the midroll flag: a showing ad pauses the player, and no ad
                // resumes it.
                val value = stateHolder.value as PlayerUiState
                if ((
                        value.isShowingMidrollAd
                        )
                ) {
                    (
                        outputState.value as ExoPlayer
                        ).pause()
                } else {
                    // The isPlaying check keeps play() from being called again on a player that is
                    // already running.
                    if (((
                                value.isShowingMidrollAd == false
                                )) && !(((outputState.value as ExoPlayer)).isPlaying)
                    ) {
                        (
                            outputState.value as ExoPlayer
                            ).play()
                    }
                }
            }
            // Sets the flag only when the profile message contains "Conta criada".
            4 -> {
                val value = stateHolder.value as ProfileUiState
                if ((
                        value.message?.contains("Conta criada") == true
                        )
                ) {
                    outputState.value =
                        true
                }
            }
            else -> {
                // The pick happens once: with a list of, say, three strings and an unset output,
                // one is stored, and later runs see a non-null output and keep it. An empty list
                // stores nothing.
                if (((stateHolder.value as List<Any>).isNotEmpty()) && (outputState.value == null)) {
                    outputState.value = (stateHolder.value as List<String>)
                        .random(Random.Default)
                }
            }
        }
        return Unit
    }

    /**
     * The p1 argument is ignored; only the continuation and the captured holders carry over into
     * the copy.
     */
    override fun create(
        p1: Any?,
        p2: Continuation<*>
    ): Continuation<Any?> =
        when (stateIndex) {
            0 -> ScreenEffectLambda(
                stateHolder,
                outputState,
                p2 as Continuation<Any?>,
                0
            )
            1 -> ScreenEffectLambda(
                stateHolder,
                outputState,
                p2 as Continuation<Any?>,
                1
            )
            2 -> ScreenEffectLambda(
                stateHolder,
                outputState,
                p2 as Continuation<Any?>,
                2
            )
            3 -> ScreenEffectLambda(
                stateHolder,
                outputState,
                p2 as Continuation<Any?>,
                3
            )
            4 -> ScreenEffectLambda(
                stateHolder,
                outputState,
                p2 as Continuation<Any?>,
                4
            )
            else -> ScreenEffectLambda(stateHolder, outputState, p2 as Continuation<Any?>, 5)
        }

    /**
     * Every branch does the same thing: it creates a copy bound to the given continuation and runs
     * it immediately with a Unit result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (stateIndex) {
            0 -> (
                create(
                    p1,
                    p2 as Continuation<Any?>
                ) as ScreenEffectLambda).invokeSuspend(
                Result.success(Unit)
            )
            1 -> (
                create(
                    p1,
                    p2 as Continuation<Any?>
                ) as ScreenEffectLambda).invokeSuspend(
                Result.success(Unit)
            )
            2 -> (
                create(
                    p1,
                    p2 as Continuation<Any?>
                ) as ScreenEffectLambda).invokeSuspend(
                Result.success(Unit)
            )
            3 -> (
                create(
                    p1,
                    p2 as Continuation<Any?>
                ) as ScreenEffectLambda).invokeSuspend(
                Result.success(Unit)
            )
            4 -> (
                create(
                    p1,
                    p2 as Continuation<Any?>
                ) as ScreenEffectLambda).invokeSuspend(
                Result.success(Unit)
            )
            else -> (
                create(
                    p1,
                    p2 as Continuation<Any?>
                ) as ScreenEffectLambda).invokeSuspend(
                Result.success(Unit)
            )
        }
}
