/*
 * Renders one program row of a channel's list. invoke takes the program at the row index and asks
 * isProgramSelected with the channel id and that program's id. It then hands ProgramItem the
 * channel data, the focus flag, the selection and a click callback.
 */
package unnamed

import flix.gratis.data.api.TvProgram
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class ProgramItemComposable(
    val programs: List<TvProgram>,
    val channelId: Int,
    val channelName: String,
    val hasFocus: Boolean,
    val isProgramSelected: (Int, String) -> Boolean,
    val onProgramSelected: (Int, String, TvProgram) -> Unit
) {
    // Content of one program row of the lazy list
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        index: Int
    ) {
        // index must lie within programs; an out-of-range index throws.
        val program = programs[index]
        val programKey = program.programId
        val isSelected = isProgramSelected(channelId, programKey)
        // Keyed on the callback, the channel id and name, and the program, so recompositions reuse
        // one click lambda until one of these changes.
        val onClick = remember(onProgramSelected, channelId, channelName, program) {
            { onProgramSelected(channelId, channelName, program) }
        }

        ProgramItem(
            program,
            channelId,
            channelName,
            hasFocus,
            isSelected,
            onClick
        )
    }
}
