/*
 * Draws the screens for plans, PIX payment, payment success, coupon redemption, the VIP-blocked
 * notice, support tickets, the TV guide and sports. Each screen collects its view model's uiState
 * StateFlow and recomposes on every emission. Button actions call the view model (create a charge,
 * redeem, create a ticket, toggle a reminder, follow a match), and the results come back through
 * that same state. Navigation uses string routes on the NavController. ScreenColumn and Messages
 * give most pages a shared scrolling frame with a back button and error and success lines. Some
 * pieces are lowered lambda objects, called with a receiver scope where they take one, the current
 * composer and a changed mask of 0.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import flix.gratis.data.models.CouponHistoryItem
import flix.gratis.data.models.SportMatch
import flix.gratis.data.models.SupportCategory
import flix.gratis.data.models.SupportTicket
import flix.gratis.data.models.TicketMessage
import kotlinx.coroutines.launch
import java.util.Locale

// The screens of the routes plans, payment?plan_id=, payment_success, coupons, vip_blocked,
// support, tv_guide and sports, on the view models the program makes for them. The first commit
// keeps only pieces of these screens (labels, cards, rows as lowered lambdas); these composables
// put the pieces' texts and actions on one page each.

@Composable
private fun ScreenColumn(title: String, navController: NavController, content: @Composable () -> Unit) {
    // The padding comes after verticalScroll, so it sits inside the scrolling area and scrolls
    // with the content.
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row {
            TextButton(onClick = { navController.popBackStack() }) { Text("Voltar") }
            Text(title, fontWeight = FontWeight.Bold, modifier = Modifier.padding(top = 12.dp))
        }
        content()
    }
}

/**
 * The error and success lines are independent: each shows only when non-null, so both can appear
 * together.
 */
@Composable
private fun Messages(error: String?, success: String? = null) {
    if (error != null) Text(error)
    if (success != null) Text(success)
}

/** Route `plans`: the plans with their prices; a paid plan opens its PIX payment. */
@Composable
fun PlansScreen(navController: NavController, viewModel: ProfileViewModel2 = hiltViewModel()) {
    // The by delegate reads the StateFlow's current value, so every new SportsUiState-style copy
    // from the view model recomposes this screen.
    val state by viewModel.uiState.collectAsState()
    // The first commit's heading, notes and plan labels are lazy-list item contents.
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        TextButton(onClick = { navController.popBackStack() }) { Text("Voltar") }
        // A LazyColumn rather than the scrolling ScreenColumn, so this page keeps its own back
        // button above the list.
        LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // The lowered lambda gets this LazyItemScope as its receiver, the current composer and
            // a changed mask of 0.
            item { ButtonLabelContent(3).invoke(this, currentComposer, 0) }
            item {
                // The spinner and the error can show together, for example while a retry is
                // loading after a failure.
                if (state.isLoading) CircularProgressIndicator()
                Messages(state.error)
            }
            items(state.plans) { plan ->
                Card(Modifier.fillMaxWidth()) {
                    Column(Modifier.padding(12.dp)) {
                        Text(plan.name, fontWeight = FontWeight.Bold)
                        Text(plan.priceFormatted)
                        Text(plan.durationText)
                        plan.description?.let { Text(it) }
                        Text("${plan.maxDevices} dispositivos • ${plan.maxStreams} telas")
                        // The when has no else and the first match wins. A current plan gets a
                        // disabled button even if it is free. A paid plan shows no action at all
                        // when gatewayEnabled is false.
                        when {
                            plan.isCurrentPlan -> Button(onClick = {}, enabled = false) { ButtonLabelContent(6).invoke(this, currentComposer, 0) }
                            plan.isFree -> Text("Gratuito")
                            // A plan with id 5 navigates to payment?plan_id=5, which PaymentScreen
                            // receives as planId 5.
                            state.gatewayEnabled -> Button(onClick = { navController.navigate("payment?plan_id=${plan.id}") }) { Text("Assinar ${plan.name}") }
                        }
                    }
                }
            }
            item { ButtonLabelContent(4).invoke(this, currentComposer, 0) }
            item { TextButton(onClick = { navController.navigate("coupons") }) { Text("Resgatar Cupom VIP") } }
        }
    }
}

