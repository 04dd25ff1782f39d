/*
 * Renders one channel card in an indexed list. The index picks a channel, and favorite status
 * comes from the watched-entries state. Click and menu handlers are built once and kept in the
 * composer's remembered slots. Dirty flags record whether the scope and index changed, and the
 * body is skipped when neither did and skipping is allowed. Each handler is rebuilt only when its
 * own inputs change, so the card gets a stable action object otherwise.
 */
package unnamed

import flix.gratis.data.models.Channel
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

class ChannelListItem(
    val channels: List<Channel>,
    val favoriteChannels: StateHolder2<*>,
    val watchedChannels: StateHolder2<List<FavoriteEntry>>,
    val session: FavoritesRepository,
    val cache: ChannelCache,
    val playback: ContinueWatchingViewModel,
    val navigation: AnalyticsTracker,
    val analytics: RequestGate,
    val onOpenDetails: MutableBooleanState,
    val onPlay: MutableBooleanState,
) : Lambda<Unit>(4),
    Function4<ContentScope, Int, Composer, Int, Unit> {
    override operator fun invoke(p1: ContentScope, p2: Int, p3: Composer, p4: Int) {
        val composer = p3 as Composer
        var dirty = p4
        if ((p4 and 6) == 0) {
            // When the caller passed no change information for the scope (bits 6 clear), the
            // composer is asked: 4 means changed and 2 means unchanged.
            dirty = (if (composer.changed(p1)) 4 else 2) or p4
        }
        if ((p4 and 0x30) == 0) {
            // The index works the same way in the next bit field: 32 means changed and 16 means
            // unchanged.
            dirty = dirty or (if (composer.changedInt(p2)) 32 else 16)
        }
        // Example: scope unchanged (2) plus index unchanged (16) plus bit 128 gives 146, the only
        // masked value that allows a skip.
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The index must lie inside channels, or the lookup throws.
            val channel = channels[p2]
            composer.startReplaceGroup(998786064)
            // Only an entry whose id matches and whose source is exactly "channel" counts, so an
            // empty list gives false.
            val isFavorite = watchedChannels.value.any {
                it.id == channel.id && it.source == "channel"
            }
            // Non-short-circuit "or": every changed check has to run
            val favoritesChanged = composer.changed(favoriteChannels)
            val stateChanged = composer.changed(watchedChannels) or favoritesChanged or
                    composer.changedInstance(session)
            val clickChanged = stateChanged or composer.changedInstance(cache) or composer.changed(channel)
            // Remembered slots are matched by position, so this read and the menu read below must
            // stay in this order.
            var channelClickAction = composer.rememberedValue()
            val empty = ComposerDefaults.EMPTY
            // The EMPTY sentinel means first composition, so a handler is created even when
            // nothing changed.
            if (clickChanged || channelClickAction === empty) {
                channelClickAction = ChannelClickAction(
                    channel, favoriteChannels, session, cache, watchedChannels, analytics, onOpenDetails, 0
                )
                composer.updateRememberedValue(channelClickAction)
            }
            val onClick = channelClickAction as Function0<Unit>
            // The menu handler does not depend on the favorites or watched state, so toggling a
            // favorite keeps it.
            val menuChanged = composer.changedInstance(cache) or composer.changedInstance(playback) or
                    composer.changedInstance(navigation) or composer.changed(channel)
            var channelMenuAction = composer.rememberedValue()
            if (menuChanged || channelMenuAction === empty) {
                channelMenuAction = ChannelMenuAction(channel, cache, playback, navigation, onPlay, 0)
                composer.updateRememberedValue(channelMenuAction)
            }
            ChannelCardView.ChannelCard(
                channel,
                isFavorite,
                onClick,
                channelMenuAction as Function0<Unit>,
                composer,
                0
            )
            // Closes the replace group opened before the favorite check, on every non-skipped
            // path.
            composer.end(false)
        }
    }
}
