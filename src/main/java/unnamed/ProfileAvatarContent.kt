/*
 * Renders one of two composable bodies for a profile editing screen, chosen by switchId. Variant 1
 * builds a scrolling form: a clickable round avatar, avatar category tabs, an optional search
 * field, a horizontal avatar list, a name field, a kids switch, rating and admin controls shown
 * only for non-kids profiles, and a code field. Variant 0 builds a horizontal lazy row whose item
 * content is a remembered ProfileRowContent. Both variants read MutableValue states held by the
 * caller and hand them to child lambdas, so edits travel back through those shared states.
 * Remembered values are read from the composer's slots in call order, so the sequence of
 * rememberedValue calls within a branch must stay the same on every recomposition.
 */
package unnamed

import android.net.Uri
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.HorizontalAlignElement
import coil.compose.SingletonAsyncImageKt
import flix.gratis.data.models.UserProfile
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * A two-argument function object that takes the composer and the changed flags; invoke returns
 * Unit in both variants.
 */
class ProfileAvatarContent : Function2<Any?, Any?, Any?> {
    /**
     * Selects the body invoke runs: the first constructor sets 1 (form) and the second sets 0
     * (row). Any non-zero value falls into the else branch, so only 0 selects the row.
     */
    @JvmField
    val switchId: Int

    /**
     * Picked image URI. The form reads it first when choosing the avatar image, and both variants
     * pass it to child lambdas.
     */
    @JvmField
    val avatarUri: MutableValue

    /**
     * Typed Any because its content depends on the constructor: an ActivityLauncher in the form
     * variant and a StateValue in the row variant. invoke casts it back to match.
     */
    @JvmField
    val onClose: Any

    /**
     * A List of avatars in the form variant and a StateValue in the row variant.
     */
    @JvmField
    val profileTypes: Any

    /**
     * A UserProfile in the form variant and an ItemHandler in the row variant.
     */
    @JvmField
    val userProfile: Any

    /**
     * The kids switch state in the form variant and an ItemContext in the row variant.
     */
    @JvmField
    val kidsEnabled: Any

    /**
     * The rating state in the form variant and a ProfileScreenModel in the row variant.
     */
    @JvmField
    val ageRating: Any

    /**
     * The admin switch state in the form variant and an ItemNavigator in the row variant.
     */
    @JvmField
    val adminEnabled: Any

    /**
     * The code field state in the form variant and an ItemCallbacks in the row variant.
     */
    @JvmField
    val displayName: Any

    /**
     * Stored avatar URL, used only when avatarUri holds null. It is also passed to the
     * avatar-picking lambdas.
     */
    @JvmField
    val fallbackAvatarUrl: MutableValue

    /**
     * Text state of the name field in the form. The row variant only forwards it to
     * ProfileRowContent.
     */
    @JvmField
    val nameInput: MutableValue

    /**
     * Builds the form variant. Each Any-typed field keeps the concrete type listed here, and the
     * casts in the else branch of invoke depend on that.
     */
    constructor(
        onClose: ActivityLauncher,
        profileTypes: List<*>,
        userProfile: UserProfile,
        avatarUri: MutableValue,
        fallbackAvatarUrl: MutableValue,
        nameInput: MutableValue,
        kidsEnabled: MutableValue,
        ageRating: MutableValue,
        adminEnabled: MutableValue,
        displayName: MutableValue
    ) {
        this.switchId = 1
        this.onClose = onClose
        this.profileTypes = profileTypes
        this.userProfile = userProfile
        this.avatarUri = avatarUri
        this.fallbackAvatarUrl = fallbackAvatarUrl
        this.nameInput = nameInput
        this.kidsEnabled = kidsEnabled
        this.ageRating = ageRating
        this.adminEnabled = adminEnabled
        this.displayName = displayName
    }

