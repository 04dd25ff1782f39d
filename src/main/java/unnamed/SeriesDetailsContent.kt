/*
 * Composables for a series detail screen. SynopsisSection casts contentState.value to Boolean and
 * treats true as expanded. It shows the plot clipped to three lines when collapsed and adds a
 * button for plots longer than 150 characters. EpisodesSection casts the same kind of state to
 * SeriesDetailUiState and shows a header row with the episode count for the selected season. A
 * state of the wrong type makes the cast throw ClassCastException.
 */
package unnamed

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import flix.gratis.data.models.SeriesInfo

@Composable
fun SynopsisSection(seriesInfo: SeriesInfo, contentState: iv2) {
    val plot = seriesInfo.plot
    // Expanded lifts the limit with Integer.MAX_VALUE; collapsed allows at most 3 lines, ending in
    // an ellipsis.
    val synopsisMaxLines = if (contentState.value as Boolean) Integer.MAX_VALUE else 0x3

    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp)) {
        Text("Sinopse", color = TextPrimary, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(8.dp))
        // animateContentSize animates the height change when maxLines switches between 3 and
        // unlimited.
        Text(
            plot,
            modifier = Modifier.animateContentSize(),
            color = TextSecondary,
            fontSize = 14.sp,
            lineHeight = 22.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = synopsisMaxLines
        )
        // only long synopses get the extra button
        if (plot.length > 150) {
            @Suppress("UNCHECKED_CAST")
            val onClick = remember { w64(1, contentState) } as () -> Unit
            TextButton(onClick = onClick, contentPadding = PaddingValues(0.dp)) {
                // The button's label comes from a y40 lambda built with contentState, invoked in
                // the button's row scope with the current composer.
                y40(28, contentState).invoke(this, currentComposer, 0)
            }
        }
    }
}

@Composable
fun EpisodesSection(seriesInfo: SeriesInfo, contentState: iv2) {
    val currentState = contentState.value as SeriesDetailUiState
    val selectedSeason = currentState.selectedSeason

    // With no season selected, the section draws nothing.
    if (selectedSeason != null) {
        // Episodes are keyed by the season number as a string, so season 2 looks up "2". A missing
        // key gives an empty list, and the count then reads "0 episódios".
        val episodes = seriesInfo.episodes[selectedSeason.seasonNumber.toString()] ?: emptyList()
        Spacer(Modifier.height(8.dp))
        // SpaceBetween pushes the heading to the start and the count to the end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text("Episódios", color = TextPrimary, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            Text("${episodes.size} episódios", color = TextSecondary, fontSize = 14.sp)
        }
        Spacer(Modifier.height(8.dp))
    }
}
