/*
 * Shows the episode at a given index as an EpisodeProgressBar, selected when its id equals
 * selectedId, with clicks passed to onClick along with the shared state.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import flix.gratis.data.models.Episode

class EpisodeListItemLambda(
    private val episodes: List<Episode>,
    private val selectedId: Int,
    private val onClick: (CountdownHost, Episode) -> Unit,
    private val state: CountdownHost
) {

    @Composable
    operator fun invoke(
        lazyItemScope: ContentScope,
        index: Int
    ) {
        val episode = episodes[index]
        val isSelected = episode.id == selectedId
        // Keyed on onClick and episode only, so the same click lambda survives recomposition; a
        // changed state alone reuses the earlier lambda.
        val onEpisodeClick = remember(onClick, episode) {
            {
                onClick(state, episode)
            }
        }
        EpisodeProgressBar(
            episode = episode,
            isSelected = isSelected,
            onClick = onEpisodeClick
        )
    }
}
