/*
 * Restart lambda that re-runs ComposeUiUtils.errorStateContent with the arguments captured when it
 * was built.
 */
package unnamed

class ErrorStateContent(
    private val modifier: UiModifier,
    private val colors: ColorSpec,
    private val state: ModifierChain,
    private val contentPadding: RetryHost,
    private val enabled: Boolean,
    private val shape: ShapeSpec,
    private val elevation: ElevationSpec,
    private val onAction: ActionHandler,
    private val verticalArrangement: ContentAlignment,
    private val paddingValues: ComposableBlock,
    private val flags: Int,
    private val defaultFlags: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is ignored. The lowest bit of flags is forced on before
        // conversion, and defaultFlags is converted as it is, so each rerun starts from the
        // recorded flags.
        val updatedFlags = ChangedFlagsUtil.updateChangedFlags(flags or 1)
        ComposeUiUtils.errorStateContent(
            modifier,
            colors,
            state,
            contentPadding,
            enabled,
            shape,
            elevation,
            onAction,
            verticalArrangement,
            paddingValues,
            composer,
            updatedFlags,
            ChangedFlagsUtil.updateChangedFlags(defaultFlags)
        )
    }
}
