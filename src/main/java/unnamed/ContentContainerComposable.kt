/*
 * Composable lambda that assembles a text-field-like container. It layers optional header padding
 * and loading semantics onto the caller's modifier, and picks the error or normal color from the
 * palette by the loading flag. It then wraps the slot lambdas into one remembered decoration
 * lambda and passes everything to EpisodeRow3.render in a single call. All captured values are
 * fixed at construction, so each recomposition only reads them.
 */
package unnamed

class ContentContainerComposable(
    private val modifier: UiModifier,
    private val header: ((Composer, Int) -> Unit)?,
    private val pageState: PixelDensity,
    private val loading: Boolean,
    private val palette: TextStyleData,
    private val title: String,
    private val onRetry: (Any?) -> Unit,
    private val showTop: Boolean,
    private val showBottom: Boolean,
    private val spacing: ScreenSettings,
    private val topBar: KeyboardActionsHolder,
    private val bottomBar: TextFieldVisual,
    private val scrollable: Boolean,
    private val columns: Int,
    private val rows: Int,
    private val sizing: InputOptions,
    private val scope: SuspendableSink,
    private val content: ((Composer, Int) -> Unit)?,
    private val footer: ((Composer, Int) -> Unit)?,
    private val sidePanel: ((Composer, Int) -> Unit)?,
    private val overlay: ((Composer, Int) -> Unit)?,
    private val tint: ContainerStyle,
    ) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, arg1: Int) {
        // When the low two bits of arg1 equal 2 and the composer reports it can skip, the whole
        // group is skipped and render is not called.
        if ((arg1 and 3) == 2 && (composer as Composer).canSkip()) {
            (composer as Composer).skipToGroupEnd()
            return
        }

        val headerArg = header
        // Only with a header does the modifier gain semantics and a top margin equal to the label
        // offset converted to dp through pageState. Without one, an empty modifier is chained,
        // which leaves the caller's modifier as it was.
        val headerSlot = if (headerArg != null) {
            val marginTop = pageState.toDp(OutlinedTextFieldRenderer.labelOffset)
            val baseModifier = SemanticsModifiers.semantics(EmptyModifier.INSTANCE, true, NodeParentFunction.DEFAULT)
            androidx.compose.foundation.layout.a.m(baseModifier, 0.0f, marginTop, 0.0f, 0.0f, 13)
        } else EmptyModifier.INSTANCE
        val combinedModifier = modifier.then(headerSlot)

        val emptyLabel = UiPrimitives.loadString(composer, com.youfan.R.string.default_error_message)
        val minWidth = FieldDefaults.minWidth
        // While loading, the body gets semantics carrying the localized default error message;
        // otherwise the combined modifier passes through unchanged.
        val bodyModifier = if (loading) {
            SemanticsModifiers.semantics(combinedModifier, false, TextSemanticsAction(emptyLabel, 6))
        } else combinedModifier

        val finalModifier = androidx.compose.foundation.layout.d.a(bodyModifier, 280.0f, 56.0f)

        // The same loading flag selects palette.errorColor for the brush, so the semantics and the
        // color always agree.
        val textColor = if (loading) palette.errorColor else palette.normalColor
        val brush = SolidBrush(textColor)
        val decoration = ComposeUiUtils.rememberLambda(
            1474611661,
            FieldDecorationContent(
                title,
                showTop,
                scrollable,
                sizing,
                scope,
                loading,
                header,
                content,
                footer,
                sidePanel,
                overlay,
                palette,
                tint
            ),
            composer
        )
        EpisodeRow3.render(
            title,
            onRetry,
            finalModifier,
            showTop,
            showBottom,
            spacing,
            topBar,
            bottomBar,
            scrollable,
            columns,
            rows,
            sizing,
            null,
            scope,
            brush,
            decoration,
            composer,
            0
        )
    }
}
