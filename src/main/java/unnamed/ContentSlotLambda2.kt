/*
 * Composable content slot for a text field. invoke receives the inner content, works out whether
 * it changed, and either skips or calls the shared decorationBox. That call gets the stored title,
 * flags, colors, shape, optional slot lambdas and owners, plus a remembered ContentSlotLambda as
 * the container.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ContentSlotLambda2(
    @JvmField val title: String,
    @JvmField val enabled: Boolean,
    @JvmField val visible: Boolean,
    @JvmField val colors: KeyboardOptions,
    @JvmField val shape: SuspendableSink,
    @JvmField val expanded: Boolean,
    @JvmField val leadingContent: Function2<Composer, Int, Unit>?,
    @JvmField val trailingContent: Function2<Composer, Int, Unit>?,
    @JvmField val supportingContent: Function2<Composer, Int, Unit>?,
    @JvmField val confirmContent: Function2<Composer, Int, Unit>?,
    @JvmField val dismissContent: Function2<Composer, Int, Unit>?,
    @JvmField val interactionSource: ContentOwnerB,
    @JvmField val contentPadding: ContentOwnerC
) :
    Lambda<Unit>(3),
    Function3<Function2<Composer, Int, Unit>, Composer, Int, Unit> {

    override fun invoke(
        content: Function2<Composer, Int, Unit>,
        p1: Composer,
        p2: Int,
    ) {
        var changed = p2
        // When the caller sent no change bits for content, the composer is asked instead: 4 marks
        // it changed and 2 marks it unchanged.
        if ((changed and 6) == 0) {
            changed = changed or (if ((p1 as Composer).changed(content)) 4 else 2)
        }
        // 0x13 keeps the values 1, 2 and 16, and the body is skipped only when they equal 18
        // (content unchanged, 16 set) and the composer allows skipping.
        if ((changed and 0x13) == 18 && (p1 as Composer).canSkip()) {
            (p1 as Composer).skipToGroupEnd()
        } else {
            val container = ComposableLambdas.rememberLambda(
                2108828640,
                ContentSlotLambda(
                    enabled,
                    expanded,
                    shape,
                    interactionSource,
                    contentPadding
                ),
                p1
            )
            // The content flags are shifted into the position of decorationBox's second parameter:
            // changed 4 becomes 32, which the 0x70 mask keeps.
            AlignmentCompanion.textFieldDefaults.decorationBox(
                title,
                content,
                enabled,
                visible,
                colors,
                shape,
                expanded,
                leadingContent,
                trailingContent,
                supportingContent,
                confirmContent,
                dismissContent,
                interactionSource,
                null,
                container,
                p1,
                changed shl 3 and 0x70
            )
        }
    }
}
