/*
 * Renders one of two sleep-timer composables, picked by which public constructor built the
 * instance. Both constructors store their arguments in six untyped slots, and Content casts them
 * back according to kind. Kind 0 reads a ReportState from a state holder and passes its loading,
 * success and error flags, plus two callbacks, to ToggleRow. Kind 1 shows a list of preset
 * durations or, when its boolean holder is true, an hours-and-minutes picker backed by two counter
 * holders. Each preset or confirmed custom choice reaches the onSelected callback as a number of
 * minutes.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * kind is 0 or 1, as set by the public constructors. p3 is the selected duration in kind 1 and a
 * value passed through to ConnectedSectionStart in kind 0. The other slots are typed Any, so a
 * mismatched cast in Content fails only at run time.
 */
class SleepTimerContent private constructor(
    private val kind: Int,
    private val p1: Any,
    private val p2: Any,
    private val p3: Int,
    private val p4: Any,
    private val p5: Any,
    private val p6: Any,
) {
    /**
     * Builds kind 0. The slot order differs from the parameter order: onDisableRequested goes to
     * p4, onSave to p5 and onClearSleepTimer to p6, and Content reads them back under other local
     * names.
     */
    constructor(
        sleepTimerPref: Context,
        enabled: ReportViewModel,
        selectedSleepTimerMinutes: Int,
        onSave: DismissCallback,
        onClearSleepTimer: AnalyticsTracker,
        onDisableRequested: MutableBooleanState,
    ) : this(
        kind = 0,
        p1 = sleepTimerPref,
        p2 = enabled,
        p3 = selectedSleepTimerMinutes,
        p4 = onDisableRequested,
        p5 = onSave,
        p6 = onClearSleepTimer,
    )

    /**
     * Builds kind 1. The option list goes to p1, onSelected to p2 and the picker toggle to p4. The
     * two counters go to p5 (hours) and p6 (minutes), which is how Content uses them.
     */
    constructor(
        hourNow: List<Pair<Int, String>>,
        showDisableConfirm: MutableBooleanState,
        selectedSleepTimerMinutes: Int,
        onSelected: (Int) -> Unit,
        dialogCountdownState: CountdownHost,
        globalCountdownView: CountdownHost,
    ) : this(
        kind = 1,
        p1 = hourNow,
        p2 = onSelected,
        p3 = selectedSleepTimerMinutes,
        p4 = showDisableConfirm,
        p5 = dialogCountdownState,
        p6 = globalCountdownView,
    )

    @Composable
    fun Content() {
        // Any kind other than 0 takes the picker branch, though only 0 and 1 can be set.
        when (kind) {
            0 -> {
                val enabled = p1 as Context
                val context = p2 as ReportViewModel
                val selectedSleepTimerMinutes = p5 as DismissCallback
                val onClearSleepTimer = p6 as AnalyticsTracker

                val stateHolder = p4 as MutableBooleanState
                // The holder's value is cast to ReportState here, so the holder passed as
                // onDisableRequested must hold a ReportState, not a Boolean, for this branch to
                // render.
                val reportState = stateHolder.value as ReportState
                val isLoading = reportState.isLoading
                val isSuccess = reportState.isSuccess
                val isError = reportState.isError

                // The first lambda forwards the context, the view model, p3 and the dismiss
                // callback to ConnectedSectionStart; the second only calls track on the tracker.
                ToggleRow(isLoading, isSuccess, isError, { ConnectedSectionStart(enabled, context, p3, selectedSleepTimerMinutes) }, { onClearSleepTimer.track() })
            }

            else -> {
                val sleepTimerPref = p1 as List<Pair<Int, String>>
                val onSave = p2 as (Int) -> Unit
                val selectedSleepTimerMinutes = p5 as CountdownHost
                val globalCountdownView = p6 as CountdownHost

                // p4 switches between the two views: false shows the presets and true shows the
                // custom picker, and the buttons below flip it.
                val customPickerState = p4 as MutableBooleanState
                // The header and hint are fixed; only the part below them switches on p4.
                Column(modifier = Modifier.padding(24.dp)) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = "Tempo para Dormir",
                            color = TextPrimary,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold,
                        )
                        Icon(
                            imageVector = sleepTimerIcon,
                            contentDescription = null,
                            modifier = Modifier.size(28.dp),
                            tint = IconTint,
                        )
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = "O player será pausado automaticamente após o tempo selecionado",
                        color = TextSecondary,
                        fontSize = 13.sp,
                    )
                    Spacer(modifier = Modifier.height(16.dp))

                    val showDisableConfirm = customPickerState.value as Boolean
                    if (!showDisableConfirm) {
                        // Preset durations
                        sleepTimerPref.forEach { (optionMinutes, label) ->
                            val isSelected = optionMinutes == p3
                            // A row counts as selected when its minutes equal p3, so p3 = 30 marks
                            // only the pair holding 30, and no row is selected if nothing matches.
                            // Tapping the row and tapping its radio both call onSave with that
                            // option's minutes.
                            Surface(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = 4.dp)
                                    .clip(RoundedCornerShape(12.dp))
                                    .clickable { onSave(optionMinutes) },
                                shape = RoundedCornerShape(12.dp),
                                color = if (isSelected) AccentColor.copy(alpha = 0.2f) else Color.Transparent,
                            ) {
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    RadioButton(selected = isSelected, onClick = { onSave(optionMinutes) })
                                    Text(text = label, color = TextPrimary)
                                }
                            }
                        }
                        Spacer(modifier = Modifier.height(8.dp))
                        // Opens the custom picker; the hour and minute counters keep whatever
                        // values they already hold.
                        TextButton(
                            onClick = { customPickerState.value = true },
                            modifier = Modifier.fillMaxWidth(),
                        ) {
                            Text(text = "Personalizar", color = AccentColor)
                        }
                    } else {
                        // Custom hours/minutes picker
                        Text(
                            text = "Selecione o tempo:",
                            color = TextPrimary,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium,
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                        // The two counters sit side by side, hours on the left and minutes on the
                        // right, and each is read from its own holder, so the picker itself keeps
                        // no state.
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                // Each tap moves the hours counter by one. The down arrow stops at
                                // zero, and this code sets no upper limit.
                                IconButton(onClick = { selectedSleepTimerMinutes.intValue++ }) {
                                    Icon(imageVector = Icons.Default.KeyboardArrowUp, contentDescription = null)
                                }
                                // %02d pads to two digits: 5 shows as 05, while 120 stays 120.
                                val hoursText = String.format("%02d", selectedSleepTimerMinutes.intValue)
                                Text(
                                    text = hoursText,
                                    color = AccentColor,
                                    fontSize = 32.sp,
                                    fontWeight = FontWeight.Bold,
                                )
                                IconButton(onClick = { if (selectedSleepTimerMinutes.intValue > 0) selectedSleepTimerMinutes.intValue-- }) {
                                    Icon(imageVector = Icons.Default.KeyboardArrowDown, contentDescription = null)
                                }
                                Text(text = "horas", color = TextSecondary, fontSize = 12.sp)
                            }
                            Text(
                                text = ":",
                                modifier = Modifier.padding(horizontal = 16.dp),
                                color = TextPrimary,
                                fontSize = 32.sp,
                                fontWeight = FontWeight.Bold,
                            )
                            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                // Minutes also rise without a cap, so 75 is possible; on confirm
                                // it is added as it stands rather than carried into hours.
                                IconButton(onClick = { globalCountdownView.intValue++ }) {
                                    Icon(imageVector = Icons.Default.KeyboardArrowUp, contentDescription = null)
                                }
                                val minutesText = String.format("%02d", globalCountdownView.intValue)
                                Text(
                                    text = minutesText,
                                    color = AccentColor,
                                    fontSize = 32.sp,
                                    fontWeight = FontWeight.Bold,
                                )
                                IconButton(onClick = { if (globalCountdownView.intValue > 0) globalCountdownView.intValue-- }) {
                                    Icon(imageVector = Icons.Default.KeyboardArrowDown, contentDescription = null)
                                }
                                Text(text = "minutos", color = TextSecondary, fontSize = 12.sp)
                            }
                        }
                        Spacer(modifier = Modifier.height(16.dp))
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                        ) {
                            // Cancel returns to the presets without saving and without resetting
                            // the counters.
                            OutlinedButton(
                                onClick = { customPickerState.value = false },
                                modifier = Modifier.weight(1f),
                                shape = RoundedCornerShape(12.dp),
                            ) {
                                Text(text = "Cancelar")
                            }
                            // Converts the choice to total minutes: 1 hour 30 minutes sends
                            // 1*60+30 = 90, and 0:00 sends 0. This button leaves p4 unchanged.
                            Button(
                                onClick = { onSave(selectedSleepTimerMinutes.intValue * 60 + globalCountdownView.intValue) },
                                modifier = Modifier.weight(1f),
                                shape = RoundedCornerShape(12.dp),
                                colors = ButtonDefaults.buttonColors(containerColor = AccentColor),
                            ) {
                                Text(text = "Confirmar")
                            }
                        }
                    }
                }
            }
        }
    }
}
