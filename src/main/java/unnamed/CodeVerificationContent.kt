/*
 * Draws the body of a password reset flow as one of four forms, chosen by the PasswordResetStep
 * passed to each call. The caller supplies the MutableState holders: fields and the visibility
 * toggle write into them, and reading them during composition makes Compose redraw the form when
 * they change. Actions go to the view model (request, verify, focus, reset) or, for a resent code,
 * to the navigator. Buttons are enabled only while uiState reports no loading and the step's input
 * passes a local check. The keyboard actions call the same methods without those checks.
 */
package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Holds only references to shared state and collaborators and keeps no state of its own, so every
 * value it shows comes from the holders passed in and survives only as long as the caller keeps
 * them.
 */
class CodeVerificationContent(
    private val viewModel: PasswordResetViewModel,
    private val navigator: PasswordResetNavigatorImpl,
    private val email: MutableState<String>,
    private val uiState: MutableState<PasswordResetUiState>,
    private val secondsLeft: MutableState<Int>,
    private val code: MutableState<String>,
    private val password: MutableState<String>,
    private val passwordVisible: MutableState<Boolean>,
    private val confirmPassword: MutableState<String>
) {
    /**
     * Declared as an operator so an instance can be called like a composable function, for example
     * content(scope, step), with the step deciding which branch of the when below is drawn.
     */
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        step: PasswordResetStep
    ): Unit {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            when (step) {
                PasswordResetStep.REQUEST_EMAIL -> {
                    // Email entry for the first step; its Done key calls requestPasswordReset
                    // directly, so this path does not apply the blank and loading conditions that
                    // gate the button below.
                    OutlinedTextField(
                        value = email.value,
                        onValueChange = { input -> email.value = input },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text("E-mail") },
                        leadingIcon = { Icon(Icons.Default.Email, contentDescription = null) },
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Email,
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(onDone = { viewModel.requestPasswordReset() }),
                        singleLine = true,
                        colors = OutlinedTextFieldDefaults.colors(
                            focusedTextColor = ColorPalette.TextPrimary,
                            unfocusedTextColor = ColorPalette.TextPrimary,
                            cursorColor = ColorPalette.Primary,
                            focusedBorderColor = ColorPalette.Primary,
                            unfocusedBorderColor = ColorPalette.Border,
                            focusedLabelColor = ColorPalette.Primary,
                            unfocusedLabelColor = ColorPalette.TextSecondary
                        )
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                    Button(
                        onClick = {
                            viewModel.requestPasswordReset()
                        },
                        modifier = Modifier.fillMaxWidth().height(50.dp),
                        enabled = uiState.value.isLoading.not() && email.value.isNotBlank(),
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = ColorPalette.Primary)
                    ) {
                        // While loading, a fixed 50 dp spacer replaces the label, so the button
                        // shows no text and no progress indicator until isLoading turns false.
                        if (uiState.value.isLoading) {
                            Spacer(Modifier.size(50.dp))
                        } else {
                            // LocalContentColor.current is the color the Button provides to its
                            // content, so the label follows the button's enabled and disabled
                            // colors.
                            Text("Enviar código", color = LocalContentColor.current)
                        }
                    }
                }

                PasswordResetStep.VERIFY_CODE -> {
                    // The expiry line appears only while secondsLeft is positive; at 0 or below it
                    // and its spacer disappear, while the code field stays usable.
                    if (secondsLeft.value > 0) {
                        // Splits the remaining seconds into whole minutes and leftover seconds;
                        // with 125 seconds, mins is 2 and secs is 5.
                        val mins: Int = secondsLeft.value / 60
                        val secs: Int = secondsLeft.value % 60
                        // "%02d" pads the seconds to two digits, so 125 seconds reads "2:05"
                        // rather than "2:5"; minutes are not padded, so 605 seconds reads "10:05".
                        Text(
                            text = "Código expira em $mins:${
                                String.format("%02d", secs)
                            }", fontSize = 14.sp, color = ColorPalette.Accent
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                    // KeyboardType.Number only asks for a numeric keyboard; onValueChange stores
                    // whatever text arrives, so pasted letters or extra characters still reach
                    // code.
                    OutlinedTextField(
                        value = code.value,
                        onValueChange = { input ->
                            code.value = input
                        },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text("Código de verificação") },
                        leadingIcon = { Icon(Icons.Default.Lock, contentDescription = null) },
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(onDone = { viewModel.verifyResetCode() }),
                        singleLine = true,
                        colors = OutlinedTextFieldDefaults.colors(
                            focusedTextColor = ColorPalette.TextPrimary,
                            unfocusedTextColor = ColorPalette.TextPrimary,
                            cursorColor = ColorPalette.Primary,
                            focusedBorderColor = ColorPalette.Primary,
                            unfocusedBorderColor = ColorPalette.Border,
                            focusedLabelColor = ColorPalette.Primary,
                            unfocusedLabelColor = ColorPalette.TextSecondary
                        )
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                    // The button needs exactly six characters: "12345" and "1234567" both leave it
                    // disabled. The Done key on the field above calls verifyResetCode with no
                    // length check.
                    Button(
                        onClick = {
                            viewModel.verifyResetCode()
                        },
                        modifier = Modifier.fillMaxWidth().height(50.dp),
                        enabled = uiState.value.isLoading.not() && code.value.length == 6,
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = ColorPalette.Primary)
                    ) {
                        if (uiState.value.isLoading) {
                            Spacer(Modifier.size(50.dp))
                        } else {
                            Text("Verificar", color = LocalContentColor.current)
                        }
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                    // Resending passes the current email value to the navigator and depends only
                    // on the loading flag, not on secondsLeft, so it can be pressed while the
                    // countdown is still running.
                    TextButton(
                        onClick = { navigator.resendCode(email.value) },
                        enabled = uiState.value.isLoading.not()
                    ) {
                        Text("Reenviar código")
                    }
                }

                PasswordResetStep.RESET_PASSWORD -> {
                    // The eye button flips passwordVisible, and the confirmation field reads the
                    // same state, so one tap shows or hides both passwords together.
                    OutlinedTextField(
                        value = password.value,
                        onValueChange = { input -> password.value = input },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text("Nova senha") },
                        leadingIcon = { Icon(Icons.Default.Lock, contentDescription = null) },
                        trailingIcon = {
                            IconButton(onClick = { passwordVisible.value = !passwordVisible.value }) {
                                Icon(
                                    if (passwordVisible.value) Icons.Default.VisibilityOff else Icons.Default.Visibility,
                                    contentDescription = null
                                )
                            }
                        },
                        visualTransformation = if (passwordVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Password,
                            imeAction = ImeAction.Next
                        ),
                        keyboardActions = KeyboardActions(onNext = { viewModel.focusConfirmPassword() }),
                        singleLine = true,
                        colors = OutlinedTextFieldDefaults.colors(
                            focusedTextColor = ColorPalette.TextPrimary,
                            unfocusedTextColor = ColorPalette.TextPrimary,
                            cursorColor = ColorPalette.Primary,
                            focusedBorderColor = ColorPalette.Primary,
                            unfocusedBorderColor = ColorPalette.Border,
                            focusedLabelColor = ColorPalette.Primary,
                            unfocusedLabelColor = ColorPalette.TextSecondary
                        )
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    // Counts as a mismatch only when the confirmation has text and differs: an
                    // empty confirmation shows no error, while "abc123" against "abc12" does.
                    val passwordMismatch: Boolean = confirmPassword.value.isNotEmpty()
                            && password.value != confirmPassword.value
                    OutlinedTextField(
                        value = confirmPassword.value,
                        onValueChange = { input -> confirmPassword.value = input },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text("Confirmar senha") },
                        leadingIcon = { Icon(Icons.Default.Lock, contentDescription = null) },
                        isError = passwordMismatch,
                        visualTransformation = if (passwordVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Password,
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(onDone = { viewModel.resetPasswordWithCode() }),
                        singleLine = true,
                        colors = OutlinedTextFieldDefaults.colors(
                            focusedTextColor = ColorPalette.TextPrimary,
                            unfocusedTextColor = ColorPalette.TextPrimary,
                            cursorColor = ColorPalette.Primary,
                            focusedBorderColor = ColorPalette.Primary,
                            unfocusedBorderColor = ColorPalette.Border,
                            errorBorderColor = ColorPalette.Error,
                            focusedLabelColor = ColorPalette.Primary,
                            unfocusedLabelColor = ColorPalette.TextSecondary
                        )
                    )
                    // Repeats the passwordMismatch condition rather than reading the variable, so
                    // changing one without the other makes the red border and this message
                    // disagree.
                    if (confirmPassword.value.isNotEmpty() && password.value != confirmPassword.value) {
                        Text(
                            text = "As senhas não conferem",
                            color = ColorPalette.Error,
                            fontSize = 12.sp,
                            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 4.dp)
                        )
                    }
                    Spacer(modifier = Modifier.height(24.dp))
                    // Enabled when not loading, the password has at least six characters and both
                    // fields match exactly: "abcde"/"abcde" stays disabled, "abcdef"/"abcdef"
                    // enables it, and "abcdef"/"abcdeg" does not.
                    Button(
                        onClick = {
                            viewModel.resetPasswordWithCode()
                        },
                        modifier = Modifier.fillMaxWidth().height(50.dp),
                        enabled = uiState.value.isLoading.not()
                                && password.value.length >= 6
                                && password.value == confirmPassword.value,
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = ColorPalette.Primary)
                    ) {
                        // Same loading swap as the other buttons: the label is replaced by an
                        // empty 50 dp spacer while the reset request is in flight.
                        if (uiState.value.isLoading) {
                            Spacer(Modifier.size(50.dp))
                        } else {
                            Text("Redefinir senha", color = LocalContentColor.current)
                        }
                    }
                }

                // The last step only displays a spinner and a message and calls nothing itself, so
                // whatever moves the user on must be triggered outside this composable.
                PasswordResetStep.RESET_COMPLETE -> {
                    Spacer(modifier = Modifier.height(16.dp))
                    CircularProgressIndicator(
                        modifier = Modifier.size(32.dp),
                        color = ColorPalette.Primary,
                        strokeWidth = 3.dp
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        "Redirecionando para o login...",
                        color = ColorPalette.TextSecondary,
                        fontSize = 14.sp
                    )
                }
            }
        }
    }

}
