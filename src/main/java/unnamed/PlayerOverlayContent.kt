/*
 * Builds the whole player overlay as one composable function object: a full-screen box with a
 * vertical scrim gradient, a top bar row, a centered playback row, a bottom-end status label and,
 * for non-live content with a known duration, a bottom seek bar. Each layout node is emitted by
 * hand in the same order: pick a measure policy, read the key hash and local map, materialize the
 * modifier, create or reuse the node, then set policy, locals, key hash and modifier. Optional
 * pieces sit in replace groups keyed per branch, so the composer can tell which branch produced
 * the slots. Vector icons are built lazily once and then kept in static holders, which later
 * recompositions reuse.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Content of the player overlay: a top bar with the title and option buttons,
 * centered playback controls, a status label and, for non-live content, a seek bar.
 */
class PlayerOverlayContent(
    @JvmField val isLoading: Boolean,
    @JvmField val contentType: String,
    @JvmField val duration: Long,
    @JvmField val position: Long,
    @JvmField val onSeek: (Long) -> Unit,
    @JvmField val onClose: () -> Unit,
    @JvmField val isFavorite: Boolean,
    @JvmField val onFavoriteClick: () -> Unit,
    @JvmField val castEnabled: Boolean,
    @JvmField val castTint: Long,
    @JvmField val isEnabled: Boolean,
    @JvmField val onCastClick: () -> Unit,
    @JvmField val showChannels: Boolean,
    @JvmField val onChannelsClick: () -> Unit,
    @JvmField val showEpisodes: Boolean,
    @JvmField val onEpisodesClick: () -> Unit,
    @JvmField val scaleMode: ContentScaleMode,
    @JvmField val onAspectClick: () -> Unit,
    @JvmField val showAudio: Boolean,
    @JvmField val onAudioClick: () -> Unit,
    @JvmField val showSubtitles: Boolean,
    @JvmField val onSubtitlesClick: () -> Unit,
    @JvmField val isLocked: Boolean,
    @JvmField val onLockClick: () -> Unit,
    @JvmField val sleepTimerActive: Boolean,
    @JvmField val onSleepTimerClick: () -> Unit,
    @JvmField val nightModeEnabled: Boolean,
    @JvmField val onNightModeClick: () -> Unit,
    @JvmField val context: Context,
    @JvmField val onContextAction: () -> Unit,
    @JvmField val title: String,
    @JvmField val liveSubtitle: String?,
    @JvmField val onPrevClick: () -> Unit,
    @JvmField val isPlaying: Boolean,
    @JvmField val onPlayPauseClick: () -> Unit,
    @JvmField val onNextClick: () -> Unit,
    @JvmField val statusText: String,
    @JvmField val statusTextSize: Float
) : Function3<ComposeScope, Composer, Int, Unit> {
    // Emits every node directly through the composer, so each start of a node or group must be
    // matched by an end in the same order; a missing endGroup shifts every later slot and corrupts
    // the composition.
    override fun invoke(scope: ComposeScope, composer: Composer, changed: Int) {
        val fillMaxSize: FillElement = Modifier.fillMaxSize()
        val black = Color.Black
        val transparent = Color.Transparent
        // With no explicit stops, the four colors are spread evenly at 0, 1/3, 2/3 and 1. The top
        // third fades from 70% black to clear, the middle third stays clear, and the bottom third
        // darkens back to 70% black, so both bars stay readable over video.
        val topBottomBrush = listOf(
            Color(Color.withAlpha(black, 0.7f)),
            Color(transparent),
            Color(transparent),
            Color(Color.withAlpha(black, 0.7f))
        )
        val gradientStart = OffsetValue.packOffset(0.0f, 0.0f)
        // An infinite end y makes the gradient run down to the full height of whatever it fills,
        // rather than to a fixed pixel length.
        val gradientEnd = OffsetValue.packOffset(0.0f, Float.POSITIVE_INFINITY)
        val background = androidx.compose.foundation.a.a(
            fillMaxSize,
            LinearGradientBrush(topBottomBrush, null, gradientStart, gradientEnd)
        )
        // The outer box uses a top-start policy, but each child sets its own place through the
        // box-scope align call, so this default only applies to children that do not align
        // themselves.
        val topStart = Alignments.TopStart
        val boxPolicy = BoxLayout.rememberBoxMeasurePolicy(topStart, false)
        val composerImpl = composer as Composer
        val boxKeyHash = composerImpl.compoundKeyHash
        val boxLocals = composerImpl.currentCompositionLocalMap()
        val boxModifier = ModifierMaterializer.materialize(composer, background)
        val nodeFactory = UiNodeOps.Constructor
        // On first composition a new layout node is created from the factory. On recomposition the
        // existing node is reused, and only the setters below change it.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = UiNodeOps.SetMeasurePolicy
        NodeUpdater.set(composer, boxPolicy, setMeasurePolicy)
        val setLocals = UiNodeOps.SetCompositionLocalMap
        NodeUpdater.set(composer, boxLocals, setLocals)
        val setKeyHash = UiNodeOps.SetCompositeKeyHash
        // The key hash is written only when the node is new or the remembered hash differs, which
        // skips a redundant update on stable recompositions.
        if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
            ComposeSupport.applyCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
        }
        val setModifier = UiNodeOps.SetModifier
        NodeUpdater.set(composer, boxModifier, setModifier)

        // Top bar
        val modifierCompanion = ModifierCompanion.INSTANCE
        // The top bar spans the full width, with 8 dp horizontal and 12 dp vertical padding, and
        // is pinned to the top start of the box.
        val topBarPadding = modifierCompanion.fillMaxWidth(1.0f).padding(Dp(8.0f), Dp(12.0f))
        val boxScope = androidx.compose.foundation.layout.b.a
        val topBarAligned = boxScope.align(topBarPadding, topStart)
        val centerVertically = Alignments.CenterVertically
        // Top bar children are laid out left to right from the start edge and centered vertically,
        // in this order: close button, the weighted title column, then the option buttons.
        val topBarPolicy = RowLayout.rowMeasurePolicy(Arrangements.Start, centerVertically, composer, 48)
        val topBarKeyHash = composerImpl.compoundKeyHash
        val topBarLocals = composerImpl.currentCompositionLocalMap()
        val topBarModifier = ModifierMaterializer.materialize(composer, topBarAligned)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        NodeUpdater.set(composer, topBarPolicy, setMeasurePolicy)
        NodeUpdater.set(composer, topBarLocals, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != topBarKeyHash) {
            ComposeSupport.applyCompositeKeyHash(topBarKeyHash, composerImpl, topBarKeyHash, setKeyHash)
        }
        NodeUpdater.set(composer, topBarModifier, setModifier)
        val closeContent = PlayerOverlaySingletons.closeButtonContent
        Controls.iconButton(onClose, null, false, null, closeContent, composer, 196608, 30)
        // Everything from here down to the end, including the center controls, status label and
        // seek bar, is inside this branch. A non-positive weight skips all of it and goes to the
        // throwing branch instead.
        if (1.0f > 0.0) {
            // A weight of 1 with fill set to true lets the title column take all the row width the
            // fixed-size buttons leave over, which pushes the option buttons to the end.
            val element = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
            val columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangements.Top, Alignments.Start, composer, 0)
            val columnKeyHash = composerImpl.compoundKeyHash
            val columnLocals = composerImpl.currentCompositionLocalMap()
            val columnModifier = ModifierMaterializer.materialize(composer, element)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
            NodeUpdater.set(composer, columnLocals, setLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                ComposeSupport.applyCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            NodeUpdater.set(composer, columnModifier, setModifier)
            // The title is bold, white and 16 sp, and is always drawn above whichever subtitle
            // branch follows.
            val titleSize = TextUnits.sp(16)
            val titleWeight = FontWeight.Bold
            val white = Color.White
            Texts.text(title, null, white, titleSize, titleWeight, 0L, null, null, 0L, 2, false, 1, 0, null, composer, 200064, 3120, 120786)
            val type = contentType
            val subtitle = liveSubtitle
            // This branch needs both a live type and a non-null subtitle. It draws the provided
            // subtitle at 13 sp, medium weight, in the live accent color.
            if (type == "live" && subtitle != null) {
                composerImpl.startReplaceGroup(1657882577)
                val subtitleSize = TextUnits.sp(13)
                val subtitleWeight = FontWeight.Medium
                Texts.text(subtitle, null, Palette.LiveAccent, subtitleSize, subtitleWeight, 0L, null, null, 0L, 2, false, 1, 0, null, composer, 200064, 3120, 120786)
                composerImpl.endGroup(false)
            } else if (type == "live") {
                composerImpl.startReplaceGroup(1658300085)
                val subtitleSize = TextUnits.sp(13)
                Texts.text("Programa\u00e7\u00e3o ao Vivo", null, Color.withAlpha(white, 0.7f), subtitleSize, null, 0L, null, null, 0L, 0, false, 1,
                    0, null, composer, 3462, 3072, 122866)
                composerImpl.endGroup(false)
            } else {
                composerImpl.startReplaceGroup(1658600165)
                // The type label is chosen by exact string match. For example, "series" gives the
                // series label, "vod" and "movie" both give the film label, and any other value,
                // including an empty string, falls back to the generic video label.
                val typeLabel = when (type) {
                    "series" -> "S\u00e9rie"
                    "vod", "movie" -> "Filme"
                    else -> "V\u00eddeo"
                }
                val typeLabelSize = TextUnits.sp(12)
                Texts.text(typeLabel, null, Color.withAlpha(white, 0.7f), typeLabelSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3456, 0,
                    131058)
                composerImpl.endGroup(false)
            }
            // Closes the title column node. The buttons after this point become siblings in the
            // top bar row, not children of the column.
            composerImpl.endGroup(true)
            val isLive = type == "live"
            val enabled = isEnabled
            // The favorite, cast and channels buttons appear only for live content. The
            // empty-branch key used in the else case is the same placeholder key used by the other
            // absent optional buttons.
            if (isLive) {
                composerImpl.startReplaceGroup(625633734)
                val favorite = isFavorite
                val favoriteChanged = composerImpl.changed(favorite)
                val favoriteClick = onFavoriteClick
                val invalid = favoriteChanged or composerImpl.changed(favoriteClick)
                // The click action is remembered in a composition slot and rebuilt only when the
                // favorite flag or its callback changed, or when the slot is still empty. This way
                // iconButton gets the same action instance across unchanged recompositions.
                var clickAction = composerImpl.rememberedValue()
                if (invalid || clickAction === ComposerCompanion.Empty) {
                    clickAction = FavoriteClickAction(favorite, favoriteClick)
                    composerImpl.updateRememberedValue(clickAction)
                }
                @Suppress("UNCHECKED_CAST")
                Controls.iconButton(clickAction as () -> Unit, modifierCompanion.size(Dp(40.0f)), false, null,
                    ComposableLambdas.rememberLambda(322541675, IconContentLambda(favorite, 3), composer), composer, 196656, 28)
                // Both the cast button and the buttons after it take isEnabled, so turning it off
                // disables them together, except for the audio and subtitles buttons.
                PlayerControls.castButton(castEnabled, castTint, enabled, onCastClick, composer, 0)
                // The channels button shows only inside the live branch and only when showChannels
                // is set. Its replace group is closed right after, whichever branch ran.
                if (showChannels) {
                    composerImpl.startReplaceGroup(626602825)
                    PlayerControls.controlButton(ChannelIcons.channelsIcon(), "Canais", false, enabled, onChannelsClick, 0L, composer, 432, 32)
                } else {
                    composerImpl.startReplaceGroup(551339599)
                }
                composerImpl.endGroup(false)
            } else {
                composerImpl.startReplaceGroup(551339599)
            }
            composerImpl.endGroup(false)
            // Unlike channels, the episodes button does not depend on the content type;
            // showEpisodes alone decides it.
            if (showEpisodes) {
                composerImpl.startReplaceGroup(627046652)
                // The list icon is built only on the first use. Once stored in the cache, later
                // compositions take it directly and skip the path building.
                var listIcon: VectorIcon? = IconCache.listIcon
                if (listIcon == null) {
                    // This is the only icon builder here that passes true as the boolean argument;
                    // all the others pass false.
                    val builder = VectorIconBuilder("AutoMirrored.Filled.List", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96)
                    val fill = SolidFill(black)
                    val path = PathBuilder(0)
                    path.moveTo(3.0f, 13.0f)
                    path.horizontalLineToRelative(2.0f)
                    path.verticalLineToRelative(-2.0f)
                    path.lineTo(3.0f, 11.0f)
                    path.verticalLineToRelative(2.0f)
                    path.close()
                    path.moveTo(3.0f, 17.0f)
                    path.horizontalLineToRelative(2.0f)
                    path.verticalLineToRelative(-2.0f)
                    path.lineTo(3.0f, 15.0f)
                    path.verticalLineToRelative(2.0f)
                    path.close()
                    path.moveTo(3.0f, 9.0f)
                    path.horizontalLineToRelative(2.0f)
                    path.lineTo(5.0f, 7.0f)
                    path.lineTo(3.0f, 7.0f)
                    path.verticalLineToRelative(2.0f)
                    path.close()
                    path.moveTo(7.0f, 13.0f)
                    path.horizontalLineToRelative(14.0f)
                    path.verticalLineToRelative(-2.0f)
                    path.lineTo(7.0f, 11.0f)
                    path.verticalLineToRelative(2.0f)
                    path.close()
                    path.moveTo(7.0f, 17.0f)
                    path.horizontalLineToRelative(14.0f)
                    path.verticalLineToRelative(-2.0f)
                    path.lineTo(7.0f, 15.0f)
                    path.verticalLineToRelative(2.0f)
                    path.close()
                    path.moveTo(7.0f, 7.0f)
                    path.verticalLineToRelative(2.0f)
                    path.horizontalLineToRelative(14.0f)
                    path.lineTo(21.0f, 7.0f)
                    path.lineTo(7.0f, 7.0f)
                    path.close()
                    // The path nodes are added with a single solid fill. The icon color is
                    // expected to come from the button's tint, not from this fill.
                    VectorIconBuilder.addPath(builder, path.nodes, fill)
                    listIcon = builder.build()
                    IconCache.listIcon = listIcon
                }
                PlayerControls.controlButton(listIcon, "Epis\u00f3dios", false, enabled, onEpisodesClick, 0L, composer, 432, 32)
            } else {
                composerImpl.startReplaceGroup(551339599)
            }
            composerImpl.endGroup(false)
            // The aspect button is always shown, so its icon is cached the same way but without an
            // enclosing replace group.
            var aspectIcon: VectorIcon? = AspectRatioIconHolder.aspectRatioIcon
            if (aspectIcon == null) {
                val builder = VectorIconBuilder("Filled.AspectRatio", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val fill = SolidFill(black)
                val path = PathBuilder(0)
                path.moveTo(19.0f, 12.0f)
                path.horizontalLineToRelative(-2.0f)
                path.verticalLineToRelative(3.0f)
                path.horizontalLineToRelative(-3.0f)
                path.verticalLineToRelative(2.0f)
                path.horizontalLineToRelative(5.0f)
                path.verticalLineToRelative(-5.0f)
                path.close()
                path.moveTo(7.0f, 9.0f)
                path.horizontalLineToRelative(3.0f)
                path.lineTo(10.0f, 7.0f)
                path.lineTo(5.0f, 7.0f)
                path.verticalLineToRelative(5.0f)
                path.horizontalLineToRelative(2.0f)
                path.lineTo(7.0f, 9.0f)
                path.close()
                path.moveTo(21.0f, 3.0f)
                path.lineTo(3.0f, 3.0f)
                path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                path.verticalLineToRelative(14.0f)
                path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                path.horizontalLineToRelative(18.0f)
                path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                path.lineTo(23.0f, 5.0f)
                path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                path.close()
                path.moveTo(21.0f, 19.01f)
                path.lineTo(3.0f, 19.01f)
                path.lineTo(3.0f, 4.99f)
                path.horizontalLineToRelative(18.0f)
                path.verticalLineToRelative(14.02f)
                path.close()
                VectorIconBuilder.addPath(builder, path.nodes, fill)
                aspectIcon = builder.build()
                AspectRatioIconHolder.aspectRatioIcon = aspectIcon
            }
            val fit = ContentScaleMode.FIT
            // The aspect button shows as active whenever the scale mode is anything other than
            // FIT; for example, a fill or zoom mode highlights it.
            PlayerControls.controlButton(aspectIcon, "Propor\u00e7\u00e3o", scaleMode != fit, enabled, onAspectClick, 0L, composer, 48, 32)
            if (showAudio) {
                composerImpl.startReplaceGroup(627827945)
                var audioIcon: VectorIcon? = IconCache.audiotrackIcon
                if (audioIcon == null) {
                    val builder = VectorIconBuilder("Filled.Audiotrack", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fill = SolidFill(black)
                    val path = PathBuilder(0)
                    path.moveTo(12.0f, 3.0f)
                    path.verticalLineToRelative(9.28f)
                    path.curveToRelative(-0.47f, -0.17f, -0.97f, -0.28f, -1.5f, -0.28f)
                    path.curveTo(8.01f, 12.0f, 6.0f, 14.01f, 6.0f, 16.5f)
                    path.reflectiveCurveTo(8.01f, 21.0f, 10.5f, 21.0f)
                    path.curveToRelative(2.31f, 0.0f, 4.2f, -1.75f, 4.45f, -4.0f)
                    path.horizontalLineTo(15.0f)
                    path.verticalLineTo(6.0f)
                    path.horizontalLineToRelative(4.0f)
                    path.verticalLineTo(3.0f)
                    path.horizontalLineToRelative(-7.0f)
                    path.close()
                    VectorIconBuilder.addPath(builder, path.nodes, fill)
                    audioIcon = builder.build()
                    IconCache.audiotrackIcon = audioIcon
                }
                // The enabled argument is the literal true rather than isEnabled, so the audio
                // button stays usable even when the other controls are disabled.
                PlayerControls.controlButton(audioIcon, "\u00c1udio", false, true, onAudioClick, 0L, composer, 3504, 32)
            } else {
                composerImpl.startReplaceGroup(551339599)
            }
            composerImpl.endGroup(false)
            if (showSubtitles) {
                composerImpl.startReplaceGroup(628272361)
                var subtitlesIcon: VectorIcon? = SubtitlesIconHolder.subtitlesIcon
                if (subtitlesIcon == null) {
                    val builder = VectorIconBuilder("Filled.Subtitles", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fill = SolidFill(black)
                    val path = PathSupport.startPathWithLine(20.0f, 4.0f, 4.0f, 4.0f)
                    path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                    path.verticalLineToRelative(12.0f)
                    path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                    path.horizontalLineToRelative(16.0f)
                    path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                    path.lineTo(22.0f, 6.0f)
                    path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                    path.close()
                    path.moveTo(4.0f, 12.0f)
                    path.horizontalLineToRelative(4.0f)
                    path.verticalLineToRelative(2.0f)
                    path.lineTo(4.0f, 14.0f)
                    path.verticalLineToRelative(-2.0f)
                    path.close()
                    path.moveTo(14.0f, 18.0f)
                    path.lineTo(4.0f, 18.0f)
                    path.verticalLineToRelative(-2.0f)
                    path.horizontalLineToRelative(10.0f)
                    path.verticalLineToRelative(2.0f)
                    path.close()
                    path.moveTo(20.0f, 18.0f)
                    path.horizontalLineToRelative(-4.0f)
                    path.verticalLineToRelative(-2.0f)
                    path.horizontalLineToRelative(4.0f)
                    path.verticalLineToRelative(2.0f)
                    path.close()
                    path.moveTo(20.0f, 14.0f)
                    path.lineTo(10.0f, 14.0f)
                    path.verticalLineToRelative(-2.0f)
                    path.horizontalLineToRelative(10.0f)
                    path.verticalLineToRelative(2.0f)
                    path.close()
                    VectorIconBuilder.addPath(builder, path.nodes, fill)
                    subtitlesIcon = builder.build()
                    SubtitlesIconHolder.subtitlesIcon = subtitlesIcon
                }
                // Like audio, the subtitles button is always passed true for enabled, whatever
                // isEnabled is.
                PlayerControls.controlButton(subtitlesIcon, "Legendas", false, true, onSubtitlesClick, 0L, composer, 3504, 32)
            } else {
                composerImpl.startReplaceGroup(551339599)
            }
            composerImpl.endGroup(false)
            // The lock and sleep-timer buttons show as active when isLocked and sleepTimerActive
            // are set, and are enabled by isEnabled.
            PlayerControls.controlButton(ExtraIcons.lockIcon(), "Bloqueio", isLocked, enabled, onLockClick, 0L, composer, 48, 32)
            PlayerControls.controlButton(ExtraIcons.timerIcon(), "Sleep Timer", sleepTimerActive, enabled, onSleepTimerClick, 0L, composer, 48, 32)
            // The night icon has two filled shapes. The first path is added together with a fill
            // for the second one, and the second path is added after that, so both end up in one
            // cached icon.
            var nightIcon: VectorIcon? = NightsStayIconHolder.nightsStayIcon
            if (nightIcon == null) {
                val builder = VectorIconBuilder("Filled.NightsStay", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val fill = SolidFill(black)
                val path = ComposeSupport.newPathAt(11.1f, 12.08f)
                path.curveTo(8.77f, 7.57f, 10.6f, 3.6f, 11.63f, 2.01f)
                path.curveTo(6.27f, 2.2f, 1.98f, 6.59f, 1.98f, 12.0f)
                path.curveToRelative(0.0f, 0.14f, 0.02f, 0.28f, 0.02f, 0.42f)
                path.curveTo(2.62f, 12.15f, 3.29f, 12.0f, 4.0f, 12.0f)
                path.curveToRelative(1.66f, 0.0f, 3.18f, 0.83f, 4.1f, 2.15f)
                path.curveTo(9.77f, 14.63f, 11.0f, 16.17f, 11.0f, 18.0f)
                path.curveToRelative(0.0f, 1.52f, -0.87f, 2.83f, -2.12f, 3.51f)
                path.curveToRelative(0.98f, 0.32f, 2.03f, 0.5f, 3.11f, 0.5f)
                path.curveToRelative(3.5f, 0.0f, 6.58f, -1.8f, 8.37f, -4.52f)
                path.curveTo(18.0f, 17.72f, 13.38f, 16.52f, 11.1f, 12.08f)
                path.close()
                // This adds the first shape with its fill and returns the fill used for the second
                // shape added below.
                val secondFill = PathSupport.addPathAndCreateFill(builder, path.nodes, fill, black)
                val secondPath = PathBuilder(0)
                secondPath.moveTo(7.0f, 16.0f)
                secondPath.lineToRelative(-0.18f, 0.0f)
                secondPath.curveTo(6.4f, 14.84f, 5.3f, 14.0f, 4.0f, 14.0f)
                secondPath.curveToRelative(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f)
                secondPath.reflectiveCurveToRelative(1.34f, 3.0f, 3.0f, 3.0f)
                secondPath.curveToRelative(0.62f, 0.0f, 2.49f, 0.0f, 3.0f, 0.0f)
                secondPath.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                secondPath.curveTo(9.0f, 16.9f, 8.1f, 16.0f, 7.0f, 16.0f)
                secondPath.close()
                VectorIconBuilder.addPath(builder, secondPath.nodes, secondFill)
                nightIcon = builder.build()
                NightsStayIconHolder.nightsStayIcon = nightIcon
            }
            // This is the only control button given an explicit tint; the others pass 0L in that
            // position.
            val nightTint = Controls.argbColor(4294945536L)
            PlayerControls.controlButton(nightIcon, "Modo Noturno", nightModeEnabled, enabled, onNightModeClick, nightTint, composer, 196656, 0)
            // The context button comes last in the top bar and gets the Android context, so its
            // action can use platform services.
            PlayerControls.contextButton(enabled, context, onContextAction, composer, 0)
            // Closes the top bar row node. The center controls below attach to the outer box
            // again, not to the row.
            composerImpl.endGroup(true)

            // Center playback controls
            val centerAligned = boxScope.align(modifierCompanion, Alignments.Center)
            // There is a fixed 40 spacing between the children of the center row, and the row is
            // vertically centered inside the box's center alignment.
            val centerPolicy = RowLayout.rowMeasurePolicy(SpacedArrangement(40.0f, true, SharedLambda.spacingAlignment), centerVertically, composer, 54)
            val centerKeyHash = composerImpl.compoundKeyHash
            val centerLocals = composerImpl.currentCompositionLocalMap()
            val centerModifier = ModifierMaterializer.materialize(composer, centerAligned)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            NodeUpdater.set(composer, centerPolicy, setMeasurePolicy)
            NodeUpdater.set(composer, centerLocals, setLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != centerKeyHash) {
                ComposeSupport.applyCompositeKeyHash(centerKeyHash, composerImpl, centerKeyHash, setKeyHash)
            }
            NodeUpdater.set(composer, centerModifier, setModifier)
            // Previous and next share the same 56 dp size, so play/pause sits exactly halfway
            // between them whatever size it takes itself.
            val prevSize = modifierCompanion.size(Dp(56.0f))
            val prevContent = PlayerOverlaySingletons.prevButtonContent
            Controls.iconButton(onPrevClick, prevSize, false, null, prevContent, composer, 196656, 28)
            val playing = isPlaying
            val loading = isLoading
            // The play/pause button gets both flags, so it can show the loading state instead of
            // the play or pause icon while loading.
            PlayerControls.playPauseButton(playing, loading, onPlayPauseClick, composer, 0)
            val nextSize = modifierCompanion.size(Dp(56.0f))
            val nextContent = PlayerOverlaySingletons.nextButtonContent
            Controls.iconButton(onNextClick, nextSize, false, null, nextContent, composer, 196656, 28)
            composerImpl.endGroup(true)

            // Status label, lifted above the seek bar when one is shown
            val totalDuration = duration
            // The status label is hidden while loading. Its bottom inset is 90 when a seek bar
            // will be drawn and 16 otherwise. For example, type "vod" with a duration of 120000
            // gives 90, while "live", or "vod" with duration 0, gives 16.
            if (!loading) {
                composerImpl.startReplaceGroup(228235053)
                // The padding is 16 on the end side, plus the computed bottom inset, applied to a
                // bottom-end alignment. The condition here must stay the same as the seek-bar
                // condition below; otherwise the label overlaps the bar or sits needlessly high.
                val statusModifier = androidx.compose.foundation.layout.a.m(
                    boxScope.align(modifierCompanion, Alignments.BottomEnd), 0.0f, 0.0f, 16.0f,
                    if (type != "live" && totalDuration > 0L) 90.0f else 16.0f, 3
                )
                val statusPolicy = BoxLayout.rememberBoxMeasurePolicy(topStart, false)
                val statusKeyHash = composerImpl.compoundKeyHash
                val statusLocals = composerImpl.currentCompositionLocalMap()
                val statusMaterialized = ModifierMaterializer.materialize(composer, statusModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                NodeUpdater.set(composer, statusPolicy, setMeasurePolicy)
                NodeUpdater.set(composer, statusLocals, setLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != statusKeyHash) {
                    ComposeSupport.applyCompositeKeyHash(statusKeyHash, composerImpl, statusKeyHash, setKeyHash)
                }
                NodeUpdater.set(composer, statusMaterialized, setModifier)
                // The label is wrapped in its own top-start box, so the size and padding apply to
                // the wrapper while the label keeps its own layout.
                PlayerControls.statusLabel(statusText, statusTextSize, composer, 0)
                composerImpl.endGroup(true)
            } else {
                composerImpl.startReplaceGroup(148155667)
            }
            composerImpl.endGroup(false)
            // The seek bar needs a non-live type and a positive duration. A zero or negative
            // duration hides it, even for films or series.
            if (type != "live" && totalDuration > 0L) {
                composerImpl.startReplaceGroup(228818659)
                // The seek bar is pinned to the bottom center with 16 dp padding on every side. It
                // reports new positions through onSeek and does not change the position itself.
                val seekModifier = boxScope.align(modifierCompanion, Alignments.BottomCenter).padding(Dp(16.0f), Dp(16.0f))
                PlayerControls.seekBar(position, totalDuration, onSeek, seekModifier, composer, 0)
            } else {
                composerImpl.startReplaceGroup(148155667)
            }
            composerImpl.endGroup(false)
            // Closes the outer box node, balancing the node opened first in this method.
            composerImpl.endGroup(true)
        } else {
            // This is reached only when the weight check fails. It throws an
            // IllegalArgumentException whose message is joined from the weight value and the two
            // text parts.
            Errors.throwIllegalArgument(ComposeSupport.joinMessage(1.0f, "invalid weight ", "; must be greater than zero"))
        }
    }
}
