/*
 * Draws one OptionChip per item and wires each click to the shared selectedState, with mode
 * choosing how the selection is stored. Modes 0 and 1 store the selected item's text and compare
 * by string equality, so duplicate items show as selected together. Other modes store an index,
 * read as a Number.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class SelectionListContent(
    private val items: List<String>,
    private val selectedState: MutableBooleanState,
    private val mode: Int
) {
    @Composable
    operator fun invoke() {
        when (mode) {
            0 -> {
                items.forEach { item ->
                    val isSelected = (selectedState.value as String?) == item
                    ComposableContent.OptionChip(
                        selected = isSelected,
                        onClick = remember(item) { OptionClickHandler(item, selectedState, 4) },
                        content = { OptionLabel(item = item, actionId = 8) }
                    )
                }
            }
            1 -> {
                items.forEach { item ->
                    val isSelected = (selectedState.value as String?) == item
                    ComposableContent.OptionChip(
                        selected = isSelected,
                        onClick = remember(item) { OptionClickHandler(item, selectedState, 3) },
                        content = { OptionLabel(item = item, actionId = 7) }
                    )
                }
            }
            else -> {
                items.forEachIndexed { index, item ->
                    val isSelected = (selectedState.value as Number).toInt() == index
                    ComposableContent.OptionChip(
                        selected = isSelected,
                        onClick = remember(index) { IndexSelectAction(index, selectedState) },
                        content = { OptionLabel(item = item, actionId = 9) },
                        unselectedColor = ThemeColors.ChipUnselected,
                        focusedColor = ThemeColors.ChipFocused
                    )
                }
            }
        }
    }
}
