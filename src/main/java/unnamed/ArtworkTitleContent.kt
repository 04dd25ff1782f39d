/*
 * Draws an artwork card: a 160dp-tall image area with rounded corners, a title of at most two
 * lines below it, and a progress badge at the top end of the image when progress is above zero.
 * The image fills and crops to the area. The badge sits on a translucent black surface laid over
 * the image.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage

@Composable
fun ArtworkTitleContent(
    title: String,
    imageUrl: String,
    progress: Float
) {
    Column {
        // clip comes before background, so both the card colour and the cropped image get the 8dp
        // rounded corners. Box lets the badge overlay the image.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(160.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(CardBackground)
        ) {
            // With a null contentDescription, accessibility services skip the image.
            // CardBackground shows through until the image has drawn.
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )

            // badge in the corner of the image, only for positive values
            if (progress > 0f) {
                // align(TopEnd) is available because this Surface is inside the Box's scope. Black
                // at 70 percent alpha keeps the badge readable over any artwork.
                Surface(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(6.dp),
                    shape = RoundedCornerShape(4.dp),
                    color = Color.Black.copy(alpha = 0.7f)
                ) {
                    // ProgressBadge(progress) yields a lambda that is invoked here with the
                    // current composer, so its content is placed inside the Surface.
                    ProgressBadge(progress).invoke(currentComposer, 0)
                }
            }
        }

        Spacer(Modifier.height(8.dp))
        // Titles that run past two lines are cut with an ellipsis.
        Text(
            title,
            color = TextPrimary,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }
}
