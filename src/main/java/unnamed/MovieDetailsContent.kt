/*
 * Composes the movie details screen inside padding supplied by the caller. An outer box fills the
 * screen with the background colour. While the details state is loading, only an indicator is
 * drawn; otherwise, when movie info exists, a backdrop image from the cover or poster and a list
 * are drawn, and when it does not, nothing is drawn. The list's content lambda is cached in the
 * composer and rebuilt only when one of the compared captures changes. Every node and group opened
 * here is closed in matching order at the end of each branch.
 */
package unnamed

import android.app.Activity
import android.content.Context

import coil.compose.SingletonAsyncImageKt

import flix.gratis.data.models.MovieInfo
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier

class MovieDetailsContent(
    private val analyticsTracker: AnalyticsTracker,
    private val detailsState: iv2,
    private val favoritesRepository: Context,
    private val context: Activity,
    private val selectedMovieId: Int,
    private val selectedIsSeries: Boolean,
    channelState: iv2,
    private val activityLauncher: FavoritesRepository,
    private val requestGate: TvViewModel,
    private val historyRepository: ReportViewModel,
    private val retryRepository: ActivityLauncherBridge,
    private val playerViewModel: RequestGate,
    private val showSeriesSelector: iv2,
    private val isFullscreen: iv2,
    private val showAudioSubs: iv2,
    private val showAudioTrackSelection: iv2
) : Function3<z93, Composer, Int, Unit> {

    private val channelState: lh4 = channelState

    override fun invoke(winsSize: z93, composer: Composer, changed: Int) {
        var flags = changed
        // When the bits with value 6 are unset, the caller gave no change info for winsSize, so
        // composer.f compares it and sets 4 if it differs or 2 if not.
        if (flags and 6 == 0) {
            flags = flags or if ((composer as Composer).f(winsSize)) 4 else 2
        }
        // A masked value of 0x12 means winsSize is reported unchanged and the 0x01 bit is clear;
        // if composer.C() also returns true, P() skips the whole body.
        if (flags and 0x13 == 18 && (composer as Composer).C()) {
            (composer as Composer).P()
            return
        }

        // outer box filling the screen inside the scaffold padding
        val fillMaxWidth = Modifier.fillMaxSize()
        val modifier = fillMaxWidth.padding(winsSize).background((Colors.background).asColor(), cr6.K)
        val boxPolicy = zy.e(q00.c, false)
        val composerImpl = composer as Composer
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.m()
        val materializedModifier = vp3.z(composer, modifier)
        val createNode = od0.b
        composerImpl.Z()
        // O decides whether a new node is inserted with createNode or the existing one is reused
        // via h0; the setters below then run in either case.
        if (composerImpl.O) {
            composerImpl.l(createNode)
        } else {
            composerImpl.h0()
        }
        val setMeasurePolicy = od0.e
        uq3.e(composer, boxPolicy, setMeasurePolicy)
        val setLocalMap = od0.d
        uq3.e(composer, localMap, setLocalMap)
        val setCompositeKeyHash = od0.f
        // The key hash is written only on insertion or when the stored value differs from
        // compositeKeyHash.
        if (composerImpl.O || composerImpl.L() != compositeKeyHash) {
            kk2.u(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        val setModifier = od0.c
        uq3.e(composer, materializedModifier, setModifier)

        if ((detailsState.value as MovieDetailsUiState).isLoading) {
            // loading indicator in its own box
            composerImpl.V(-568935071)
            val loadingPolicy = zy.e(q00.g, false)
            val loadingKeyHash = composerImpl.P
            val loadingLocalMap = composerImpl.m()
            val loadingModifier = vp3.z(composer, fillMaxWidth)
            composerImpl.Z()
            if (composerImpl.O) {
                composerImpl.l(createNode)
            } else {
                composerImpl.h0()
            }
            uq3.e(composer, loadingPolicy, setMeasurePolicy)
            uq3.e(composer, loadingLocalMap, setLocalMap)
            if (composerImpl.O || composerImpl.L() != loadingKeyHash) {
                kk2.u(loadingKeyHash, composerImpl, loadingKeyHash, setCompositeKeyHash)
            }
            uq3.e(composer, loadingModifier, setModifier)
            kp3.b(null, Colors.accent, 0.0f, 0L, 0, composer, 48, 29)
            // p(true) closes the indicator's box node and p(false) closes the branch group.
            composerImpl.p(true)
            composerImpl.p(false)
        } else {
            if ((detailsState.value as MovieDetailsUiState).movieInfo != null) {
                composerImpl.V(-567904662)
                val figure: MovieInfo = (detailsState.value as MovieDetailsUiState).movieInfo!!
                val cover = figure.cover
                // backdrop image; falls back to the poster when there is no cover
                SingletonAsyncImageKt.`AsyncImage-gl8XCv8`(
                    if (cover.isEmpty()) figure.poster else cover,
                    null,
                    wm7.g(fillMaxWidth),
                    null,
                    null,
                    null,
                    ii0.a,
                    0.3f,
                    null,
                    0,
                    false,
                    null,
                    composer,
                    14156208,
                    0,
                    3896
                )
                // or does not short-circuit, so every comparison runs on each pass even after one
                // has already found a change.
                val invalid = composerImpl.h(figure) or composerImpl.h(analyticsTracker) or
                    composerImpl.f(detailsState) or composerImpl.h(favoritesRepository) or
                    composerImpl.h(context) or composerImpl.d(selectedMovieId) or
                    composerImpl.g(selectedIsSeries) or composerImpl.f(channelState) or
                    composerImpl.h(activityLauncher) or composerImpl.h(requestGate) or
                    composerImpl.h(historyRepository) or composerImpl.h(retryRepository)
                var listContent = composerImpl.L()
                // A new MovieDetailsListContent is built when a compared input changed or the slot
                // still holds sd0.a; otherwise the stored instance is reused.
                if (invalid || listContent == sd0.a) {
                    val content = MovieDetailsListContent(
                        figure,
                        analyticsTracker,
                        detailsState,
                        favoritesRepository,
                        context,
                        selectedMovieId,
                        selectedIsSeries,
                        channelState,
                        activityLauncher,
                        requestGate,
                        playerViewModel,
                        showSeriesSelector,
                        historyRepository,
                        retryRepository,
                        isFullscreen,
                        showAudioSubs,
                        showAudioTrackSelection
                    )
                    // Storing the new lambda in the slot lets the next pass read it back from L().
                    composerImpl.e0(content)
                    listContent = content
                }
                @Suppress("UNCHECKED_CAST")
                mn0.d(
                    fillMaxWidth,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    listContent as Function1<Any?, Unit>,
                    composer,
                    6,
                    254
                )
            } else {
                // An empty group with its own key keeps the p(false) below balanced when there is
                // no movie info.
                composerImpl.V(-577425444)
            }
            composerImpl.p(false)
        }
        // Closes the outer box node opened before the branches.
        composerImpl.p(true)
    }
}
