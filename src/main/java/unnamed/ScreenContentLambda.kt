package unnamed

import androidx.compose.runtime.Composer

// Restarts ScreenContent with the captured arguments when its scope recomposes
class ScreenContentLambda(
    val state: ContentState,
    val handler: ContentHandler,
    val enabled: Boolean,
    val style: ContentStyle,
    val changed: Int,
    val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // The incoming changedFlags is ignored; the captured flags with the lowest bit set are
        // passed on instead.
        ScreenContent(state, handler, enabled, style, composer, updateChangedFlags(changed or 1), defaults)
    }
}
