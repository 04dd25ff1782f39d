/*
 * Wraps material3 and foundation calls under the names the content-report form uses: a vertical
 * scroll and its state, text, a semi-bold weight, rounded shapes, borders, a surface and an
 * outlined text field with its colours. Each wrapper passes its arguments straight to the Compose
 * call, and unnamed parameters keep Compose's defaults. Two objects hold the description field's
 * label and placeholder slots, and each slot draws one text held in another lambda class.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp

// The names the content-report form (ProblemTypeSelectorContent, written source-style) calls, each
// declared once as the real Compose thing.

fun Modifier.scrollVertically(state: ScrollState): Modifier = verticalScroll(state)

/**
 * rememberScrollState starts at offset 0 and is saved with rememberSaveable, so the form's scroll
 * position survives recomposition and recreation.
 */
@Composable
fun rememberScrollPosition(): ScrollState = rememberScrollState()

/** material3 Text, called source-style. */
@Composable
fun StyledText(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, fontWeight: FontWeight? = null) =
    Text(text, modifier, color, fontWeight = fontWeight)

/**
 * SemiBold is weight 600.
 */
val TextWeight.emphasized: FontWeight get() = FontWeight.SemiBold

/**
 * The one radius is used for all four corners.
 */
fun ShapeNames.rounded(radius: Dp): Shape = RoundedCornerShape(radius)

/**
 * Takes colour first and a plain Float width, which becomes Dp; e.g. width 1f gives a 1.dp stroke.
 */
fun ButtonComponents.borderStroke(color: Color, width: Float): BorderStroke = BorderStroke(Dp(width), color)

/** material3 Surface, called source-style. */
@Composable
fun SurfaceNames.render(modifier: Modifier, shape: Shape, color: Color, border: BorderStroke?, content: @Composable () -> Unit) =
    Surface(modifier, shape, color, border = border, content = content)

/** material3 OutlinedTextField. */
@Composable
fun OutlinedTextFieldRenderer(
    value: String, onValueChange: (String) -> Unit, modifier: Modifier, label: @Composable () -> Unit,
    placeholder: @Composable () -> Unit, colors: TextFieldColors, maxLines: Int
) = OutlinedTextField(value, onValueChange, modifier, label = label, placeholder = placeholder, colors = colors, maxLines = maxLines)

/**
 * The named arguments map each colour to its slot, so the different parameter order here is
 * harmless; every colour not passed keeps the material3 default.
 */
object FieldColorDefaults {
    /** OutlinedTextFieldDefaults.colors. */
    @Composable
    fun outlinedColors(
        focusedBorderColor: Color, unfocusedBorderColor: Color, focusedTextColor: Color, unfocusedTextColor: Color,
        cursorColor: Color, focusedLabelColor: Color, unfocusedLabelColor: Color
    ): TextFieldColors = OutlinedTextFieldDefaults.colors(
        focusedTextColor = focusedTextColor, unfocusedTextColor = unfocusedTextColor, cursorColor = cursorColor,
        focusedBorderColor = focusedBorderColor, unfocusedBorderColor = unfocusedBorderColor,
        focusedLabelColor = focusedLabelColor, unfocusedLabelColor = unfocusedLabelColor
    )
}

/** The description field's label and placeholder: the first commit's texts in ScreenContentLambda5 (20, 21). */
object PrimaryDescriptionSlots {
    /**
     * Each slot calls its lambda with the composer of the place the field composes it and a
     * changed mask of 0, so the text is drawn inside the field's label or placeholder.
     */
    val label: @Composable () -> Unit = { ScreenContentLambda5(20).invoke(currentComposer, 0) }
    val placeholder: @Composable () -> Unit = { ScreenContentLambda5(21).invoke(currentComposer, 0) }
}

/** The same slots in the second copy of those texts, SectionContentLambda (23, 24). */
object SecondaryDescriptionSlots {
    /**
     * These slots have the same shape as the ones above but draw their texts through
     * SectionContentLambda.
     */
    val label: @Composable () -> Unit = { SectionContentLambda(23).invoke(currentComposer, 0) }
    val placeholder: @Composable () -> Unit = { SectionContentLambda(24).invoke(currentComposer, 0) }
}
