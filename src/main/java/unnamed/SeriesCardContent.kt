/*
 * Draws a series card in one of three layouts, fixed for each instance by the variant number. Both
 * poster layouts put a cropped, full-size poster under a rating badge pinned top-right, and the
 * captioned one adds a dark name strip along the bottom. The list row sets a small poster, the
 * name with a type label and rating, and a chevron side by side. Every layout reads only the
 * series' poster, name and rating, and shows the rating only when it is above zero.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.Tv
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import flix.gratis.data.models.Series

/**
 * Card content for a series; [variant] selects the poster tile (0),
 * the list row (1) or the poster tile with a caption (any other value).
 */
class SeriesCardContent(
    private val series: Series,
    private val variant: Int,
) {

    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Matches the variant exactly: 0 and 1 pick their branches, and every other value,
        // negative ones included, falls to the captioned poster.
        when (variant) {
            0 -> {
                Box(modifier = Modifier.fillMaxSize()) {
                    // Crop scales the poster to cover the whole card and trims the overflow, so
                    // the card keeps its size whatever the image's aspect; the TV icon stands in
                    // while loading and when loading fails.
                    AsyncImage(
                        model = series.poster,
                        contentDescription = series.name,
                        modifier = Modifier.fillMaxSize(),
                        placeholder = rememberVectorPainter(Icons.Filled.Tv),
                        error = rememberVectorPainter(Icons.Filled.Tv),
                        contentScale = ContentScale.Crop,
                    )
                    // Strictly positive only: a rating of 0 hides the badge, as do negative values
                    // and NaN, since any comparison with NaN is false.
                    if (series.rating > 0f) {
                        // Modifier order matters here: the first 4 dp padding sits outside the
                        // background and keeps the badge off the card's corner, while the padding
                        // after background is inside it and spaces the star and number from the
                        // badge edge.
                        Box(
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .padding(4.dp)
                                .background(Colors.Black.copy(alpha = 0.8f), RoundedCornerShape(4.dp))
                                .padding(horizontal = 6.dp, vertical = 2.dp),
                        ) {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Icon(
                                    imageVector = Icons.Filled.Star,
                                    contentDescription = null,
                                    tint = Colors.Yellow,
                                    modifier = Modifier.size(12.dp),
                                )
                                Spacer(modifier = Modifier.width(2.dp))
                                // Formats with one decimal in the default locale, so 8.46 shows as
                                // 8.5 and 7.0 as 7.0, and the separator can be a comma in some
                                // locales.
                                Text(
                                    text = "%.1f".format(series.rating),
                                    color = Colors.White,
                                    fontSize = 10.sp,
                                    fontWeight = FontWeight.Bold,
                                )
                            }
                        }
                    }
                }
            }

            1 -> {
                Row(
                    modifier = Modifier.padding(12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // No placeholder or error painter here, so the dark gray rounded background is
                    // what shows while the poster loads or if it fails, in a 48 by 72 dp box (a
                    // 2:3 frame).
                    AsyncImage(
                        model = series.poster,
                        contentDescription = null,
                        modifier = Modifier
                            .width(48.dp)
                            .height(72.dp)
                            .background(Colors.DarkGray, RoundedCornerShape(4.dp)),
                        contentScale = ContentScale.Crop,
                    )
                    Spacer(modifier = Modifier.width(12.dp))
                    // Weight 1 gives the text column all the width left after the poster, the
                    // spacer and the chevron, which keeps the chevron at the row's right edge
                    // however long the name is.
                    Column(modifier = Modifier.weight(1f)) {
                        // A long name wraps to at most two lines and is cut with an ellipsis
                        // instead of growing the row.
                        Text(
                            text = series.name,
                            color = Colors.White,
                            fontWeight = FontWeight.Medium,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                        )
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(
                                text = "Série",
                                color = Colors.Gray,
                                fontSize = 12.sp,
                            )
                            // When the rating is not above zero, the second line shows only the
                            // type label, with no spacer, star or number.
                            if (series.rating > 0f) {
                                Spacer(modifier = Modifier.width(8.dp))
                                Icon(
                                    imageVector = Icons.Filled.Star,
                                    contentDescription = null,
                                    tint = Colors.Yellow,
                                    modifier = Modifier.size(14.dp),
                                )
                                Text(
                                    text = "%.1f".format(series.rating),
                                    color = Colors.Gray,
                                    fontSize = 12.sp,
                                )
                            }
                        }
                    }
                    Icon(Icons.Filled.ChevronRight, contentDescription = null, tint = Colors.Gray)
                }
            }

            else -> {
                // Same poster as variant 0, with the same Crop and TV-icon fallback; the caption
                // is drawn later in this Box, so it lies over the poster.
                Box(modifier = Modifier.fillMaxSize()) {
                    AsyncImage(
                        model = series.poster,
                        contentDescription = series.name,
                        modifier = Modifier.fillMaxSize(),
                        placeholder = rememberVectorPainter(Icons.Filled.Tv),
                        error = rememberVectorPainter(Icons.Filled.Tv),
                        contentScale = ContentScale.Crop,
                    )
                    if (series.rating > 0f) {
                        Box(
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .padding(4.dp)
                                .background(
                                    Colors.Black.copy(alpha = 0.85f),
                                    RoundedCornerShape(4.dp),
                                )
                                .padding(horizontal = 6.dp, vertical = 3.dp),
                        ) {
                            // spacedBy puts the same 2 dp gap between star and number that variant
                            // 0 gets from an explicit Spacer.
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(2.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                Icon(
                                    imageVector = Icons.Filled.Star,
                                    contentDescription = null,
                                    tint = Colors.Yellow,
                                    modifier = Modifier.size(12.dp),
                                )
                                Text(
                                    text = "%.1f".format(series.rating),
                                    color = Colors.White,
                                    fontSize = 10.sp,
                                    fontWeight = FontWeight.Bold,
                                )
                            }
                        }
                    }
                    // Pinned to the bottom and stretched to full width, this strip covers the
                    // lower part of the poster, and its 0.9 alpha darkens the image behind the
                    // white name.
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .fillMaxWidth()
                            .background(Colors.Black.copy(alpha = 0.9f))
                            .padding(6.dp),
                    ) {
                        // Two lines of 14 sp line height cap the text at about 28 sp plus the 6 dp
                        // padding on each side; longer names end in an ellipsis.
                        Text(
                            text = series.name,
                            color = Colors.White,
                            fontSize = 11.sp,
                            lineHeight = 14.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                        )
                    }
                }
            }
        }
    }
}
