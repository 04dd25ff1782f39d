/*
 * Renders one of five Compose bodies, chosen by kind: a device card (0), a VIP coupon redemption
 * panel (1), a user status or dismissible actions slot (2), user actions tied to an analytics
 * tracker (3), and a sports match card (every other kind, including the 4 set by the SportMatch
 * constructor). invoke reads the composer from p2 and the changed mask from p3, casts data and
 * model to the types its branch expects, and skips the body when the composer allows it. Each
 * layout node is opened, created or reused, then given measure policy, locals, composite key and
 * modifier in that order before its children, and every start is paired with an end. Click and
 * change callbacks are cached in the composer's remembered slots and rebuilt only when the input
 * they capture changes.
 */
package unnamed

import androidx.compose.foundation.layout.LayoutWeightElement
import flix.gratis.data.models.SportMatch
import flix.gratis.data.models.User
import flix.gratis.data.models.UserDevice
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.ZonedDateTime
import java.util.Date
import java.util.Locale
import kotlin.ranges.coerceAtMost
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.Dp

/**
 * Acts as a three-argument function so it can be handed to layouts as composable content; the
 * first argument is never read, the second must be a Composer and the third an Int changed mask.
 */
class ComposeScreenLambda2 : Function3<Any?, Any?, Any?, Any?> {
    // Selects which composable body invoke renders.
    val kind: Int
    /**
     * Each branch reads this flag its own way: accent instead of alert colours and a badge on the
     * device card, a disabled redeem button, dismissible actions instead of status in kind 2, the
     * highlighted action set in kind 3, and the active bell icon with alert tint on the match
     * card.
     */
    val highlighted: Boolean
    /**
     * Its runtime type must match the branch chosen by kind: UserDevice for 0, MutableBooleanState
     * for 1, DismissCallback for 2, AnalyticsTracker for 3 and SportMatch otherwise; a mismatch
     * fails with ClassCastException only when invoke runs.
     */
    val model: Any?
    val data: Any?
    constructor(highlighted: Boolean, data: Any?, model: Any?, kind: Int) {
        // This constructor checks nothing; the caller must pair kind with data and model objects
        // that the matching branch can cast, so errors appear during composition rather than here.
        this.kind = kind
        this.highlighted = highlighted
        this.data = data
        this.model = model
    }
    /**
     * Fixes kind to 4, which has no branch of its own and so falls into the match card branch of
     * invoke; data becomes the callback run when the alert icon is clicked.
     */
    constructor(model: SportMatch, highlighted: Boolean, data: () -> Unit) {
        this.kind = 4
        this.model = model
        this.highlighted = highlighted
        this.data = data
    }

    /**
     * Body for kind 3, kept apart from invoke; p1 is ignored, p2 must be the Composer and p3 the
     * changed mask, and the result is always Unit.
     */
    private fun userActionContent(p1: Any?, p2: Any?, p3: Any?): Any? {
        val user = data as User
        val tracker = model as AnalyticsTracker
        val composer = p2 as Composer
        val changed = p3 as Int
        // When the masked changed bits equal 16 and the composer reports it may skip, the previous
        // output is kept as it is and no groups are started, so both remembered actions stay
        // untouched.
        if ((changed and 0x11) == 16 && (composer as Composer).skipping()) {
            (composer as Composer).skipToGroupEnd()
        } else {
            // Sentinel that rememberedValue returns for a slot not yet written; comparing by
            // identity tells a first composition apart from a cached action.
            val empty = ComposerConstants.empty
            if (highlighted) {
                val active = composer as Composer
                // The two branches use different replace group keys, so toggling highlighted
                // throws away the other branch's remembered slot instead of reusing an action
                // built for the other variant.
                active.startReplaceGroup(-811131836)
                val trackerChanged = active.changedInstance(tracker)
                var action = active.rememberedValue()
                // Rebuilt when the tracker instance differs from the previous composition or the
                // slot is still empty; otherwise the same action object is passed down, which
                // keeps its identity stable between recompositions.
                if (trackerChanged || action === empty) {
                    // The integer passed next to the tracker is 10 here and 11 in the plain
                    // branch; what it selects is decided inside TrackerAction, not in this file.
                    action = TrackerAction(tracker, 10)
                    active.updateRememberedValue(action)
                }
                LockIcons.highlightedUserActions(user, action as Function0<*>, active, 0)
                // Closes the replace group opened above; every path through this method starts
                // exactly one group and ends it before returning.
                active.end(false)
            } else {
                val active = composer as Composer
                active.startReplaceGroup(-810952129)
                val trackerChanged = active.changedInstance(tracker)
                var action = active.rememberedValue()
                if (trackerChanged || action === empty) {
                    action = TrackerAction(tracker, 11)
                    active.updateRememberedValue(action)
                }
                // Plain variant: same caching rule as the highlighted branch, but the action
                // carries 11 and goes to the non-highlighted userActions.
                LockIcons.userActions(user, action as Function0<*>, active, 0)
                active.end(false)
            }
        }
        return Unit
    }

