package unnamed

import android.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

// Label of a text context menu action (1 = cut, 2 = copy, 3 = paste, 4 = select all)
class ClipboardLabelResolver(private val action: Int) {

    @Composable
    fun resolve(): String {
        return stringResource((when (action) {
            1 -> R.string.cut
            2 -> R.string.copy
            3 -> R.string.paste
            4 -> R.string.selectAll
            else -> throw NullPointerException()
        }))
    }
}
