/*
 * Collects every emission of the repository's movies flow into a MoviesCollector given a fresh
 * IntRef.
 */
package unnamed

import kotlin.jvm.internal.Ref

suspend fun collectMoviesSuspend(viewModel: MoviesViewModel) {
    val ref = Ref.IntRef()
    val moviesFlow = viewModel.repository.movies()
    moviesFlow.collect(MoviesCollector(ref, viewModel))
    return
}
