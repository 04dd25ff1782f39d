/*
 * Lays out a control button's handles under a custom measure policy. The cursor handle is always
 * placed, but it is enabled only when the pointer mode is not None, the focused item is active and
 * showSubtitlesOrResume is true. The selection handle is added only in Cursor mode when there is
 * no manifest or source.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.Layout

@Composable
fun ControlButtonContent(
    loader: EventSink,
    inputState: CastSessionState,
    showSubtitlesOrResume: Boolean,
    hasManifestOrSource: Boolean,
    onSubtitlesClick: (Any?) -> Unit,
    text: sr4,
    mediaType: IntCodec,
    selectedFocusColor: xs0,
    selectedId: Int
) {
    Layout(
        content = {
            val isEnabled = inputState.pointerMode() != PointerMode.None && inputState.focusedItem() != null && inputState.focusedItem()!!.isActive() && showSubtitlesOrResume
            AppHelpers.CursorHandle(loader = loader, isEnabled = isEnabled)
            val isTV = inputState.pointerMode() == PointerMode.Cursor
            if (isTV && !hasManifestOrSource && showSubtitlesOrResume) {
                AppHelpers.SelectionHandle(loader = loader)
            }
        },
        measurePolicy = ControlButtonMeasurePolicy(inputState, onSubtitlesClick, text, mediaType, selectedFocusColor, selectedId)
    )
}