/** Route `payment?plan_id=`: a PIX charge for the plan, its code, and its status until paid. */
@Composable
fun PaymentScreen(navController: NavController, planId: Int?, viewModel: ProfileViewModel2 = hiltViewModel()) {
    val state by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    // The requested plan, else the featured one (SportsScreenEffect 3).
    val plan = state.plans.firstOrNull { planId != null && it.id == planId } ?: state.plans.firstOrNull { it.isFeatured }
    // Keyed on the plan id, so this runs again when the plans arrive and plan changes from null to
    // an id. It skips creation when the state already holds a charge.
    LaunchedEffect(plan?.id) {
        if (plan != null && state.pixCharge == null) viewModel.createPixCharge(plan.id)
    }
    // Runs when isPaid changes. When it becomes true, popUpTo("plans") removes everything above
    // plans, so Back from the success screen returns to plans, not to the payment page.
    LaunchedEffect(state.paymentStatus?.isPaid) {
        if (state.paymentStatus?.isPaid == true) navController.navigate("payment_success") { popUpTo("plans") }
    }
    ScreenColumn("Pagamento PIX", navController) {
        if (state.isLoading) CircularProgressIndicator()
        Messages(state.error)
        val charge = state.pixCharge
        if (charge != null) {
            Text(charge.planName, fontWeight = FontWeight.Bold)
            // Formatted in the pt-BR locale, so an amount of 19.9 shows as "R$ 19,90".
            Text("R$ " + String.format(Locale.forLanguageTag("pt-BR"), "%.2f", charge.amount))
            Text("Código PIX Copia e Cola")
            // A null pixCode shows an empty line, and the copy button puts an empty string on the
            // clipboard.
            Text(charge.pixCode ?: "")
            Button(onClick = {
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("PIX", charge.pixCode ?: ""))
            }) { Text("Copiar código PIX") }
            val status = state.paymentStatus
            // isPaid is checked before isExpired. A null status, as before the first check, reads
            // as still waiting.
            Text(
                when {
                    status?.isPaid == true -> "Pagamento confirmado!"
                    status?.isExpired == true -> "Cobrança expirada"
                    else -> "Aguardando pagamento..."
                }
            )
            Card(Modifier.fillMaxWidth()) { ButtonLabelContent(0).invoke(this, currentComposer, 0) }
        }
    }
}

/** Route `payment_success`. */
@Composable
fun PaymentSuccessScreen(navController: NavController) {
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text("Pagamento Confirmado!", fontWeight = FontWeight.Bold)
        Text("Sua assinatura VIP foi ativada.")
        // Both buttons pop payment_success inclusively, so Back from home or profile never returns
        // to this screen.
        Button(onClick = { navController.navigate("home") { popUpTo("payment_success") { inclusive = true } } }) { ButtonLabelContent(2).invoke(this, currentComposer, 0) }
        TextButton(onClick = { navController.navigate("profile") { popUpTo("payment_success") { inclusive = true } } }) { ButtonLabelContent(1).invoke(this, currentComposer, 0) }
    }
}

