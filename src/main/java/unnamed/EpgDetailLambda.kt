/*
 * Draws a schedule side panel over a dimmed full-screen overlay. RenderBox lays a translucent
 * backdrop inside the caller's BoxScope and pins a fixed-width card to the right edge.
 * RenderColumn then fills that card with a heading, the given title, a close button, and either an
 * empty-state message or a lazy list of episodes. Tapping the backdrop and tapping the close
 * button both call onClick, so the caller decides how the panel is dismissed.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import flix.gratis.data.models.EpgItem
import flix.gratis.data.models.Episode

/**
 * epgItem is only handed on to the episode list builder, and title is shown under the fixed
 * heading.
 */
class EpgDetailLambda(
    private val episodes: List<Episode>,
    private val epgItem: EpgItem,
    private val onClick: () -> Unit,
    private val title: String,
) {
    /**
     * Must be called from inside a Box, because the card uses align from that BoxScope and the
     * backdrop fills the Box's whole size.
     */
    @Composable
    fun RenderBox(scope: BoxScope) {
        with(scope) {
            // The backdrop has its own remembered interaction source and no indication, so a tap
            // anywhere outside the card dismisses the panel without a ripple.
            Box(
                modifier = Modifier.fillMaxSize().background(OverlayColors.base.copy(alpha = 0.7f)).clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onClick,
                ),
            ) {
                // At 320 dp wide and full height, aligned to CenterEnd, the card reads as a drawer
                // on the right side.
                Card(
                    // Swallows clicks so they do not reach the dismissing overlay
                    modifier = Modifier.fillMaxHeight().width(320.dp).align(Alignment.CenterEnd).clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {
                        },
                    ),
                    shape = PanelShapes.panel(),
                    colors = colorsFor(AppColors.panelBackground),
                ) {
                    // The Card's ColumnScope is passed on so that the empty-state Box can use
                    // weight.
                    RenderColumn(this)
                }
            }
        }
    }

    @Composable
    fun RenderColumn(scope: ColumnScope) {
        with(scope) {
            Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
                // SpaceBetween keeps the heading block on the left and pushes the close button to
                // the far right.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Column {
                        Text("Programação", color = AppColors.headingText, fontSize = 20.sp, fontWeight = TextWeights.heading)
                        Text(title, color = AppColors.subtitleText, fontSize = 14.sp, fontWeight = TextWeights.subheading)
                    }
                    // The close button uses the same onClick as the backdrop, so both ways of
                    // closing run one callback.
                    IconButton(onClick = onClick, content = EpgPanelSingletons.dismissIcon)
                }
                Spacer(modifier = Modifier.height(16.dp))
                // An empty episode list shows a centred placeholder instead of a LazyColumn with
                // no rows.
                if (episodes.isEmpty()) {
                    // weight(1f) gives the placeholder all the height left below the header, so
                    // its icon and text centre vertically in the card.
                    Box(modifier = Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.Center) {
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            // The icon is decorative, so it has no content description, and its
                            // tint is the muted text colour at half alpha.
                            Icon(
                                imageVector = AppIcons.emptyState(),
                                contentDescription = null,
                                modifier = Modifier.size(48.dp),
                                tint = AppColors.mutedText.copy(alpha = 0.5f),
                            )
                            Spacer(modifier = Modifier.height(8.dp))
                            Text("Programação não disponível", color = AppColors.mutedText, fontSize = 14.sp)
                        }
                    }
                } else {
                    // The rows come from ScreenContentLambda8, built from the episodes, the EPG
                    // item and 8, and are spaced 8 dp apart.
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        content = ScreenContentLambda8(episodes, epgItem, 8),
                    )
                }
            }
        }
    }
}
