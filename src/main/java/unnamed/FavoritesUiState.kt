/*
 * Immutable snapshot of the favorites screen: loading flag, three content lists, selected tab, ad
 * config and error text.
 */
package unnamed

import flix.gratis.data.models.AdmobConfig

data class FavoritesUiState(
    val isLoading: Boolean,
    val channels: List<Any>,
    val movies: List<Any>,
    val series: List<Any>,
    val selectedTab: Int,
    val admobConfig: AdmobConfig?,
    val error: String?
)
