/*
 * Draws a photo adjustment screen in two composable stages. Mode 0 wraps a full-size surface
 * around a second instance in mode 1. Mode 1 lays out a column holding a header row, a preview
 * box, a hint panel, a bottom button and a footer. Mode 1 emits each layout node by hand: it
 * starts a reusable node, creates or reuses it, writes its measure policy, locals, key hash and
 * modifier, adds the children, then ends it. The gesture handler, the image layer block and the
 * bottom-button action are kept in composer slots, and both vector icons are built once into
 * static fields.
 */
package unnamed

import android.net.Uri
import coil.compose.SingletonAsyncImageKt
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Serves as a composable body that takes the composer and the changed flags as Any?. The mode
 * field selects the stage, and every other field is copied as is into the mode 1 instance that
 * mode 0 builds.
 */
class PhotoAdjustContent(
    @JvmField val onBackClick: () -> Unit,
    @JvmField val onSaveClick: () -> Unit,
    @JvmField val adjustState: AdjustState,
    @JvmField val offsetState: OffsetState,
    @JvmField val imageUri: Uri,
    @JvmField val mode: Int
) : (Any?, Any?) -> Any? {
    /**
     * The casts throw ClassCastException unless the first argument is a Composer and the second an
     * Int, and both branches return Unit.
     */
    override fun invoke(composerObject: Any?, changedObject: Any?): Any? {
        // Only 0 picks the surface stage, and any other mode, such as 1 or 7, falls through to the
        // layout stage.
        when (mode) {
            0 -> {
                val composer = composerObject as Composer
                // Skipping needs both conditions: the low two bits of the flags equal 2, and the
                // composer reports it may skip. For example, flags 6 (binary 110) qualify and
                // flags 5 (binary 101) do not.
                if (((changedObject as Int) and 3) == 2 && (composer as Composer).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Each run of this branch allocates a new mode 1 instance with the same
                    // callbacks, states and Uri, and hands it to composableLambda under a fixed
                    // key as the surface content.
                    SurfaceLayout.surface(
                        Modifier.fillMaxSize(), null, Colors.defaultColor, 0L, 0.0f, 0.0f, null,
                        SharedComposables.composableLambda(
                            1175081294,
                            PhotoAdjustContent(onBackClick, onSaveClick, adjustState, offsetState, imageUri, 1),
                            composer
                        ),
                        composer,
                        12583302, 122
                    )
                }
                return Unit
            }
            else -> {
                val composer = composerObject as Composer
                // Same skip rule as the surface stage; when it skips, none of the nodes below are
                // touched and the existing tree stays as it is.
                if (((changedObject as Int) and 3) == 2 && (composer as Composer).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The same full-size modifier sizes the root column and later serves as the
                    // base of the gesture box modifier.
                    val fillMaxSize = Modifier.fillMaxSize()
                    val startAlignment = Alignments.start
                    val topArrangement = Arrangements.top
                    // The root column stacks its children from the top, aligned to the start edge.
                    val rootPolicy = ColumnLayout.measurePolicy(topArrangement, startAlignment, composer, 0)
                    val impl = composer as Composer
                    // The key hash, the locals and the materialized modifier are captured before
                    // the node starts, then written into it once it is created or reused.
                    val rootKeyHash = impl.compoundKeyHash
                    val rootLocals = impl.currentLocalMap()
                    val rootModifier = ModifierMaterializer.materialize(composer, fillMaxSize)
                    val nodeFactory = UiNodeSetters.nodeFactory
                    // Every node emitted here follows this sequence and must be closed by a
                    // matching end in nesting order; seven nodes start in this branch.
                    impl.startReusableNode()
                    // While inserting, a new node comes from nodeFactory; otherwise the node
                    // already at this position is reused.
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    // The four setters are read once here and reused for every node below.
                    val setMeasurePolicy = UiNodeSetters.measurePolicySetter
                    NodeUpdater.set(composer, rootPolicy, setMeasurePolicy)
                    val setLocals = UiNodeSetters.localMapSetter
                    NodeUpdater.set(composer, rootLocals, setLocals)
                    val setKeyHash = UiNodeSetters.keyHashSetter
                    // The key hash is written only for a new node or when the remembered value
                    // differs from it, so an unchanged node is not updated again.
                    if (impl.inserting || impl.rememberedValue() != rootKeyHash) {
                        KeyHashUpdater.update(rootKeyHash, impl, rootKeyHash, setKeyHash)
                    }
                    val setModifier = UiNodeSetters.modifierSetter
                    NodeUpdater.set(composer, rootModifier, setModifier)

                    // Header row
                    val emptyModifier = EmptyModifier.INSTANCE
                    // Most child modifiers below start from emptyModifier; the gesture box is the
                    // one built on the full-size modifier instead.
                    val fullWidth = emptyModifier.fillMaxWidth(1.0f)
                    val panelColor = Palette.panelColor
                    val rectangleShape = ShapeModifiers.rectangleShape
                    // The header and the hint panel share this look: full width, panelColor on a
                    // rectangle and 16 dp padding.
                    val headerModifier = fullWidth.background((panelColor).asColor(), rectangleShape).padding(Dp(16.0f))
                    val centerVertically = Alignments.centerVertically
                    // With three children, spaceBetween puts the back button at the start, the
                    // save button at the end and the title between them.
                    val headerPolicy = RowLayout.measurePolicy(Arrangements.spaceBetween, centerVertically, composer, 54)
                    val headerKeyHash = impl.compoundKeyHash
                    val headerLocals = impl.currentLocalMap()
                    val headerMaterialized = ModifierMaterializer.materialize(composer, headerModifier)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.set(composer, headerPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, headerLocals, setLocals)
                    if (impl.inserting || impl.rememberedValue() != headerKeyHash) {
                        KeyHashUpdater.update(headerKeyHash, impl, headerKeyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, headerMaterialized, setModifier)
                    val backIcon = SharedComposables.backIconContent
                    // The back icon button calls onBackClick directly, and its content comes from
                    // a shared lambda.
                    IconButtons.iconButton(onBackClick, null, false, null, backIcon, composer, 196608, 30)
                    TextComponents.text(
                        "Ajustar foto", null, Colors.headerTextColor, TextUnits.sp(18), FontWeights.title, 0L, null,
                        null, 0L, 0, false, 0, 0, null, composer, 200070, 0, 131026
                    )
                    val headerAction = SharedComposables.headerActionContent
                    // The save button calls onSaveClick and shows the shared headerAction content.
                    AnimatableFactory.textButton(onSaveClick, null, false, null, null, null, headerAction, composer, 805306368, 510)
                    // Closes the header row. The preview area that follows is the only root child
                    // built through ColumnScopes.fillWeight, and it also spans the full width.
                    impl.end(true)

                    // Preview area
                    val previewAreaModifier = ColumnScopes.fillWeight(emptyModifier).fillMaxWidth(1.0f)
                    val center = Alignments.center
                    // Both the preview box and the gesture box centre their children, so the 300
                    // dp image and its frame sit in the middle of the area.
                    val previewAreaPolicy = BoxLayout.measurePolicy(center, false)
                    val previewAreaKeyHash = impl.compoundKeyHash
                    val previewAreaLocals = impl.currentLocalMap()
                    val previewAreaMaterialized = ModifierMaterializer.materialize(composer, previewAreaModifier)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.set(composer, previewAreaPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, previewAreaLocals, setLocals)
                    if (impl.inserting || impl.rememberedValue() != previewAreaKeyHash) {
                        KeyHashUpdater.update(previewAreaKeyHash, impl, previewAreaKeyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, previewAreaMaterialized, setModifier)
                    // Unit serves as the pointer input key; it is equal across compositions, so
                    // the key never changes.
                    val unit = Unit
                    // Remembered values are read by position. The key hash checks and the three
                    // remembered reads in this branch consume composer slots in call order, so
                    // reordering a read or adding one shifts what each read returns.
                    var gestureHandler = impl.rememberedValue()
                    val adjustState = this.adjustState
                    val offsetState = this.offsetState
                    val empty = ComposerDefaults.empty
                    if (gestureHandler === empty) {
                        // Built only when the slot is empty, so later compositions reuse the first
                        // handler, with the adjustState and offsetState it captured.
                        gestureHandler = TransformGestureHandler(adjustState, offsetState, null, 28)
                        impl.updateRememberedValue(gestureHandler)
                    }
                    // The gesture box is built on the full-size modifier, so touches anywhere in
                    // the preview area reach the handler, not just those over the image.
                    val gestureModifier = PointerInputs.pointerInput(
                        fillMaxSize,
                        unit,
                        gestureHandler as Function2<Any?, Any?, Any?>
                    )
                    val gesturePolicy = BoxLayout.measurePolicy(center, false)
                    val gestureKeyHash = impl.compoundKeyHash
                    val gestureLocals = impl.currentLocalMap()
                    val gestureMaterialized = ModifierMaterializer.materialize(composer, gestureModifier)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.set(composer, gesturePolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, gestureLocals, setLocals)
                    if (impl.inserting || impl.rememberedValue() != gestureKeyHash) {
                        KeyHashUpdater.update(gestureKeyHash, impl, gestureKeyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, gestureMaterialized, setModifier)
                    // The image and the frame share this 300 dp size and cropShape, so the frame
                    // outlines exactly the clipped image area.
                    val imageSize = emptyModifier.size(Dp(300.0f))
                    var layerBlock = impl.rememberedValue()
                    if (layerBlock === empty) {
                        // Remembered the same way as the gesture handler, and it receives the same
                        // two states.
                        layerBlock = ImageTransformLayer(adjustState, offsetState)
                        impl.updateRememberedValue(layerBlock)
                    }
                    // Only the image gets the layer block before it is clipped to cropShape. The
                    // border box below has neither, so whatever the layer block changes applies to
                    // the image alone.
                    val layeredImage = androidx.compose.ui.graphics.a.a(imageSize, layerBlock as Function1<Any?, Unit>)
                    val cropShape = ClipShapes.cropShape
                    val clippedImage = ShapeModifiers.clip(layeredImage, cropShape)
                    // Coil loads imageUri asynchronously, with "Preview" as the content
                    // description and the layered, clipped modifier.
                    SingletonAsyncImageKt.AsyncImage_gl8XCv8(
                        imageUri, "Preview", clippedImage, null, null, null, ImageScaling.previewScale, 0.0f,
                        null, 0, false, null, composer, 1572912, 0, 4024
                    )
                    // Emitted after the image inside the same box, so the border in borderColor,
                    // of width 3.0f, is drawn over it.
                    BoxLayout.box(
                        Borders.border(emptyModifier.size(Dp(300.0f)), 3.0f, Palette.borderColor, cropShape),
                        composer,
                        0
                    )
                    // The first end closes the gesture box and the second closes the preview area.
                    impl.end(true)
                    impl.end(true)

                    // Hint panel
                    val panelModifier = emptyModifier.fillMaxWidth(1.0f).background((panelColor).asColor(), rectangleShape).padding(Dp(16.0f))
                    // The panel stacks its children from the top and centres them horizontally.
                    val panelPolicy = ColumnLayout.measurePolicy(topArrangement, Alignments.centerHorizontally, composer, 48)
                    val panelKeyHash = impl.compoundKeyHash
                    val panelLocals = impl.currentLocalMap()
                    val panelMaterialized = ModifierMaterializer.materialize(composer, panelModifier)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.set(composer, panelPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, panelLocals, setLocals)
                    if (impl.inserting || impl.rememberedValue() != panelKeyHash) {
                        KeyHashUpdater.update(panelKeyHash, impl, panelKeyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, panelMaterialized, setModifier)
                    val centerArrangement = Arrangements.center
                    // Both hint rows centre their icon and text on both axes.
                    val zoomRowPolicy = RowLayout.measurePolicy(centerArrangement, centerVertically, composer, 54)
                    val zoomRowKeyHash = impl.compoundKeyHash
                    val zoomRowLocals = impl.currentLocalMap()
                    val zoomRowMaterialized = ModifierMaterializer.materialize(composer, emptyModifier)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.set(composer, zoomRowPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, zoomRowLocals, setLocals)
                    if (impl.inserting || impl.rememberedValue() != zoomRowKeyHash) {
                        KeyHashUpdater.update(zoomRowKeyHash, impl, zoomRowKeyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, zoomRowMaterialized, setModifier)
                    // The icon is built once and cached
                    var zoomIcon = IconCache.zoomIn
                    // Only a null cache triggers the build. IconCache.zoomIn is assigned after
                    // build, so a partially built icon is never stored.
                    if (zoomIcon == null) {
                        val zoomBuilder = VectorBuilder("Filled.ZoomIn", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val clipPathData = VectorPaths.emptyPath
                        val fillColor = Colors.defaultColor
                        val fill = SolidFill(fillColor)
                        val zoomPath = PathBuilder(0)
                        // All coordinates fall between 0 and 24 on both axes, matching the 24
                        // values given to the builder.
                        zoomPath.moveTo(15.5f, 14.0f)
                        zoomPath.horizontalLineToRelative(-0.79f)
                        zoomPath.lineToRelative(-0.28f, -0.27f)
                        zoomPath.curveTo(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f)
                        zoomPath.curveTo(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f)
                        zoomPath.reflectiveCurveTo(3.0f, 5.91f, 3.0f, 9.5f)
                        zoomPath.reflectiveCurveTo(5.91f, 16.0f, 9.5f, 16.0f)
                        zoomPath.curveToRelative(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f)
                        zoomPath.lineToRelative(0.27f, 0.28f)
                        zoomPath.verticalLineToRelative(0.79f)
                        zoomPath.lineToRelative(5.0f, 4.99f)
                        zoomPath.lineTo(20.49f, 19.0f)
                        zoomPath.lineToRelative(-4.99f, -5.0f)
                        zoomPath.close()
                        zoomPath.moveTo(9.5f, 14.0f)
                        zoomPath.curveTo(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f)
                        zoomPath.reflectiveCurveTo(7.01f, 5.0f, 9.5f, 5.0f)
                        zoomPath.reflectiveCurveTo(14.0f, 7.01f, 14.0f, 9.5f)
                        zoomPath.reflectiveCurveTo(11.99f, 14.0f, 9.5f, 14.0f)
                        zoomPath.close()
                        // Whatever addFilledPath returns is passed as the fill of the plus path
                        // below, so both subpaths are added to zoomBuilder before build.
                        val innerFill = ComposeHelpers.addFilledPath(zoomBuilder, zoomPath.nodes, fill, fillColor)
                        val plusPath = PathBuilder(0)
                        plusPath.moveTo(12.0f, 10.0f)
                        plusPath.horizontalLineToRelative(-2.0f)
                        plusPath.verticalLineToRelative(2.0f)
                        plusPath.horizontalLineTo(9.0f)
                        plusPath.verticalLineToRelative(-2.0f)
                        plusPath.horizontalLineTo(7.0f)
                        plusPath.verticalLineTo(9.0f)
                        plusPath.horizontalLineToRelative(2.0f)
                        plusPath.verticalLineTo(7.0f)
                        plusPath.horizontalLineToRelative(1.0f)
                        plusPath.verticalLineToRelative(2.0f)
                        plusPath.horizontalLineToRelative(2.0f)
                        plusPath.verticalLineToRelative(1.0f)
                        plusPath.close()
                        VectorBuilder.addPath(zoomBuilder, plusPath.nodes, innerFill)
                        zoomIcon = zoomBuilder.build()
                        IconCache.zoomIn = zoomIcon
                    }
                    val hintColor = Palette.hintColor
                    // The icon and the text both use hintColor, and the icon is 18 dp.
                    IconViews.icon(zoomIcon, null, emptyModifier.size(Dp(18.0f)), hintColor, composer, 3504, 0)
                    // The text modifier goes through ComposeHelpers.paddedStart with 8.0f, the
                    // same as in the pan row.
                    TextComponents.text(
                        "Use dois dedos para aumentar/diminuir", null, hintColor,
                        ComposeHelpers.paddedStart(emptyModifier, 8.0f, composer, 13), null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, composer, 3462, 0, 131058
                    )
                    // The zoom row gets no plain end(true); this call takes its place, with
                    // emptyModifier and 8.0f passed along.
                    LayoutHelpers.endAndSpace(impl, true, emptyModifier, 8.0f, composer)
                    val panRowPolicy = RowLayout.measurePolicy(centerArrangement, centerVertically, composer, 54)
                    val panRowKeyHash = impl.compoundKeyHash
                    val panRowLocals = impl.currentLocalMap()
                    val panRowMaterialized = ModifierMaterializer.materialize(composer, emptyModifier)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.set(composer, panRowPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, panRowLocals, setLocals)
                    if (impl.inserting || impl.rememberedValue() != panRowKeyHash) {
                        KeyHashUpdater.update(panRowKeyHash, impl, panRowKeyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, panRowMaterialized, setModifier)
                    // The pan icon has its own cache field in SharedComposables, separate from
                    // IconCache, and it is built from a single filled path.
                    var panIcon = SharedComposables.panToolIcon
                    if (panIcon == null) {
                        val panBuilder = VectorBuilder("Filled.PanTool", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val clipPathData = VectorPaths.emptyPath
                        val fill = SolidFill(Colors.defaultColor)
                        val panPath = PathBuilder(0)
                        panPath.moveTo(23.0f, 5.5f)
                        panPath.verticalLineTo(20.0f)
                        panPath.curveToRelative(0.0f, 2.2f, -1.8f, 4.0f, -4.0f, 4.0f)
                        panPath.horizontalLineToRelative(-7.3f)
                        panPath.curveToRelative(-1.08f, 0.0f, -2.1f, -0.43f, -2.85f, -1.19f)
                        panPath.lineTo(1.0f, 14.83f)
                        panPath.curveToRelative(0.0f, 0.0f, 1.26f, -1.23f, 1.3f, -1.25f)
                        panPath.curveToRelative(0.22f, -0.19f, 0.49f, -0.29f, 0.79f, -0.29f)
                        panPath.curveToRelative(0.22f, 0.0f, 0.42f, 0.06f, 0.6f, 0.16f)
                        panPath.curveTo(3.73f, 13.46f, 8.0f, 15.91f, 8.0f, 15.91f)
                        panPath.verticalLineTo(4.0f)
                        panPath.curveToRelative(0.0f, -0.83f, 0.67f, -1.5f, 1.5f, -1.5f)
                        panPath.reflectiveCurveTo(11.0f, 3.17f, 11.0f, 4.0f)
                        panPath.verticalLineToRelative(7.0f)
                        panPath.horizontalLineToRelative(1.0f)
                        panPath.verticalLineTo(1.5f)
                        panPath.curveTo(12.0f, 0.67f, 12.67f, 0.0f, 13.5f, 0.0f)
                        panPath.reflectiveCurveTo(15.0f, 0.67f, 15.0f, 1.5f)
                        panPath.verticalLineTo(11.0f)
                        panPath.horizontalLineToRelative(1.0f)
                        panPath.verticalLineTo(2.5f)
                        panPath.curveTo(16.0f, 1.67f, 16.67f, 1.0f, 17.5f, 1.0f)
                        panPath.reflectiveCurveTo(19.0f, 1.67f, 19.0f, 2.5f)
                        panPath.verticalLineTo(11.0f)
                        panPath.horizontalLineToRelative(1.0f)
                        panPath.verticalLineTo(5.5f)
                        panPath.curveTo(20.0f, 4.67f, 20.67f, 4.0f, 21.5f, 4.0f)
                        panPath.reflectiveCurveTo(23.0f, 4.67f, 23.0f, 5.5f)
                        panPath.close()
                        VectorBuilder.addPath(panBuilder, panPath.nodes, fill)
                        panIcon = panBuilder.build()
                        SharedComposables.panToolIcon = panIcon
                    }
                    // Same 18 dp size and hintColor as the zoom icon.
                    IconViews.icon(panIcon, null, emptyModifier.size(Dp(18.0f)), hintColor, composer, 3504, 0)
                    TextComponents.text(
                        "Arraste para posicionar", null, hintColor, ComposeHelpers.paddedStart(emptyModifier, 8.0f, composer, 13),
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3462, 0, 131058
                    )
                    // Closes the pan row; the spacer and the button that follow are still inside
                    // the hint panel.
                    impl.end(true)
                    Spacers.spacer(composer, emptyModifier.height(Dp(16.0f)))
                    var transformAction = impl.rememberedValue()
                    if (transformAction === empty) {
                        // Built once, like the other remembered values, and passed as the click
                        // action of the bottom button.
                        transformAction = TransformAction(adjustState, offsetState, 12)
                        impl.updateRememberedValue(transformAction)
                    }
                    AnimatableFactory.textButton(
                        transformAction as () -> Unit, null, false, null, null, null,
                        SharedComposables.bottomButtonContent, composer, 805306374, 510
                    )
                    // Closes the hint panel, which leaves the footer as the root column's last
                    // child.
                    impl.end(true)
                    AdjustFooter.content(composer, 0)
                    // Closes the root column opened at the start of this branch.
                    impl.end(true)
                }
                return Unit
            }
        }
    }
}
