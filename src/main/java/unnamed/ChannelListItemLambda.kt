/*
 * Adapts a list of channels to a lazy-list item callback: for each index it draws that channel's
 * row, marks it selected when its id equals selectedId, and sends taps to onSelect.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import flix.gratis.data.models.Channel

class ChannelListItemLambda(
    private val channels: List<Channel>,
    private val selectedId: Int,
    private val onSelect: (Channel) -> Unit,
) {
    @Composable
    operator fun invoke(
        item: LazyItemScope,
        index: Int,
    ) {
        // The index must be below channels.size, or this lookup throws.
        val channel = channels[index]
        ChannelListItem(
            channel = channel,
            isSelected = channel.id == selectedId,
            onClick = { onSelect.invoke(channel) },
        )
    }
}
