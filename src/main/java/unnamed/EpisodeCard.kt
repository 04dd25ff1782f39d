/*
 * Draws the content of one episode card inside a Compose column: a row holding a thumbnail box, a
 * weighted text column and two buttons. The card reads everything from its constructor values and
 * from episode.info, which it reads again at each point of use. Every layout node is emitted by
 * the same sequence: build a measure policy, read composerImpl.P and composerImpl.m(), compose the
 * modifier, create or reuse the node, then apply setter0 to setter3. Nested nodes are opened
 * inside their parent and closed before the next sibling, so edits must keep that nesting matched.
 */
package unnamed

import androidx.compose.foundation.layout.LayoutWeightElement
import coil.compose.SingletonAsyncImageKt
import flix.gratis.data.models.Episode
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Content of an episode card: a row with the thumbnail (with play overlay and badges),
 * a weighted info column (title, duration, plot) and two action buttons.
 */
class EpisodeCard(
    val isWatched: Boolean,
    val isDownloaded: Boolean,
    val isSelected: Boolean,
    val onClick: () -> Unit,
    val onLongClick: () -> Unit,
    val onPlay: () -> Unit,
    val episode: Episode
) : Function3<ColumnScope, Composer, Int, Unit> {

    /**
     * The ColumnScope argument is never used; layout comes only from the modifiers and policies
     * built here, and flags is read only by the skip test below.
     */
    override fun invoke(columnScope: ColumnScope, composer: Composer, flags: Int) {
        val composerImpl: Composer = composer as Composer
        // Skip test: for example flags 0x10 masks to 16 and, if composerImpl.C() also returns
        // true, composerImpl.P() runs and nothing is emitted; flags 0x11 masks to 17, so the whole
        // card is always drawn.
        if ((flags and 0x11) == 16 && composerImpl.C()) {
            composerImpl.P()
            return
        }

        // Outer modifier chain
        val outerMod = ModifierCompanion.a.fillMaxWidth(1.0f).padding(Dp(12.0f))

        // ── Main row: thumbnail, info column and action buttons ──
        val rowAlignment = AlignmentCompanion.m
        val rowArrangement = ArrangementConstants.a

        // rowArrangement and rowAlignment are reused for the duration row further down, so both
        // rows line up their children the same way.
        val rowPolicy = RowLayouts.a(rowArrangement, rowAlignment, composer, 48)

        val rowKey = composerImpl.P
        val hostView = composerImpl.m()
        val innerComposedModifier = ComposeHelpers.z(composer, outerMod)
        // The same nodeFactory is passed for all five layout nodes in this card: main row,
        // thumbnail box, play overlay, info column and duration row.
        val nodeFactory = ComposeNodeSetters.b

        composerImpl.Z()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.h0()
        }
        // setter0 receives the measure policy, setter1 the host view, setter2 the key and setter3
        // the composed modifier; these four setter objects are reused in the same order for every
        // child node below.
        val setter0 = ComposeNodeSetters.e
        ComposeSetter.e(composer, rowPolicy, setter0)
        val setter1 = ComposeNodeSetters.d
        ComposeSetter.e(composer, hostView, setter1)
        val setter2 = ComposeNodeSetters.f
        // setter2 is applied only when composerImpl.O is true or composerImpl.L() differs from the
        // key read before the node was created, so an unchanged key skips this update.
        if (composerImpl.O || composerImpl.L() != rowKey) {
            GroupUpdater.u(rowKey, composerImpl, rowKey, setter2)
        }
        val setter3 = ComposeNodeSetters.c
        ComposeSetter.e(composer, innerComposedModifier, setter3)

        // ── Thumbnail Box ──
        val thumbMod0 = ButtonComposables.g(
            ModifierCompanion.a.width(Dp(130.0f)).height(Dp(75.0f)),
            DpHelper.a(8.0f)
        )

        val thumbMod1 = thumbMod0.background((ColorPalette.d).asColor(), ButtonComposables.K)

        val boxAlignment = AlignmentCompanion.g
        // boxAlignment is shared by the thumbnail box and the play overlay box.
        val thumbPolicy = ZoneComposable.e(boxAlignment, false)

        val thumbKey = composerImpl.P
        val hostView2 = composerImpl.m()
        val innerComposedModifier2 = ComposeHelpers.z(composer, thumbMod1)
        composerImpl.Z()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.h0()
        }

        ComposeSetter.e(composer, thumbPolicy, setter0)
        ComposeSetter.e(composer, hostView2, setter1)
        if (composerImpl.O || composerImpl.L() != thumbKey) {
            GroupUpdater.u(thumbKey, composerImpl, thumbKey, setter2)
        }
        ComposeSetter.e(composer, innerComposedModifier2, setter3)

        // Thumbnail image
        val epInfo = episode.info
        // The image is requested only when info exists and movieImage is non-empty; a null info
        // and an empty or null URL both take the same branch value, leaving just the box
        // background.
        if (epInfo != null) {
            val movieImage = epInfo.movieImage
            if (movieImage != null && movieImage.length > 0) {
                composerImpl.V(213202729)
                val info = episode.info
                val imgUrl = info?.movieImage
                SingletonAsyncImageKt.AsyncImage_gl8XCv8(
                    imgUrl, null,
                    Modifier.fillMaxSize(), null, null, null,
                    ImageComposables.a, 0.0f,
                    null, 0, false, null,
                    composer, 1573296, 0, 4024
                )
            } else {
                composerImpl.V(171594963)
            }
        } else {
            composerImpl.V(171594963)
        }
        // Runs after all three outcomes of the image choice, so every path leaves the same nesting
        // behind.
        composerImpl.p(false)

        // Play button overlay
        val playButtonMod0 = ModifierCompanion.a.size(Dp(40.0f))
        val bgColor = ColorCompanion.b(ColorPalette.a, 0.9f)
        val shape = DpHelper.a
        val playButtonMod1 = playButtonMod0.background((bgColor).asColor(), shape)

        // The overlay box is built with the same policy inputs as the thumbnail box.
        val playPolicy = ZoneComposable.e(boxAlignment, false)
        val playKey = composerImpl.P
        val hostView3 = composerImpl.m()
        val innerComposedModifier3 = ComposeHelpers.z(composer, playButtonMod1)
        composerImpl.Z()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.h0()
        }

        ComposeSetter.e(composer, playPolicy, setter0)
        ComposeSetter.e(composer, hostView3, setter1)
        if (composerImpl.O || composerImpl.L() != playKey) {
            GroupUpdater.u(playKey, composerImpl, playKey, setter2)
        }
        ComposeSetter.e(composer, innerComposedModifier3, setter3)

        val playIconTint = ColorPalette.i
        IconRenderer.a(
            ComposeUiUtils.N(), null,
            ModifierCompanion.a.size(Dp(24.0f)),
            playIconTint, composer, 3504, 0
        )
        composerImpl.p(true)

        // ── Episode badge (top-start) ──
        val badgeModTopStart = androidx.compose.foundation.layout.a.j(
            androidx.compose.foundation.layout.b.a.align(
                ModifierCompanion.a,
                AlignmentCompanion.c
            ),
            4.0f
        )

        val badgeColor = ColorCompanion.b(ColorPalette.f, 0.8f)
        // The top-start badge is emitted on every pass, with content built from the whole episode
        // through CardCompanion; it depends on no constructor flag.
        SurfaceHost.a(
            badgeModTopStart,
            DpHelper.a(4.0f),
            badgeColor, 0L, 0.0f, 0.0f, null,
            ComposeUiUtils.T(-113431638, CardCompanion(episode, 8), composer),
            composer, 12583296, 120
        )

        // ── Downloaded badge (top-end) ──
        val badgeModTopEnd = androidx.compose.foundation.layout.a.j(
            androidx.compose.foundation.layout.b.a.align(
                ModifierCompanion.a,
                AlignmentCompanion.e
            ),
            4.0f
        )

        // The top-end badge appears only for downloaded episodes, and it reuses the shape from
        // DpHelper.a that the play overlay uses.
        if (isDownloaded) {
            composerImpl.V(214798733)
            SurfaceHost.a(
                badgeModTopEnd, shape, ColorPalette.o,
                0L, 0.0f, 0.0f, null,
                ButtonComposables.D,
                composer, 12583296, 120
            )
        } else {
            composerImpl.V(171594963)
        }
        composerImpl.p(false)

        composerImpl.p(true)

        // ── Episode info column ──
        val spacerMod = ModifierCompanion.a.width(Dp(12.0f))
        // Puts 12 dp between the thumbnail box and the info column.
        Spacer.a(composer, spacerMod)

        val weight = 1.0f
        // The weight is fixed at 1.0f, so this check passes; coerceAtMost only changes weights
        // above Float.MAX_VALUE, leaving the element at 1.0 with fill set to true.
        if (!(weight > 0.0)) {
            ArgumentErrors.o(GroupUpdater.i(weight, "invalid weight ", "; must be greater than zero"))
            return
        }
        val weightMod = LayoutWeightElement(
            weight.coerceAtMost(Float.MAX_VALUE),
            true
        )
        val infoColumn = LayoutComposables.a(
            ArrangementConstants.c,
            AlignmentCompanion.o, composer, 0
        )

        val infoKey = composerImpl.P
        val hostView4 = composerImpl.m()
        val innerComposedModifier4 = ComposeHelpers.z(composer, weightMod)
        composerImpl.Z()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.h0()
        }

        ComposeSetter.e(composer, infoColumn, setter0)
        ComposeSetter.e(composer, hostView4, setter1)
        if (composerImpl.O || composerImpl.L() != infoKey) {
            GroupUpdater.u(infoKey, composerImpl, infoKey, setter2)
        }
        ComposeSetter.e(composer, innerComposedModifier4, setter3)

        // Episode title
        val epTitle = episode.title
        // Only an exactly empty title falls back to EpisodeFormatter.s with the episode number and
        // the prefix string; a title of spaces is shown as it is.
        val displayTitle = if (epTitle.length == 0) {
            EpisodeFormatter.s(
                episode.episodeNum, "Epis\u00f3dio "
            )
        } else epTitle

        val textStyleColor = playIconTint
        ComposeStyles.b(
            displayTitle, null, textStyleColor,
            CommonUtils2.e(14),
            FontWeight.e,
            0L, null, null, 0L, 2, false, 2, 0, null,
            composer, 200064, 3120, 120786
        )

        val smallSpacerMod = ModifierCompanion.a.height(Dp(4.0f))
        Spacer.a(composer, smallSpacerMod)

        // Duration
        val durationVisible = hasDuration()
        // The duration row exists only when hasDuration() is true, so an episode whose duration is
        // "00:00:00" gets neither the clock icon nor the text.
        if (durationVisible) {
            composerImpl.V(1152507544)

            // The nested duration row uses the same arrangement and alignment as the main row but
            // a plain modifier.
            val durRow = RowLayouts.a(
                rowArrangement, rowAlignment, composer, 48
            )
            val durKey = composerImpl.P
            val hostViewDur = composerImpl.m()
            val durModifier = ComposeHelpers.z(composer, ModifierCompanion.a)
            composerImpl.Z()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.h0()
            }
            ComposeSetter.e(composer, durRow, setter0)
            ComposeSetter.e(composer, hostViewDur, setter1)
            if (composerImpl.O || composerImpl.L() != durKey) {
                GroupUpdater.u(durKey, composerImpl, durKey, setter2)
            }
            ComposeSetter.e(composer, durModifier, setter3)

            val clockColor = ColorPalette.j
            IconRenderer.a(
                ListComposables.E(), null,
                ModifierCompanion.a.size(Dp(14.0f)),
                clockColor, composer, 3504, 0
            )

            val smallSpacer = ModifierCompanion.a.width(Dp(4.0f))
            Spacer.a(composer, smallSpacer)

            // duration is read again from episode.info rather than taken from hasDuration(), and
            // an empty string is used if that read gives null.
            var duration = ""
            val epInfo2 = episode.info
            if (epInfo2 != null) {
                val durationValue = epInfo2.duration
                if (durationValue != null) {
                    duration = durationValue
                }
            }

            ComposeStyles.b(
                duration,
                null, clockColor, CommonUtils2.e(12), null, 0L, null, null, 0L,
                0, false, 0, 0, null,
                composer, 3456, 0, 131058
            )
            composerImpl.p(true)
        } else {
            composerImpl.V(1107891011)
        }
        composerImpl.p(false)

        // Plot text
        val epInfo3 = episode.info
        // The plot block, including its 4 dp spacer, is shown only when info exists and plot is
        // non-empty.
        var plotVisible = false
        if (epInfo3 != null) {
            val plotVal = epInfo3.plot
            if (plotVal != null && plotVal.length > 0) {
                plotVisible = true
            }
        }

        if (plotVisible) {
            composerImpl.V(1153319155)
            val plotSpacer = ModifierCompanion.a.height(Dp(4.0f))
            Spacer.a(composer, plotSpacer)

            var plotText = ""
            val epInfo4 = episode.info
            if (epInfo4 != null) {
                val plotVal = epInfo4.plot
                if (plotVal != null) {
                    plotText = plotVal
                }
            }

            // The plot uses the same base colour as the clock and duration text, passed through
            // ColorCompanion.b with 0.7f.
            val plotTextColor = ColorCompanion.b(ColorPalette.j, 0.7f)
            ComposeStyles.b(
                plotText, null, plotTextColor,
                CommonUtils2.e(12),
                null, 0L, null, null,
                CommonUtils2.e(16), 2, false, 2, 0, null,
                composer, 3456, 3126, 119794
            )
        } else {
            composerImpl.V(1107891011)
        }
        composerImpl.p(false)

        composerImpl.p(true)

        // ── Action buttons ──
        val isWatchedLocal = isWatched
        val isDownloadedLocal = isDownloaded
        val isSelectedLocal = isSelected

        // Kotlin's infix or does not short-circuit, so all five checks run on every pass, in the
        // same order, whatever the earlier ones return; onPlay is not checked because it is passed
        // straight to the second button.
        val clickAffected = composerImpl.g(isWatchedLocal) or
                composerImpl.g(isDownloadedLocal) or
                composerImpl.g(isSelectedLocal)
        val longClickAffected = composerImpl.f(onClick)
        val anotherAffected = composerImpl.f(onLongClick)

        // Reuse the remembered click action unless one of its inputs changed
        var clickAction = composerImpl.L()
        // A new CardAction is built and stored through e0 when any check reports a change or the
        // stored value equals ComposerCompanion.a; for example, toggling isSelected from false to
        // true makes clickAffected true and replaces the action.
        if (clickAffected or longClickAffected or anotherAffected || clickAction == ComposerCompanion.a) {
            val action = CardAction(
                isWatchedLocal, isDownloadedLocal, isSelectedLocal,
                onClick, onLongClick, 1
            )
            composerImpl.e0(action)
            clickAction = action
        }

        // The first button's content is rebuilt on every pass from the three flags, passed in the
        // order downloaded, selected, watched, which differs from the order CardAction takes.
        val content = ComposeUiUtils.T(
            -1222265306,
            CardAction2(1, isDownloadedLocal, isSelectedLocal, isWatchedLocal),
            composer
        )
        // The stored value comes back untyped from the composer, so it is cast to Function0 before
        // being used as the click handler.
        ButtonComponents.l(
            clickAction as Function0<*>,
            null, false, null, content,
            composer, 196608, 30
        )

        // Second button, runs onPlay
        val playContent = ComposeUiUtils.T(
            -1411164259,
            FavoriteActionContent(isWatchedLocal, 5),
            composer
        )
        // The second button calls onPlay directly, and its content is built by
        // FavoriteActionContent from isWatched alone.
        ButtonComponents.l(
            onPlay,
            null, false, null, playContent,
            composer, 196608, 30
        )

        composerImpl.p(true)
    }

    /** True when the episode has a non-empty duration other than "00:00:00". */
    private fun hasDuration(): Boolean {
        val info = episode.info
        if (info == null) return false
        val dur = info.duration
        if (dur == null || dur.length <= 0) return false
        // For "00:42:10" every check passes and this returns true; only the exact string
        // "00:00:00" is rejected, so "0:00:00" still counts as a duration.
        val check = episode.info?.duration
        return check != "00:00:00"
    }
}
