/*
 * Plots a football starting lineup on a dark rounded pitch. drawTeamLineup opens one
 * BoxWithConstraints and calls drawPlayerMarker for every starting player of both teams, so each
 * marker positions itself from the same maxWidth and maxHeight. A player's grid string picks a
 * fractional spot, and the away side is mirrored. Each marker shows a photo loaded by player id
 * over a team-coloured circle, a shirt-number badge and the surname.
 */
package unnamed

import android.graphics.Color
import coil.compose.AsyncImage
import flix.gratis.data.models.PlayerLineup
import flix.gratis.data.models.TeamLineup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.collections.last
import kotlin.text.split
import kotlin.text.toIntOrNull

/**
 * Emits nothing when the grid is missing, does not have exactly two colon-separated parts, or
 * either part is not an integer; otherwise it places one 45dp-wide marker by absolute offset
 * inside the receiver scope.
 */
@Composable
fun BoxWithConstraintsScope.drawPlayerMarker(
    lineup: PlayerLineup,
    home: Boolean,
    teamColor: String
) {
    val grid = lineup.player.grid ?: return
    val parts = grid.split(":")
    if (parts.size != 2) return

    val gridX = parts[0].toIntOrNull() ?: return
    val gridY = parts[1].toIntOrNull() ?: return

    val padding: Float = 0.05f

    // the away team is mirrored
    val xValue = if (home) {
        // Home rows start 5% from the top and step down 9% of the height per gridX, while away
        // rows start at 95% and step up, e.g. gridX 3 gives 0.23 at home and 0.77 away.
        padding + (gridX - 1) * 0.09f
    } else {
        0.95f - (gridX - 1) * 0.09f
    }

    // gridY picks one of four fixed fractions of the width, any other value gives 0.5, and the 1:1
    // slot is forced to 0.5 as well, e.g. grid 2:2 lands at 0.60.
    val yValue = when (gridY) {
        1 -> 0.850f
        2 -> 0.60f
        3 -> 0.40f
        4 -> 0.150f
        else -> 0.5f
    }.let { y ->
        if (gridX == 1 && gridY == 1) 0.5f else y
    }

    // teamColor is read as hex after a leading #, and anything parseColor rejects throws and falls
    // back to white.
    val color = try {
        ComposeColor(Color.parseColor("#$teamColor"))
    } catch (e: Exception) {
        ComposeColor.White
    }

    // The axes are swapped: yValue scales maxWidth and xValue scales maxHeight, and the fixed dp
    // shifts pull the box left by about half its width and up by 15dp.
    Box(
        modifier = Modifier
            .offset(x = maxWidth * yValue - 22.dp, y = maxHeight * xValue - 15.dp)
            .width(45.dp),
        contentAlignment = Alignment.TopCenter
    ) {
        // Stacks the photo circle above the surname, which is the last space-separated word of the
        // name, e.g. Lionel Messi shows Messi, cut to one ellipsised line.
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Box(
                modifier = Modifier
                    .size(34.dp)
                    .clip(CircleShape)
                    .background(color.copy(alpha = 0.8f)),
                contentAlignment = Alignment.TopCenter
            ) {

                // player photo
                val painter = "https://media.api-sports.io/football/players/${lineup.player.id}.png"

                AsyncImage(
                    model = painter,
                    contentDescription = lineup.player.name,
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(CircleShape),
                    onError = { },
                    contentScale = ContentScale.Crop
                )

                // Numer zawodnika
                Text(
                    text = lineup.player.number?.toString() ?: "",
                    color = if (
                        0.299 * color.red + 0.587 * color.green + 0.114 * color.blue < 0.5
                    ) {
                        // Rec. 601 luma below 0.5 counts as dark, so e.g. the white fallback (luma
                        // 1.0) gets black digits.
                        ComposeColor.White
                    } else {
                        ComposeColor.Black
                    },
                    fontSize = 8.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .background(color, CircleShape)
                        .padding(horizontal = 2.dp),
                )
            }

            // Nazwisko pod kropką
            Text(
                text = lineup.player.name.split(" ").last(),
                color = ComposeColor.White,
                fontSize = 9.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(ComposeColor.Black.copy(alpha = 0.5f), RoundedCornerShape(2.dp))
                    .padding(horizontal = 2.dp),
            )
        }
    }
}

/**
 * team1 is drawn as the home side and team2 mirrored as the away side, each in its primary player
 * colour.
 */
@Composable
fun drawTeamLineup(
    team1: TeamLineup,
    team2: TeamLineup,
    modifier: Modifier = Modifier
) {
    BoxWithConstraints(
        modifier = modifier
            .fillMaxSize()
            .background(ComposeColor(0xFF0E2E2E), RoundedCornerShape(8.dp))
            .padding(8.dp)
    ) {
        team1.startXI.forEach { player ->
            drawPlayerMarker(player, true, team1.team.colors?.player?.primary.orEmpty())
        }
        team2.startXI.forEach { player ->
            drawPlayerMarker(player, false, team2.team.colors?.player?.primary.orEmpty())
        }
    }
}
