/*
 * Renders one list entry per index for one of four kinds of list, chosen by the variant fixed at
 * construction: watch-progress card, watch-progress row, top-10 card or support-ticket item.
 * invoke sends each call to a per-variant entry that folds the scope and index into change bits
 * and may return early. Otherwise whenOnClick casts items[index] to that variant's model type,
 * keeps a click lambda built from onClick and the item across calls through composer.L and e0, and
 * passes both to the matching composable.
 */
package unnamed

import flix.gratis.data.models.SupportTicket
import flix.gratis.data.models.Top10Item
import flix.gratis.data.watchprogress.WatchProgress
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

/**
 * items must hold the model type that matches variant, or the cast in whenOnClick throws
 * ClassCastException.
 */
class ListItemLambda(
    private val items: List<*>,
    private val variant: Int,
    private val onClick: Function1<Any?, Unit>,
) : Lambda<Unit>(4), Function4<ContentScope, Int, Composer, Int, Unit> {

    /**
     * Variants 0, 1 and 2 pick their own entry; every other value, negative ones included, falls
     * through to the ticket entry.
     */
    override operator fun invoke(contentScope: ContentScope, index: Int, composer: Composer, changedFlags: Int) {
        when (variant) {
            0 -> progressCardItem(contentScope, index, composer, changedFlags)
            1 -> progressRowItem(contentScope, index, composer, changedFlags)
            2 -> top10Item(contentScope, index, composer, changedFlags)
            else -> ticketItem(contentScope, index, composer, changedFlags)
        }
    }

    /**
     * All four entry methods run the same bit logic and differ only in the branch number they pass
     * on.
     */
    private fun progressCardItem(contentScope: ContentScope, index: Int, composer: Composer?, changedFlags: Int) {
        var i: Int
        var composer: Composer = composer as Composer
        // Bits 6 belong to contentScope and bits 48 to index. When a pair is clear, the bit is
        // computed from the composer call: 4 or 2 for the scope, 32 or 16 for the index.
        if ((changedFlags and 6) == 0) {
            i = changedFlags or if (composer.f(contentScope)) 4 else 2
        } else {
            i = changedFlags
        }
        if ((changedFlags and 48) == 0) {
            i = i or if (composer.d(index)) 32 else 16
        }
        // Nothing changed and the composer may skip: leave the group as it is
        if ((i and 147) == 146 && composer.C()) {
            composer.P()
            return
        }
        // Branch 0 is hard-coded, so this entry always renders the progress card, whatever variant
        // holds.
        whenOnClick(index, composer, 0)
    }

    private fun progressRowItem(contentScope: ContentScope, index: Int, composer: Composer?, changedFlags: Int) {
        var i: Int
        var composer: Composer = composer as Composer
        if ((changedFlags and 6) == 0) {
            i = changedFlags or if (composer.f(contentScope)) 4 else 2
        } else {
            i = changedFlags
        }
        if ((changedFlags and 48) == 0) {
            i = i or if (composer.d(index)) 32 else 16
        }
        if ((i and 147) == 146 && composer.C()) {
            composer.P()
            return
        }
        whenOnClick(index, composer, 1)
    }

    private fun top10Item(contentScope: ContentScope, index: Int, composer: Composer?, changedFlags: Int) {
        var i: Int
        var composer: Composer = composer as Composer
        if ((changedFlags and 6) == 0) {
            i = changedFlags or if (composer.f(contentScope)) 4 else 2
        } else {
            i = changedFlags
        }
        if ((changedFlags and 48) == 0) {
            i = i or if (composer.d(index)) 32 else 16
        }
        if ((i and 147) == 146 && composer.C()) {
            composer.P()
            return
        }
        whenOnClick(index, composer, 2)
    }

    private fun ticketItem(contentScope: ContentScope, index: Int, composer: Composer?, changedFlags: Int) {
        var i: Int
        var composer: Composer = composer as Composer
        if ((changedFlags and 6) == 0) {
            i = changedFlags or if (composer.f(contentScope)) 4 else 2
        } else {
            i = changedFlags
        }
        if ((changedFlags and 48) == 0) {
            i = i or if (composer.d(index)) 32 else 16
        }
        if ((i and 147) == 146 && composer.C()) {
            composer.P()
            return
        }
        whenOnClick(index, composer, 3)
    }

    /**
     * branch comes from the calling entry, not from variant. Each branch uses its own constant key
     * in composer.V and ends with composer.p(false).
     */
    private fun whenOnClick(index: Int, composer: Composer, branch: Int) {
        when (branch) {
            0 -> {
                // items.get throws IndexOutOfBoundsException if index is past the list end.
                val item = items.get(index) as WatchProgress
                composer.V(-109358911)
                // Uses the non-short-circuit `or` so both composer.f calls run every time, even
                // when the first one is already true.
                val changed = composer.f(onClick) or composer.f(item)
                var remembered: Any? = composer.L()
                // A new lambda is built only when a check reports true or the slot holds
                // Composer.Companion.Empty; otherwise the stored one is reused. That keeps the
                // same instance across recompositions while onClick and the item stay equal.
                if (changed || remembered === Composer.Companion.Empty) {
                    remembered = ProgressClick(onClick, item, 0)
                    composer.e0(remembered)
                }
                ComposeUiUtils.ProgressCard(item, remembered as Function0<Unit>, composer, 0)
                composer.p(false)
            }
            1 -> {
                val item2 = items.get(index) as WatchProgress
                composer.V(-1503079221)
                val changed2 = composer.f(onClick) or composer.f(item2)
                var remembered2: Any? = composer.L()
                if (changed2 || remembered2 === Composer.Companion.Empty) {
                    // Same shape as branch 0; only the trailing argument to ProgressClick differs,
                    // 1 instead of 0.
                    remembered2 = ProgressClick(onClick, item2, 1)
                    composer.e0(remembered2)
                }
                ComposeUiUtils.ProgressRow(item2, remembered2 as Function0<Unit>, composer, 0)
                composer.p(false)
            }
            2 -> {
                val item3 = items.get(index) as Top10Item
                composer.V(1049249359)
                val changed3 = composer.f(onClick) or composer.f(item3)
                var remembered3: Any? = composer.L()
                if (changed3 || remembered3 === Composer.Companion.Empty) {
                    // The top-10 branch builds a DeviceSelectAction with trailing argument 3, and
                    // the ticket branch below uses 10.
                    remembered3 = DeviceSelectAction(onClick, item3, 3)
                    composer.e0(remembered3)
                }
                ComposeUiUtils.Top10Card(item3, remembered3 as Function0<Unit>, composer, 0)
                composer.p(false)
            }
            else -> {
                val supportTicket = items.get(index) as SupportTicket
                composer.V(-1282162632)
                val changed4 = composer.f(onClick) or composer.f(supportTicket)
                var remembered4: Any? = composer.L()
                if (changed4 || remembered4 === Composer.Companion.Empty) {
                    remembered4 = DeviceSelectAction(onClick, supportTicket, 10)
                    composer.e0(remembered4)
                }
                // The stored value is cast to Function0<Unit>, so whatever e0 saved must be a
                // no-argument lambda.
                TicketComposables.TicketListItem(supportTicket, remembered4 as Function0<Unit>, composer, 0)
                composer.p(false)
            }
        }
    }
}
