/*
 * Recomposition callback that replays one ComposableSurfaceBuilder.build call with the arguments
 * captured at construction, passing along the Composer it is given. Every field is forwarded by
 * position, so adding or reordering a parameter means changing both the field list and the call.
 */
package unnamed

class ContentWrapperLambda2(
    val label: String,
    val onValueChange: Function1<String, Unit>,
    val style: UiModifier,
    val enabled: Boolean,
    val config: TextFieldConfig,
    val leadingContent: Function2<Composer, Int, Unit>?,
    val trailingContent: Function2<Composer, Int, Unit>?,
    val stateHolder: TextInputOptions,
    val keyboardOptions: KeyboardActionsHolder,
    val keyboardActions: TextFieldVisual,
    val singleLine: Boolean,
    val maxLines: Int,
    val minLines: Int,
    val visualTransformation: InputFieldState,
    val interactionSource: ContentOwner,
    val changedFlags: Int,
    val changedFlags2: Int,
    val defaultFlags: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Only the first flag word gets its lowest bit forced on before ChangedBits.update.
        // changedFlags2 is updated as is, defaultFlags is passed raw, and the changed argument of
        // invoke is not used.
        ComposableSurfaceBuilder.build(
            this.label, this.onValueChange, this.style, this.enabled, this.config,
            this.leadingContent, this.trailingContent, this.stateHolder, this.keyboardOptions,
            this.keyboardActions, this.singleLine, this.maxLines, this.minLines,
            this.visualTransformation, this.interactionSource,
            composer, ChangedBits.update(this.changedFlags or 1), ChangedBits.update(this.changedFlags2),
            this.defaultFlags
        )
    }
}
