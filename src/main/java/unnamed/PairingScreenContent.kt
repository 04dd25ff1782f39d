/*
 * Renders the body of a TV pairing screen for one pairing state, choosing the icon, text and
 * buttons by the state's type. The caller owns the state and the counts; this code only reads them
 * and reports user actions through three callbacks. onGenerateCode requests a code, onRetry is
 * used from the error and authorized states, and onConfirm receives the code-ready state being
 * shown. In the idle state the generate button is replaced by a limit message once the linked
 * count reaches the maximum. Waiting states show a spinner with no buttons.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.QrCode
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun ColumnScope.PairingScreenContent(
    state: PairingState,
    linkedTvCount: Int,
    maxTvCount: Int,
    onGenerateCode: () -> Unit,
    onRetry: () -> Unit,
    onConfirm: (PairingState) -> Unit
) {
    // All branches share this column, so their items are centred and spaced 16dp apart, with 16dp
    // side padding and 20dp vertical padding.
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        when (state) {
            is IdlePairingState -> {
                // Check if limit is reached
                if (linkedTvCount >= maxTvCount) {
                    // Show message when limit is reached
                    Icon(
                        imageVector = Icons.Default.Info,
                        contentDescription = null,
                        modifier = Modifier.size(48.dp),
                        tint = Colors.Warning
                    )
                    Text(
                        text = "Limite de TVs atingido",
                        color = Colors.Warning,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // The message quotes maxTvCount, not linkedTvCount, so it states the limit
                    // even when more TVs than that are linked.
                    Text(
                        text = "Você já tem $maxTvCount TV(s) vinculada(s). Remova uma para adicionar outra.",
                        color = Colors.TextSecondary,
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center
                    )
                } else {
                    Icon(
                        imageVector = Icons.Default.QrCode,
                        contentDescription = null,
                        modifier = Modifier.size(48.dp),
                        tint = Colors.Primary
                    )
                    Text(
                        text = "Gerar Código de Pareamento",
                        color = Colors.TextPrimary,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // This is the only path from the idle state to a new code. It is hidden when
                    // the limit is reached, so the count check above is what gates code generation
                    // on this screen.
                    Button(
                        onClick = onGenerateCode,
                        modifier = Modifier.fillMaxWidth().height(50.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = Colors.Primary)
                    ) {
                        Text("Gerar Código")
                    }
                }
            }
            is GeneratingCodeState -> {
                // The generating and authorizing states show only a spinner, leaving the user no
                // action until the caller moves to another state.
                CircularProgressIndicator(
                    modifier = Modifier.size(48.dp),
                    color = Colors.Primary
                )
                Text(
                    text = "Gerando código...",
                    color = Colors.TextSecondary,
                    fontSize = 16.sp
                )
            }
            is CodeReadyState -> {
                Text(
                    text = "Digite este código na TV:",
                    color = Colors.TextSecondary,
                    fontSize = 16.sp
                )
                // A full-width box keeps the code card centred horizontally whatever its own
                // width.
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    PairingCodeCard(pairingState = state)
                }
                PairingCodeDetails(state.details)
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    // Passes the current CodeReadyState, so the caller receives exactly the code
                    // that was on screen when the button was pressed.
                    OutlinedButton(
                        onClick = { onConfirm(state) },
                        border = BorderStroke(1.dp, Colors.Primary)
                    ) {
                        Text("Confirmar Pareamento")
                    }
                    // Requests a fresh code
                    Button(
                        onClick = onGenerateCode,
                        colors = ButtonDefaults.buttonColors(containerColor = Colors.Primary)
                    ) {
                        Text("Tentar Novamente")
                    }
                }
            }
            is ErrorState -> {
                Icon(
                    imageVector = Icons.Default.Error,
                    contentDescription = null,
                    modifier = Modifier.size(48.dp),
                    tint = Colors.Error
                )
                Text(
                    text = state.message,
                    color = Colors.Error,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center
                )
                // Unlike the code-ready retry button, which calls onGenerateCode, this button
                // calls onRetry and leaves the recovery step to the caller.
                Button(
                    onClick = onRetry,
                    colors = ButtonDefaults.buttonColors(containerColor = Colors.Primary)
                ) {
                    Text("Tentar Novamente")
                }
            }
            is AuthorizingState -> {
                CircularProgressIndicator(
                    modifier = Modifier.size(48.dp),
                    color = Colors.Primary
                )
                Text(
                    text = "Autorizando TV...",
                    color = Colors.TextPrimary,
                    fontSize = 16.sp
                )
            }
            is AuthorizedState -> {
                Icon(
                    imageVector = Icons.Default.CheckCircle,
                    contentDescription = null,
                    modifier = Modifier.size(48.dp),
                    tint = Colors.Success
                )
                Text(
                    text = "TV autorizada com sucesso! A TV será conectada automaticamente.",
                    color = Colors.Success,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center
                )
                // Calls onRetry rather than onGenerateCode, so starting over after success goes
                // through the same callback as error recovery.
                Button(
                    onClick = onRetry,
                    colors = ButtonDefaults.buttonColors(containerColor = Colors.Primary)
                ) {
                    Text("Gerar Novo Código")
                }
            }
        }
    }
}
