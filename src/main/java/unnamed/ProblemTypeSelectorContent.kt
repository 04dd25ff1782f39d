/*
 * Renders a prompt, one clickable card per problem-type option, and a single multi-line
 * description field below them. Clicking a card writes its value into selectedType, and each
 * recomposition compares that state against every option value to decide which card is
 * highlighted. The description field reads and writes the description state directly, so both
 * values live with the caller. selectedKind only picks the label and placeholder text: 0 uses the
 * primary slots, and any other value uses the secondary ones.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Componente de seleção do tipo de problema, seguido de um campo de descrição.
 *
 * Cada opção é (valor, (rótulo, descrição)); [selectedKind] escolhe os slots de rótulo
 * e placeholder do campo de descrição.
 */
@Composable
fun ProblemTypeSelectorContent(selectedKind: Int, options: List<Pair<String, Pair<String, String>>>, selectedType: MutableState<String>, description: MutableState<String>,) {

    Column(modifier = Modifier.scrollVertically(rememberScrollPosition()), verticalArrangement = Arrangement.Top,) {
        StyledText(
            text = "Selecione o tipo de problema:",
            modifier = Modifier.padding(bottom = 12.dp,),
            color = Colors.textPrimary,
            fontWeight = TextWeight.emphasized,
        )

        // Cada opção é uma superfície clicável; a selecionada ganha fundo e borda de destaque
        for ((valor, pair,) in options) {
            // The inner pair is (label, hint), and the hint is shown as secondary text under the
            // label.
            val (label, hint,) = pair
            // Matching uses string equality, so two options with the same value would both look
            // selected, and if no option matches then no card is highlighted.
            val isSelected = selectedType.value == valor

            // A selected card gets an accent fill at withAlpha 0.2 and an accent border, while the
            // others use the surface color with a secondary-text border at withAlpha 0.3.
            SurfaceHost.render(
                modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp)
                .clickable { selectedType.value = valor },
                shape = CornerShapes.rounded(8.dp),
                color =if (isSelected) ColorCompanion.withAlpha(Colors.accent, 0.2f,) else Colors.surface,
                border = ButtonComponents.borderStroke(if (isSelected) Colors.accent else ColorCompanion.withAlpha(Colors.textSecondary, 0.3f,), 1.0f,),) {
                    Column(modifier = Modifier
                    .padding(horizontal = 12.dp, vertical = 10.dp,),) {
                        StyledText(text = label, color = Colors.textPrimary, fontWeight = if (isSelected) TextWeight.emphasized else null,)
                        StyledText(text = hint, color = Colors.textSecondary,)
                    }
                }
            }

            // Campo de descrição
            Spacer(modifier = Modifier.height(16.dp,))
            // This sits after the option loop's closing brace, so exactly one field is rendered,
            // and it is capped at three lines.
            OutlinedTextFieldRenderer(
                value = description.value,
                onValueChange = { description.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = if (selectedKind == 0) PrimaryDescriptionSlots.label else SecondaryDescriptionSlots.label,
                placeholder = if (selectedKind == 0) PrimaryDescriptionSlots.placeholder else SecondaryDescriptionSlots.placeholder,
                colors = FieldColorDefaults.outlinedColors(
                    focusedBorderColor = Colors.accent,
                    unfocusedBorderColor = ColorCompanion.withAlpha(Colors.textSecondary, 0.5f,),
                    focusedTextColor = Colors.textPrimary,
                    unfocusedTextColor = Colors.textPrimary,
                    cursorColor = Colors.accent,
                    focusedLabelColor = Colors.accent,
                    unfocusedLabelColor = Colors.textSecondary,
                ),
                maxLines = 3,
            )
        }
    }
