/*
 * Renders one entry of a list of media items by index, treating it as a Channel, Movie or Series
 * according to kind, which must match every entry or the cast throws ClassCastException. The
 * changed bits and per-argument checks are folded into mask. Unless the item is skipped, a click
 * action and a secondary CatalogItemAction are built or reused and handed with the item to the
 * matching MediaCards function.
 */
package unnamed

import android.app.Activity
import flix.gratis.data.models.Channel
import flix.gratis.data.models.Movie
import flix.gratis.data.models.Series
import kotlin.jvm.internal.Lambda

class MediaItemListContent(
    @JvmField val items: List<Any>,
    @JvmField val activity: Activity,
    @JvmField val navigation: ChannelState,
    @JvmField val selectionState: LoginState,
    @JvmField val favorites: CatalogScope,
    @JvmField val kind: Int
) : Lambda<Unit>(4), Function4<a82, Int, Composer, Int, Unit> {
    override fun invoke(scope: a82, index: Int, composer: Composer, changed: Int) {
        val empty = sd0.a
        var mask = changed
        // Only when bits 6 of changed are zero is f(scope) asked, adding 4 for true and 2 for
        // false; the index check below adds 32 or 16 the same way.
        if ((changed and 6) == 0) {
            mask = mask or if ((composer as Composer).f(scope)) 4 else 2
        }
        if ((changed and 0x30) == 0) {
            mask = mask or if ((composer as Composer).d(index)) 32 else 16
        }
        // Nothing changed since the last composition: skip the item
        if ((mask and 0x93) == 146 && (composer as Composer).C()) {
            (composer as Composer).P()
        } else {
            // Reached unless mask and 0x93 equals 146 and C() is true. Example: changed = 0x80
            // with both checks false gives 0x80 or 2 or 16 = 146, leaving the choice to C(); with
            // changed = 0 bit 0x80 is never set, so the item is always rendered.
            val composerImpl = composer as Composer
            when (kind) {
                0 -> {
                    val channel = items[index] as Channel
                    composerImpl.V(837754987)
                    val changedActivity = composerImpl.h(activity)
                    val changedNavigation = changedActivity or composerImpl.f(navigation)
                    // Kotlin's or on Booleans evaluates every operand, so all four checks run even
                    // once one reports true.
                    val invalid = composerImpl.h(selectionState) or changedNavigation or composerImpl.f(channel)
                    var onClick = composerImpl.L()
                    // A new ChannelAction goes to e0 only when invalid is true or L returned the
                    // object bound to empty; otherwise the object from L is kept.
                    if (invalid || onClick === empty) {
                        val action = ChannelAction(activity, selectionState, channel, navigation, 0)
                        composerImpl.e0(action)
                        onClick = action
                    }
                    // The secondary action depends only on favorites and the item, so changes in
                    // activity or navigation keep it; its last argument is 0 here, 1 for movies
                    // and 2 for series.
                    val secondaryInvalid = composerImpl.h(favorites) or composerImpl.f(channel)
                    var onSecondary = composerImpl.L()
                    if (secondaryInvalid || onSecondary === empty) {
                        onSecondary = CatalogItemAction(favorites, channel, 0)
                        composerImpl.e0(onSecondary)
                    }
                    MediaCards.channelItem(channel, onClick as Function0<*>, onSecondary as Function0<*>, composerImpl, 0)
                    composerImpl.p(false)
                }
                1 -> {
                    val movie = items[index] as Movie
                    composerImpl.V(891110233)
                    val changedActivity = composerImpl.h(activity)
                    val changedNavigation = changedActivity or composerImpl.f(navigation)
                    val invalid = composerImpl.h(selectionState) or changedNavigation or composerImpl.f(movie)
                    var onClick = composerImpl.L()
                    if (invalid || onClick === empty) {
                        val action = MovieAction(activity, selectionState, movie, navigation, 0)
                        composerImpl.e0(action)
                        onClick = action
                    }
                    val secondaryInvalid = composerImpl.h(favorites) or composerImpl.f(movie)
                    var onSecondary = composerImpl.L()
                    if (secondaryInvalid || onSecondary === empty) {
                        onSecondary = CatalogItemAction(favorites, movie, 1)
                        composerImpl.e0(onSecondary)
                    }
                    MediaCards.movieItem(movie, onClick as Function0<*>, onSecondary as Function0<*>, composerImpl, 0)
                    composerImpl.p(false)
                }
                else -> {
                    val series = items[index] as Series
                    composerImpl.V(-1463570960)
                    val changedActivity = composerImpl.h(activity)
                    val changedNavigation = changedActivity or composerImpl.f(navigation)
                    // Series items are checked with h where the other branches use f.
                    val invalid = composerImpl.h(selectionState) or changedNavigation or composerImpl.h(series)
                    var onClick = composerImpl.L()
                    if (invalid || onClick === empty) {
                        val action = SeriesAction(activity, selectionState, series, navigation, 0)
                        composerImpl.e0(action)
                        onClick = action
                    }
                    val secondaryInvalid = composerImpl.h(favorites) or composerImpl.h(series)
                    var onSecondary = composerImpl.L()
                    if (secondaryInvalid || onSecondary === empty) {
                        onSecondary = CatalogItemAction(favorites, series, 2)
                        composerImpl.e0(onSecondary)
                    }
                    MediaCards.seriesItem(series, onClick as Function0<*>, onSecondary as Function0<*>, composerImpl, 0)
                    composerImpl.p(false)
                }
            }
        }
    }
}
