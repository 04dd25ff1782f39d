/*
 * Stores every argument of a StyledText call so that the composition can re-run that call later
 * with a fresh Composer. It is a function taking a Composer and an Int.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight

class ComposeRecomposeLambda(
    private val text: String,
    private val modifier: Modifier,
    private val color: Long,
    private val fontSize: Long,
    private val fontWeight: FontWeight,
    private val letterSpacing: Long,
    private val textDecoration: DecorationSpec,
    private val textAlign: AlignSpec,
    private val lineHeight: Long,
    private val overflow: Int,
    private val softWrap: Boolean,
    private val maxLines: Int,
    private val minLines: Int,
    private val style: ScreenSettings,
    private val changed: Int,
    private val changed1: Int,
    private val default: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The flags argument is ignored. Instead, the first changed mask has its lowest bit set before
     * adjustment, and the second mask is only adjusted.
     */
    override operator fun invoke(composer: Composer, flags: Int) {
        StyledText(
            text,
            modifier,
            color,
            fontSize,
            fontWeight,
            letterSpacing,
            textDecoration,
            textAlign,
            lineHeight,
            overflow,
            softWrap,
            maxLines,
            minLines,
            style,
            composer,
            adjustChangedFlags(changed or 1),
            adjustChangedFlags(changed1),
            default,
        )
    }
}