    /**
     * Builds the row variant. The same fields carry unrelated objects here (userProfile holds an
     * ItemHandler, for example), so a field must always be read with the cast its own branch uses.
     */
    constructor(
        avatarUri: MutableValue,
        onClose: StateValue,
        profileTypes: StateValue,
        userProfile: ItemHandler,
        kidsEnabled: ItemContext,
        ageRating: ProfileScreenModel,
        adminEnabled: ItemNavigator,
        displayName: ItemCallbacks,
        fallbackAvatarUrl: MutableValue,
        nameInput: MutableValue
    ) {
        this.switchId = 0
        this.avatarUri = avatarUri
        this.onClose = onClose
        this.profileTypes = profileTypes
        this.userProfile = userProfile
        this.kidsEnabled = kidsEnabled
        this.ageRating = ageRating
        this.adminEnabled = adminEnabled
        this.displayName = displayName
        this.fallbackAvatarUrl = fallbackAvatarUrl
        this.nameInput = nameInput
    }

    /**
     * Composes the selected variant. The composer arrives as Any and the changed flags as a boxed
     * Int, and both are cast before use.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // Sentinel that rememberedValue returns for a slot with nothing stored yet. Every remember
        // step below compares against it by identity.
        val empty = ComposerCompanion.empty
        when (switchId) {
            0 -> {
                // These casts match the second constructor. A form object never reaches this
                // branch because its switchId is 1.
                val firstState = onClose as StateValue
                val secondState = profileTypes as StateValue
                val handler = userProfile as ItemHandler
                val context = kidsEnabled as ItemContext
                val screenModel = ageRating as ProfileScreenModel
                val navigator = adminEnabled as ItemNavigator
                val callbacks = displayName as ItemCallbacks
                val composer = composerArg as Composer
                // When the low two bits of the changed flags equal 2 and the composer reports it
                // may skip, the row is skipped and the previous output kept. For example, flags 6
                // give 6 and 3 = 2, so the row is skipped, while flags 1 give 1 and the row
                // recomposes.
                if (((changedArg as Int) and 3) == 2 && (composer as Composer).isSkipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val padding = androidx.compose.foundation.layout.a.a(12.0f, 2)
                    // Items are spaced 8 dp apart and aligned with LayoutFunction.horizontalAlign.
                    val arrangement = SpacedArrangement(8.0f, true, LayoutFunction.horizontalAlign)
                    val composerImpl = composer as Composer
                    val avatarUri = this.avatarUri
                    // The row lambda is rebuilt when any captured state or handler changes.
                    // callbacks is part of this check too, so a new callbacks instance rebuilds
                    // the lambda.
                    val changed = composerImpl.changed(avatarUri) or composerImpl.changed(firstState) or
                            composerImpl.changed(secondState) or composerImpl.changedInstance(handler) or
                            composerImpl.changedInstance(context) or composerImpl.changedInstance(screenModel) or
                            composerImpl.changedInstance(navigator) or composerImpl.changedInstance(callbacks)
                    // Holds either the lambda stored on the previous pass or the empty sentinel on
                    // first composition.
                    var content = composerImpl.rememberedValue()
                    if (changed || content === empty) {
                        // The states go in as secondState then firstState, the reverse of the
                        // order they were read above. Keep this order matched to
                        // ProfileRowContent's parameters when editing the call.
                        val rowContent = ProfileRowContent(
                            avatarUri, secondState, firstState, handler, context, screenModel, navigator,
                            callbacks, this.fallbackAvatarUrl, this.nameInput
                        )
                        // Storing the new lambda lets later passes reuse it as long as nothing in
                        // the changed check differs.
                        composerImpl.updateRememberedValue(rowContent)
                        content = rowContent
                    }
                    // The lazy row gets the padding and spacing built above plus the remembered
                    // content lambda, which supplies its items.
                    LazyLists.lazyRow(
                        null, null, padding, arrangement, null, null, false,
                        content as Function1<Any?, Unit>, composerImpl, 24960, 235
                    )
                }
                return Unit
            }

            else -> {
                val policy = EqualityPolicy.STRUCTURAL
                val launcher = onClose as ActivityLauncher
                val avatars = profileTypes as List<*>
                val profile = userProfile as UserProfile
                val kids = kidsEnabled as MutableValue
                val rating = ageRating as MutableValue
                val admin = adminEnabled as MutableValue
                val code = displayName as MutableValue
                val composer = composerArg as Composer
                // Same skip rule as the row variant: low bits equal to 2 with a skipping composer
                // leave the previous form in place.
                if (((changedArg as Int) and 3) == 2 && (composer as Composer).isSkipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // Scrollable column holding the whole form
                    val columnAlignment = Alignments.centerHorizontally
                    // Scroll state kept across recompositions. The column scrolls vertically with
                    // it, so the form can be taller than its viewport.
                    val scrollState = UiHelpers.rememberScroll(composer)
                    val root = ModifierRoot.INSTANCE
                    val scrollModifier = UiHelpers.verticalScroll(root, scrollState)
                    // Column children are stacked from the top and centred horizontally.
                    val columnPolicy = ColumnMeasure.measurePolicy(Arrangements.top, columnAlignment, composer, 48)
                    val composerImpl = composer as Composer
                    // Every layout node below follows one sequence. It captures the key hash,
                    // locals and materialized modifier, then starts a reusable node: it creates
                    // the node while inserting and reuses the existing one otherwise. Next it sets
                    // the measure policy, locals, key hash and modifier. Children follow, and
                    // end(true) closes the node. Each node must be opened and closed in this order
                    // so the composer's node bookkeeping stays balanced.
                    val columnKeyHash = composerImpl.compoundKeyHash
                    val columnLocals = composerImpl.currentLocals()
                    val columnModifier = ModifierMaterializer.materialize(composer, scrollModifier)
                    val nodeFactory = NodeSetters.constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = NodeSetters.setLocals
                    NodeUpdater.set(composer, columnLocals, setLocals)
                    val setKeyHash = NodeSetters.setKeyHash
                    // The key hash is written only on insertion or when the stored value differs
                    // from the current hash, so an unchanged node skips the update.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                        ComposeSupport.updateKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    val setModifier = NodeSetters.setModifier
                    NodeUpdater.set(composer, columnModifier, setModifier)

                    // Round avatar that opens the picker when clicked
                    val avatarBoxModifier = ShapeModifiers.clip(
                        root.size(Dp(100.0f)), ShapeSet.circle
                    )
                    // The avatar box is a 100 dp circle clip with a gray background at 30 percent
                    // alpha.
                    val avatarBackground = ColorValues.copyAlpha(ColorValues.GRAY, 0.3f)
                    val rectangle = ShapeModifiers.RECTANGLE
                    val backgroundModifier = avatarBoxModifier.background((avatarBackground).asColor(), rectangle)
                    // The click action is rebuilt only when a different launcher instance arrives,
                    // so a new launcher is never paired with an action built from the old one.
                    val changedLauncher = composerImpl.changedInstance(launcher)
                    var pickAction = composerImpl.rememberedValue()
                    if (changedLauncher || pickAction === empty) {
                        // LaunchAction wraps the launcher with argument 1. The result is passed,
                        // together with the background modifier, into the call that builds
                        // clickableModifier.
                        pickAction = LaunchAction(launcher, 1)
                        composerImpl.updateRememberedValue(pickAction)
                    }
                    val clickableModifier = androidx.compose.foundation.c.c(
                        backgroundModifier, false, null, pickAction as Function0<Unit>, 7
                    )
                    val boxAlignment = Alignments.center
                    // The box centres its children. The image node is emitted first and the dark
                    // overlay node after it, both inside the circle.
                    val boxPolicy = BoxLayout.measurePolicy(boxAlignment, false)
                    val boxKeyHash = composerImpl.compoundKeyHash
                    val boxLocals = composerImpl.currentLocals()
                    val boxModifier = ModifierMaterializer.materialize(composer, clickableModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    NodeUpdater.set(composer, boxPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, boxLocals, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
                        ComposeSupport.updateKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, boxModifier, setModifier)
                    val avatarUri = this.avatarUri
                    // Picked image first, then the stored URL, then a generated avatar
                    var image: Any? = avatarUri.value as Uri?
                    val fallbackAvatarUrl = this.fallbackAvatarUrl
                    // Fallback chain: use the picked Uri, then the stored URL string, then a fixed
                    // avatar-service prefix followed by profile.name. For example, with both
                    // states null, a profile named X is shown with the generated image whose seed
                    // is X.
                    if (image == null) {
                        image = fallbackAvatarUrl.value as String?
                        if (image == null) {
                            image = CommonHelpers.concat("https://api.dicebear.com/7.x/avataaars/png?seed=", profile.name)
                        }
                    }
                    // The image and the overlay share this modifier, so both fill the 100 dp box.
                    val fillMax: FillElement = Modifier.fillMaxSize()
                    // image may be a Uri or a String URL at this point. It is loaded cropped to
                    // fill the circle.
                    SingletonAsyncImageKt.AsyncImage_gl8XCv8(
                        image, "Avatar", fillMax, null, null, null, ScaleModes.crop, 0.0f,
                        null, 0, false, null, composer, 1573296, 0, 4024
                    )

                    // Darkened overlay with the camera icon
                    val black = ColorValues.BLACK
                    // The overlay is black at 40 percent alpha across the whole box, and the
                    // camera icon is drawn inside it.
                    val shadeModifier = fillMax.background((ColorValues.copyAlpha(black, 0.4f)).asColor(), rectangle)
                    val shadePolicy = BoxLayout.measurePolicy(boxAlignment, false)
                    val shadeKeyHash = composerImpl.compoundKeyHash
                    val shadeLocals = composerImpl.currentLocals()
                    val shadeNodeModifier = ModifierMaterializer.materialize(composer, shadeModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    NodeUpdater.set(composer, shadePolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, shadeLocals, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != shadeKeyHash) {
                        ComposeSupport.updateKeyHash(shadeKeyHash, composerImpl, shadeKeyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, shadeNodeModifier, setModifier)
                    // The icon is built once and stored in IconCache.photoCamera. Later passes
                    // reuse the cached object instead of rebuilding the paths.
                    var cameraIcon: VectorIcon? = IconCache.photoCamera
                    if (cameraIcon == null) {
                        // The viewport is 24 by 24, and every path coordinate below is in that
                        // space.
                        val builder = VectorBuilder("Filled.PhotoCamera", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val emptyPath = VectorDefaults.emptyPath
                        val lensFill = SolidBrush(black)
                        val lens = ArrayList<Any?>(32)
                        // Lens circle: move to the centre (12,12) and step left 3.2 to (8.8,12).
                        // Two half arcs of radius 3.2, each spanning 6.4, then go to (15.2,12) and
                        // back, closing a circle of diameter 6.4.
                        lens.add(PathMove(12.0f, 12.0f))
                        lens.add(PathRelativeMove(-3.2f, 0.0f))
                        lens.add(PathRelativeArc(3.2f, 3.2f, 0.0f, true, true, 6.4f, 0.0f))
                        lens.add(PathRelativeArc(3.2f, 3.2f, 0.0f, true, true, -6.4f, 0.0f))
                        VectorBuilder.addPath(builder, lens, lensFill)
                        val bodyFill = SolidBrush(black)
                        // Camera body outline starts at (9,2) and traces the top bump and the
                        // frame with corners of radius 2. The second subpath starts at (12,17) and
                        // goes through (7,12), (12,7) and (17,12), tracing a circle of radius 5
                        // around (12,12).
                        val body = CommonHelpers.pathMoveLine(9.0f, 2.0f, 7.17f, 4.0f)
                        body.lineTo(4.0f, 4.0f)
                        body.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        body.verticalLineToRelative(12.0f)
                        body.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        body.horizontalLineToRelative(16.0f)
                        body.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        body.lineTo(22.0f, 6.0f)
                        body.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                        body.horizontalLineToRelative(-3.17f)
                        body.lineTo(15.0f, 2.0f)
                        body.lineTo(9.0f, 2.0f)
                        body.close()
                        body.moveTo(12.0f, 17.0f)
                        body.curveToRelative(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f)
                        body.reflectiveCurveToRelative(2.24f, -5.0f, 5.0f, -5.0f)
                        body.reflectiveCurveToRelative(5.0f, 2.24f, 5.0f, 5.0f)
                        body.reflectiveCurveToRelative(-2.24f, 5.0f, -5.0f, 5.0f)
                        body.close()
                        VectorBuilder.addPath(builder, body.nodes, bodyFill)
                        cameraIcon = builder.build()
                        IconCache.photoCamera = cameraIcon
                    }
                    val white = ColorValues.WHITE
                    // The icon is tinted white, and the string passed here is its content
                    // description.
                    IconView.icon(cameraIcon, "Mudar foto", null, white, composer, 3120, 4)
                    // The first end closes the overlay node and the second closes the avatar box.
                    // The column stays open for the remaining controls.
                    composerImpl.end(true)
                    composerImpl.end(true)
                    SpacerView.spacer(composer, root.height(Dp(24.0f)))

                    // Avatar category tabs
                    var selectedTabState = composerImpl.rememberedValue()
                    if (selectedTabState === empty) {
                        selectedTabState = StateFactory.mutableStateOf("Humanos", policy)
                        composerImpl.updateRememberedValue(selectedTabState)
                    }
                    val selectedTab = selectedTabState as MutableValue
                    val tabs = listOf("Humanos", "Rob\u00f4s", "Kids", "Emoji", "Biblioteca")
                    // Search text state, created once and starting empty.
                    var searchState = composerImpl.rememberedValue()
                    if (searchState === empty) {
                        searchState = StateFactory.mutableStateOf("", policy)
                        composerImpl.updateRememberedValue(searchState)
                    }
                    val search = searchState as MutableValue
                    val titleSize = UiHelpers.sp(14)
                    val titleWeight = FontWeights.medium
                    val titleAlignment = Alignments.start
                    TextView.text(
                        "Trocar Avatar", HorizontalAlignElement(titleAlignment), white, titleSize, titleWeight, 0L, null,
                        null, 0L, 0, false, 0, 0, null, composer, 200070, 0, 131024
                    )
                    // indexOf maps the selected name to its tab position; for example, Kids gives
                    // 2. A name that is not in tabs would give -1.
                    val selectedIndex = tabs.indexOf(selectedTab.value as String)
                    val tabColor = ColorValues.ACCENT
                    val containerColor = (composerImpl.consume(ThemeLocals.colorScheme) as ThemePalette).primary
                    // Tab items come from AvatarTabItems, which receives the tab list and the
                    // selected tab state.
                    TabRows.scrollableTabRow(
                        selectedIndex, root.fillMaxWidth(1.0f), tabColor, containerColor,
                        0.0f, null, ComposableLambdas.tabDivider,
                        ComposableLambdaFactory.remember(1914156196, AvatarTabItems(tabs, selectedTab, 1), composer),
                        composer, 14180784
                    )
                    SpacerView.spacer(composer, root.height(Dp(12.0f)))

                    // The search field is hidden on the library tab
                    if (selectedTab.value as String != "Biblioteca") {
                        composerImpl.startReplaceGroup(408335357)
                        val query = search.value as String
                        val searchModifier = root.fillMaxWidth(1.0f)
                        var onSearchChange = composerImpl.rememberedValue()
                        if (onSearchChange === empty) {
                            // Remembered without keys. The handler holds the state objects rather
                            // than their current values, so it needs no rebuild when they change.
                            onSearchChange = AvatarPicker(search, selectedTab, fallbackAvatarUrl, avatarUri)
                            composerImpl.updateRememberedValue(onSearchChange)
                        }
                        TextFields.outlinedTextField(
                            query, onSearchChange as Function1<Any?, Unit>, searchModifier, false, null,
                            ComposableLambdas.searchLabel,
                            ComposableLambdaFactory.remember(
                                -1200461776,
                                SearchFieldIcon(1, search, selectedTab, fallbackAvatarUrl, avatarUri),
                                composer
                            ),
                            null, null, null, true, 0, 0, null, null, composer, 806879664, 12582912, 8256952
                        )
                        SpacerView.spacer(composer, root.height(Dp(12.0f)))
                    } else {
                        // Empty group standing in for the hidden search field. The same key is
                        // used for the empty branch of the rating section.
                        composerImpl.startReplaceGroup(379728030)
                    }
                    composerImpl.end(false)

                    // Horizontal list of selectable avatars
                    val avatarRowModifier = root.fillMaxWidth(1.0f).height(Dp(80.0f))
                    val rowArrangement = SpacedArrangement(12.0f, true, LayoutFunction.horizontalAlign)
                    val centerVertically = Alignments.centerVertically
                    // Avatar item content is rebuilt only when a different avatars list instance
                    // arrives. The states it captures are the same objects on every pass.
                    val changedAvatars = composerImpl.changedInstance(avatars)
                    var avatarItems = composerImpl.rememberedValue()
                    if (changedAvatars || avatarItems === empty) {
                        avatarItems = AvatarPicker(avatars, selectedTab, fallbackAvatarUrl, avatarUri)
                        composerImpl.updateRememberedValue(avatarItems)
                    }
                    // The row is full width and 80 dp tall, with 12 dp gaps and items centred
                    // vertically.
                    LazyLists.lazyRow(
                        avatarRowModifier, null, null, rowArrangement, centerVertically, null, false,
                        avatarItems as Function1<Any?, Unit>, composer, 221190, 206
                    )
                    SpacerView.spacer(composer, root.height(Dp(24.0f)))

                    val nameInput = this.nameInput
                    val name = nameInput.value as String
                    val nameModifier = root.fillMaxWidth(1.0f)
                    var onNameChange = composerImpl.rememberedValue()
                    if (onNameChange === empty) {
                        // StateSetter with code 21, bound to nameInput. The same class is built
                        // with codes 22, 23 and 24 below for the rating, admin and code states.
                        onNameChange = StateSetter(21, nameInput)
                        composerImpl.updateRememberedValue(onNameChange)
                    }
                    TextFields.outlinedTextField(
                        name, onNameChange as Function1<Any?, Unit>, nameModifier, false, null, ComposableLambdas.nameLabel,
                        null, null, null, null, false, 0, 0, null, null, composer, 1573296, 0, 8388536
                    )
                    SpacerView.spacer(composer, root.height(Dp(16.0f)))

                    // Kids profile switch row
                    val kidsRowModifier = root.fillMaxWidth(1.0f)
                    val rowStart = Arrangements.start
                    // The kids row lays the switch and its label out from the start, centred
                    // vertically.
                    val kidsRowPolicy = RowLayout.measurePolicy(rowStart, centerVertically, composer, 48)
                    val kidsRowKeyHash = composerImpl.compoundKeyHash
                    val kidsRowLocals = composerImpl.currentLocals()
                    val kidsRowNodeModifier = ModifierMaterializer.materialize(composer, kidsRowModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    NodeUpdater.set(composer, kidsRowPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, kidsRowLocals, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != kidsRowKeyHash) {
                        ComposeSupport.updateKeyHash(kidsRowKeyHash, composerImpl, kidsRowKeyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, kidsRowNodeModifier, setModifier)
                    val kidsChecked = kids.value as Boolean
                    var onKidsChange = composerImpl.rememberedValue()
                    if (onKidsChange === empty) {
                        // ToggleAction receives the rating state as well as the kids state.
                        onKidsChange = ToggleAction(kids, rating, 8)
                        composerImpl.updateRememberedValue(onKidsChange)
                    }
                    Toggles.toggle(kidsChecked, onKidsChange as Function1<Any?, Unit>, null, false, null, composer, 48)
                    TextView.text(
                        "Perfil Kids", null, white, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 390, 0, 131066
                    )
                    // Closes the kids row node.
                    composerImpl.end(true)

                    // Rating and admin options only apply to non-kids profiles
                    if (!(kids.value as Boolean)) {
                        composerImpl.startReplaceGroup(412022001)
                        SpacerView.spacer(composer, root.height(Dp(8.0f)))
                        TextView.text(
                            CommonHelpers.formatNumber((rating.value as Number).toInt(), "Classifica\u00e7\u00e3o: ", "+"),
                            null, white, UiHelpers.sp(14), null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            composer, 3456, 0, 131058
                        )
                        // The rating is truncated to an Int before becoming the slider value; for
                        // example, 12.7 gives 12 and then 12.0f. The range is fixed at 0 to 18.
                        val ratingValue = (rating.value as Number).toInt().toFloat()
                        val range: ClosedFloatingPointRange<Float> = 0.0f..18.0f
                        val sliderModifier = root.fillMaxWidth(1.0f)
                        var onRatingChange = composerImpl.rememberedValue()
                        if (onRatingChange === empty) {
                            // Code 22 binds this setter to the rating state that the text and
                            // slider read.
                            onRatingChange = StateSetter(22, rating)
                            composerImpl.updateRememberedValue(onRatingChange)
                        }
                        Sliders.slider(
                            ratingValue, onRatingChange as Function1<Any?, Unit>, sliderModifier, false, range, 5,
                            null, null, null, composer, 197040, 456
                        )
                        val adminRowModifier = root.fillMaxWidth(1.0f)
                        val adminRowPolicy = RowLayout.measurePolicy(rowStart, centerVertically, composer, 48)
                        val adminRowKeyHash = composerImpl.compoundKeyHash
                        val adminRowLocals = composerImpl.currentLocals()
                        val adminRowNodeModifier = ModifierMaterializer.materialize(composer, adminRowModifier)
                        composerImpl.startReusableNode()
                        if (composerImpl.inserting) {
                            composerImpl.createNode(nodeFactory)
                        } else {
                            composerImpl.useNode()
                        }
                        NodeUpdater.set(composer, adminRowPolicy, setMeasurePolicy)
                        NodeUpdater.set(composer, adminRowLocals, setLocals)
                        if (composerImpl.inserting || composerImpl.rememberedValue() != adminRowKeyHash) {
                            ComposeSupport.updateKeyHash(adminRowKeyHash, composerImpl, adminRowKeyHash, setKeyHash)
                        }
                        NodeUpdater.set(composer, adminRowNodeModifier, setModifier)
                        val adminChecked = admin.value as Boolean
                        var onAdminChange = composerImpl.rememberedValue()
                        if (onAdminChange === empty) {
                            onAdminChange = StateSetter(23, admin)
                            composerImpl.updateRememberedValue(onAdminChange)
                        }
                        Toggles.toggle(adminChecked, onAdminChange as Function1<Any?, Unit>, null, false, null, composer, 48)
                        TextView.text(
                            "Administrador (Pode gerenciar perfis)", null, white, 0L, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, composer, 390, 0, 131066
                        )
                        // Closes the admin row node.
                        composerImpl.end(true)
                    } else {
                        composerImpl.startReplaceGroup(379728030)
                    }
                    // Closes whichever replace group the kids check opened.
                    composerImpl.end(false)
                    SpacerView.spacer(composer, root.height(Dp(8.0f)))

                    val codeValue = code.value as String
                    val codeModifier = root.fillMaxWidth(1.0f)
                    val keyboard = KeyboardSpec(8, 0, 123)
                    var onCodeChange = composerImpl.rememberedValue()
                    if (onCodeChange === empty) {
                        onCodeChange = StateSetter(24, code)
                        composerImpl.updateRememberedValue(onCodeChange)
                    }
                    // The code field uses the KeyboardSpec built above, unlike the name and search
                    // fields.
                    TextFields.outlinedTextField(
                        codeValue, onCodeChange as Function1<Any?, Unit>, codeModifier, false, null,
                        ComposableLambdas.codeLabel, null, null, keyboard, null, false, 0, 0, null, null,
                        composer, 1573296, 196608, 8355768
                    )
                    // Closes the scrolling column opened at the top of the form.
                    composerImpl.end(true)
                }
                return Unit
            }
        }
    }
}