/** Route `coupons`: redeem a VIP coupon, and the coupons already redeemed. */
@Composable
fun CouponsScreen(navController: NavController, viewModel: ProfileViewModel2 = hiltViewModel()) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The code, message and history live in remember, so they last through recomposition but not
    // past leaving the screen or a configuration change.
    var code by remember { mutableStateOf("") }
    var message by remember { mutableStateOf<String?>(null) }
    var history by remember { mutableStateOf<List<CouponHistoryItem>>(emptyList()) }
    // Runs once, when the screen enters composition. On a failure the history stays empty and
    // nothing is shown.
    LaunchedEffect(Unit) { viewModel.couponHistory().onSuccess { history = it } }
    ScreenColumn("Resgatar Cupom VIP", navController) {
        OutlinedTextField(value = code, onValueChange = { code = it }, label = { ComposeScreenContent(7).invoke(currentComposer, 0) })
        // A code made only of spaces counts as blank and keeps the button disabled.
        Button(enabled = code.isNotBlank(), onClick = {
            scope.launch {
                // On success the code field is cleared. On failure the message becomes the
                // exception's message, and a null message hides the line instead of showing a
                // stale one.
                viewModel.redeemCoupon(code, DeviceIdProvider.getDeviceId(context))
                    .onSuccess { message = "Cupom resgatado! +${it.duration} dias. Válido até ${it.newExpiry}"; code = "" }
                    .onFailure { message = it.message }
                // The history is reloaded after success and after failure alike, so a redeemed
                // coupon appears in the list.
                viewModel.couponHistory().onSuccess { history = it }
            }
        }) { Text("Resgatar") }
        message?.let { Text(it) }
        Text("Histórico", fontWeight = FontWeight.Bold)
        for (item in history) Text("${item.code} • +${item.durationDays} dias • ${item.planName} • ${item.usedAt}")
    }
}

/** Route `vip_blocked`: a VIP-only feature without an active VIP plan. */
@Composable
fun VipBlockedScreen(navController: NavController, state: MutableState<Boolean>) {
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // The three lowered parts are drawn in order, with indices 0, 1 and 2.
        for (part in 0..2) ComposeScreenContent(part).invoke(currentComposer, 0)
        Button(onClick = { navController.navigate("plans") }) { ComposableBlock(19).invoke(this, currentComposer, 0) }
        // The caller-owned flag is set to false before popping, so whoever holds that MutableState
        // sees the change.
        TextButton(onClick = { state.value = false; navController.popBackStack() }) { ComposableBlock(20).invoke(this, currentComposer, 0) }
    }
}

/** Route `support`: categories, tickets, a ticket's messages with reply and rating, a new ticket. */
@Composable
fun SupportScreen(navController: NavController, viewModel: FileUploadViewModel = hiltViewModel()) {
    val state by viewModel.uiState.collectAsState()
    // Categories and tickets are requested once, when the screen first composes.
    LaunchedEffect(Unit) {
        viewModel.loadSupportCategories()
        viewModel.loadTickets()
    }
    var creating by remember { mutableStateOf(false) }
    // A new non-null ticketCreated closes the form. The success line below then shows its
    // protocol.
    LaunchedEffect(state.ticketCreated) { if (state.ticketCreated != null) creating = false }
    val ticket = state.currentTicket
    ScreenColumn("Suporte", navController) {
        if (state.isLoading) CircularProgressIndicator()
        Messages(state.error, state.ticketCreated?.let { "Ticket criado! Protocolo: ${it.protocol}" })
        // Precedence: an open ticket beats the create form, and the create form beats the ticket
        // list.
        when {
            // The state's lists are untyped, so filterIsInstance keeps only TicketMessage entries
            // and drops anything else.
            ticket != null -> TicketDetailContent(viewModel, ticket.id, ticket.subject, ticket.statusLabel, ticket.canReply, ticket.canRate,
                state.currentMessages.filterIsInstance<TicketMessage>(), state.selectedFileName, state.ratingSubmitted)
            creating -> CreateTicketForm(viewModel, state.categories.filterIsInstance<SupportCategory>(), state.warningMessage, state.selectedFileName) { creating = false }
            else -> {
                Button(onClick = { creating = true }) { Text("Novo Ticket") }
                Text("Meus Tickets (${state.unreadCount} não lidas)", fontWeight = FontWeight.Bold)
                for (t in state.tickets.filterIsInstance<SupportTicket>()) {
                    // Loading a ticket fills currentTicket, which switches this page to the detail
                    // view.
                    TextButton(onClick = { viewModel.loadTicket(t.id) }) { Text("${t.protocol} • ${t.subject} • ${t.statusLabel}") }
                }
            }
        }
    }
}

