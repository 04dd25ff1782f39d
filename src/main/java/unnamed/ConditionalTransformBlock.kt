package unnamed

/**
 * Draws the content, then draws [item] on top while [isVisible] holds,
 * mirrored horizontally around the center when [mirrored] is set.
 */
internal fun overlayDrawer(
    isVisible: () -> Boolean,
    mirrored: Boolean,
    item: DrawItem,
    params: DrawParams
): (DrawContentScope) -> Unit = { scope ->
    val drawScope = scope as NodeDrawScope
    drawScope.drawContent()
    val canvasScope = drawScope.canvasScope
    if (isVisible()) {
        if (mirrored) {
            // Scaling x by -1 around the center flips the item in place.
            val pivot = canvasScope.center()
            val context = canvasScope.drawContext
            val previousSize = context.size()
            // The canvas is saved before scaling so the finally block undoes the mirror even when
            // drawing the item throws.
            context.canvas().save()
            try {
                (context.transform as ScaleTransform).scale(-1.0f, 1.0f, pivot)
                canvasScope.drawItem(item, params)
            } finally {
                DrawContextUtils.restore(context, previousSize)
            }
        } else {
            canvasScope.drawItem(item, params)
        }
    }
}
