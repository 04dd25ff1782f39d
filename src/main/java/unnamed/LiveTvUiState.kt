/*
 * Immutable snapshot of the live-TV screen: categories, all channels with filtered and recent
 * subsets, the selected category, an error, and one channel's availability check. Every field has
 * a default, so LiveTvUiState() is an idle, empty state.
 */
package unnamed

import flix.gratis.data.models.Category

data class LiveTvUiState(
    val isLoading: Boolean = false,
    val categories: List<Category> = emptyList(),
    val channels: List<LiveChannel> = emptyList(),
    val filteredChannels: List<LiveChannel> = emptyList(),
    val recentChannels: List<LiveChannel> = emptyList(),
    val selectedCategory: Category? = null,
    val error: String? = null,
    val checkedChannelId: Long? = null,
    val isChannelAvailable: Boolean? = null,
    val isCheckingAvailability: Boolean = false
)