@Composable
private fun AttachButton(viewModel: FileUploadViewModel, fileName: String?) {
    // GetContent hands back null when the user cancels the picker, and that case is ignored.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri -> if (uri != null) viewModel.onFileSelected(uri) }
    Row {
        TextButton(onClick = { picker.launch("*/*") }) { Text("Anexar arquivo") }
        if (fileName != null) {
            Text(fileName, modifier = Modifier.padding(top = 12.dp))
            TextButton(onClick = { viewModel.clearSelection() }) { Text("Remover") }
        }
    }
}

@Composable
private fun CreateTicketForm(viewModel: FileUploadViewModel, categories: List<SupportCategory>, warning: String, fileName: String?, onDone: () -> Unit) {
    var category by remember { mutableStateOf<String?>(null) }
    var subject by remember { mutableStateOf("") }
    var message by remember { mutableStateOf("") }
    if (warning.isNotBlank()) Text(warning)
    Text("Categoria")
    // The chips act as a single choice: clicking one stores its id, and only the chip whose id
    // matches shows as selected.
    for (c in categories) FilterChip(selected = category == c.id, onClick = { category = c.id }, label = { Text(c.name) })
    OutlinedTextField(value = subject, onValueChange = { subject = it }, label = { Text("Assunto") })
    OutlinedTextField(value = message, onValueChange = { message = it }, label = { Text("Mensagem") })
    AttachButton(viewModel, fileName)
    Row {
        // The button is enabled only when a category is chosen and the subject and message are
        // non-blank. That condition is what the click relies on for category!!.
        Button(enabled = category != null && subject.isNotBlank() && message.isNotBlank(), onClick = {
            viewModel.createTicket(category!!, subject, message)
        }) { Text("Enviar Ticket") }
        // Cancel calls onDone, which clears creating. The fields' remembered text is lost once the
        // form leaves composition.
        TextButton(onClick = onDone) { Text("Cancelar") }
    }
}

@Composable
private fun TicketDetailContent(
    viewModel: FileUploadViewModel, ticketId: Int, subject: String, statusLabel: String, canReply: Boolean, canRate: Boolean,
    messages: List<TicketMessage>, fileName: String?, rated: Boolean
) {
    Text(subject, fontWeight = FontWeight.Bold)
    Text(statusLabel)
    for (m in messages) {
        Text("${m.senderName}: ${m.message}")
        m.attachmentUrl?.let { Text("Anexo: $it") }
    }
    if (canReply) {
        // The first commit's chat input: attachment row, message field and send button.
        val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri -> if (uri != null) viewModel.onFileSelected(uri) }
        // The reply text is held as MutableState<Any?> starting at "", and FileAttachmentContent
        // reads and writes it.
        val reply = remember { mutableStateOf<Any?>("") }
        // This takes a second, separate collection of uiState and passes FileAttachmentContent the
        // current state value.
        FileAttachmentContent(viewModel.uiState.collectAsState().value, viewModel, picker, ticketId, reply)
    }
    // rated comes from ratingSubmitted; once it is true, the stars give way to the thank-you line.
    if (canRate && !rated) {
        Text("Avalie o atendimento")
        // Each of the five buttons sends its own number, from 1 to 5, as the rating.
        Row { for (stars in 1..5) TextButton(onClick = { viewModel.rateTicket(ticketId, stars) }) { Text("$stars★") } }
    }
    if (rated) Text("Obrigado pela avaliação!")
}

