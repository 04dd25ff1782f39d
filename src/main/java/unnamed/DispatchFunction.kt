/*
 * Packs many unrelated one-argument actions into one function type. caseId picks the branch,
 * target is cast to the type that branch expects, and p1 is the call's argument. Most branches
 * forward to a static helper or start work on a view model's scope. Two replace a uiState value
 * through compare-and-set retry loops, and one hides the system bars. Any caseId the when does not
 * match falls through to the TypeReference call at the end.
 */
package unnamed

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import coil.disk.DiskLruCache
import flix.gratis.MainActivity
import flix.gratis.data.api.ChannelGuide
import flix.gratis.data.models.PaymentPlan
import flix.gratis.data.models.SportsUiState
import java.io.IOException
import java.util.ArrayList
import kotlin.Unit
import kotlin.collections.AbstractCollection
import kotlin.collections.AbstractMap
import kotlin.io.TextStreamsKt
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlin.sequences.`SequencesKt___SequencesKt$minus$2`
import kotlin.sequences.`SequencesKt___SequencesKt$minus$3`
import kotlin.text.`MatcherMatchResult$groups$1`

class DispatchFunction(val target: Any?, val caseId: Int) : (Any?) -> Any? {
    /**
     * Builds case 6, which unlocks the given lock with a null owner.
     */
    constructor(lock: SuspendLockImpl, owner: LockTicket) : this(lock, 6)

    override  fun invoke(p1: Any?): Any? {
        when (caseId) {
            1 -> return AbstractMap.a(target as AbstractMap<*, *>, p1 as Map.Entry<*, *>)
            2 -> {
                val viewModel = target as InputViewModel
                val text = p1 as String
                // Starts ViewModelTask with the text on the view model's scope and returns at
                // once, so the work runs asynchronously.
                Tasks.launch(Scopes.of(viewModel), null, null, ViewModelTask(viewModel, text, null, 2), 3)
                return Unit
            }
            3 -> return DiskLruCache.b(target as DiskLruCache, p1 as IOException)
            4 -> {
                val key = p1 as String?
                MainActivity.stateId
                // Formats one entry as key=value, so key "a" mapped to "x" gives "a=x". A key
                // absent from the Bundle gives the key, '=' and getString's default.
                return key + '=' + (target as Bundle).getString(key, "")
            }
            11 -> return `SequencesKt___SequencesKt$minus$2`.a(target as Array<Any?>, p1)
            0 -> return AbstractCollection.b(target as AbstractCollection<*>, p1)
            5 -> return `MatcherMatchResult$groups$1`.d(target as `MatcherMatchResult$groups$1`, p1 as Int?)
            12 -> return `SequencesKt___SequencesKt$minus$3`.a(target as Collection<*>, p1)

            7 -> {
                val scope = target as ProfileViewModel2
                val subId = (p1 as PaymentPlan).id
                Tasks.launch(Scopes.of(scope), null, null, PlanTask(scope, subId, null, 1), 3)
                return Unit
            }

            8 -> {
                val clip = target as Context
                val pix = p1 as String
                // Replaces the primary clip with plain text labelled "PIX Code". The Unit from
                // setPrimaryClip is what this case returns.
                return (clip.getSystemService("clipboard") as ClipboardManager)
                    .setPrimaryClip(
                        ClipData.newPlainText(
                            "PIX Code",
                            pix
                        )
                    )
            }

            9 -> return EffectCleanup(target as EffectOwner, 11)

            10 -> {
                (target as QueryListener).onQuery(p1 as String)
                return Unit
            }

            14 -> return TextStreamsKt.a(p1 as String, target as ArrayList<*>)

            15 -> {
                val view = target as View
                val window = (view.context as Activity).window
                WindowLayout.configure(window, true)
                val host = ViewHost(view)
                val sdk = Build.VERSION.SDK_INT
                // Picks a controller by SDK level in the bands 35 and up, 30 to 34, 26 to 29, and
                // below 26. For example, SDK 33 gets BarControllerBase with 1, and SDK 28 gets
                // BarControllerApi26 with 0.
                val controller: BarController = if (sdk >= 35) {
                    BarControllerApi35(window, host, 1)
                } else if (sdk >= 30) {
                    BarControllerBase(window, host, 1)
                } else if (sdk >= 26) {
                    BarControllerApi26(window, host, 0)
                } else {
                    BarControllerBase(window, host, 0)
                }
                // Hides the bars and turns off light status and navigation styling on whichever
                // controller was chosen.
                controller.hide()
                controller.setLightStatus(false)
                controller.setLightNavigation(false)
                return EffectResult(3)
            }

            16 -> {
                val ticketViewModel = target as ReminderViewModel
                val ok = p1 as Int?
                val state = ticketViewModel.uiState

                // The new state is rebuilt from the value just read on every pass. If another
                // writer changed uiState, compare-and-set fails and the filter reruns on the newer
                // state instead of overwriting it.
                do {
                    val current = state.value
                    val currentState = current as ReminderUiState
                    // A null category keeps every channel. Otherwise only channels whose
                    // categoryIdInt equals it remain, so id 3 keeps only category 3.
                    val channels = if (ok == null) {
                        currentState.channels
                    } else {
                        currentState.channels.filter { (it as ChannelGuide).categoryIdInt == ok }
                    }
                    val updated = ReminderUiState.copyWith(currentState, false, null, ok, null, channels, 0L, false, null, null, null, 1003)
                } while (!state.compareAndSet(current, updated))
                return Unit
            }

            13 -> {
                val seachQuery = target as SportsViewModel
                val query = p1 as String
                val state = seachQuery.uiState

                // Stores the query and empties the three lists, retrying with the latest value
                // until compare-and-set succeeds.
                var current = state.value
                while (!state.compareAndSet(current, SportsUiState.`copy$default`(current as SportsUiState, false, false, false, query,
                        emptyList(), emptyList(), emptyList(), null, null,
                        null, false, null, null, null, null, null, null, false, null, null, 1048455, null))) {
                    current = state.value
                }

                // Launched only after the new query is stored, so the refresh starts from state
                // that already holds it.
                Tasks.launch(Scopes.of(seachQuery), null, null, RefreshTask(seachQuery, false, null), 3)

                return Unit
            }

            6 -> {
                (target as SuspendLockImpl).unlock(null)
                return Unit
            }
        }

        // Reached by every caseId not handled above.
        return TypeReference.a(target as TypeReference, p1 as KTypeProjection)
    }
}
