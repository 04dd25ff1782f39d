package unnamed

import androidx.compose.foundation.layout.LayoutWeightElement
import coil.compose.SingletonAsyncImageKt
import flix.gratis.data.models.Channel
import flix.gratis.data.models.Movie
import flix.gratis.data.models.MovieInfo
import flix.gratis.data.models.Series
import flix.gratis.data.models.SeriesInfo
import flix.gratis.data.models.SportMatch
import flix.gratis.data.models.SportsUiState
import flix.gratis.data.models.TvDevice
import flix.gratis.data.models.User
import java.util.ArrayList
import java.util.Locale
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
 * A single invokable that stands in for many composable bodies. firstArg and secondArg hold the
 * two captured values the chosen fragment needs, and selector picks which private render method
 * invoke runs. Each render method expects specific runtime types in these fields, so a selector
 * paired with the wrong values fails with a ClassCastException at the first cast.
 */
class ComposeScreenRenderer(
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val selector: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Convenience constructor for the linked-TV row: the callback goes into firstArg and the
     * device into secondArg, which matches the casts in renderDeviceRow. Selector 19 is outside
     * the explicit branches, so it reaches that method through the else arm of invoke.
     */
    constructor(device: TvDevice, fn: Function0<*>) : this(firstArg = fn, secondArg = device, selector = 19)

    /**
     * Called with a layout scope, the composer and an Int flag word, in that order. p2 must be the
     * composer and p3 must be an Int, because each render method casts them before doing anything
     * else. Each render method returns Unit on its normal path.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Values 0 to 18 each map to one render method. 19, and any other value including
        // negatives, falls to renderDeviceRow.
        return when (selector) {
            0 -> renderPaymentRow(p1, p2, p3)
            1 -> renderMovieItem(p1, p2, p3)
            2 -> renderChannelItem(p1, p2, p3)
            3 -> renderSeriesItem(p1, p2, p3)
            4 -> renderMovieHeader(p1, p2, p3)
            5 -> renderPlotSection(p1, p2, p3)
            6 -> renderLoadingState(p1, p2, p3)
            7 -> renderSelectableCard(p1, p2, p3)
            8 -> renderColorBar(p1, p2, p3)
            9 -> renderPlanSection(p1, p2, p3)
            10 -> renderRecentSearches(p1, p2, p3)
            11 -> renderSeriesHeader(p1, p2, p3)
            12 -> renderRefreshAction(p1, p2, p3)
            13 -> renderMatchHeader(p1, p2, p3)
            14 -> renderLayoutContent(p1, p2, p3)
            15 -> renderDeviceCountButton(p1, p2, p3)
            16 -> renderRatingStars(p1, p2, p3)
            17 -> renderUserHeader(p1, p2, p3)
            18 -> renderCreateAccountButton(p1, p2, p3)
            else -> renderDeviceRow(p1, p2, p3)
        }
    }

    /**
     * Draws one download entry as a horizontal row: a 100 by 60 dp thumbnail with a status
     * overlay, a weighted text column with title, status and optional size or progress bar, and a
     * trailing delete button that calls firstArg.
     */
    private fun renderPaymentRow(p1: Any?, p2: Any?, p3: Any?): Any? {
        val onClick = firstArg as Function0<*>
        val download = secondArg as DownloadItem
        val scope = p1 as CardScope
        val composer = p2 as Composer
        val flags = p3 as Int
        // Unlike the other methods, the skip test is written positively here: it renders when the
        // masked flags differ from 16 or the composer is not skipping. With flags 16 (16 and 0x11
        // is 16) and a skipping composer the else branch skips the whole group. With flags 17 (17
        // and 0x11 is 17) it always renders.
        if ((flags and 0x11) != 16 || !(composer as Composer).isSkipping()) {
            val empty = EmptyModifier.instance
            // The row fills the full width and has 12 dp padding on every side; children are
            // placed from the start and centered vertically by the policy built next.
            val rowModifier = empty.fillMaxWidth(1.0f).padding(Dp(12.0f))
            val centerVertically = Alignments.centerVertically
            val rowPolicy = RowLayout.measurePolicy(Arrangements.start, centerVertically, composer, 48)
            val ui = composer as Composer
            // Emits a layout node and applies its measure policy, locals and modifier.
            val hash = ui.compoundKeyHash
            val locals = ui.currentLocals()
            val materialized = ComposeNodes.materializeModifier(composer, rowModifier)
            val factory = NodeSetters.nodeConstructor
            // Node protocol used for every layout in this class: startReusableNode opens the slot,
            // then createNode on the first pass (inserting) or useNode on later passes, followed
            // by the setters. The matching ui.end(true) must come after the node's children, or
            // every later node and group would be matched to the wrong position.
            ui.startReusableNode()
            if (ui.inserting) {
                ui.createNode(factory)
            } else {
                ui.useNode()
            }
            val setMeasurePolicy = NodeSetters.setMeasurePolicy
            // The measure policy and composition locals are applied on every pass; NodeUpdater.set
            // is given the setter so it can apply the value to the current node.
            NodeUpdater.set(composer, rowPolicy, setMeasurePolicy)
            val setLocals = NodeSetters.setLocals
            NodeUpdater.set(composer, locals, setLocals)
            val setKeyHash = NodeSetters.setKeyHash
            // The key hash is written only on the first pass or when the remembered value differs
            // from the current compound key hash, so an unchanged node is not touched again.
            if (ui.inserting || ui.rememberedValue() != hash) {
                ComposeSupport.updateKeyHash(hash, ui, hash, setKeyHash)
            }
            val setModifier = NodeSetters.setModifier
            NodeUpdater.set(composer, materialized, setModifier)
            // Thumbnail box: the clip to an 8 dp rounded shape comes before the background, so the
            // Surface color is drawn inside the rounded corners rather than as a square behind
            // them.
            val thumbModifier = UiHelpers.clip(
                    empty.width(Dp(100.0f)).height(Dp(60.0f)),
                    Shapes.rounded(8.0f)
                ).background((AppColors.Surface).asColor(), UiHelpers.rectangleShape)
            val center = Alignments.center
            val boxPolicy = BoxLayout.measurePolicy(center, false)
            val hash1 = ui.compoundKeyHash
            val locals1 = ui.currentLocals()
            val materialized1 = ComposeNodes.materializeModifier(composer, thumbModifier)
            ui.startReusableNode()
            if (ui.inserting) {
                ui.createNode(factory)
            } else {
                ui.useNode()
            }
            NodeUpdater.set(composer, boxPolicy, setMeasurePolicy)
            NodeUpdater.set(composer, locals1, setLocals)
            if (ui.inserting || ui.rememberedValue() != hash1) {
                ComposeSupport.updateKeyHash(hash1, ui, hash1, setKeyHash)
            }
            NodeUpdater.set(composer, materialized1, setModifier)
            // The download's fields are read once here; title is a var because episodes get a
            // season and episode prefix further down.
            val thumbnailUrl = download.thumbnailUrl
            var title = download.title
            val sizeBytes = download.sizeBytes
            val status = download.status
            // Loads the thumbnail URL into the full box with crop scaling, so images of any aspect
            // ratio fill the 100 by 60 dp area and the excess is cut off.
            SingletonAsyncImageKt.AsyncImage_gl8XCv8(
                thumbnailUrl, null, Modifier.fillMaxSize(), null,
                null, null, ContentScales.crop, 0.0f, null, 0, false, null, composer, 1573296, 0, 4024
            )
            // The overlay depends on the status ordinal: 1 shows a circular progress indicator, 2
            // a round check badge, 3 a red error icon, and every other ordinal an empty group.
            // Each case has its own replace-group key, so switching status replaces the overlay
            // instead of reusing the previous one's slots.
            val ordinal = status.ordinal
            val emptySentinel = RememberSentinel.empty
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        // An empty group is still opened and closed so the slot structure stays
                        // consistent when there is no overlay.
                        ui.startReplaceGroup(-1046792733)
                        ui.end(false)
                    } else {
                        ui.startReplaceGroup(-1047098331)
                        val errorIcon = StatusIcons.error()
                        val errorColor = AppColors.ErrorRed
                        IconViews.icon(errorIcon, null, empty.size(Dp(32.0f)), errorColor, composer, 3504, 0)
                        ui.end(false)
                    }
                } else {
                    ui.startReplaceGroup(-1048301379)
                    // The done badge is a 32 dp circle filled with the highlight color at 90
                    // percent alpha; it is its own box node, closed by the end(true) before the
                    // group's end(false).
                    val badgeModifier = empty.size(Dp(32.0f)).background((ColorValue.withAlpha(AppColors.Highlight, 0.9f)).asColor(), Shapes.circle)
                    val badgePolicy = BoxLayout.measurePolicy(center, false)
                    val hash2 = ui.compoundKeyHash
                    val locals2 = ui.currentLocals()
                    val materialized2 = ComposeNodes.materializeModifier(composer, badgeModifier)
                    ui.startReusableNode()
                    if (ui.inserting) {
                        ui.createNode(factory)
                    } else {
                        ui.useNode()
                    }
                    NodeUpdater.set(composer, badgePolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, locals2, setLocals)
                    if (ui.inserting || ui.rememberedValue() != hash2) {
                        ComposeSupport.updateKeyHash(hash2, ui, hash2, setKeyHash)
                    }
                    NodeUpdater.set(composer, materialized2, setModifier)
                    val doneIcon = ComposableLambdas.doneIcon()
                    val white = AppColors.PrimaryText
                    IconViews.icon(doneIcon, null, empty.size(Dp(20.0f)), white, composer, 3504, 0)
                    ui.end(true)
                    ui.end(false)
                }
            } else {
                ui.startReplaceGroup(-1047613210)
                // Remember pattern used throughout: read the remembered slot, and build a new
                // value only when the tracked input changed or the slot still holds the empty
                // sentinel of a first pass. Here the progress supplier is rebuilt whenever the
                // composer reports a change in the download item, so it never reads from an
                // outdated item.
                val changed = ui.changed(download)
                var progress = ui.rememberedValue()
                if (changed || progress === emptySentinel) {
                    // The trailing 0 picks the variant that feeds the circular indicator; the
                    // linear bar further down builds the same type with 1 and stores it in a
                    // separate slot.
                    progress = DownloadProgress(download, 0)
                    ui.updateRememberedValue(progress)
                }
                ProgressIndicators.circularWithProgress(
                    progress as Function0<*>, empty.size(Dp(32.0f)), AppColors.Highlight, 3.0f, 0L, 0,
                    0.0f, composer, 3504
                )
                ui.end(false)
            }
            // Closes the thumbnail box opened before the image, after the status overlay has been
            // placed on top of the thumbnail.
            ui.end(true)
            Spacers.spacer(composer, empty.width(Dp(12.0f)))
            if (!(1.0f > 0.0)) {
                Failures.illegalArgument(ComposeSupport.weightMessage(1.0f, "invalid weight ", "; must be greater than zero"))
                return null
            }
            // Weight 1 with fill set to true lets the text column take all width left over after
            // the thumbnail, the spacer and the delete button.
            val element = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
            val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
            val hash3 = ui.compoundKeyHash
            val locals3 = ui.currentLocals()
            val materialized3 = ComposeNodes.materializeModifier(composer, element)
            ui.startReusableNode()
            if (ui.inserting) {
                ui.createNode(factory)
            } else {
                ui.useNode()
            }
            NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
            NodeUpdater.set(composer, locals3, setLocals)
            if (ui.inserting || ui.rememberedValue() != hash3) {
                ComposeSupport.updateKeyHash(hash3, ui, hash3, setKeyHash)
            }
            NodeUpdater.set(composer, materialized3, setModifier)
            // Episode titles get a prefix only when both season and episode are present. Example:
            // season 2, episode 5 and title "Pilot" become "S2E5 - Pilot"; a movie, or an episode
            // missing either number, keeps the bare title.
            if (download.mediaType == "episode") {
                val season = download.season
                if (season != null) {
                    val episode = download.episode
                    if (episode != null) {
                        title = "S" + season + "E" + episode + " - " + title
                    }
                }
            }
            val white = AppColors.PrimaryText
            val medium = TextWeight.medium
            // Title in 14 sp medium weight, limited to two lines; longer titles are cut off.
            TextComposables.text(
                title, null, white, TextUnits.sp(14), medium, 0L, null, null, 0L, 2, false, 2, 0, null, composer, 200064, 3120,
                120786
            )
            Spacers.spacer(composer, empty.height(Dp(4.0f)))
            val statusRowPolicy = RowLayout.measurePolicy(Arrangements.start, centerVertically, composer, 48)
            val hash4 = ui.compoundKeyHash
            val locals4 = ui.currentLocals()
            val materialized4 = ComposeNodes.materializeModifier(composer, empty)
            ui.startReusableNode()
            if (ui.inserting) {
                ui.createNode(factory)
            } else {
                ui.useNode()
            }
            NodeUpdater.set(composer, statusRowPolicy, setMeasurePolicy)
            NodeUpdater.set(composer, locals4, setLocals)
            if (ui.inserting || ui.rememberedValue() != hash4) {
                ComposeSupport.updateKeyHash(hash4, ui, hash4, setKeyHash)
            }
            NodeUpdater.set(composer, materialized4, setModifier)
            val statusText: String
            // Maps each status ordinal from 0 to 4 to its Portuguese label; there is no label for
            // any other ordinal.
            when (status.ordinal) {
                0 -> statusText = "Pendente"
                1 -> statusText = "Baixando..."
                2 -> statusText = "Baixado"
                3 -> statusText = "Falhou"
                4 -> statusText = "Pausado"
                else -> {
                    Failures.noWhenBranch()
                    return null
                }
            }
            val statusOrdinal = status.ordinal
            // Color follows the same ordinals as the overlay: 1 highlight, 2 chart-line color, 3
            // error red, everything else the primary color.
            val statusColor = when (statusOrdinal) {
                1 -> AppColors.Highlight
                2 -> AppColors.ChartLine
                3 -> AppColors.ErrorRed
                else -> AppColors.Primary
            }
            TextComposables.text(
                statusText, null, statusColor,
                TextUnits.sp(12), null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058
            )
            // The size suffix is added only for a completed download with a positive byte count.
            // Example: a completed item of 1,500,000 bytes gets a bullet followed by whatever
            // Buttons.formatSize returns, and a completed item of 0 bytes shows the label alone.
            if (status == DownloadStatus.COMPLETED && sizeBytes > 0L) {
                ui.startReplaceGroup(-1456657416)
                TextComposables.text(
                    " \u2022 " + Buttons.formatSize(sizeBytes), null, AppColors.Primary, TextUnits.sp(12), null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, composer, 3456, 0, 131058
                )
            } else {
                ui.startReplaceGroup(-1471416175)
            }
            // The first end closes the size group and the next closes the status row that holds
            // the label and the size.
            ui.end(false)
            ui.end(true)
            // The 4 dp linear progress bar appears only while the download is in progress and its
            // size is known, so it takes no space for other states.
            if (status == DownloadStatus.DOWNLOADING && sizeBytes > 0L) {
                ui.startReplaceGroup(258055846)
                Spacers.spacer(composer, empty.height(Dp(4.0f)))
                val changed = ui.changed(download)
                var progress = ui.rememberedValue()
                if (changed || progress === emptySentinel) {
                    progress = DownloadProgress(download, 1)
                    ui.updateRememberedValue(progress)
                }
                ProgressIndicators.linearWithProgress(
                    progress as Function0<*>,
                    UiHelpers.clip(
                        empty.fillMaxWidth(1.0f).height(Dp(4.0f)),
                        Shapes.rounded(2.0f)
                    ),
                    AppColors.Highlight, AppColors.Card, 0, 0.0f, null, composer, 3456, 112
                )
            } else {
                ui.startReplaceGroup(242878773)
            }
            ui.end(false)
            // Closes the weighted text column; the delete button that follows therefore sits in
            // the outer row, to the right of the column.
            ui.end(true)
            // The delete icon button calls firstArg when pressed; its icon comes from a shared
            // content lambda.
            IconButtons.iconButton(onClick, null, false, null, ComposeExtras.deleteButtonContent, composer, 196608, 30)
            // Closes the outer row opened at the start of the method.
            ui.end(true)
        } else {
            (composer as Composer).skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Draws a movie poster card: a column with a 180 dp cropped poster, an optional rating badge
     * and the name, overlaid in the outer box by a 32 dp favorite button at the top end that calls
     * firstArg.
     */
    private fun renderMovieItem(p1: Any?, p2: Any?, p3: Any?): Any? {
        val onClick = firstArg as Function0<*>
        val movie = secondArg as Movie
        val scope = p1 as CardScope
        val composer = p2 as Composer
        val flags = p3 as Int
        // Worked example of the skip test shared by most methods: flags 16 and a skipping composer
        // give 16 and 0x11 equal to 16, so the group is skipped; flags 0 give 0, so the card is
        // emitted.
        if ((flags and 0x11) == 16 && (composer as Composer).isSkipping()) {
            (composer as Composer).skipToGroupEnd()
        } else {
            val empty = EmptyModifier.instance
            // The align calls made through this value position the rating badge and the favorite
            // button relative to the box they sit in.
            val boxScope = androidx.compose.foundation.layout.b.a
            val topStart = Alignments.topStart
            val boxPolicy = BoxLayout.measurePolicy(topStart, false)
            val ui = composer as Composer
            val hash = ui.compoundKeyHash
            val locals = ui.currentLocals()
            // The outer box and the inner column both carry the plain modifier, so the card's size
            // comes from the poster and the text inside it.
            val materialized = ComposeNodes.materializeModifier(composer, empty)
            val factory = NodeSetters.nodeConstructor
            ui.startReusableNode()
            if (ui.inserting) {
                ui.createNode(factory)
            } else {
                ui.useNode()
            }
            val setMeasurePolicy = NodeSetters.setMeasurePolicy
            NodeUpdater.set(composer, boxPolicy, setMeasurePolicy)
            val setLocals = NodeSetters.setLocals
            NodeUpdater.set(composer, locals, setLocals)
            val setKeyHash = NodeSetters.setKeyHash
            if (ui.inserting || ui.rememberedValue() != hash) {
                ComposeSupport.updateKeyHash(hash, ui, hash, setKeyHash)
            }
            val setModifier = NodeSetters.setModifier
            NodeUpdater.set(composer, materialized, setModifier)
            val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
            val hash1 = ui.compoundKeyHash
            val locals1 = ui.currentLocals()
            val materialized1 = ComposeNodes.materializeModifier(composer, empty)
            ui.startReusableNode()
            if (ui.inserting) {
                ui.createNode(factory)
            } else {
                ui.useNode()
            }
            NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
            NodeUpdater.set(composer, locals1, setLocals)
            if (ui.inserting || ui.rememberedValue() != hash1) {
                ComposeSupport.updateKeyHash(hash1, ui, hash1, setKeyHash)
            }
            NodeUpdater.set(composer, materialized1, setModifier)
            // The poster area fills the width at 180 dp high, clipped to 8 dp rounded corners with
            // a dark surface background that shows while the image loads or if it fails.
            val posterModifier = UiHelpers.clip(
                    empty.fillMaxWidth(1.0f).height(Dp(180.0f)),
                    Shapes.rounded(8.0f)
                ).background((AppColors.DarkSurface).asColor(), UiHelpers.rectangleShape)
            val posterPolicy = BoxLayout.measurePolicy(topStart, false)
            val hash2 = ui.compoundKeyHash
            val locals2 = ui.currentLocals()
            val materialized2 = ComposeNodes.materializeModifier(composer, posterModifier)
            ui.startReusableNode()
            if (ui.inserting) {
                ui.createNode(factory)
            } else {
                ui.useNode()
            }
            NodeUpdater.set(composer, posterPolicy, setMeasurePolicy)
            NodeUpdater.set(composer, locals2, setLocals)
            if (ui.inserting || ui.rememberedValue() != hash2) {
                ComposeSupport.updateKeyHash(hash2, ui, hash2, setKeyHash)
            }
            NodeUpdater.set(composer, materialized2, setModifier)
            SingletonAsyncImageKt.AsyncImage_gl8XCv8(
                movie.poster, null,
                Modifier.fillMaxSize(), null, null, null, ContentScales.crop, 0.0f, null, 0, false,
                null, composer, 1573296, 0, 4024
            )
            // Only a positive rating shows the badge; a rating of 0 or below gives an empty group
            // with its own key.
            if (movie.rating > 0.0f) {
                ui.startReplaceGroup(-174011183)
                // The badge sits at the bottom start of the poster with 6 dp padding, on a black
                // surface at 70 percent alpha with 4 dp rounded corners. Its content lambda is
                // remembered under a fixed key and is built from the movie.
                Surfaces.surface(
                    boxScope.align(empty, Alignments.bottomStart).padding(Dp(6.0f)), Shapes.rounded(4.0f),
                    ColorValue.withAlpha(ColorValue.black, 0.7f), 0L, 0.0f, 0.0f, null,
                    ComposableLambdas.remember(1668425395, BadgeContent(movie, 2), composer),
                    composer, 12583296, 120
                )
            } else {
                ui.startReplaceGroup(-193654395)
            }
            ui.end(false)
            // The end(true) calls that follow close the column and the outer box, so this call
            // stands for closing the poster box before an 8 dp gap and the name text.
            LayoutShortcuts.endNodeThenSpacer(ui, true, empty, 8.0f, composer)
            TextComposables.text(
                movie.name, null, AppColors.PrimaryText, TextUnits.sp(12), TextWeight.medium, 0L, null, null, 0L, 2, false, 2, 0, null,
                composer, 200064, 3120, 120786
            )
            ui.end(true)
            // The favorite button is emitted after the column is closed, so it is a child of the
            // outer box and draws over the poster's top end corner.
            IconButtons.iconButton(
                onClick, boxScope.align(empty, Alignments.topEnd).size(Dp(32.0f)), false, null,
                FavoriteButtons.movie, composer, 196608, 28
            )
            ui.end(true)
        }
        return Unit
    }

    /**
     * Draws a live-channel card: an 80 dp logo tile, the centered channel name and a green-dot "Ao
     * vivo" row inside a padded column, with a favorite button at the top end of the outer box
     * that calls firstArg.
     */
    private fun renderChannelItem(p1: Any?, p2: Any?, p3: Any?): Any? {
        val onClick = firstArg as Function0<*>
        val channel = secondArg as Channel
        val scope = p1 as CardScope
        val composer = p2 as Composer
        val flags = p3 as Int
        if ((flags and 0x11) == 16 && (composer as Composer).isSkipping()) {
            (composer as Composer).skipToGroupEnd()
        } else {
            val empty = EmptyModifier.instance
            val boxScope = androidx.compose.foundation.layout.b.a
            val boxPolicy = BoxLayout.measurePolicy(Alignments.topStart, false)
            val ui = composer as Composer
            val hash = ui.compoundKeyHash
            val locals = ui.currentLocals()
            val materialized = ComposeNodes.materializeModifier(composer, empty)
            val factory = NodeSetters.nodeConstructor
            ui.startReusableNode()
            if (ui.inserting) {
                ui.createNode(factory)
            } else {
                ui.useNode()
            }
            val setMeasurePolicy = NodeSetters.setMeasurePolicy
            NodeUpdater.set(composer, boxPolicy, setMeasurePolicy)
            val setLocals = NodeSetters.setLocals
            NodeUpdater.set(composer, locals, setLocals)
            val setKeyHash = NodeSetters.setKeyHash
            if (ui.inserting || ui.rememberedValue() != hash) {
                ComposeSupport.updateKeyHash(hash, ui, hash, setKeyHash)
            }
            val setModifier = NodeSetters.setModifier
            NodeUpdater.set(composer, materialized, setModifier)
            val columnModifier = empty.padding(Dp(12.0f))
            // The column centers its children horizontally, so the logo, the name and the live row
            // line up on the card's center axis.
            val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.centerHorizontally, composer, 48)
            val hash1 = ui.compoundKeyHash
            val locals1 = ui.currentLocals()
            val materialized1 = ComposeNodes.materializeModifier(composer, columnModifier)
            ui.startReusableNode()
            if (ui.inserting) {
                ui.createNode(factory)
            } else {
                ui.useNode()
            }
            NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
            NodeUpdater.set(composer, locals1, setLocals)
            if (ui.inserting || ui.rememberedValue() != hash1) {
                ComposeSupport.updateKeyHash(hash1, ui, hash1, setKeyHash)
            }
            NodeUpdater.set(composer, materialized1, setModifier)
            // The logo tile is 80 dp, rounded to 8 dp and filled with white at 10 percent alpha;
            // the 60 dp image inside it is fit rather than cropped, so wide and tall logos are
            // shown whole.
            val logoModifier = UiHelpers.clip(empty.size(Dp(80.0f)), Shapes.rounded(8.0f)).background((ColorValue.withAlpha(ColorValue.white, 0.1f)).asColor(), UiHelpers.rectangleShape)
            val logoPolicy = BoxLayout.measurePolicy(Alignments.center, false)
            val hash2 = ui.compoundKeyHash
            val locals2 = ui.currentLocals()
            val materialized2 = ComposeNodes.materializeModifier(composer, logoModifier)
            ui.startReusableNode()
            if (ui.inserting) {
                ui.createNode(factory)
            } else {
                ui.useNode()
            }
            NodeUpdater.set(composer, logoPolicy, setMeasurePolicy)
            NodeUpdater.set(composer, locals2, setLocals)
            if (ui.inserting || ui.rememberedValue() != hash2) {
                ComposeSupport.updateKeyHash(hash2, ui, hash2, setKeyHash)
            }
            NodeUpdater.set(composer, materialized2, setModifier)
            SingletonAsyncImageKt.AsyncImage_gl8XCv8(
                channel.icon, null,
                empty.size(Dp(60.0f)), null, null, null, ContentScales.fit, 0.0f, null,
                0, false, null, composer, 1573296, 0, 4024
            )
            // Closes the logo tile and leaves an 8 dp gap before the name, in the same way as the
            // poster cards.
            LayoutShortcuts.endNodeThenSpacer(ui, true, empty, 8.0f, composer)
            // The name is limited to two lines, and the TextAlignment(3) argument goes with the
            // column's centered layout.
            TextComposables.text(
                channel.name, null, AppColors.PrimaryText, TextUnits.sp(12), TextWeight.medium, 0L, null, TextAlignment(3), 0L, 2, false, 2,
                0, null, composer, 200064, 3120, 120274
            )
            Spacers.spacer(composer, empty.height(Dp(4.0f)))
            val livePolicy = RowLayout.measurePolicy(Arrangements.start, Alignments.centerVertically, composer, 48)
            val hash3 = ui.compoundKeyHash
            val locals3 = ui.currentLocals()
            val materialized3 = ComposeNodes.materializeModifier(composer, empty)
            ui.startReusableNode()
            if (ui.inserting) {
                ui.createNode(factory)
            } else {
                ui.useNode()
            }
            NodeUpdater.set(composer, livePolicy, setMeasurePolicy)
            NodeUpdater.set(composer, locals3, setLocals)
            if (ui.inserting || ui.rememberedValue() != hash3) {
                ComposeSupport.updateKeyHash(hash3, ui, hash3, setKeyHash)
            }
            NodeUpdater.set(composer, materialized3, setModifier)
            // The circle icon is built once and cached.
            var circle = CachedIcons.circle
            if (circle == null) {
                // The path starts at the top of the 24 by 24 viewport at (12,2), curves to (2,12),
                // and the reflective curves finish the loop back through (22,12), so the shape is
                // a filled circle of radius 10 around the center.
                val builder = VectorBuilder("Filled.Circle", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val clipPath = VectorDefaults.emptyClipPath
                val fill = SolidFill(ColorValue.black)
                val nodes = ArrayList<Any>(32)
                nodes.add(PathMoveTo(12.0f, 2.0f))
                nodes.add(PathCurveTo(6.47f, 2.0f, 2.0f, 6.47f, 2.0f, 12.0f))
                nodes.add(PathRelativeReflectiveCurveTo(4.47f, 10.0f, 10.0f, 10.0f))
                nodes.add(PathRelativeReflectiveCurveTo(10.0f, -4.47f, 10.0f, -10.0f))
                nodes.add(PathReflectiveCurveTo(17.53f, 2.0f, 12.0f, 2.0f))
                nodes.add(PathClose.instance)
                VectorBuilder.addPath(builder, nodes, fill)
                circle = builder.build()
                CachedIcons.circle = circle
            }
            // The dot and the live label share the chart-line color; the dot is scaled down to 8
            // dp.
            val liveColor = AppColors.ChartLine
            IconViews.icon(circle, null, empty.size(Dp(8.0f)), liveColor, composer, 3504, 0)
            TextComposables.text(
                "Ao vivo", null, liveColor, InlineHelpers.spacerWidthThenSp(empty, 4.0f, composer, 10), null, 0L, null, null, 0L, 0, false, 0, 0,
                null, composer, 3462, 0, 131058
            )
            // Closes the live row, then the column; the favorite button that follows is placed in
            // the outer box.
            ui.end(true)
            ui.end(true)
            IconButtons.iconButton(
                onClick, boxScope.align(empty, Alignments.topEnd).size(Dp(32.0f)), false, null,
                FavoriteButtons.channel, composer, 196608, 28
            )
            ui.end(true)
        }
        return Unit
    }

    /**
     * Same layout as the movie card, driven by a Series: a 180 dp cropped poster, a rating badge
     * only for a positive rating, the name below, and a top-end favorite button that calls
     * firstArg.
     */
    private fun renderSeriesItem(p1: Any?, p2: Any?, p3: Any?): Any? {
        val onClick = firstArg as Function0<*>
        val series = secondArg as Series
        val scope = p1 as CardScope
        val composer = p2 as Composer
        val flags = p3 as Int
        if ((flags and 0x11) == 16 && (composer as Composer).isSkipping()) {
            (composer as Composer).skipToGroupEnd()
        } else {
            val empty = EmptyModifier.instance
            val boxScope = androidx.compose.foundation.layout.b.a
            val topStart = Alignments.topStart
            val boxPolicy = BoxLayout.measurePolicy(topStart, false)
            val ui = composer as Composer
            val hash = ui.compoundKeyHash
            val locals = ui.currentLocals()
            val materialized = ComposeNodes.materializeModifier(composer, empty)
            val factory = NodeSetters.nodeConstructor
            ui.startReusableNode()
            if (ui.inserting) {
                ui.createNode(factory)
            } else {
                ui.useNode()
            }
            val setMeasurePolicy = NodeSetters.setMeasurePolicy
            NodeUpdater.set(composer, boxPolicy, setMeasurePolicy)
            val setLocals = NodeSetters.setLocals
            NodeUpdater.set(composer, locals, setLocals)
            val setKeyHash = NodeSetters.setKeyHash
            if (ui.inserting || ui.rememberedValue() != hash) {
                ComposeSupport.updateKeyHash(hash, ui, hash, setKeyHash)
            }
            val setModifier = NodeSetters.setModifier
            NodeUpdater.set(composer, materialized, setModifier)
            val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
            val hash1 = ui.compoundKeyHash
            val locals1 = ui.currentLocals()
            val materialized1 = ComposeNodes.materializeModifier(composer, empty)
            ui.startReusableNode()
            if (ui.inserting) {
                ui.createNode(factory)
            } else {
                ui.useNode()
            }
            NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
            NodeUpdater.set(composer, locals1, setLocals)
            if (ui.inserting || ui.rememberedValue() != hash1) {
                ComposeSupport.updateKeyHash(hash1, ui, hash1, setKeyHash)
            }
            NodeUpdater.set(composer, materialized1, setModifier)
            val posterModifier = UiHelpers.clip(
                    empty.fillMaxWidth(1.0f).height(Dp(180.0f)),
                    Shapes.rounded(8.0f)
                ).background((AppColors.DarkSurface).asColor(), UiHelpers.rectangleShape)
            val posterPolicy = BoxLayout.measurePolicy(topStart, false)
            val hash2 = ui.compoundKeyHash
            val locals2 = ui.currentLocals()
            val materialized2 = ComposeNodes.materializeModifier(composer, posterModifier)
            ui.startReusableNode()
            if (ui.inserting) {
                ui.createNode(factory)
            } else {
                ui.useNode()
            }
            NodeUpdater.set(composer, posterPolicy, setMeasurePolicy)
            NodeUpdater.set(composer, locals2, setLocals)
            if (ui.inserting || ui.rememberedValue() != hash2) {
                ComposeSupport.updateKeyHash(hash2, ui, hash2, setKeyHash)
            }
            NodeUpdater.set(composer, materialized2, setModifier)
            SingletonAsyncImageKt.AsyncImage_gl8XCv8(
                series.poster, null,
                Modifier.fillMaxSize(), null, null, null, ContentScales.crop, 0.0f, null, 0, false,
                null, composer, 1573296, 0, 4024
            )
            // As with movies, a rating of 0 or below leaves only an empty group; the badge content
            // is built from the series with its own remember key.
            if (series.rating > 0.0f) {
                ui.startReplaceGroup(1150734016)
                Surfaces.surface(
                    boxScope.align(empty, Alignments.bottomStart).padding(Dp(6.0f)), Shapes.rounded(4.0f),
                    ColorValue.withAlpha(ColorValue.black, 0.7f), 0L, 0.0f, 0.0f, null,
                    ComposableLambdas.remember(-1411239645, BadgeContent(series, 3), composer),
                    composer, 12583296, 120
                )
            } else {
                ui.startReplaceGroup(1127632661)
            }
            ui.end(false)
            // Closes the poster box, then leaves an 8 dp gap before the two-line name.
            LayoutShortcuts.endNodeThenSpacer(ui, true, empty, 8.0f, composer)
            TextComposables.text(
                series.name, null, AppColors.PrimaryText, TextUnits.sp(12), TextWeight.medium, 0L, null, null, 0L, 2, false, 2, 0, null,
                composer, 200064, 3120, 120786
            )
            ui.end(true)
            IconButtons.iconButton(
                onClick, boxScope.align(empty, Alignments.topEnd).size(Dp(32.0f)), false, null,
                FavoriteButtons.series, composer, 196608, 28
            )
            ui.end(true)
        }
        return Unit
    }

    /**
     * Draws the full-width, 480 dp movie detail header: a cropped backdrop, top and bottom
     * gradient fades, a back button, an optional rating badge and a bottom-start block with the
     * title and up to three info tags.
     */
    private fun renderMovieHeader(p1: Any?, p2: Any?, p3: Any?): Any? {
        val movie = firstArg as MovieInfo
        val navigator = secondArg as Navigator
        val scope = p1 as ItemScope
        val composer = p2 as Composer
        val flags = p3 as Int
        if ((flags and 0x11) == 16 && (composer as Composer).isSkipping()) {
            (composer as Composer).skipToGroupEnd()
        } else {
            val empty = EmptyModifier.instance
            val headerModifier = empty.fillMaxWidth(1.0f).height(Dp(480.0f))
            val topStart = Alignments.topStart
            val boxPolicy = BoxLayout.measurePolicy(topStart, false)
            val ui = composer as Composer
            val hash = ui.compoundKeyHash
            val locals = ui.currentLocals()
            val materialized = ComposeNodes.materializeModifier(composer, headerModifier)
            val factory = NodeSetters.nodeConstructor
            ui.startReusableNode()
            if (ui.inserting) {
                ui.createNode(factory)
            } else {
                ui.useNode()
            }
            val setMeasurePolicy = NodeSetters.setMeasurePolicy
            NodeUpdater.set(composer, boxPolicy, setMeasurePolicy)
            val setLocals = NodeSetters.setLocals
            NodeUpdater.set(composer, locals, setLocals)
            val setKeyHash = NodeSetters.setKeyHash
            if (ui.inserting || ui.rememberedValue() != hash) {
                ComposeSupport.updateKeyHash(hash, ui, hash, setKeyHash)
            }
            val setModifier = NodeSetters.setModifier
            NodeUpdater.set(composer, materialized, setModifier)
            // Uses the cover image when it is non-empty and falls back to the poster otherwise; an
            // empty cover string therefore never produces a blank backdrop. The movie name is
            // passed as the image description.
            SingletonAsyncImageKt.AsyncImage_gl8XCv8(
                movie.cover.ifEmpty { movie.poster }, movie.name,
                Modifier.fillMaxSize(), null, null, null, ContentScales.crop, 0.0f, null, 0, false, null, composer,
                1573248, 0, 4024
            )
            val topFadeBase = empty.fillMaxWidth(1.0f).height(Dp(100.0f))
            val topCenter = Alignments.topCenter
            val boxScope = androidx.compose.foundation.layout.b.a
            val topFadeModifier = boxScope.align(topFadeBase, topCenter)
            // Both stop arrays are sized to the number of colors in their gradient: two for the
            // top fade and three for the bottom fade.
            val bottomStops = arrayOfNulls<ColorValue>(3)
            val topStops = arrayOfNulls<ColorValue>(2)
            val background = AppColors.Background
            val fadedBackground = ColorValue.withAlpha(background, 0.7f)
            // Top fade: from the background color at 70 percent alpha down to transparent across
            // the top 100 dp, which keeps the back button readable over bright images.
            topStops[0] = ColorValue(fadedBackground)
            val transparent = ColorValue.transparent
            topStops[1] = ColorValue(transparent)
            BoxLayout.emptyBox(androidx.compose.foundation.a.a(topFadeModifier, DrawingSupport.verticalGradient(listOf(*topStops))), composer, 0)
            val bottomFadeModifier = boxScope.align(
                empty.fillMaxWidth(1.0f).height(Dp(200.0f)),
                Alignments.bottomCenter
            )
            // Bottom fade over 200 dp: transparent, then background at 90 percent alpha, then the
            // solid background, so the title block rests on a near-solid backdrop that blends into
            // the page below.
            bottomStops[0] = ColorValue(transparent)
            val darkBackground = ColorValue.withAlpha(background, 0.9f)
            bottomStops[1] = ColorValue(darkBackground)
            bottomStops[2] = ColorValue(background)
            BoxLayout.emptyBox(androidx.compose.foundation.a.a(bottomFadeModifier, DrawingSupport.verticalGradient(listOf(*bottomStops))), composer, 0)
            // The back handler is rebuilt only when the navigator instance changes; otherwise the
            // same remembered lambda is passed, so the icon button gets the same callback on every
            // pass.
            val changed = ui.changedInstance(navigator)
            var onBack = ui.rememberedValue()
            if (changed || onBack === RememberSentinel.empty) {
                onBack = NavigateBack(navigator, 16)
                ui.updateRememberedValue(onBack)
            }
            // The back button sits at the top start with 16 dp padding on a circle of the
            // background color at 50 percent alpha.
            IconButtons.iconButton(
                onBack as Function0<*>,
                boxScope.align(empty, topStart).padding(Dp(16.0f)).background((ColorValue.withAlpha(background, 0.5f)).asColor(), Shapes.circle),
                false, null, BackIcons.movieBackButton, composer, 196608, 28
            )
            // The rating badge at the top end is drawn only for a positive rating, on a surface of
            // the background color at 80 percent alpha.
            if (movie.rating > 0.0f) {
                ui.startReplaceGroup(1344888379)
                val ratingModifier = boxScope.align(empty, Alignments.topEnd).padding(Dp(16.0f))
                val ratingBackground = ColorValue.withAlpha(background, 0.8f)
                Surfaces.surface(
                    ratingModifier, Shapes.rounded(8.0f), ratingBackground, 0L, 0.0f, 0.0f, null,
                    ComposableLambdas.remember(117065338, BadgeContent(movie, 4), composer), composer, 12583296,
                    120
                )
            } else {
                ui.startReplaceGroup(1332580542)
            }
            ui.end(false)
            val infoModifier = boxScope.align(empty, Alignments.bottomStart).padding(Dp(16.0f))
            val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
            val hash1 = ui.compoundKeyHash
            val locals1 = ui.currentLocals()
            val materialized1 = ComposeNodes.materializeModifier(composer, infoModifier)
            ui.startReusableNode()
            if (ui.inserting) {
                ui.createNode(factory)
            } else {
                ui.useNode()
            }
            NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
            NodeUpdater.set(composer, locals1, setLocals)
            if (ui.inserting || ui.rememberedValue() != hash1) {
                ComposeSupport.updateKeyHash(hash1, ui, hash1, setKeyHash)
            }
            NodeUpdater.set(composer, materialized1, setModifier)
            val name = movie.name
            val titleSize = TextUnits.sp(32)
            val bold = TextWeight.bold
            TextComposables.text(
                name, null, AppColors.PrimaryText, titleSize, bold, 0L, null, null, 0L, 2, false, 2, 0, null, composer, 200064, 3120, 120786
            )
            Spacers.spacer(composer, empty.height(Dp(8.0f)))
            // Tags are spaced 8 dp apart and centered vertically.
            val tagsPolicy = RowLayout.measurePolicy(
                SpacedArrangement(8.0f, true, ComposeCallbacks.startAligned), Alignments.centerVertically, composer, 54
            )
            val hash2 = ui.compoundKeyHash
            val locals2 = ui.currentLocals()
            val materialized2 = ComposeNodes.materializeModifier(composer, empty)
            ui.startReusableNode()
            if (ui.inserting) {
                ui.createNode(factory)
            } else {
                ui.useNode()
            }
            NodeUpdater.set(composer, tagsPolicy, setMeasurePolicy)
            NodeUpdater.set(composer, locals2, setLocals)
            if (ui.inserting || ui.rememberedValue() != hash2) {
                ComposeSupport.updateKeyHash(hash2, ui, hash2, setKeyHash)
            }
            NodeUpdater.set(composer, materialized2, setModifier)
            // Each tag is shown only if its field is non-empty. The three empty branches reuse one
            // group key, while each filled tag has its own.
            if (movie.year.isNotEmpty()) {
                ui.startReplaceGroup(1815395261)
                ComposeExtras.infoTag(movie.year, composer, 0)
            } else {
                ui.startReplaceGroup(1800560676)
            }
            ui.end(false)
            if (movie.duration.isNotEmpty()) {
                ui.startReplaceGroup(1815563033)
                ComposeExtras.infoTag(movie.duration, composer, 0)
            } else {
                ui.startReplaceGroup(1800560676)
            }
            ui.end(false)
            if (movie.genre.isNotEmpty()) {
                ui.startReplaceGroup(1815734990)
                // Only the first comma-separated genre is shown, trimmed: "Drama, Crime" shows
                // "Drama".
                ComposeExtras.infoTag(movie.genre.split(",").firstOrNull()?.trim() ?: movie.genre, composer, 0)
            } else {
                ui.startReplaceGroup(1800560676)
            }
            ui.end(false)
            // The outer box, the info column and the tag row are still open at this point, and
            // this is the last call before return, so it must close all three.
            ComposeSupport.endNodes(ui, true, true, true)
        }
        return Unit
    }

    /**
     * Draws the synopsis section: a "Sinopse" heading and the plot text, collapsed to four lines
     * unless the expanded state in secondArg is true, with a toggle button for long plots.
     */
    private fun renderPlotSection(p1: Any?, p2: Any?, p3: Any?): Any? {
        val movie = firstArg as MovieInfo
        val expandedState = secondArg as MutableValue
        val scope = p1 as ItemScope
        val composer = p2 as Composer
        val flags = p3 as Int
        if ((flags and 0x11) == 16 && (composer as Composer).isSkipping()) {
            (composer as Composer).skipToGroupEnd()
        } else {
            val empty = EmptyModifier.instance
            val sectionModifier = empty.fillMaxWidth(1.0f).padding(Dp(16.0f))
            val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
            val ui = composer as Composer
            val hash = ui.compoundKeyHash
            val locals = ui.currentLocals()
            val materialized = ComposeNodes.materializeModifier(composer, sectionModifier)
            val factory = NodeSetters.nodeConstructor
            ui.startReusableNode()
            if (ui.inserting) {
                ui.createNode(factory)
            } else {
                ui.useNode()
            }
            NodeUpdater.set(composer, columnPolicy, NodeSetters.setMeasurePolicy)
            NodeUpdater.set(composer, locals, NodeSetters.setLocals)
            val setKeyHash = NodeSetters.setKeyHash
            if (ui.inserting || ui.rememberedValue() != hash) {
                ComposeSupport.updateKeyHash(hash, ui, hash, setKeyHash)
            }
            NodeUpdater.set(composer, materialized, NodeSetters.setModifier)
            val headingSize = TextUnits.sp(20)
            val bold = TextWeight.bold
            TextComposables.text(
                "Sinopse", null, AppColors.PrimaryText, headingSize, bold, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 200070, 0, 131026
            )
            Spacers.spacer(composer, empty.height(Dp(12.0f)))
            val plot = movie.plot
            val plotColor = AppColors.Primary
            val lineHeight = TextUnits.sp(24)
            val plotSize = TextUnits.sp(15)
            // The expanded state has to hold a Boolean, because the cast fails otherwise. When it
            // is false the text is limited to 4 lines; when it is true, to Int.MAX_VALUE, which in
            // practice means no limit.
            val maxLines = if (expandedState.value as Boolean) Int.MAX_VALUE else 4
            TextComposables.text(
                plot, androidx.compose.animation.b.a(empty, null, 3), plotColor, plotSize, null, 0L, null, null, lineHeight, 2, false, maxLines, 0,
                null, composer, 3456, 54, 119792
            )
            // The toggle appears only when the plot is over 200 characters. A 150-character plot
            // gets no button even if it wraps past four lines and is cut off.
            if (movie.plot.length > 200) {
                ui.startReplaceGroup(1926342274)
                var onToggle = ui.rememberedValue()
                // This remembered toggle is built only on the first pass and is not keyed on
                // anything, so it keeps the expanded-state object it was first given.
                if (onToggle === RememberSentinel.empty) {
                    onToggle = StateToggle(26, expandedState)
                    ui.updateRememberedValue(onToggle)
                }
                // The button label comes from a lambda built from the same expanded state, so the
                // label changes when the toggle flips it.
                Buttons.textButton(
                    onToggle as Function0<*>, null, false, null, null, null,
                    ComposableLambdas.remember(1364880359, ToggleText(16, expandedState), composer), composer,
                    805306374, 510
                )
            } else {
                ui.startReplaceGroup(1898245331)
            }
            ui.end(false)
            ui.end(true)
        }
        return Unit
    }

    /**
     * Draws the "all" filter chip for the catalog: it is selected when the catalog state has no
     * selected category, and its click runs a selection-clearing action built from the view model.
     */
    private fun renderLoadingState(p1: Any?, p2: Any?, p3: Any?): Any? {
        val viewModel = firstArg as CatalogViewModel
        val uiState = secondArg as ObservableState
        val scope = p1 as ItemScope
        val composer = p2 as Composer
        val flags = p3 as Int
        if ((flags and 0x11) == 16 && (composer as Composer).isSkipping()) {
            (composer as Composer).skipToGroupEnd()
        } else {
            // The observable state must currently hold a CatalogUiState; reading its value here
            // lets the chip reflect the current selection on every pass.
            val selected = (uiState.value as CatalogUiState).selectedCategory == null
            val ui = composer as Composer
            // The click lambda is rebuilt only when a different view model instance arrives.
            val changed = ui.changedInstance(viewModel)
            var onClick = ui.rememberedValue()
            if (changed || onClick === RememberSentinel.empty) {
                onClick = ClearSelection(viewModel, 9)
                ui.updateRememberedValue(onClick)
            }
            Chips.filterChip(
                selected, onClick as Function0<*>, ComposeNodes.allCatalogLabel, null, false, null,
                ComposeExtras.chipColors(0L, 0L, AppColors.Highlight, AppColors.PrimaryText, ui, 3455), null, null, ui,
                384, 3832
            )
        }
        return Unit
    }

    /**
     * Draws a full-size lazy column padded by the scaffold's inner padding, with 16 dp content
     * padding and 16 dp spacing between items, whose items come from a lambda built from the list
     * state and the navigator.
     */
    private fun renderSelectableCard(p1: Any?, p2: Any?, p3: Any?): Any? {
        val listState = firstArg as ObservableState
        val navigator = secondArg as Navigator
        val padding = p1 as InnerPadding
        val composer = p2 as Composer
        val flags = p3 as Int
        // Records whether the padding changed before deciding to skip.
        val dirty = if ((flags and 6) == 0) flags or (if ((composer as Composer).changed(padding)) 4 else 2) else flags
        // Worked example: flags 0 and unchanged padding give dirty 2, and 2 and 0x13 is 2, not 18,
        // so it renders; flags 16 and unchanged padding give 18, which can skip; flags 16 and
        // changed padding give 20, and 20 and 0x13 is 16, so it renders with the new padding.
        if ((dirty and 0x13) == 18 && (composer as Composer).isSkipping()) {
            (composer as Composer).skipToGroupEnd()
        } else {
            val listModifier = Modifier.fillMaxSize().padding(padding)
            val contentPadding = PaddingBox(16.0f, 16.0f, 16.0f, 16.0f)
            val spacing = SpacedArrangement(16.0f, true, ComposeCallbacks.startAligned)
            val ui = composer as Composer
            // The item-content lambda is rebuilt when the composer reports a change in the list
            // state or a new navigator instance, so the list never uses an outdated navigator.
            val changed = ui.changed(listState) or ui.changedInstance(navigator)
            var content = ui.rememberedValue()
            if (changed || content === RememberSentinel.empty) {
                content = LazyItems(listState, navigator, 7)
                ui.updateRememberedValue(content)
            }
            LazyLists.lazyColumn(listModifier, null, contentPadding, spacing, null, null, false, content as Function1<*, *>, ui, 24960, 234)
        }
        return Unit
    }

    /**
     * Shows a countdown built from the long value of timer, with a finish callback that works on
     * both the counter and the timer. This method has no skip check and reads the timer on every
     * call.
     */
    private fun renderColorBar(p1: Any?, p2: Any?, p3: Any?): Any? {
        val timer = firstArg as LongState
        val counter = secondArg as IntState
        val scope = p1 as VisibilityScope
        val composer = p2 as Composer
        p3 as Int
        val remaining = timer.longValue()
        val ui = composer as Composer
        var onFinish = ui.rememberedValue()
        // The finish callback is built only once, on the first pass, and captures the counter and
        // timer objects it was given then.
        if (onFinish === RememberSentinel.empty) {
            onFinish = PairedAction(counter as Any, timer as Any, 7)
            ui.updateRememberedValue(onFinish)
        }
        TimerDisplay.countdown(remaining, onFinish as Function0<*>, ui, 48)
        return Unit
    }

    /**
     * Draws the current-plan card: a header row with "Seu Plano" and a plan badge, four feature
     * rows spaced 8 dp apart, and a full-width upgrade button that calls firstArg.
     */
    private fun renderPlanSection(p1: Any?, p2: Any?, p3: Any?): Any? {
        val onUpgrade = firstArg as Function0<*>
        val user = secondArg as User
        val scope = p1 as CardScope
        val composer = p2 as Composer
        val flags = p3 as Int
        if ((flags and 0x11) == 16 && (composer as Composer).isSkipping()) {
            (composer as Composer).skipToGroupEnd()
        } else {
            val empty = EmptyModifier.instance
            val sectionModifier = empty.fillMaxWidth(1.0f).padding(Dp(20.0f))
            val start = Alignments.start
            val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, start, composer, 0)
            val ui = composer as Composer
            val hash = ui.compoundKeyHash
            val locals = ui.currentLocals()
            val materialized = ComposeNodes.materializeModifier(composer, sectionModifier)
            val factory = NodeSetters.nodeConstructor
            ui.startReusableNode()
            if (ui.inserting) {
                ui.createNode(factory)
            } else {
                ui.useNode()
            }
            val setMeasurePolicy = NodeSetters.setMeasurePolicy
            NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
            val setLocals = NodeSetters.setLocals
            NodeUpdater.set(composer, locals, setLocals)
            val setKeyHash = NodeSetters.setKeyHash
            if (ui.inserting || ui.rememberedValue() != hash) {
                ComposeSupport.updateKeyHash(hash, ui, hash, setKeyHash)
            }
            val setModifier = NodeSetters.setModifier
            NodeUpdater.set(composer, materialized, setModifier)
            val headerModifier = empty.fillMaxWidth(1.0f)
            // spaceBetween pushes the title to the start and the plan badge to the end of the
            // full-width row.
            val headerPolicy = RowLayout.measurePolicy(Arrangements.spaceBetween, Alignments.centerVertically, composer, 54)
            val hash1 = ui.compoundKeyHash
            val locals1 = ui.currentLocals()
            val materialized1 = ComposeNodes.materializeModifier(composer, headerModifier)
            ui.startReusableNode()
            if (ui.inserting) {
                ui.createNode(factory)
            } else {
                ui.useNode()
            }
            NodeUpdater.set(composer, headerPolicy, setMeasurePolicy)
            NodeUpdater.set(composer, locals1, setLocals)
            if (ui.inserting || ui.rememberedValue() != hash1) {
                ComposeSupport.updateKeyHash(hash1, ui, hash1, setKeyHash)
            }
            NodeUpdater.set(composer, materialized1, setModifier)
            val headingSize = TextUnits.sp(18)
            val bold = TextWeight.bold
            TextComposables.text(
                "Seu Plano", null, AppColors.PrimaryText, headingSize, bold, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 200070, 0, 131026
            )
            val badgeColor = AppColors.Card
            Surfaces.surface(
                null, Shapes.rounded(8.0f), badgeColor, 0L, 0.0f, 0.0f, null,
                ComposableLambdas.remember(-691363805, PlanBadgeContent(user, 1, 0.toByte()), composer), composer,
                12583296, 121
            )
            // Closes the header row so the spacer and the feature list stack below it in the outer
            // column.
            ui.end(true)
            Spacers.spacer(composer, empty.height(Dp(16.0f)))
            val featuresPolicy = ColumnLayout.measurePolicy(SpacedArrangement(8.0f, true, ComposeCallbacks.startAligned), start, composer, 6)
            val hash2 = ui.compoundKeyHash
            val locals2 = ui.currentLocals()
            val materialized2 = ComposeNodes.materializeModifier(composer, empty)
            ui.startReusableNode()
            if (ui.inserting) {
                ui.createNode(factory)
            } else {
                ui.useNode()
            }
            NodeUpdater.set(composer, featuresPolicy, setMeasurePolicy)
            NodeUpdater.set(composer, locals2, setLocals)
            if (ui.inserting || ui.rememberedValue() != hash2) {
                ComposeSupport.updateKeyHash(hash2, ui, hash2, setKeyHash)
            }
            NodeUpdater.set(composer, materialized2, setModifier)
            // Each feature row gets an icon and a fixed Portuguese label; three of the icons come
            // from helpers, and the fourth is the cached camera icon built below.
            PlanRows.featureRow(UiHelpers.deviceIcon(), "1 dispositivo", composer, 48)
            PlanRows.featureRow(StreamIcons.stream(), "1 stream simult\u00e2neo", composer, 48)
            PlanRows.featureRow(DeviceIcons.tv(), "Sem acesso \u00e0 TV Android", composer, 48)
            // The videocam icon is built once and cached.
            var videocam = DeviceIcons.videocam
            if (videocam == null) {
                val builder = VectorBuilder("Filled.Videocam", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val clipPath = VectorDefaults.emptyClipPath
                val fill = SolidFill(ColorValue.black)
                val path = PathCommands(0)
                // The path draws a body from (3,6) to (17,18) with 1-unit rounded corners, then
                // from (17,13.5) runs 4 right and 4 down to (21,17.5), up 11 to (21,6.5) and back
                // to (17,10.5), which forms the wedge on the right side.
                path.moveTo(17.0f, 10.5f)
                path.verticalLineTo(7.0f)
                path.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
                path.horizontalLineTo(4.0f)
                path.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f)
                path.verticalLineToRelative(10.0f)
                path.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
                path.horizontalLineToRelative(12.0f)
                path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
                path.verticalLineToRelative(-3.5f)
                path.lineToRelative(4.0f, 4.0f)
                path.verticalLineToRelative(-11.0f)
                path.lineToRelative(-4.0f, 4.0f)
                path.close()
                VectorBuilder.addPath(builder, path.nodes, fill)
                videocam = builder.build()
                DeviceIcons.videocam = videocam
            }
            PlanRows.featureRow(videocam, "Com an\u00fancios", composer, 48)
            // Closes the feature column and adds a 20 dp gap before the button.
            LayoutShortcuts.endNodeThenSpacer(ui, true, empty, 20.0f, composer)
            val buttonModifier = empty.fillMaxWidth(1.0f)
            val contentPadding = ButtonStyles.contentPadding
            val colors = ButtonStyles.colors(PlanRows.upgradeColor, 0L, composer, 14)
            // The upgrade button fills the width with 12 dp rounded corners and the plan's upgrade
            // color; its label comes from a shared content lambda.
            Buttons.button(
                onUpgrade, buttonModifier, false, Shapes.rounded(12.0f), colors, null, null, null, ComposableLambdas.upgradeButtonContent,
                composer, 805306416, 484
            )
            ui.end(true)
        }
        return Unit
    }

    /**
     * Draws a "Buscas Recentes" header row and, below it, a horizontal lazy row of recent
     * searches, with items spaced 8 dp apart and built from the history state and the search view
     * model.
     */
    private fun renderRecentSearches(p1: Any?, p2: Any?, p3: Any?): Any? {
        val history = firstArg as MutableValue
        val viewModel = secondArg as SearchViewModel
        val scope = p1 as ItemScope
        val composer = p2 as Composer
        val flags = p3 as Int
        if ((flags and 0x11) == 16 && (composer as Composer).isSkipping()) {
            (composer as Composer).skipToGroupEnd()
        } else {
            val empty = EmptyModifier.instance
            val headerModifier = empty.fillMaxWidth(1.0f)
            val centerVertically = Alignments.centerVertically
            val headerPolicy = RowLayout.measurePolicy(Arrangements.spaceBetween, centerVertically, composer, 54)
            val ui = composer as Composer
            val hash = ui.compoundKeyHash
            val locals = ui.currentLocals()
            val materialized = ComposeNodes.materializeModifier(composer, headerModifier)
            val factory = NodeSetters.nodeConstructor
            ui.startReusableNode()
            if (ui.inserting) {
                ui.createNode(factory)
            } else {
                ui.useNode()
            }
            NodeUpdater.set(composer, headerPolicy, NodeSetters.setMeasurePolicy)
            NodeUpdater.set(composer, locals, NodeSetters.setLocals)
            val setKeyHash = NodeSetters.setKeyHash
            if (ui.inserting || ui.rememberedValue() != hash) {
                ComposeSupport.updateKeyHash(hash, ui, hash, setKeyHash)
            }
            NodeUpdater.set(composer, materialized, NodeSetters.setModifier)
            val white = AppColors.PrimaryText
            val bold = TextWeight.bold
            TextComposables.text(
                "\ud83d\udd52 Buscas Recentes", null, white, TextUnits.sp(18), bold, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer, 200070, 0, 131026
            )
            // Only the header row is a hand-built node here; it is closed before the spacer so the
            // lazy row stacks below it.
            ui.end(true)
            Spacers.spacer(composer, empty.height(Dp(12.0f)))
            val spacing = SpacedArrangement(8.0f, true, ComposeCallbacks.startAligned)
            // The content lambda is rebuilt when the composer reports a change in the history
            // value holder or a new view model instance.
            val changed = ui.changed(history) or ui.changedInstance(viewModel)
            var content = ui.rememberedValue()
            if (changed || content === RememberSentinel.empty) {
                content = LazyItems(history, viewModel)
                ui.updateRememberedValue(content)
            }
            LazyLists.lazyRow(null, null, null, spacing, null, null, false, content as Function1<*, *>, composer, 24576, 239)
        }
        return Unit
    }

    /**
     * Series version of the detail header at 420 dp: a cover-or-poster backdrop, gradient fades, a
     * back button, a top-end row that can hold a rating badge, and a bottom-start block with the
     * name, year, season count and first genre.
     */
    private fun renderSeriesHeader(p1: Any?, p2: Any?, p3: Any?): Any? {
        val info = firstArg as SeriesInfo
        val navigator = secondArg as Navigator
        val scope = p1 as ItemScope
        val composer = p2 as Composer
        val flags = p3 as Int
        val startAligned = ComposeCallbacks.startAligned
        if ((flags and 0x11) == 16 && (composer as Composer).isSkipping()) {
            (composer as Composer).skipToGroupEnd()
        } else {
            val empty = EmptyModifier.instance
            val headerModifier = empty.fillMaxWidth(1.0f).height(Dp(420.0f))
            val topStart = Alignments.topStart
            val boxPolicy = BoxLayout.measurePolicy(topStart, false)
            val ui = composer as Composer
            val hash = ui.compoundKeyHash
            val locals = ui.currentLocals()
            val materialized = ComposeNodes.materializeModifier(composer, headerModifier)
            val factory = NodeSetters.nodeConstructor
            ui.startReusableNode()
            if (ui.inserting) {
                ui.createNode(factory)
            } else {
                ui.useNode()
            }
            val setMeasurePolicy = NodeSetters.setMeasurePolicy
            NodeUpdater.set(composer, boxPolicy, setMeasurePolicy)
            val setLocals = NodeSetters.setLocals
            NodeUpdater.set(composer, locals, setLocals)
            val setKeyHash = NodeSetters.setKeyHash
            if (ui.inserting || ui.rememberedValue() != hash) {
                ComposeSupport.updateKeyHash(hash, ui, hash, setKeyHash)
            }
            val setModifier = NodeSetters.setModifier
            NodeUpdater.set(composer, materialized, setModifier)
            // As in the movie header, an empty cover falls back to the poster.
            SingletonAsyncImageKt.AsyncImage_gl8XCv8(
                info.cover.ifEmpty { info.poster }, info.name,
                Modifier.fillMaxSize(), null, null, null, ContentScales.crop, 0.0f, null, 0, false, null, composer,
                1573248, 0, 4024
            )
            val topFadeBase = empty.fillMaxWidth(1.0f).height(Dp(100.0f))
            val topCenter = Alignments.topCenter
            val boxScope = androidx.compose.foundation.layout.b.a
            val topFadeModifier = boxScope.align(topFadeBase, topCenter)
            val bottomStops = arrayOfNulls<ColorValue>(3)
            val topStops = arrayOfNulls<ColorValue>(2)
            val background = AppColors.Background
            val fadedBackground = ColorValue.withAlpha(background, 0.7f)
            topStops[0] = ColorValue(fadedBackground)
            val transparent = ColorValue.transparent
            topStops[1] = ColorValue(transparent)
            BoxLayout.emptyBox(androidx.compose.foundation.a.a(topFadeModifier, DrawingSupport.verticalGradient(listOf(*topStops))), composer, 0)
            // The bottom fade here is 180 dp, against 200 dp in the movie header, to fit the
            // shorter 420 dp header.
            val bottomFadeModifier = boxScope.align(
                empty.fillMaxWidth(1.0f).height(Dp(180.0f)),
                Alignments.bottomCenter
            )
            bottomStops[0] = ColorValue(transparent)
            val darkBackground = ColorValue.withAlpha(background, 0.9f)
            bottomStops[1] = ColorValue(darkBackground)
            bottomStops[2] = ColorValue(background)
            BoxLayout.emptyBox(androidx.compose.foundation.a.a(bottomFadeModifier, DrawingSupport.verticalGradient(listOf(*bottomStops))), composer, 0)
            // The back handler is rebuilt only for a new navigator instance; it is a separate
            // handler type from the movie header's.
            val changed = ui.changedInstance(navigator)
            var onBack = ui.rememberedValue()
            if (changed || onBack === RememberSentinel.empty) {
                onBack = SeriesNavigateBack(navigator, 15)
                ui.updateRememberedValue(onBack)
            }
            IconButtons.iconButton(
                onBack as Function0<*>,
                boxScope.align(empty, topStart).padding(Dp(16.0f)).background((ColorValue.withAlpha(background, 0.5f)).asColor(), Shapes.circle),
                false, null, UiHelpers.seriesBackButton, composer, 196608, 28
            )
            val badgeRowModifier = boxScope.align(empty, Alignments.topEnd).padding(Dp(16.0f))
            // The badges sit in their own row at the top end, spaced 8 dp apart; in this code the
            // row holds at most the rating badge.
            val badgeRowPolicy = RowLayout.measurePolicy(SpacedArrangement(8.0f, true, startAligned), Alignments.top, composer, 6)
            val hash1 = ui.compoundKeyHash
            val locals1 = ui.currentLocals()
            val materialized1 = ComposeNodes.materializeModifier(composer, badgeRowModifier)
            ui.startReusableNode()
            if (ui.inserting) {
                ui.createNode(factory)
            } else {
                ui.useNode()
            }
            NodeUpdater.set(composer, badgeRowPolicy, setMeasurePolicy)
            NodeUpdater.set(composer, locals1, setLocals)
            if (ui.inserting || ui.rememberedValue() != hash1) {
                ComposeSupport.updateKeyHash(hash1, ui, hash1, setKeyHash)
            }
            NodeUpdater.set(composer, materialized1, setModifier)
            // The rating badge appears only for a rating above zero; the row node itself is always
            // emitted and closed.
            if (info.rating > 0.0f) {
                ui.startReplaceGroup(-1474467406)
                val ratingBackground = ColorValue.withAlpha(background, 0.8f)
                Surfaces.surface(
                    null, Shapes.rounded(8.0f), ratingBackground, 0L, 0.0f, 0.0f, null,
                    ComposableLambdas.remember(311791004, BadgeContent(info, 9), composer), composer, 12583296,
                    121
                )
            } else {
                ui.startReplaceGroup(-1489951472)
            }
            ui.end(false)
            ui.end(true)
            val infoModifier = boxScope.align(empty, Alignments.bottomStart).padding(Dp(16.0f))
            val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
            val hash2 = ui.compoundKeyHash
            val locals2 = ui.currentLocals()
            val materialized2 = ComposeNodes.materializeModifier(composer, infoModifier)
            ui.startReusableNode()
            if (ui.inserting) {
                ui.createNode(factory)
            } else {
                ui.useNode()
            }
            NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
            NodeUpdater.set(composer, locals2, setLocals)
            if (ui.inserting || ui.rememberedValue() != hash2) {
                ComposeSupport.updateKeyHash(hash2, ui, hash2, setKeyHash)
            }
            NodeUpdater.set(composer, materialized2, setModifier)
            val name = info.name
            val titleSize = TextUnits.sp(28)
            val bold = TextWeight.bold
            TextComposables.text(
                name, null, AppColors.PrimaryText, titleSize, bold, 0L, null, null, 0L, 2, false, 2, 0, null, composer, 200064, 3120, 120786
            )
            Spacers.spacer(composer, empty.height(Dp(8.0f)))
            val tagsPolicy = RowLayout.measurePolicy(SpacedArrangement(8.0f, true, startAligned), Alignments.centerVertically, composer, 54)
            val hash3 = ui.compoundKeyHash
            val locals3 = ui.currentLocals()
            val materialized3 = ComposeNodes.materializeModifier(composer, empty)
            ui.startReusableNode()
            if (ui.inserting) {
                ui.createNode(factory)
            } else {
                ui.useNode()
            }
            NodeUpdater.set(composer, tagsPolicy, setMeasurePolicy)
            NodeUpdater.set(composer, locals3, setLocals)
            if (ui.inserting || ui.rememberedValue() != hash3) {
                ComposeSupport.updateKeyHash(hash3, ui, hash3, setKeyHash)
            }
            NodeUpdater.set(composer, materialized3, setModifier)
            if (info.year.isNotEmpty()) {
                ui.startReplaceGroup(-1809324738)
                ComposeExtras.infoTag(info.year, composer, 0)
            } else {
                ui.startReplaceGroup(-1827279194)
            }
            ui.end(false)
            // The season tag is always shown, including for zero: totalSeasons 3 gives "3
            // Temporadas" and 0 gives "0 Temporadas".
            ComposeExtras.infoTag("${info.totalSeasons} Temporadas", composer, 0)
            if (info.genre.isNotEmpty()) {
                ui.startReplaceGroup(-1809066322)
                // Shows the first comma-separated genre, trimmed, as in the movie header.
                ComposeExtras.infoTag(info.genre.split(",").firstOrNull()?.trim() ?: info.genre, composer, 0)
            } else {
                ui.startReplaceGroup(-1827279194)
            }
            ui.end(false)
            // Closes the tag row, the info column and the outer box, the three nodes still open at
            // this point.
            ComposeSupport.endNodes(ui, true, true, true)
        }
        return Unit
    }

    /**
     * Draws the "all" filter chip for a listing screen: selected when the ListingUiState has no
     * category, with a clear action built from the view model.
     */
    private fun renderRefreshAction(p1: Any?, p2: Any?, p3: Any?): Any? {
        val viewModel = firstArg as ListingViewModel
        val uiState = secondArg as ObservableState
        val scope = p1 as ItemScope
        val composer = p2 as Composer
        val flags = p3 as Int
        if ((flags and 0x11) == 16 && (composer as Composer).isSkipping()) {
            (composer as Composer).skipToGroupEnd()
        } else {
            // The state must hold a ListingUiState; this is the same pattern as the catalog chip
            // but with a different state type and label.
            val selected = (uiState.value as ListingUiState).selectedCategory == null
            val ui = composer as Composer
            val changed = ui.changedInstance(viewModel)
            var onClick = ui.rememberedValue()
            if (changed || onClick === RememberSentinel.empty) {
                onClick = ClearSelection(viewModel, 14)
                ui.updateRememberedValue(onClick)
            }
            Chips.filterChip(
                selected, onClick as Function0<*>, ComposeExtras.allListingLabel, null, false, null,
                ComposeExtras.chipColors(0L, 0L, AppColors.Highlight, AppColors.PrimaryText, ui, 3455), null, null, ui,
                384, 3832
            )
        }
        return Unit
    }

    /**
     * Draws a match detail sheet: the league name in capitals, a score row with home and away
     * logos and names on either side of the score, a three-tab strip, and a 400 dp detail area
     * that shows a spinner or the chosen tab's content.
     */
    private fun renderMatchHeader(p1: Any?, p2: Any?, p3: Any?): Any? {
        val match = firstArg as SportMatch
        val uiState = secondArg as SportsUiState
        val scope = p1 as CardScope
        val composer = p2 as Composer
        val flags = p3 as Int
        if ((flags and 0x11) == 16 && (composer as Composer).isSkipping()) {
            (composer as Composer).skipToGroupEnd()
        } else {
            val empty = EmptyModifier.instance
            // The outer column fills the width; the 32.0f among the other arguments is the only
            // non-zero spacing value passed.
            val sheetModifier = androidx.compose.foundation.layout.a.m(
                empty.fillMaxWidth(1.0f), 0.0f,
                0.0f, 0.0f, 32.0f, 7
            )
            val start = Alignments.start
            val top = Arrangements.top
            val columnPolicy = ColumnLayout.measurePolicy(top, start, composer, 0)
            val ui = composer as Composer
            val hash = ui.compoundKeyHash
            val locals = ui.currentLocals()
            val materialized = ComposeNodes.materializeModifier(composer, sheetModifier)
            val factory = NodeSetters.nodeConstructor
            ui.startReusableNode()
            if (ui.inserting) {
                ui.createNode(factory)
            } else {
                ui.useNode()
            }
            val setMeasurePolicy = NodeSetters.setMeasurePolicy
            NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
            val setLocals = NodeSetters.setLocals
            NodeUpdater.set(composer, locals, setLocals)
            val setKeyHash = NodeSetters.setKeyHash
            if (ui.inserting || ui.rememberedValue() != hash) {
                ComposeSupport.updateKeyHash(hash, ui, hash, setKeyHash)
            }
            val setModifier = NodeSetters.setModifier
            NodeUpdater.set(composer, materialized, setModifier)
            val headerModifier = empty.fillMaxWidth(1.0f).padding(Dp(16.0f))
            val centerHorizontally = Alignments.centerHorizontally
            val headerPolicy = ColumnLayout.measurePolicy(top, centerHorizontally, composer, 48)
            val hash1 = ui.compoundKeyHash
            val locals1 = ui.currentLocals()
            val materialized1 = ComposeNodes.materializeModifier(composer, headerModifier)
            ui.startReusableNode()
            if (ui.inserting) {
                ui.createNode(factory)
            } else {
                ui.useNode()
            }
            NodeUpdater.set(composer, headerPolicy, setMeasurePolicy)
            NodeUpdater.set(composer, locals1, setLocals)
            if (ui.inserting || ui.rememberedValue() != hash1) {
                ComposeSupport.updateKeyHash(hash1, ui, hash1, setKeyHash)
            }
            NodeUpdater.set(composer, materialized1, setModifier)
            // uppercase() with no locale argument uses the root locale, so the league name is
            // capitalized the same way on every device.
            val league = match.league.uppercase()
            val gray = AppColors.Primary
            val leagueSize = TextUnits.sp(12)
            val bold = TextWeight.bold
            TextComposables.text(league, null, gray, leagueSize, bold, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 200064, 0, 131026)
            Spacers.spacer(composer, empty.height(Dp(16.0f)))
            val centerVertically = Alignments.centerVertically
            val scoreRowModifier = empty.fillMaxWidth(1.0f)
            val scoreRowPolicy = RowLayout.measurePolicy(Arrangements.center, centerVertically, composer, 54)
            val hash2 = ui.compoundKeyHash
            val locals2 = ui.currentLocals()
            val materialized2 = ComposeNodes.materializeModifier(composer, scoreRowModifier)
            ui.startReusableNode()
            if (ui.inserting) {
                ui.createNode(factory)
            } else {
                ui.useNode()
            }
            NodeUpdater.set(composer, scoreRowPolicy, setMeasurePolicy)
            NodeUpdater.set(composer, locals2, setLocals)
            if (ui.inserting || ui.rememberedValue() != hash2) {
                ComposeSupport.updateKeyHash(hash2, ui, hash2, setKeyHash)
            }
            NodeUpdater.set(composer, materialized2, setModifier)
            val rowScope = RowScopeImpl.instance
            // The home and away columns both have weight 1.5, so they split the width left after
            // the score text evenly and the score stays centered.
            val homeModifier = RowScopeImpl.weight(rowScope, empty, 1.5f)
            val homePolicy = ColumnLayout.measurePolicy(top, centerHorizontally, composer, 48)
            val hash3 = ui.compoundKeyHash
            val locals3 = ui.currentLocals()
            val materialized3 = ComposeNodes.materializeModifier(composer, homeModifier)
            ui.startReusableNode()
            if (ui.inserting) {
                ui.createNode(factory)
            } else {
                ui.useNode()
            }
            NodeUpdater.set(composer, homePolicy, setMeasurePolicy)
            NodeUpdater.set(composer, locals3, setLocals)
            if (ui.inserting || ui.rememberedValue() != hash3) {
                ComposeSupport.updateKeyHash(hash3, ui, hash3, setKeyHash)
            }
            NodeUpdater.set(composer, materialized3, setModifier)
            val homeLogo = match.homeLogo
            val homeTeam = match.homeTeam
            val logoModifier = empty.size(Dp(40.0f))
            val fit = ContentScales.fit
            SingletonAsyncImageKt.AsyncImage_gl8XCv8(
                homeLogo, homeTeam, logoModifier, null, null, null, fit, 0.0f, null, 0,
                false, null, composer, 1573248, 0, 4024
            )
            Spacers.spacer(composer, empty.height(Dp(6.0f)))
            val white = AppColors.PrimaryText
            TextComposables.text(
                match.homeTeam, null, white, TextUnits.sp(14), bold, 0L, null, TextAlignment(3), 0L, 0, false, 2, 0, null, composer, 200064, 3072,
                122322
            )
            ui.end(true)
            val scoreWeight = TextWeight.extraBold
            val scoreSize = TextUnits.sp(28)
            // A missing score shows as 0: homeScore null and awayScore 2 give "0 - 2".
            TextComposables.text(
                "${match.homeScore ?: 0} - ${match.awayScore ?: 0}",
                androidx.compose.foundation.layout.a.l(empty, 16.0f, 0.0f, 2), white, scoreSize, scoreWeight, 0L, null, null, 0L, 0,
                false, 0, 0, null, composer, 200112, 0, 131024
            )
            val awayModifier = RowScopeImpl.weight(rowScope, empty, 1.5f)
            val awayPolicy = ColumnLayout.measurePolicy(top, centerHorizontally, composer, 48)
            val hash4 = ui.compoundKeyHash
            val locals4 = ui.currentLocals()
            val materialized4 = ComposeNodes.materializeModifier(composer, awayModifier)
            ui.startReusableNode()
            if (ui.inserting) {
                ui.createNode(factory)
            } else {
                ui.useNode()
            }
            NodeUpdater.set(composer, awayPolicy, setMeasurePolicy)
            NodeUpdater.set(composer, locals4, setLocals)
            if (ui.inserting || ui.rememberedValue() != hash4) {
                ComposeSupport.updateKeyHash(hash4, ui, hash4, setKeyHash)
            }
            NodeUpdater.set(composer, materialized4, setModifier)
            SingletonAsyncImageKt.AsyncImage_gl8XCv8(
                match.awayLogo, match.awayTeam,
                empty.size(Dp(40.0f)), null, null, null, fit, 0.0f, null, 0, false, null,
                composer, 1573248, 0, 4024
            )
            Spacers.spacer(composer, empty.height(Dp(6.0f)))
            TextComposables.text(
                match.awayTeam, null, white, TextUnits.sp(14), bold, 0L, null, TextAlignment(3), 0L, 0, false, 2, 0, null, composer,
                200064, 3072, 122322
            )
            // Closes the away column, then the score row, then the header column; the tab strip
            // that follows belongs to the outer column.
            ui.end(true)
            ui.end(true)
            ui.end(true)
            // The selected tab is a mutable state created only on the first pass, starting at 0,
            // and not keyed on anything, so it keeps the user's tab across recompositions of this
            // sheet.
            var tabValue = ui.rememberedValue()
            if (tabValue === RememberSentinel.empty) {
                tabValue = StateFactory.mutableState(0, EqualityPolicies.structural)
                ui.updateRememberedValue(tabValue)
            }
            val tabState = tabValue as MutableValue
            // The order of this list matches the branches below: index 0 is statistics, 1 events
            // and 2 lineups.
            val tabs = listOf("ESTAT\u00cdSTICAS", "EVENTOS", "ESCALA\u00c7\u00c3O")
            val selectedTab = (tabState.value as Number).toInt()
            val tabBackground = AppColors.DarkSurface
            val accent = AppColors.Highlight
            // The indicator lambda and the tab contents both read and write the same tab state, so
            // a tap on a tab moves the indicator and changes the detail pane together.
            val indicator = ComposableLambdas.remember(-1903501197, ToggleText(29, tabState), composer)
            val tabsContent = ComposableLambdas.remember(-1685450125, TabsContent(tabs, tabState, 2), composer)
            Tabs.tabRow(selectedTab, null, tabBackground, accent, indicator, null, tabsContent, composer, 1600896)
            // A fixed 400 dp height keeps the sheet the same size while details load and when the
            // user switches between tabs of different length.
            val detailsModifier = empty.fillMaxWidth(1.0f).height(Dp(400.0f))
            val detailsPolicy = BoxLayout.measurePolicy(Alignments.topStart, false)
            val hash5 = ui.compoundKeyHash
            val locals5 = ui.currentLocals()
            val materialized5 = ComposeNodes.materializeModifier(composer, detailsModifier)
            ui.startReusableNode()
            if (ui.inserting) {
                ui.createNode(factory)
            } else {
                ui.useNode()
            }
            NodeUpdater.set(composer, detailsPolicy, setMeasurePolicy)
            NodeUpdater.set(composer, locals5, setLocals)
            if (ui.inserting || ui.rememberedValue() != hash5) {
                ComposeSupport.updateKeyHash(hash5, ui, hash5, setKeyHash)
            }
            NodeUpdater.set(composer, materialized5, setModifier)
            // While details are loading, a centered circular spinner in the accent color replaces
            // the tab content.
            if (uiState.isLoadingDetails) {
                ui.startReplaceGroup(-158252737)
                val center = Alignments.center
                ProgressIndicators.circular(androidx.compose.foundation.layout.b.a.align(empty, center), accent, 0.0f, 0L, 0, composer, 48, 28)
                ui.end(false)
            } else {
                ui.startReplaceGroup(-158113888)
                // Any tab value other than 0, 1 or 2 gives an empty group, so the pane stays blank
                // instead of failing.
                when ((tabState.value as Number).toInt()) {
                    0 -> {
                        ui.startReplaceGroup(-2083308350)
                        MatchDetailSections.statistics(uiState.statistics, composer, 0)
                        ui.end(false)
                    }
                    1 -> {
                        ui.startReplaceGroup(-2083306342)
                        MatchDetailSections.events(uiState.events, composer, 0)
                        ui.end(false)
                    }
                    2 -> {
                        ui.startReplaceGroup(-2083304580)
                        MatchDetailSections.lineups(uiState.lineups, composer, 0)
                        ui.end(false)
                    }
                    else -> {
                        ui.startReplaceGroup(-175532447)
                        ui.end(false)
                    }
                }
                ui.end(false)
            }
            // Closes the detail box, then the outer column.
            ui.end(true)
            ui.end(true)
        }
        return Unit
    }

    /**
     * Draws the attachment area of a support form: an attach button that opens a picker, a chip
     * with the chosen file's name and a remove icon when a file is set, an error line for
     * file-related status messages, and a fixed hint line.
     */
    private fun renderLayoutContent(p1: Any?, p2: Any?, p3: Any?): Any? {
        val viewModel = firstArg as SupportViewModel
        val state = secondArg as SupportUiState
        val scope = p1 as ItemScope
        val composer = p2 as Composer
        val flags = p3 as Int
        if ((flags and 0x11) == 16 && (composer as Composer).isSkipping()) {
            (composer as Composer).skipToGroupEnd()
        } else {
            // The picker contract is created anew on each pass; only the result callback and the
            // launcher are remembered.
            val contract = PickerContract(1)
            val ui = composer as Composer
            val changed = ui.changedInstance(viewModel)
            var onPicked = ui.rememberedValue()
            val emptySentinel = RememberSentinel.empty
            if (changed || onPicked === emptySentinel) {
                // The result callback passes the picked item to the view model; it is rebuilt only
                // when a new view model instance arrives.
                onPicked = AttachmentPicked(viewModel, 0)
                ui.updateRememberedValue(onPicked)
            }
            // The launcher has to be obtained before any layout node is opened, because the attach
            // button's click lambda below needs it.
            val launcher = ActivityResults.rememberLauncher(contract, onPicked as Function1<*, *>, ui, 0)
            val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, ui, 0)
            val hash = ui.compoundKeyHash
            val locals = ui.currentLocals()
            val empty = EmptyModifier.instance
            val materialized = ComposeNodes.materializeModifier(ui, empty)
            val factory = NodeSetters.nodeConstructor
            ui.startReusableNode()
            if (ui.inserting) {
                ui.createNode(factory)
            } else {
                ui.useNode()
            }
            val setMeasurePolicy = NodeSetters.setMeasurePolicy
            NodeUpdater.set(ui, columnPolicy, setMeasurePolicy)
            val setLocals = NodeSetters.setLocals
            NodeUpdater.set(ui, locals, setLocals)
            val setKeyHash = NodeSetters.setKeyHash
            if (ui.inserting || ui.rememberedValue() != hash) {
                ComposeSupport.updateKeyHash(hash, ui, hash, setKeyHash)
            }
            val setModifier = NodeSetters.setModifier
            NodeUpdater.set(ui, materialized, setModifier)
            val centerVertically = Alignments.centerVertically
            val start = Arrangements.start
            val rowPolicy = RowLayout.measurePolicy(start, centerVertically, ui, 48)
            val hash1 = ui.compoundKeyHash
            val locals1 = ui.currentLocals()
            val materialized1 = ComposeNodes.materializeModifier(ui, empty)
            ui.startReusableNode()
            if (ui.inserting) {
                ui.createNode(factory)
            } else {
                ui.useNode()
            }
            NodeUpdater.set(ui, rowPolicy, setMeasurePolicy)
            NodeUpdater.set(ui, locals1, setLocals)
            if (ui.inserting || ui.rememberedValue() != hash1) {
                ComposeSupport.updateKeyHash(hash1, ui, hash1, setKeyHash)
            }
            NodeUpdater.set(ui, materialized1, setModifier)
            // The attach click is rebuilt when the launcher instance changes, so a press always
            // goes to the current launcher.
            val launcherChanged = ui.changedInstance(launcher)
            var onAttach = ui.rememberedValue()
            if (launcherChanged || onAttach === emptySentinel) {
                onAttach = LaunchPicker(launcher, 2)
                ui.updateRememberedValue(onAttach)
            }
            val attachClick = onAttach as Function0<*>
            val contentPadding = ButtonStyles.contentPadding
            val gray = ColorValue.gray
            Buttons.button(
                attachClick, null, false, null, ButtonStyles.colors(gray, 0L, ui, 14), null, null, null, IconButtons.attachButtonContent, ui,
                805306368, 494
            )
            // The file chip is shown only when an attachment URI is set. It takes the remaining
            // row width, and its text is limited to one line.
            if (state.attachmentUri != null) {
                ui.startReplaceGroup(2104001723)
                Spacers.spacer(ui, empty.width(Dp(8.0f)))
                val rowScope = RowScopeImpl.instance
                val fileModifier = RowScopeImpl.weight(rowScope, empty, 1.0f).background((IconButtons.colorFromArgb(4280953386L)).asColor(), Shapes.rounded(4.0f)).padding(Dp(8.0f))
                val filePolicy = RowLayout.measurePolicy(start, centerVertically, ui, 48)
                val hash2 = ui.compoundKeyHash
                val locals2 = ui.currentLocals()
                val materialized2 = ComposeNodes.materializeModifier(ui, fileModifier)
                ui.startReusableNode()
                if (ui.inserting) {
                    ui.createNode(factory)
                } else {
                    ui.useNode()
                }
                NodeUpdater.set(ui, filePolicy, setMeasurePolicy)
                NodeUpdater.set(ui, locals2, setLocals)
                if (ui.inserting || ui.rememberedValue() != hash2) {
                    ComposeSupport.updateKeyHash(hash2, ui, hash2, setKeyHash)
                }
                NodeUpdater.set(ui, materialized2, setModifier)
                val attachmentName = state.attachmentName
                // A file without a name is labeled "Arquivo".
                val fileLabel = attachmentName ?: "Arquivo"
                val white = ColorValue.white
                TextComposables.text(
                    fileLabel, RowScopeImpl.weight(rowScope, empty, 1.0f), white, TextUnits.sp(12), null, 0L, null, null, 0L, 2, false, 1, 0, null, ui,
                    3456, 3120, 120816
                )
                Spacers.spacer(ui, empty.width(Dp(4.0f)))
                val closeIcon = ComposeExtras.closeIcon()
                val red = ColorValue.red
                val closeModifier = empty.size(Dp(20.0f))
                // The remove callback is kept in its own remembered slot, separate from the picker
                // callback, and is also rebuilt only for a new view model instance.
                val removeChanged = ui.changedInstance(viewModel)
                var onRemove = ui.rememberedValue()
                if (removeChanged || onRemove === emptySentinel) {
                    onRemove = AttachmentAction(viewModel, 1)
                    ui.updateRememberedValue(onRemove)
                }
                IconViews.icon(
                    closeIcon, "Remover", androidx.compose.foundation.c.c(closeModifier, false, null, onRemove as Function0<*>, 7), red, ui,
                    3120, 0
                )
                // Closes the file chip row inside the conditional group; the following end(false)
                // closes the group and end(true) closes the button row.
                ui.end(true)
            } else {
                ui.startReplaceGroup(2087338045)
            }
            ui.end(false)
            ui.end(true)
            val statusMessage = state.statusMessage
            // Only status messages that contain "Arquivo" are shown here, in red. A null message
            // or any other message gets an empty group, so those messages are not shown in this
            // area.
            if (statusMessage != null && statusMessage.contains("Arquivo")) {
                ui.startReplaceGroup(1200393319)
                Spacers.spacer(ui, empty.height(Dp(4.0f)))
                TextComposables.text(
                    state.statusMessage, null, ColorValue.red, TextUnits.sp(12), null, 0L, null, null, 0L, 0, false, 0, 0, null, ui, 3456, 0,
                    131058
                )
            } else {
                ui.startReplaceGroup(1182347289)
            }
            ui.end(false)
            val hintSize = TextUnits.sp(10)
            // Fixed hint text in 10 sp gray with 4 dp top spacing; the limits it states are not
            // checked in this method.
            TextComposables.text(
                "Permitido: Imagens e V\u00eddeos (Max 50MB)",
                androidx.compose.foundation.layout.a.m(empty, 0.0f, 4.0f, 0.0f, 0.0f, 13), gray, hintSize, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, ui, 3510, 0, 131056
            )
            ui.end(true)
        }
        return Unit
    }

    /**
     * Draws a service rating prompt: the question "Como foi o atendimento?", a row of five star
     * buttons that write their number into the rating state, and a send button that appears once a
     * star is chosen and passes the rating to firstArg.
     */
    private fun renderDeviceCountButton(p1: Any?, p2: Any?, p3: Any?): Any? {
        val onSubmit = firstArg as Function1<*, *>
        val rating = secondArg as IntState
        val scope = p1 as CardScope
        val composer = p2 as Composer
        val flags = p3 as Int
        if ((flags and 0x11) == 16 && (composer as Composer).isSkipping()) {
            (composer as Composer).skipToGroupEnd()
        } else {
            val empty = EmptyModifier.instance
            val columnModifier = empty.padding(Dp(16.0f))
            val centerHorizontally = Alignments.centerHorizontally
            val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, centerHorizontally, composer, 48)
            val ui = composer as Composer
            val hash = ui.compoundKeyHash
            val locals = ui.currentLocals()
            val materialized = ComposeNodes.materializeModifier(composer, columnModifier)
            val factory = NodeSetters.nodeConstructor
            ui.startReusableNode()
            if (ui.inserting) {
                ui.createNode(factory)
            } else {
                ui.useNode()
            }
            val setMeasurePolicy = NodeSetters.setMeasurePolicy
            NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
            val setLocals = NodeSetters.setLocals
            NodeUpdater.set(composer, locals, setLocals)
            val setKeyHash = NodeSetters.setKeyHash
            if (ui.inserting || ui.rememberedValue() != hash) {
                ComposeSupport.updateKeyHash(hash, ui, hash, setKeyHash)
            }
            val setModifier = NodeSetters.setModifier
            NodeUpdater.set(composer, materialized, setModifier)
            TextComposables.text(
                "Como foi o atendimento?", null, ColorValue.white, 0L, TextWeight.bold, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                196998, 0, 131034
            )
            Spacers.spacer(composer, empty.height(Dp(12.0f)))
            val starsPolicy = RowLayout.measurePolicy(Arrangements.start, Alignments.top, composer, 0)
            val hash1 = ui.compoundKeyHash
            val locals1 = ui.currentLocals()
            val materialized1 = ComposeNodes.materializeModifier(composer, empty)
            ui.startReusableNode()
            if (ui.inserting) {
                ui.createNode(factory)
            } else {
                ui.useNode()
            }
            NodeUpdater.set(composer, starsPolicy, setMeasurePolicy)
            NodeUpdater.set(composer, locals1, setLocals)
            if (ui.inserting || ui.rememberedValue() != hash1) {
                ComposeSupport.updateKeyHash(hash1, ui, hash1, setKeyHash)
            }
            NodeUpdater.set(composer, materialized1, setModifier)
            // The star loop sits in its own replace group so its remembered slots always occupy
            // the same positions within this method.
            ui.startReplaceGroup(1673654347)
            val emptySentinel = RememberSentinel.empty
            // Each star gets its own click lambda, keyed on its number, that stores that number in
            // the rating state; the star's icon content reads the same state to decide how it
            // looks.
            for (star in 1..5) {
                val changed = ui.changedInt(star)
                var onSelect = ui.rememberedValue()
                if (changed || onSelect === emptySentinel) {
                    onSelect = RatingSelect(star, rating, 1)
                    ui.updateRememberedValue(onSelect)
                }
                IconButtons.iconButton(
                    onSelect as Function0<*>, null, false, null,
                    ComposableLambdas.remember(-1127391034, StarContent(star, rating), composer), composer, 196608, 30
                )
            }
            ui.end(false)
            ui.end(true)
            // secondArg must be an IntStateImpl at run time for this cast to succeed. A rating of
            // 0 hides the send button, and any value from 1 to 5 shows it with a 12 dp gap.
            if ((rating as IntStateImpl).intValue() > 0) {
                ui.startReplaceGroup(1362755235)
                Spacers.spacer(composer, empty.height(Dp(12.0f)))
                val changed = ui.changed(onSubmit)
                var onSend = ui.rememberedValue()
                if (changed || onSend === emptySentinel) {
                    // The send callback is rebuilt when the composer reports a change in the
                    // submit function; it captures the rating state itself, so it uses the rating
                    // current at the time of the press.
                    onSend = PairedAction(onSubmit as Any, rating as Any, 19)
                    ui.updateRememberedValue(onSend)
                }
                val sendClick = onSend as Function0<*>
                val contentPadding = ButtonStyles.contentPadding
                Buttons.button(
                    sendClick, null, false, null, ButtonStyles.colors(IconButtons.colorFromArgb(4293200148L), 0L, composer, 14), null, null, null,
                    IconButtons.sendRatingContent, composer, 805306368, 494
                )
            } else {
                ui.startReplaceGroup(1317908899)
            }
            ui.end(false)
            ui.end(true)
        }
        return Unit
    }

    /**
     * Shows an icon button that runs an action built from the support view model, but only when
     * the view-mode value is exactly "list"; any other value, including null, leaves an empty
     * group.
     */
    private fun renderRatingStars(p1: Any?, p2: Any?, p3: Any?): Any? {
        val viewModel = firstArg as SupportViewModel
        val viewMode: ObservableState = secondArg as MutableValue
        val scope = p1 as RowScopeImpl
        val composer = p2 as Composer
        val flags = p3 as Int
        if ((flags and 0x11) == 16 && (composer as Composer).isSkipping()) {
            (composer as Composer).skipToGroupEnd()
        } else if ((viewMode.value as String?) == "list") {
            val ui = composer as Composer
            ui.startReplaceGroup(-1799314058)
            val changed = ui.changedInstance(viewModel)
            var onClick = ui.rememberedValue()
            if (changed || onClick === RememberSentinel.empty) {
                onClick = AttachmentAction(viewModel, 2)
                ui.updateRememberedValue(onClick)
            }
            IconButtons.iconButton(onClick as Function0<*>, null, false, null, IconButtons.listViewContent, ui, 196608, 30)
            ui.end(false)
        } else {
            val ui = composer as Composer
            ui.startReplaceGroup(-1803076776)
            ui.end(false)
        }
        return Unit
    }

    /**
     * Draws the "all" filter chip with its own chip colors: selected when firstArg is null, and on
     * click it runs an action built from the selection callback in secondArg.
     */
    private fun renderUserHeader(p1: Any?, p2: Any?, p3: Any?): Any? {
        val selected = firstArg as Int?
        val onSelect = secondArg as Function1<*, *>
        val scope = p1 as ItemScope
        val composer = p2 as Composer
        val flags = p3 as Int
        if ((flags and 0x11) == 16 && (composer as Composer).isSkipping()) {
            (composer as Composer).skipToGroupEnd()
        } else {
            val isAll = selected == null
            val ui = composer as Composer
            // The click lambda is rebuilt when the composer reports a change in the selection
            // callback.
            val changed = ui.changed(onSelect)
            var onClick = ui.rememberedValue()
            if (changed || onClick === RememberSentinel.empty) {
                onClick = ClearSelection(onSelect, 20)
                ui.updateRememberedValue(onClick)
            }
            val clearClick = onClick as Function0<*>
            val label = FilterLabels.allLabel
            val accent = AppColors.Highlight
            val white = ColorValue.white
            Chips.filterChip(
                isAll, clearClick, label, null, false, null,
                ComposeExtras.chipColors(AppColors.ChipBackground, AppColors.Primary, accent, white, ui, 3452), null, null, ui, 384, 3832
            )
        }
        return Unit
    }

    /**
     * Draws the linked-TV section title in 18 sp bold with 16 dp top spacing, built from the
     * linked count and the device limit.
     */
    private fun renderCreateAccountButton(p1: Any?, p2: Any?, p3: Any?): Any? {
        val linkedCount = firstArg as ObservableState
        val deviceLimit = secondArg as ObservableState
        val scope = p1 as ItemScope
        val composer = p2 as Composer
        val flags = p3 as Int
        if ((flags and 0x11) == 16 && (composer as Composer).isSkipping()) {
            (composer as Composer).skipToGroupEnd()
        } else {
            // Both state values are read as Number and cut to Int, so a value of 2.0 and one of 2
            // give the same text; the pieces are passed in the order prefix, linked count, slash,
            // limit, closing parenthesis.
            val title = InlineHelpers.joinCount(
                "TVs Vinculadas (", (linkedCount.value as Number).toInt(), "/",
                (deviceLimit.value as Number).toInt(), ")"
            )
            val titleSize = TextUnits.sp(18)
            val bold = TextWeight.bold
            val white = AppColors.PrimaryText
            TextComposables.text(
                title, androidx.compose.foundation.layout.a.m(EmptyModifier.instance, 0.0f, 16.0f, 0.0f, 0.0f, 13), white, titleSize, bold, 0L, null,
                null, 0L, 0, false, 0, 0, null, composer, 200112, 0, 131024
            )
        }
        return Unit
    }

    /**
     * Draws one linked-TV row: a round TV icon tinted by the active flag, a weighted column with
     * name, model and optional last access, and a trailing column with a status badge and a 32 dp
     * remove button that calls firstArg.
     */
    private fun renderDeviceRow(p1: Any?, p2: Any?, p3: Any?): Any? {
        val device = secondArg as TvDevice
        val onClick = firstArg as Function0<*>
        val scope = p1 as CardScope
        val composer = p2 as Composer
        val flags = p3 as Int
        if ((flags and 0x11) == 16 && (composer as Composer).isSkipping()) {
            (composer as Composer).skipToGroupEnd()
        } else {
            val empty = EmptyModifier.instance
            val rowModifier = empty.fillMaxWidth(1.0f).padding(Dp(16.0f))
            val rowPolicy = RowLayout.measurePolicy(Arrangements.start, Alignments.centerVertically, composer, 48)
            val ui = composer as Composer
            val hash = ui.compoundKeyHash
            val locals = ui.currentLocals()
            val materialized = ComposeNodes.materializeModifier(composer, rowModifier)
            val factory = NodeSetters.nodeConstructor
            ui.startReusableNode()
            if (ui.inserting) {
                ui.createNode(factory)
            } else {
                ui.useNode()
            }
            val setMeasurePolicy = NodeSetters.setMeasurePolicy
            NodeUpdater.set(composer, rowPolicy, setMeasurePolicy)
            val setLocals = NodeSetters.setLocals
            NodeUpdater.set(composer, locals, setLocals)
            val setKeyHash = NodeSetters.setKeyHash
            if (ui.inserting || ui.rememberedValue() != hash) {
                ComposeSupport.updateKeyHash(hash, ui, hash, setKeyHash)
            }
            val setModifier = NodeSetters.setModifier
            NodeUpdater.set(composer, materialized, setModifier)
            val iconShape = UiHelpers.clip(empty.size(Dp(48.0f)), Shapes.circle)
            val iconBackground: Long
            // An active device gets the highlight color at 20 percent alpha behind its icon; an
            // inactive one gets the plain background color.
            if (device.active) {
                iconBackground = ColorValue.withAlpha(AppColors.Highlight, 0.2f)
            } else {
                iconBackground = AppColors.Background
            }
            val iconModifier = iconShape.background((iconBackground).asColor(), UiHelpers.rectangleShape)
            val iconPolicy = BoxLayout.measurePolicy(Alignments.center, false)
            val hash1 = ui.compoundKeyHash
            val locals1 = ui.currentLocals()
            val materialized1 = ComposeNodes.materializeModifier(composer, iconModifier)
            ui.startReusableNode()
            if (ui.inserting) {
                ui.createNode(factory)
            } else {
                ui.useNode()
            }
            NodeUpdater.set(composer, iconPolicy, setMeasurePolicy)
            NodeUpdater.set(composer, locals1, setLocals)
            if (ui.inserting || ui.rememberedValue() != hash1) {
                ComposeSupport.updateKeyHash(hash1, ui, hash1, setKeyHash)
            }
            NodeUpdater.set(composer, materialized1, setModifier)
            // The icon color follows the same flag: highlight when active, primary when inactive.
            IconViews.icon(
                DeviceIcons.tv(), null, empty.size(Dp(24.0f)),
                if (device.active) AppColors.Highlight else AppColors.Primary, composer, 432, 0
            )
            // Closes the 48 dp icon circle so the 16 dp spacer and the text column follow it in
            // the row.
            ui.end(true)
            Spacers.spacer(composer, empty.width(Dp(16.0f)))
            if (!(1.0f > 0.0)) {
                Failures.illegalArgument(ComposeSupport.weightMessage(1.0f, "invalid weight ", "; must be greater than zero"))
                return null
            }
            // Weight 1 lets the text column take the width between the icon and the trailing
            // actions column.
            val element = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
            val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
            val hash2 = ui.compoundKeyHash
            val locals2 = ui.currentLocals()
            val materialized2 = ComposeNodes.materializeModifier(composer, element)
            ui.startReusableNode()
            if (ui.inserting) {
                ui.createNode(factory)
            } else {
                ui.useNode()
            }
            NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
            NodeUpdater.set(composer, locals2, setLocals)
            if (ui.inserting || ui.rememberedValue() != hash2) {
                ComposeSupport.updateKeyHash(hash2, ui, hash2, setKeyHash)
            }
            NodeUpdater.set(composer, materialized2, setModifier)
            val nameSize = TextUnits.sp(16)
            val medium = TextWeight.medium
            // A missing device name shows "Android TV", and a missing model, on the next line,
            // shows "Dispositivo desconhecido".
            TextComposables.text(
                device.deviceName ?: "Android TV", null, AppColors.PrimaryText, nameSize, medium, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer, 200064, 0, 131026
            )
            val modelSize = TextUnits.sp(13)
            TextComposables.text(
                device.deviceModel ?: "Dispositivo desconhecido", null, AppColors.Primary, modelSize, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, composer, 3456, 0, 131058
            )
            val lastAccess = device.lastAccess
            // The last access line is added only when the value is present, prefixed with "Último
            // acesso: "; a null value leaves an empty group.
            if (lastAccess != null) {
                ui.startReplaceGroup(1946807585)
                val lastAccessText = InlineHelpers.prefixed("\u00daltimo acesso: ", lastAccess)
                val lastAccessSize = TextUnits.sp(12)
                TextComposables.text(
                    lastAccessText, null, AppColors.SecondaryText, lastAccessSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3456, 0,
                    131058
                )
            } else {
                ui.startReplaceGroup(1924448990)
            }
            ui.end(false)
            // Closes the text column so the actions column becomes the row's last child.
            ui.end(true)
            // The actions column aligns its children to the end, which right-aligns the badge and
            // the button.
            val actionsPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.end, composer, 48)
            val hash3 = ui.compoundKeyHash
            val locals3 = ui.currentLocals()
            val materialized3 = ComposeNodes.materializeModifier(composer, empty)
            ui.startReusableNode()
            if (ui.inserting) {
                ui.createNode(factory)
            } else {
                ui.useNode()
            }
            NodeUpdater.set(composer, actionsPolicy, setMeasurePolicy)
            NodeUpdater.set(composer, locals3, setLocals)
            if (ui.inserting || ui.rememberedValue() != hash3) {
                ComposeSupport.updateKeyHash(hash3, ui, hash3, setKeyHash)
            }
            NodeUpdater.set(composer, materialized3, setModifier)
            // The badge is tinted the chart-line color for an active device and error red
            // otherwise, both at 20 percent alpha; its text comes from a lambda built from the
            // device.
            val badgeColor = ColorValue.withAlpha(if (device.active) AppColors.ChartLine else AppColors.ErrorRed, 0.2f)
            Surfaces.surface(
                null, Shapes.rounded(4.0f), badgeColor, 0L, 0.0f, 0.0f, null,
                ComposableLambdas.remember(211421046, BadgeContent(device, 15), composer), composer,
                12582912, 121
            )
            Spacers.spacer(composer, empty.height(Dp(8.0f)))
            IconButtons.iconButton(
                onClick, empty.size(Dp(32.0f)), false, null, LazyLists.removeDeviceContent, composer,
                196656, 28
            )
            // Closes the actions column, then the outer row.
            ui.end(true)
            ui.end(true)
        }
        return Unit
    }
}