/** Route `tv_guide`: the guide by category, a reminder per programme, and "Meus Lembretes". */
@Composable
fun TvGuideScreen(navController: NavController, viewModel: ReminderViewModel = hiltViewModel()) {
    val state by viewModel.uiState.collectAsState()
    ScreenColumn("Guia de TV", navController) {
        if (state.isLoading) CircularProgressIndicator()
        Messages(state.error, state.successMessage)
        // The plans link appears only when an error is showing for a non-VIP user.
        if (state.error != null && !state.isVip) TextButton(onClick = { navController.navigate("plans") }) { Text("Ver Planos") }
        Row {
            FilterChip(selected = state.selectedCategoryId == null, onClick = { viewModel.loadGuide(null) }, label = { Text("Todos") })
            for (c in state.categories) FilterChip(selected = state.selectedCategoryId == c.categoryId, onClick = { viewModel.loadGuide(c.categoryId) }, label = { Text(c.categoryName) })
        }
        for (channel in state.guide) {
            // channel_id can be numeric or text. For example 12.0 gives 12 and "34" gives 34,
            // while null or "abc" skips the channel with continue.
            val channelId = (channel.channel_id as? Number)?.toInt() ?: channel.channel_id?.toString()?.toIntOrNull() ?: continue
            val channelName = channel.channel_name ?: ""
            Text(channelName, fontWeight = FontWeight.Bold)
            val programs = channel.programs.orEmpty()
            // One program lambda is built per channel. A click toggles the reminder only when the
            // programme is in the future; clicks on other programmes do nothing.
            val programItem = ProgramItemComposable(programs, channelId, channelName, false, viewModel::hasReminder) { id, name, program ->
                if (program.is_future) viewModel.toggleReminder(id, name, program)
            }
            // The row has one item per programme index, and each item calls the lambda with its
            // LazyItemScope and that index.
            LazyRow { items(programs.size) { index -> programItem(this, index) } }
        }
        Text("Meus Lembretes", fontWeight = FontWeight.Bold)
        // Missing reminder fields print as empty strings, so a reminder with no title reads "Canal
        // •  • 20:00".
        for (r in state.reminders) Text("${r.channel_name ?: ""} • ${r.program_title ?: ""} • ${r.program_start ?: ""}")
    }
}

/** Route `sports`: the matches live, upcoming and finished, with follow and unfollow. */
@Composable
fun SportsScreen(navController: NavController, viewModel: SportsViewModel = hiltViewModel()) {
    val state by viewModel.uiState.collectAsState()
    ScreenColumn("Esportes", navController) {
        if (state.isLoading) CircularProgressIndicator()
        Messages(state.error, state.successMessage)
        // The three sections always appear in this fixed order, each with its heading even when
        // its list is empty.
        for ((title, matches) in listOf("Ao Vivo" to state.liveMatches, "Próximos" to state.upcomingMatches, "Encerrados" to state.finishedMatches)) {
            Text(title, fontWeight = FontWeight.Bold)
            // A row counts as followed when its match id is in followedIds, which decides whether
            // it offers follow or unfollow.
            for (match in matches) MatchRow(match, match.id in state.followedIds, viewModel)
        }
        val pending = state.pendingFollowMatch
        // The dialog needs both the flag and a pending match, and requestFollow sets the two
        // together.
        if (state.showFollowDialog && pending != null) {
            AlertDialog(
                onDismissRequest = { viewModel.dismissFollowDialog() },
                title = { Text("Seguir partida") },
                text = { Text("Receber alertas de início, gols e cartões de ${pending.homeTeam} x ${pending.awayTeam}?") },
                confirmButton = { TextButton(onClick = { viewModel.followMatch(pending, true, true, true) }) { Text("Ativar alertas") } },
                dismissButton = { TextButton(onClick = { viewModel.dismissFollowDialog() }) { Text("Cancelar") } }
            )
        }
    }
}

@Composable
private fun MatchRow(match: SportMatch, followed: Boolean, viewModel: SportsViewModel) {
    // The score shows only when both sides have one. A home score of 2 with a null away score
    // falls back to startTime.
    val score = if (match.homeScore != null && match.awayScore != null) "${match.homeScore} x ${match.awayScore}" else match.startTime
    Row {
        // A non-null minute is appended after a bullet, for example "A 1 x 0 B • 45'".
        Text("${match.homeTeam} $score ${match.awayTeam}" + (match.minute?.let { " • $it" } ?: ""), modifier = Modifier.padding(top = 12.dp))
        if (followed) TextButton(onClick = { viewModel.unfollowMatch(match) }) { Text("Deixar de seguir") }
        else TextButton(onClick = { viewModel.requestFollow(match) }) { Text("Seguir") }
    }
}
