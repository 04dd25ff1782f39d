/*
 * Draws one item of a lazy channel list, choosing one of three layouts by caseIndex and reading
 * the element of channels at the item index. In every layout, a channel counts as selected by
 * matching it against the entries in selections. Each channel also gets a remembered
 * ChannelClickAction for taps and a remembered callback that passes it to onSelect for long
 * presses, and HomeIcons receives all of these.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import flix.gratis.data.models.Channel
import kotlin.jvm.internal.Lambda

/**
 * The element type of channels depends on caseIndex: lists of Channel for 0, single Channel values
 * otherwise. A mismatch fails the cast at runtime.
 */
class ChannelListContent(
    val channels: List<*>,
    val state: ChannelState,
    val selections: ChannelState,
    val owner: FavoritesRepository,
    val handler: TvViewModel,
    val onSelect: (Channel) -> Unit,
    val config: RequestGate,
    val navigator: MutableBooleanState,
    val caseIndex: Int,
) : Lambda<Unit>(4), kotlin.jvm.functions.Function4<LazyItemScope, Int, Composer?, Int, Unit> {
    /**
     * p2 is the item index into channels. The scope, composer and change flags in p1, p3 and p4
     * are not read here.
     */
    @Composable
    override operator fun invoke(
        p1: LazyItemScope,
        p2: Int,
        p3: Composer?,
        p4: Int,
    ) {
        // Only 0 and 1 have their own branch. Any other value, negative included, takes the else
        // branch with editMode 2.
        when (caseIndex) {
                0 -> {
                    // Each item is one row of channels
                    val rowChannels = channels.get(p2) as List<Channel>
                    // Each cell has weight 1f, so with three slots per row every icon or spacer
                    // takes a third of the width left after the padding and the 12dp gaps.
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        rowChannels.forEach { channel ->

                            val isSelected = selections.value.any {
                                // An entry matches only if its id is equal and its type is exactly
                                // "channel". An entry with the same id but another type leaves the
                                // icon unselected.
                                it.id == channel.id && it.type == "channel"
                            }


                            // The action is rebuilt only when one of these five keys changes.
                            // config and navigator are read at the first build, so a later change
                            // to them alone keeps the old action.
                            val clickAction = remember(state, selections, owner, handler, channel) {
                                // The row layout builds its actions with editMode 3.
                                ChannelClickAction(
                                    type = channel,
                                    viewModel = state,
                                    repository = owner,
                                    homeViewModel = handler,
                                    selectedItem = selections,
                                    requestGate = config,
                                    isSearchMode = navigator,
                                    editMode = 3
                                )
                            }
                            // Keyed on onSelect and channel, so the same callback instance is
                            // reused across recompositions while both stay equal.
                            val onLongClick = remember(onSelect, channel) {
                                { onSelect(channel) }
                            }
                            HomeIcons(
                                channel = channel,
                                modifier = Modifier.weight(1f),
                                isSelected = isSelected,
                                onClick = clickAction,
                                onLongClick = onLongClick
                            )

                        }
                        // A row of two channels gets one spacer, keeping three equal columns, and
                        // a full row gets none. A row longer than three gives a negative count,
                        // which repeat treats as zero.
                        repeat(3 - rowChannels.size)
                        {
                            // Fill the empty slots so a short row keeps three columns
                            Spacer(modifier = Modifier.weight(1f))

                        }
                    }
                }

                // Here each element is a single Channel drawn without a Row, and its action uses
                // editMode 1.
                1 -> {
                    // Get the channel for this specific cell
                    val channel = channels.get(p2) as Channel

                    // 1. Check if this channel is currently selected
                    val isSelected = selections.value.any {
                        it.id == channel.id && it.type == "channel"
                    }

                    // 2. Define the click/action logic (remembered to avoid recreation)
                    val clickAction = remember(state, selections, owner, handler, channel) {
                        ChannelClickAction(
                            type = channel,
                            viewModel = state,
                            repository = owner,
                            homeViewModel = handler,
                            selectedItem = selections,
                            requestGate = config,
                            isSearchMode = navigator,
                            editMode = 1
                        )
                    }

                    // 3. Define the long-click logic (for selection)
                    val onLongClick = remember(onSelect, channel) { { onSelect(channel) } }

                    // 4. Show the channel icon
                    HomeIcons(
                        channel = channel,
                        isSelected = isSelected,
                        onClick = clickAction,
                        onLongClick = onLongClick
                    )
                }

                else -> {
                    // Get the channel for this specific cell
                    val channel = channels.get(p2) as Channel

                    // 1. Check if this channel is currently selected
                    val isSelected = selections.value.any {
                        it.id == channel.id && it.type == "channel"
                    }

                    // 2. Define the click/action logic (remembered to avoid recreation)
                    val clickAction = remember(state, selections, owner, handler, channel) {
                        // Matches the branch above except that the action uses editMode 2.
                        ChannelClickAction(
                            type = channel,
                            viewModel = state,
                            repository = owner,
                            homeViewModel = handler,
                            selectedItem = selections,
                            requestGate = config,
                            isSearchMode = navigator,
                            editMode = 2
                        )
                    }

                    // 3. Define the long-click logic (for selection)
                    val onLongClick = remember(onSelect, channel) { { onSelect(channel) } }

                    // 4. Show the channel icon
                    HomeIcons(
                        channel = channel,
                        isSelected = isSelected,
                        onClick = clickAction,
                        onLongClick = onLongClick
                    )
                }
            }
    }
}
