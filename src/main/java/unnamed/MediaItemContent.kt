/*
 * Renders one entry of a movie or series list, with the card style picked by kind. Each branch
 * casts items[index] to the model it expects and hands it to a transition wrapper or a CommonUtils
 * row or card. It also passes a click lambda from seriesClick or movieClick, built with the
 * activity, the tracker, the navigation state and an integer that differs by branch.
 */
package unnamed

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import flix.gratis.data.models.Movie
import flix.gratis.data.models.Series

class MediaItemContent(
    private val items: List<Any>,
    private val activity: Activity,
    private val navigation: MutableBooleanState,
    private val callbacks: AnalyticsTracker,
    private val kind: Int,
) {
    @Composable
    fun ContentScope.invoke(index: Int) {
        // kind is fixed per instance, so one instance draws every index the same way. Kinds 0, 1
        // and 3 share the tilt series card and kinds 2 and 4 share the zoom movie card; they
        // differ only in the integer given to the click handler.
        when (kind) {
            0 -> {
                // If items holds a Movie at this index the cast throws ClassCastException, and an
                // index out of range throws IndexOutOfBoundsException.
                val series = items[index] as Series
                ComposeUiUtils.tiltTransition(
                    series,
                    remember(activity, navigation, callbacks, series) {
                        seriesClick(series, activity, callbacks, navigation, 0)
                    }
                )
            }
            1 -> {
                val series = items[index] as Series
                ComposeUiUtils.tiltTransition(
                    series,
                    remember(activity, navigation, callbacks, series) {
                        seriesClick(series, activity, callbacks, navigation, 1)
                    }
                )
            }
            2 -> {
                val movie = items[index] as Movie
                ComposeUiUtils.zoomTransition(
                    movie,
                    remember(activity, navigation, callbacks, movie) {
                        movieClick(movie, activity, callbacks, navigation, 1)
                    }
                )
            }
            3 -> {
                val series = items[index] as Series
                ComposeUiUtils.tiltTransition(
                    series,
                    remember(activity, navigation, callbacks, series) {
                        seriesClick(series, activity, callbacks, navigation, 2)
                    }
                )
            }
            4 -> {
                val movie = items[index] as Movie
                ComposeUiUtils.zoomTransition(
                    movie,
                    remember(activity, navigation, callbacks, movie) {
                        movieClick(movie, activity, callbacks, navigation, 0)
                    }
                )
            }
            5 -> {
                val movie = items[index] as Movie
                val poster = movie.poster
                val name = movie.name
                val rating = movie.rating
                // The text rows pass a visible type label, "Filme" here for movies and "Série" in
                // kind 6 for series, together with the poster, name and rating.
                CommonUtils.TitleRow(
                    poster,
                    name,
                    "Filme",
                    rating,
                    remember(activity, navigation, callbacks, movie) {
                        movieClick(activity, callbacks, movie, navigation, 2)
                    }
                )
            }
            6 -> {
                val series = items[index] as Series
                val poster = series.poster
                val name = series.name
                val rating = series.rating
                CommonUtils.TitleRow(
                    poster,
                    name,
                    "Série",
                    rating,
                    remember(activity, navigation, callbacks, series) {
                        seriesClick(activity, callbacks, series, navigation, 3)
                    }
                )
            }
            7 -> {
                val series = items[index] as Series
                CommonUtils.SeriesItem(
                    series,
                    remember(activity, navigation, callbacks, series) {
                        seriesClick(activity, callbacks, series, navigation, 4)
                    }
                )
            }
            else -> {
                // Any kind outside 0 to 7, negatives included, ends here and expects a Movie at
                // the index.
                val movie = items[index] as Movie
                CommonUtils.MovieItem(
                    movie,
                    remember(activity, navigation, callbacks, movie) {
                        movieClick(activity, callbacks, movie, navigation, 3)
                    }
                )
            }
        }
    }
}