    /**
     * Dispatches on kind; every branch returns Unit after composing, except that the kind 0 and 1
     * branches return null if their weight check fails after throwIllegalArgument.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Hoisted once per call because several branches pass the same arrangement, alignment and
        // blank modifier into their row and column policies.
        val start = Arrangements.start
        val empty = ComposerConstants.empty
        val top = Arrangements.top
        val modifier = BlankModifier.instance
        when (kind) {
            0 -> {
                // Kind 0: data is the menu click callback and model the device whose name, model,
                // versions and last access are shown.
                val onMenu = data as Function0<*>
                val device = model as UserDevice
                val composer = p2 as Composer
                val changed = p3 as Int
                // Same skip rule as the other branches: when it holds, nothing below runs, so none
                // of the nodes or groups are opened.
                if ((changed and 0x11) == 16 && (composer as Composer).skipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // Outer row spans the full width with 16dp padding on every side; its children
                    // are the icon box, a spacer, the weighted text column and, for
                    // non-highlighted devices, the menu button.
                    val rowModifier = modifier.fillMaxWidth(1.0f).padding(Dp(16.0f))
                    val centerVertically = UiDefaults.centerVertically
                    // The measure policy is computed before the node starts because it is written
                    // into the node right after creation or reuse.
                    val rowPolicy = RowLayouts.policy(start, centerVertically, composer, 48)
                    val active = composer as Composer
                    // Key hash and locals are captured before startReusableNode so they describe
                    // this row's position in the composition.
                    val rowKey = active.compoundKeyHash
                    val rowLocals = active.currentLocals()
                    val rowMaterialized = ComposeUtils.materialize(composer, rowModifier)
                    val nodeFactory = NodeOps.nodeFactory
                    // Node emission pattern used for every layout below: start a reusable node,
                    // create one through the factory while inserting or reuse the existing one
                    // otherwise, then push policy, locals, key and modifier; skipping createNode
                    // while inserting would leave the updates with no node.
                    active.startReusableNode()
                    if (active.inserting) {
                        active.createNode(nodeFactory)
                    } else {
                        active.useNode()
                    }
                    val setPolicy = NodeOps.setMeasurePolicy
                    NodeUpdater.update(composer, rowPolicy, setPolicy)
                    val setLocals = NodeOps.setLocals
                    NodeUpdater.update(composer, rowLocals, setLocals)
                    val setKeyHash = NodeOps.setCompositeKeyHash
                    // The composite key is only written on insertion or when the remembered value
                    // differs from the current hash, which avoids rewriting an unchanged key on
                    // each recomposition.
                    if (active.inserting || active.rememberedValue() != rowKey) {
                        LayoutHelpers.updateCompositeKey(rowKey, active, rowKey, setKeyHash)
                    }
                    val setModifier = NodeOps.setModifier
                    NodeUpdater.update(composer, rowMaterialized, setModifier)
                    // The 48dp square box holds the device icon and gets a tinted rounded
                    // background.
                    val boxSize = modifier.size(Dp(48.0f))
                    val boxColor: Long
                    // The tint is the accent colour at 0.2 alpha for a highlighted device and the
                    // alert colour at 0.1 alpha otherwise, so the box colour matches the icon tint
                    // chosen below.
                    if (highlighted) {
                        boxColor = ColorUtils.withAlpha(Colors.accent, 0.2f)
                    } else {
                        boxColor = ColorUtils.withAlpha(Colors.alert, 0.1f)
                    }
                    // Rounded corners of 12dp; the box's own policy centres its single child.
                    val boxModifier = boxSize.background((boxColor).asColor(), DpHelper.rounded(12.0f))
                    val boxPolicy = BoxLayouts.policy(UiDefaults.center, false)
                    val boxKey = active.compoundKeyHash
                    val boxLocals = active.currentLocals()
                    val boxMaterialized = ComposeUtils.materialize(composer, boxModifier)
                    active.startReusableNode()
                    if (active.inserting) {
                        active.createNode(nodeFactory)
                    } else {
                        active.useNode()
                    }
                    NodeUpdater.update(composer, boxPolicy, setPolicy)
                    NodeUpdater.update(composer, boxLocals, setLocals)
                    if (active.inserting || active.rememberedValue() != boxKey) {
                        LayoutHelpers.updateCompositeKey(boxKey, active, boxKey, setKeyHash)
                    }
                    NodeUpdater.update(composer, boxMaterialized, setModifier)
                    // Model text is checked case-sensitively, with "TV" first: "Smart TV Stick"
                    // gets the TV icon, "TV Tablet" also gets the TV icon, "Galaxy Tablet" the
                    // tablet icon, and "tv box", any other text or null the smartphone icon.
                    val deviceModel = device.deviceModel
                    val icon: VectorIcon
                    if (deviceModel != null && deviceModel.contains("TV")) {
                        icon = TvIcons.tv()
                    } else {
                        val deviceModel1 = device.deviceModel
                        if (deviceModel1 != null && deviceModel1.contains("Tablet")) {
                            // The tablet vector is built on the first read that finds the shared
                            // field null and stored back, so later compositions reuse the same
                            // ImageVector instead of rebuilding the path.
                            var tablet = Icons4.tablet
                            if (tablet == null) {
                                // Built on a 24 by 24 viewport with a 24dp default size and a
                                // single solid black fill; the tint applied when drawing replaces
                                // that colour.
                                val builder = ImageVectorBuilder("Filled.Tablet", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                                val emptyPath = PathDefaults.emptyPath
                                val fill = SolidFill(ColorUtils.black)
                                // The first closed subpath traces the outer rounded body; the
                                // second, starting at (19,18), traces the inner rectangle from x 5
                                // to 19 and y 6 to 18.
                                val path = InlineHelpers.pathStart(21.0f, 4.0f, 3.0f, 4.0f)
                                path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                                path.verticalLineToRelative(12.0f)
                                path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                                path.horizontalLineToRelative(18.0f)
                                path.curveToRelative(1.1f, 0.0f, 1.99f, -0.9f, 1.99f, -2.0f)
                                path.lineTo(23.0f, 6.0f)
                                path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                                path.close()
                                path.moveTo(19.0f, 18.0f)
                                path.lineTo(5.0f, 18.0f)
                                path.lineTo(5.0f, 6.0f)
                                path.horizontalLineToRelative(14.0f)
                                path.verticalLineToRelative(12.0f)
                                path.close()
                                // The path nodes are added to the builder with the black fill
                                // before build, and the result is cached right after.
                                ImageVectorBuilder.addPath(builder, path.nodes, fill)
                                tablet = builder.build()
                                Icons4.tablet = tablet
                            }
                            icon = tablet
                        } else {
                            icon = ComposeUtils.smartphoneIcon()
                        }
                    }
                    // Same colour pair as the box background but at full opacity, so a highlighted
                    // device reads in the accent colour and others in the alert colour.
                    val tint = if (highlighted) Colors.accent else Colors.alert
                    // The icon is drawn at 24dp inside the 48dp box, leaving 12dp on each side
                    // under the box's centred policy.
                    IconView.draw(icon, null, modifier.size(Dp(24.0f)), tint, composer, 432, 0)
                    // end(true) closes the box node; the spacer and column that follow become
                    // siblings of the box inside the outer row.
                    active.end(true)
                    // A 16dp gap separates the icon box from the text column.
                    Spacers.spacer(composer, modifier.width(Dp(16.0f)))
                    if (!(1.0f > 0.0)) {
                        Preconditions.throwIllegalArgument(
                            LayoutHelpers.floatMessage(1.0f, "invalid weight ", "; must be greater than zero")
                        )
                        return null
                    }
                    // Weight 1 with fill lets the text column take all width the row has left
                    // after the box, spacer and optional menu button, pushing the button to the
                    // far edge.
                    val weightElement = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
                    // Vertical column, top arranged and start aligned, holding the name row, model
                    // line, info row and last access line.
                    val columnPolicy = ColumnLayouts.policy(top, UiDefaults.start, composer, 0)
                    val columnKey = active.compoundKeyHash
                    val columnLocals = active.currentLocals()
                    val columnMaterialized = ComposeUtils.materialize(composer, weightElement)
                    active.startReusableNode()
                    if (active.inserting) {
                        active.createNode(nodeFactory)
                    } else {
                        active.useNode()
                    }
                    NodeUpdater.update(composer, columnPolicy, setPolicy)
                    NodeUpdater.update(composer, columnLocals, setLocals)
                    if (active.inserting || active.rememberedValue() != columnKey) {
                        LayoutHelpers.updateCompositeKey(columnKey, active, columnKey, setKeyHash)
                    }
                    NodeUpdater.update(composer, columnMaterialized, setModifier)
                    // Name row: the device name with, for highlighted devices, a small badge after
                    // it.
                    val nameRowPolicy = RowLayouts.policy(start, centerVertically, composer, 48)
                    val nameRowKey = active.compoundKeyHash
                    val nameRowLocals = active.currentLocals()
                    val nameRowMaterialized = ComposeUtils.materialize(composer, modifier)
                    active.startReusableNode()
                    if (active.inserting) {
                        active.createNode(nodeFactory)
                    } else {
                        active.useNode()
                    }
                    NodeUpdater.update(composer, nameRowPolicy, setPolicy)
                    NodeUpdater.update(composer, nameRowLocals, setLocals)
                    if (active.inserting || active.rememberedValue() != nameRowKey) {
                        LayoutHelpers.updateCompositeKey(nameRowKey, active, nameRowKey, setKeyHash)
                    }
                    NodeUpdater.update(composer, nameRowMaterialized, setModifier)
                    // Fallback chain: the name if set, else the model, else the literal
                    // "Dispositivo"; a device with no name and model "Pixel 7" shows "Pixel 7".
                    val deviceName = device.deviceName ?: device.deviceModel ?: "Dispositivo"
                    TextLabel.show(
                        deviceName, null, Colors.textPrimary, TextSizes.sp(16), TextWeights.medium, 0L, null, null,
                        0L, 0, false, 0, 0, null, composer, 200064, 0, 131026
                    )
                    // The badge is emitted only for the highlighted device, behind an 8dp spacer,
                    // as a 4dp-rounded accent surface whose content comes from
                    // DeviceLambdas.badgeContent.
                    if (highlighted) {
                        active.startReplaceGroup(-1496469164)
                        Spacers.spacer(composer, modifier.width(Dp(8.0f)))
                        val accent = Colors.accent
                        SurfaceBox.surface(
                            null, DpHelper.rounded(4.0f), accent, 0L, 0.0f, 0.0f, null, DeviceLambdas.badgeContent,
                            composer, 12583296, 121
                        )
                    } else {
                        // The else branch opens an empty group with its own key so both branches
                        // keep the same group structure and each can end it the same way.
                        active.startReplaceGroup(-1511408591)
                    }
                    // The first end closes the badge group, the second closes the name row node.
                    active.end(false)
                    active.end(true)
                    // The model is shown as a secondary 14sp line only when present; a device with
                    // neither name nor model shows "Dispositivo" and no second line.
                    if (device.deviceModel != null) {
                        active.startReplaceGroup(-1102467329)
                        TextLabel.show(
                            device.deviceModel, null, Colors.textSecondary, TextSizes.sp(14), null, 0L, null, null,
                            0L, 0, false, 0, 0, null, composer, 3456, 0, 131058
                        )
                    } else {
                        active.startReplaceGroup(-1118123507)
                    }
                    active.end(false)
                    // Info row: Android version and app version on one line, sized at 12sp.
                    val infoRowPolicy = RowLayouts.policy(start, centerVertically, composer, 48)
                    val infoRowKey = active.compoundKeyHash
                    val infoRowLocals = active.currentLocals()
                    val infoRowMaterialized = ComposeUtils.materialize(composer, modifier)
                    active.startReusableNode()
                    if (active.inserting) {
                        active.createNode(nodeFactory)
                    } else {
                        active.useNode()
                    }
                    NodeUpdater.update(composer, infoRowPolicy, setPolicy)
                    NodeUpdater.update(composer, infoRowLocals, setLocals)
                    if (active.inserting || active.rememberedValue() != infoRowKey) {
                        LayoutHelpers.updateCompositeKey(infoRowKey, active, infoRowKey, setKeyHash)
                    }
                    NodeUpdater.update(composer, infoRowMaterialized, setModifier)
                    // The bullet separator is emitted only inside the Android branch, so with both
                    // values the row reads "Android 13 • App v2.1" and with only the app version
                    // just "App v2.1"; with only Android, a trailing " • " remains.
                    if (device.androidVersion != null) {
                        active.startReplaceGroup(490737712)
                        val androidText = InlineHelpers.concat("Android ", device.androidVersion)
                        val secondary = Colors.textSecondary
                        TextLabel.show(
                            androidText, null, secondary, TextSizes.sp(12), null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, composer, 3456, 0, 131058
                        )
                        TextLabel.show(
                            " • ", null, secondary, TextSizes.sp(12), null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            composer, 3462, 0, 131058
                        )
                    } else {
                        active.startReplaceGroup(474743944)
                    }
                    active.end(false)
                    // The app version is prefixed with "App v"; when it is null, the row can be
                    // empty apart from the Android text.
                    if (device.appVersion != null) {
                        active.startReplaceGroup(491219545)
                        TextLabel.show(
                            InlineHelpers.concat("App v", device.appVersion), null, Colors.textSecondary,
                            TextSizes.sp(12), null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131058
                        )
                    } else {
                        active.startReplaceGroup(474743944)
                    }
                    active.end(false)
                    // Closes the info row; the last access line below is a sibling inside the
                    // column.
                    active.end(true)
                    // The last access text is only emitted when the field is set; the raw string
                    // is the fallback shown if parsing or formatting throws.
                    if (device.lastAccess != null) {
                        active.startReplaceGroup(-1101344230)
                        var lastAccess: String = device.lastAccess!!
                        try {
                            // Parsing uses the device default locale and expects "yyyy-MM-dd
                            // HH:mm:ss"; text that does not match throws and is caught below,
                            // leaving the raw value shown.
                            val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(lastAccess)
                            val diff = Date().time - (date?.time ?: 0L)
                            // Integer division truncates each unit: a difference of 7,200,000 ms
                            // gives 120 minutes and 2 hours, which picks "Há 2 horas"; 90 minutes
                            // gives 1 hour, shown as "Há 1 horas".
                            val minutes = diff / 60000L
                            val hours = diff / 3600000L
                            val days = diff / 86400000L
                            val formatted: String
                            // Thresholds are checked from smallest to largest: under 5 minutes
                            // "Agora", under 60 minutes, under 24 hours, under 7 days, else an
                            // absolute date; a timestamp in the future gives a negative difference
                            // and so "Agora".
                            if (minutes < 5L) {
                                formatted = "Agora"
                            } else if (minutes < 60L) {
                                formatted = "Há ${minutes.toInt()} min"
                            } else if (hours < 24L) {
                                formatted = "Há ${hours.toInt()} horas"
                            } else if (days < 7L) {
                                formatted = "Há ${days.toInt()} dias"
                            } else {
                                // Seven or more days old: shown as a day/month/year date in the
                                // default locale rather than a relative phrase.
                                val format: DateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                                formatted = format.format(date)
                            }
                            lastAccess = formatted
                        } catch (e: Exception) {
                        }
                        // Prefix "Último acesso: " is added in both the parsed and the fallback
                        // case.
                        TextLabel.show(
                            "Último acesso: " + lastAccess, null, Colors.textSecondary, TextSizes.sp(12), null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131058
                        )
                    } else {
                        active.startReplaceGroup(-1118123507)
                    }
                    active.end(false)
                    // Closes the weighted text column so the menu button below is placed in the
                    // outer row, after the column.
                    active.end(true)
                    // Only non-highlighted devices get the menu button, which runs data when
                    // pressed; the highlighted device has no menu here.
                    if (!highlighted) {
                        active.startReplaceGroup(-830398533)
                        IconButtons.iconButton(onMenu, null, false, null, DeviceLambdas.menuButtonContent, composer, 196608, 30)
                    } else {
                        active.startReplaceGroup(-847534217)
                    }
                    active.end(false)
                    // Closes the outer row, balancing the first startReusableNode of this branch.
                    active.end(true)
                }
                return Unit
            }
            1 -> {
                // Kind 1: data takes the entered code when redeeming, and model holds the coupon
                // text, read through value as a String.
                val onRedeem = data as Function1<*, *>
                val state = model as MutableBooleanState
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && (composer as Composer).skipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // Outer column with 20dp padding on all sides: title row, hint text, then the
                    // input row with field and button.
                    val paddedModifier = modifier.padding(Dp(20.0f))
                    val columnPolicy = ColumnLayouts.policy(top, UiDefaults.start, composer, 0)
                    val active = composer as Composer
                    val columnKey = active.compoundKeyHash
                    val columnLocals = active.currentLocals()
                    val columnMaterialized = ComposeUtils.materialize(composer, paddedModifier)
                    val nodeFactory = NodeOps.nodeFactory
                    active.startReusableNode()
                    if (active.inserting) {
                        active.createNode(nodeFactory)
                    } else {
                        active.useNode()
                    }
                    val setPolicy = NodeOps.setMeasurePolicy
                    NodeUpdater.update(composer, columnPolicy, setPolicy)
                    val setLocals = NodeOps.setLocals
                    NodeUpdater.update(composer, columnLocals, setLocals)
                    val setKeyHash = NodeOps.setCompositeKeyHash
                    if (active.inserting || active.rememberedValue() != columnKey) {
                        LayoutHelpers.updateCompositeKey(columnKey, active, columnKey, setKeyHash)
                    }
                    val setModifier = NodeOps.setModifier
                    NodeUpdater.update(composer, columnMaterialized, setModifier)
                    val centerVertically = UiDefaults.centerVertically
                    // Title row: coupon icon in the accent colour, then the bold title text.
                    val titleRowPolicy = RowLayouts.policy(start, centerVertically, composer, 48)
                    val titleRowKey = active.compoundKeyHash
                    val titleRowLocals = active.currentLocals()
                    val titleRowMaterialized = ComposeUtils.materialize(composer, modifier)
                    active.startReusableNode()
                    if (active.inserting) {
                        active.createNode(nodeFactory)
                    } else {
                        active.useNode()
                    }
                    NodeUpdater.update(composer, titleRowPolicy, setPolicy)
                    NodeUpdater.update(composer, titleRowLocals, setLocals)
                    if (active.inserting || active.rememberedValue() != titleRowKey) {
                        LayoutHelpers.updateCompositeKey(titleRowKey, active, titleRowKey, setKeyHash)
                    }
                    NodeUpdater.update(composer, titleRowMaterialized, setModifier)
                    val couponIcon = CouponIcons.icon()
                    val accent = Colors.accent
                    IconView.draw(couponIcon, null, modifier.size(Dp(20.0f)), accent, composer, 3504, 0)
                    // The value returned here is used as the title's font size.
                    val titleSize = InlineHelpers.spacerAndSp(modifier, 8.0f, composer, 16)
                    val semiBold = TextWeights.semiBold
                    TextLabel.show(
                        "Resgatar Cupom VIP", null, Colors.textPrimary, titleSize, semiBold, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 200070, 0, 131026
                    )
                    DividerComposables.endNodeWithSpacer(active, true, modifier, 12.0f, composer)
                    val hintSize = TextSizes.sp(13)
                    // 13sp secondary hint explaining what the coupon does, separated from the
                    // input row by a 16dp spacer.
                    TextLabel.show(
                        "Insira o código do seu cupom para ativar ou estender seu plano VIP.", null,
                        Colors.textSecondary, hintSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3462,
                        0, 131058
                    )
                    Spacers.spacer(composer, modifier.height(Dp(16.0f)))
                    // Input row spans full width so the weighted field can stretch and the
                    // fixed-height button sits at the end.
                    val inputRowModifier = modifier.fillMaxWidth(1.0f)
                    val inputRowPolicy = RowLayouts.policy(start, centerVertically, composer, 48)
                    val inputRowKey = active.compoundKeyHash
                    val inputRowLocals = active.currentLocals()
                    val inputRowMaterialized = ComposeUtils.materialize(composer, inputRowModifier)
                    active.startReusableNode()
                    if (active.inserting) {
                        active.createNode(nodeFactory)
                    } else {
                        active.useNode()
                    }
                    NodeUpdater.update(composer, inputRowPolicy, setPolicy)
                    NodeUpdater.update(composer, inputRowLocals, setLocals)
                    if (active.inserting || active.rememberedValue() != inputRowKey) {
                        LayoutHelpers.updateCompositeKey(inputRowKey, active, inputRowKey, setKeyHash)
                    }
                    NodeUpdater.update(composer, inputRowMaterialized, setModifier)
                    // Current field text, read on every composition so the field always shows the
                    // state's latest value.
                    val value = state.value as String
                    if (!(1.0f > 0.0)) {
                        Preconditions.throwIllegalArgument(
                            LayoutHelpers.floatMessage(1.0f, "invalid weight ", "; must be greater than zero")
                        )
                        return null
                    }
                    // Weight 1 with fill makes the text field take all row width not used by the
                    // 12dp spacer and the button.
                    val weightElement = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
                    val fieldShape = DpHelper.rounded(12.0f)
                    val fieldColors = UiDefaults.textFieldColors(
                        0L, 0L, 0L, 0L, 0L, accent, accent, Colors.focusBorder, 0L, 0L, 0L, 0L, 0L, 0L, 0L, composer,
                        2147477247
                    )
                    // This slot has no key check, so the setter is created once for this position
                    // and then reused; it keeps pointing at the state passed on first composition.
                    var onValueChange = active.rememberedValue()
                    if (onValueChange === empty) {
                        onValueChange = StateSetter(15, state)
                        active.updateRememberedValue(onValueChange)
                    }
                    // The field uses ComposableLambdas.placeholder as its placeholder, the rounded
                    // shape and the accent-based colours built above; editing goes through the
                    // remembered setter into the state.
                    OutlinedInput.field(
                        value, onValueChange as Function1<*, *>, weightElement, false, false, null, null,
                        ComposableLambdas.placeholder, null, null, null, false, null, null, null, true, 0, 0,
                        fieldShape, fieldColors, composer, 12582960, 12582912, 1965944
                    )
                    Spacers.spacer(composer, modifier.width(Dp(12.0f)))
                    // The button is disabled while highlighted is set, and also when the text is
                    // blank: "" or "   " disable it, " AB12 " enables it.
                    val enabled = !highlighted && !(state.value as String).isBlank()
                    val buttonModifier = modifier.height(Dp(56.0f))
                    val buttonColors = ContainerColor.buttonColors(accent, 0L, composer, 14)
                    val buttonShape = DpHelper.rounded(12.0f)
                    // onClick is rebuilt when the redeem callback changes; the state object needs
                    // no check because the field updates its value, not the object.
                    val redeemChanged = active.changed(onRedeem)
                    var onClick = active.rememberedValue()
                    if (redeemChanged || onClick === empty) {
                        // The click action captures both the state and the redeem callback, so
                        // pressing the button works with the text current at click time.
                        onClick = CouponSubmitAction(1, state, onRedeem)
                        active.updateRememberedValue(onClick)
                    }
                    Buttons.button(
                        onClick as Function0<*>, buttonModifier, enabled, buttonShape, buttonColors, null, null, null,
                        ComposableLambdas.remember(-1856366762, ButtonContentLambda(highlighted, 3), composer),
                        composer, 805306416, 480
                    )
                    // Closes the input row, then the outer column, in reverse order of opening.
                    active.end(true)
                    active.end(true)
                }
                return Unit
            }
            2 -> {
                // Kind 2: data is the user shown, and model the callback run on dismiss.
                val user = data as User
                val dismiss = model as DismissCallback
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && (composer as Composer).skipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else if (highlighted) {
                    val active = composer as Composer
                    active.startReplaceGroup(194562440)
                    // The dismiss action is rebuilt only when the callback instance changes or the
                    // slot is still empty, matching the caching used in kind 3.
                    val dismissChanged = active.changedInstance(dismiss)
                    var action = active.rememberedValue()
                    if (dismissChanged || action === empty) {
                        action = DismissAction(dismiss, 0)
                        active.updateRememberedValue(action)
                    }
                    LockIcons.dismissibleUserActions(user, action as Function0<*>, active, 0)
                    active.end(false)
                } else {
                    val active = composer as Composer
                    active.startReplaceGroup(194774666)
                    // Non-highlighted path takes no callback, so no remembered slot is read or
                    // written here.
                    LockIcons.userStatus(user, active, 0)
                    active.end(false)
                }
                return Unit
            }
            // Kind 3 is handled by userActionContent with the same arguments, and its Unit result
            // is returned.
            3 -> return userActionContent(p1, p2, p3)
            else -> {
                // Match card: model is the match and data the callback run when the alert bell is
                // clicked.
                val match = model as SportMatch
                val onAlert = data as Function0<*>
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && (composer as Composer).skipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // Outer column with 16dp padding: header row, then the teams row with home
                    // team, score or time, and away team.
                    val paddedModifier = modifier.padding(Dp(16.0f))
                    val columnPolicy = ColumnLayouts.policy(top, UiDefaults.start, composer, 0)
                    val active = composer as Composer
                    val columnKey = active.compoundKeyHash
                    val columnLocals = active.currentLocals()
                    val columnMaterialized = ComposeUtils.materialize(composer, paddedModifier)
                    val nodeFactory = NodeOps.nodeFactory
                    active.startReusableNode()
                    if (active.inserting) {
                        active.createNode(nodeFactory)
                    } else {
                        active.useNode()
                    }
                    val setPolicy = NodeOps.setMeasurePolicy
                    NodeUpdater.update(composer, columnPolicy, setPolicy)
                    val setLocals = NodeOps.setLocals
                    NodeUpdater.update(composer, columnLocals, setLocals)
                    val setKeyHash = NodeOps.setCompositeKeyHash
                    if (active.inserting || active.rememberedValue() != columnKey) {
                        LayoutHelpers.updateCompositeKey(columnKey, active, columnKey, setKeyHash)
                    }
                    val setModifier = NodeOps.setModifier
                    NodeUpdater.update(composer, columnMaterialized, setModifier)
                    val headerModifier = modifier.fillMaxWidth(1.0f)
                    val centerVertically = UiDefaults.centerVertically
                    // Header row with space between its children, so the league text sits at the
                    // start and the bell at the end.
                    val headerPolicy = RowLayouts.policy(Arrangements.spaceBetween, centerVertically, composer, 54)
                    val headerKey = active.compoundKeyHash
                    val headerLocals = active.currentLocals()
                    val headerMaterialized = ComposeUtils.materialize(composer, headerModifier)
                    active.startReusableNode()
                    if (active.inserting) {
                        active.createNode(nodeFactory)
                    } else {
                        active.useNode()
                    }
                    NodeUpdater.update(composer, headerPolicy, setPolicy)
                    NodeUpdater.update(composer, headerLocals, setLocals)
                    if (active.inserting || active.rememberedValue() != headerKey) {
                        LayoutHelpers.updateCompositeKey(headerKey, active, headerKey, setKeyHash)
                    }
                    NodeUpdater.update(composer, headerMaterialized, setModifier)
                    // The league and country are joined with an em dash, e.g. "Serie A — Italy".
                    val leagueText = LayoutHelpers.join3(match.league, " — ", match.country)
                    val secondary = Colors.textSecondary
                    TextLabel.show(
                        leagueText, null, secondary, TextSizes.sp(11), null, 0L, null, null, 0L, 0, false, 1, 0, null,
                        composer, 3456, 3072, 122866
                    )
                    // The bell is shown for every status other than "finished", including "live",
                    // "upcoming", null and unknown values.
                    if (match.status != "finished") {
                        active.startReplaceGroup(605874202)
                        val alertIcon: VectorIcon
                        // A highlighted match uses the active alert icon; otherwise the outlined
                        // bell, which is built once and cached in a shared field the same way as
                        // the tablet icon.
                        if (highlighted) {
                            alertIcon = ComposeUtils.activeAlertIcon()
                        } else {
                            var notificationsNone = NotificationIcons.notificationsNone
                            if (notificationsNone == null) {
                                val builder = ImageVectorBuilder(
                                    "Filled.NotificationsNone", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0,
                                    false, 96
                                )
                                val emptyPath = PathDefaults.emptyPath
                                val fill = SolidFill(ColorUtils.black)
                                // The first subpath is the clapper under the bell; the second
                                // traces the outer bell body with its base; the third cuts out the
                                // inner hollow between x 8 and 16.
                                val path = LayoutHelpers.pathFrom(12.0f, 22.0f)
                                path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                                path.horizontalLineToRelative(-4.0f)
                                path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                                path.close()
                                path.moveTo(18.0f, 16.0f)
                                path.verticalLineToRelative(-5.0f)
                                path.curveToRelative(0.0f, -3.07f, -1.63f, -5.64f, -4.5f, -6.32f)
                                path.lineTo(13.5f, 4.0f)
                                path.curveToRelative(0.0f, -0.83f, -0.67f, -1.5f, -1.5f, -1.5f)
                                path.reflectiveCurveToRelative(-1.5f, 0.67f, -1.5f, 1.5f)
                                path.verticalLineToRelative(0.68f)
                                path.curveTo(7.64f, 5.36f, 6.0f, 7.92f, 6.0f, 11.0f)
                                path.verticalLineToRelative(5.0f)
                                path.lineToRelative(-2.0f, 2.0f)
                                path.verticalLineToRelative(1.0f)
                                path.horizontalLineToRelative(16.0f)
                                path.verticalLineToRelative(-1.0f)
                                path.lineToRelative(-2.0f, -2.0f)
                                path.close()
                                path.moveTo(16.0f, 17.0f)
                                path.lineTo(8.0f, 17.0f)
                                path.verticalLineToRelative(-6.0f)
                                path.curveToRelative(0.0f, -2.48f, 1.51f, -4.5f, 4.0f, -4.5f)
                                path.reflectiveCurveToRelative(4.0f, 2.02f, 4.0f, 4.5f)
                                path.verticalLineToRelative(6.0f)
                                path.close()
                                ImageVectorBuilder.addPath(builder, path.nodes, fill)
                                notificationsNone = builder.build()
                                NotificationIcons.notificationsNone = notificationsNone
                            }
                            alertIcon = notificationsNone
                        }
                        // The alert colour marks a match with an active alert, while the muted
                        // colour marks one without.
                        val alertTint = if (highlighted) Colors.alert else Colors.textMuted
                        val alertSize = modifier.size(Dp(20.0f))
                        // The click action is rebuilt only when the alert callback instance
                        // changes or the slot is empty.
                        val alertChanged = active.changed(onAlert)
                        var onClick = active.rememberedValue()
                        if (alertChanged || onClick === empty) {
                            onClick = ClickAction(onAlert, 13)
                            active.updateRememberedValue(onClick)
                        }
                        IconView.draw(
                            alertIcon, "Alerta",
                            androidx.compose.foundation.c.c(alertSize, false, null, onClick as Function0<*>, 7),
                            alertTint, composer, 48, 0
                        )
                    } else {
                        active.startReplaceGroup(595608335)
                    }
                    // Closes the alert group from either branch, so the header row can then be
                    // closed.
                    active.end(false)
                    DividerComposables.endNodeWithSpacer(active, true, modifier, 12.0f, composer)
                    val teamsModifier = modifier.fillMaxWidth(1.0f)
                    // Teams row spaced evenly: two weighted team columns with the unweighted score
                    // column between them.
                    val teamsPolicy = RowLayouts.policy(Arrangements.evenSpacing, centerVertically, composer, 54)
                    val teamsKey = active.compoundKeyHash
                    val teamsLocals = active.currentLocals()
                    val teamsMaterialized = ComposeUtils.materialize(composer, teamsModifier)
                    active.startReusableNode()
                    if (active.inserting) {
                        active.createNode(nodeFactory)
                    } else {
                        active.useNode()
                    }
                    NodeUpdater.update(composer, teamsPolicy, setPolicy)
                    NodeUpdater.update(composer, teamsLocals, setLocals)
                    if (active.inserting || active.rememberedValue() != teamsKey) {
                        LayoutHelpers.updateCompositeKey(teamsKey, active, teamsKey, setKeyHash)
                    }
                    NodeUpdater.update(composer, teamsMaterialized, setModifier)
                    val homeTeam = match.homeTeam
                    val homeLogo = match.homeLogo
                    val rowScope = RowWeightScope.instance
                    // The home column gets weight 1 and the away column below gets the same, so
                    // both share the width left after the score column equally.
                    ZeroBoxPolicy.teamColumn(homeTeam, homeLogo, RowWeightScope.weight(rowScope, modifier, 1.0f), composer, 0)
                    val centerHorizontally = UiDefaults.centerHorizontally
                    val scoreModifier = androidx.compose.foundation.layout.a.l(modifier, 8.0f, 0.0f, 2)
                    // Score column, centred horizontally, showing either the kick-off time or the
                    // score with a status label.
                    val scorePolicy = ColumnLayouts.policy(top, centerHorizontally, composer, 48)
                    val scoreKey = active.compoundKeyHash
                    val scoreLocals = active.currentLocals()
                    val scoreMaterialized = ComposeUtils.materialize(composer, scoreModifier)
                    active.startReusableNode()
                    if (active.inserting) {
                        active.createNode(nodeFactory)
                    } else {
                        active.useNode()
                    }
                    NodeUpdater.update(composer, scorePolicy, setPolicy)
                    NodeUpdater.update(composer, scoreLocals, setLocals)
                    if (active.inserting || active.rememberedValue() != scoreKey) {
                        LayoutHelpers.updateCompositeKey(scoreKey, active, scoreKey, setKeyHash)
                    }
                    NodeUpdater.update(composer, scoreMaterialized, setModifier)
                    // For an upcoming match, the start time is shown instead of a score; any other
                    // status, including live, finished or unknown, goes to the score branch.
                    if (match.status == "upcoming") {
                        active.startReplaceGroup(-1786422250)
                        val startTime = match.startTime!!
                        var timeText: String
                        try {
                            // The start time must be ISO zoned date-time text that includes an
                            // offset; any parse or format failure leaves the label empty rather
                            // than failing composition.
                            timeText = ZonedDateTime.parse(startTime).format(TimeFormats.matchTime())
                        } catch (e: Exception) {
                            timeText = ""
                        }
                        val timeSize = TextSizes.sp(18)
                        val semiBold = TextWeights.semiBold
                        TextLabel.show(
                            timeText, null, Colors.textPrimary, timeSize, semiBold, 0L, null, null, 0L, 0, false, 0, 0,
                            null, composer, 200064, 0, 131026
                        )
                        active.end(false)
                    } else {
                        // Score row: home score, a dash with 4dp horizontal padding, then the away
                        // score, with null scores shown as 0, so null and 2 read "0 - 2".
                        active.startReplaceGroup(-1786080134)
                        val resultRowPolicy = RowLayouts.policy(start, centerVertically, composer, 48)
                        val resultRowKey = active.compoundKeyHash
                        val resultRowLocals = active.currentLocals()
                        val resultRowMaterialized = ComposeUtils.materialize(composer, modifier)
                        active.startReusableNode()
                        if (active.inserting) {
                            active.createNode(nodeFactory)
                        } else {
                            active.useNode()
                        }
                        NodeUpdater.update(composer, resultRowPolicy, setPolicy)
                        NodeUpdater.update(composer, resultRowLocals, setLocals)
                        if (active.inserting || active.rememberedValue() != resultRowKey) {
                            LayoutHelpers.updateCompositeKey(resultRowKey, active, resultRowKey, setKeyHash)
                        }
                        NodeUpdater.update(composer, resultRowMaterialized, setModifier)
                        val homeScore = match.homeScore
                        val homeScoreText = (homeScore ?: 0).toString()
                        val scoreSize = TextSizes.sp(28)
                        val bold = TextWeights.bold
                        val primary = Colors.textPrimary
                        TextLabel.show(
                            homeScoreText, null, primary, scoreSize, bold, 0L, null, null, 0L, 0, false, 0, 0, null,
                            composer, 200064, 0, 131026
                        )
                        val separatorSize = TextSizes.sp(20)
                        TextLabel.show(
                            " - ", androidx.compose.foundation.layout.a.l(modifier, 4.0f, 0.0f, 2), secondary,
                            separatorSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3510, 0, 131056
                        )
                        val awayScore = match.awayScore
                        TextLabel.show(
                            (awayScore ?: 0).toString(), null, primary, TextSizes.sp(28), bold, 0L, null, null, 0L, 0,
                            false, 0, 0, null, composer, 200064, 0, 131026
                        )
                        // Closes the score row so the status label below sits under it in the
                        // score column.
                        active.end(true)
                        // A live match shows its minute in the alert colour, or "LIVE" when the
                        // minute is null.
                        if (match.status == "live") {
                            active.startReplaceGroup(-1785066651)
                            val minute = match.minute
                            TextLabel.show(
                                minute ?: "LIVE", null, Colors.alert, TextSizes.sp(12), TextWeights.semiBold, 0L, null,
                                null, 0L, 0, false, 0, 0, null, composer, 200064, 0, 131026
                            )
                            active.end(false)
                        } else {
                            // A finished match gets a small muted "FIM"; any other status gets an
                            // empty group and no label.
                            if (match.status == "finished") {
                                active.startReplaceGroup(-1784721001)
                                TextLabel.show(
                                    "FIM", null, Colors.textMuted, TextSizes.sp(10), null, 0L, null, null, 0L, 0, false,
                                    0, 0, null, composer, 3462, 0, 131058
                                )
                            } else {
                                active.startReplaceGroup(-1797819710)
                            }
                            active.end(false)
                        }
                        // Closes the outer score-branch replace group opened before the score row.
                        active.end(false)
                    }
                    // Closes the score column; the away team column that follows is its sibling in
                    // the teams row.
                    active.end(true)
                    ZeroBoxPolicy.teamColumn(
                        match.awayTeam, match.awayLogo, RowWeightScope.weight(rowScope, modifier, 1.0f), composer, 0
                    )
                    // Closes the teams row, then the outer column, balancing the two nodes opened
                    // at the start of this branch.
                    active.end(true)
                    active.end(true)
                }
                return Unit
            }
        }
    }
}
