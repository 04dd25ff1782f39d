/*
 * Draws the profile-picker, account, profile-edit, password and device screens with Compose. Each
 * screen gets its view model through routeViewModel, so the activity's Hilt factory builds it and
 * the route's back-stack entry keeps it. Each screen collects its view model's StateFlow with
 * collectAsState and recomposes on every new state, while user input lives in remember-ed
 * MutableState local to the screen. Actions call view-model methods. Moves to home or login happen
 * in LaunchedEffect blocks keyed on state fields, so they fire once per change of that key rather
 * than on every recomposition.
 */
package unnamed

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import coil.compose.AsyncImage
import flix.gratis.data.models.UserProfile

// The screens of the routes profile_selection?manage=, profile, edit_profile, change_password and devices.

/** The route's view model, made by the activity's factory (the app's Hilt one) and kept by the route's entry. */
@Composable
private inline fun <reified T : ViewModel> routeViewModel(): T =
    viewModel(factory = (LocalContext.current as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory)

/** profile_selection?manage= (ep_14): "Quem está assistindo?", or "Gerenciar Perfis" to create, edit and delete. */
@Composable
fun ProfilesScreen(navController: NavHostController) {
    val store: AccountStore = routeViewModel()
    val state by store.state.collectAsState()
    // The manage argument is read only on first composition, and a missing argument means picker
    // mode; after that the toggle button flips the value.
    val managing = remember { mutableStateOf(navController.currentBackStackEntry?.arguments?.getBoolean("manage") ?: false) }
    val creating = remember { mutableStateOf(false) }
    val editing = remember { mutableStateOf<UserProfile?>(null) }
    // The profile whose PIN dialog is open; null hides the dialog.
    val locked = remember { mutableStateOf<UserProfile?>(null) }
    // Id of the profile picked on this screen. Navigation waits until the store's selectedProfile
    // carries this id, so a profile already selected when the screen opens does not skip the
    // picker.
    val chosen = remember { mutableStateOf<Int?>(null) }
    LaunchedEffect(state.selectedProfile) {
        // Example: tapping profile 5 sets chosen to 5 and calls selectProfile, and once state
        // reports id 5 this navigates. The inclusive popUpTo removes the picker, so Back from home
        // does not return to it.
        if (state.selectedProfile != null && state.selectedProfile?.id == chosen.value) navController.navigate("home") {
            popUpTo("profile_selection?manage={manage}") { inclusive = true }
        }
    }
    // The picked image goes to the profile whose edit dialog is open; a cancelled pick (null uri)
    // or a closed dialog does nothing.
    val avatar = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        val profile = editing.value
        if (uri != null && profile != null) store.uploadAvatar(profile.id, uri)
    }
    Column(Modifier.fillMaxSize().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(if (managing.value) "Gerenciar Perfis" else "Quem está assistindo?", color = ColorPalette.TextPrimary)
        Spacer(Modifier.height(24.dp))
        // weight(1f) gives the list only the leftover height, keeping the error text and buttons
        // below it visible while the list scrolls.
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState())) {
            state.profiles.forEach { profile ->
                Row(Modifier.fillMaxWidth().clickable {
                    // In manage mode a tap opens the editor, a profile with a PIN asks for it
                    // first, and any other profile is selected at once.
                    when {
                        managing.value -> editing.value = profile
                        profile.hasPin -> locked.value = profile
                        else -> { chosen.value = profile.id; store.selectProfile(profile) }
                    }
                }.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                    AsyncImage(profile.avatarUrl, null, Modifier.size(56.dp))
                    Spacer(Modifier.size(12.dp))
                    Text(profile.name, color = ColorPalette.TextPrimary)
                    if (profile.isKids) Text("  KIDS", color = ColorPalette.Accent)
                    if (profile.isAdmin) Text("  ADMIN", color = ColorPalette.Accent)
                    if (profile.hasPin) Text("  \ud83d\udd12", color = ColorPalette.TextSecondary)
                }
            }
        }
        state.error?.let { Text(it, color = ColorPalette.Error) }
        // Adding is offered only in manage mode.
        if (managing.value) TextButton(onClick = { creating.value = true }) { Text("Adicionar Perfil") }
        TextButton(onClick = { managing.value = !managing.value }) { Text(if (managing.value) "Voltar" else "Gerenciar Perfis") }
    }
    // A new profile gets no photo picker (onPhoto stays null), sees no presets, and the avatar
    // value passed to the callback is dropped here.
    if (creating.value) ProfileDialog(null, state.avatarPresets, { creating.value = false }, null) { name, pin, kids, maturity, _ ->
        store.createProfile(name, kids, maturity, pin)
        creating.value = false
    }
    // Editing passes a delete callback and a photo picker, but ProfileDialog still hides delete
    // for an admin profile.
    editing.value?.let { profile ->
        ProfileDialog(profile, state.avatarPresets, { editing.value = null }, {
            store.deleteProfile(profile.id)
            editing.value = null
        }, onPhoto = { avatar.launch("image/*") }) { name, pin, kids, maturity, url ->
            store.updateProfile(profile, name, kids, url, maturity, pin)
            editing.value = null
        }
    }
    locked.value?.let { profile ->
        val pin = remember { mutableStateOf("") }
        val wrong = remember { mutableStateOf(false) }
        AlertDialog(
            onDismissRequest = { locked.value = null },
            confirmButton = {
                TextButton(onClick = {
                    if (pin.value == profile.pin) {
                        // The typed PIN is compared with the profile's pin field; on a match the
                        // dialog closes and selection continues as for an unlocked profile.
                        locked.value = null
                        chosen.value = profile.id
                        store.selectProfile(profile)
                    } else wrong.value = true
                }) { ComposableBlock(9).invoke(this, currentComposer, 0) }
            },
            dismissButton = { TextButton(onClick = { locked.value = null }) { ComposableBlock(10).invoke(this, currentComposer, 0) } },
            title = { Text(profile.name) },
            text = {
                Column {
                    // Keeps digits only, at most four: typing "12a345" filters to "12345" and
                    // take(4) gives "1234".
                    OutlinedTextField(pin.value, { pin.value = it.filter(Char::isDigit).take(4) }, label = { Text("PIN (4 dígitos)") },
                        visualTransformation = PasswordVisualTransformation())
                    if (wrong.value) Text("PIN incorreto", color = ColorPalette.Error)
                }
            }
        )
    }
}

/** "Novo Perfil" / "Editar Perfil": name, avatar, PIN, Kids and the maturity rating 0–18; deleting asks first. */
@Composable
private fun ProfileDialog(
    profile: UserProfile?,
    presets: List<String>,
    onDismiss: () -> Unit,
    onDelete: (() -> Unit)?,
    onPhoto: (() -> Unit)? = null,
    onSave: (String, String, Boolean, Int, String?) -> Unit
) {
    // Each field starts from the edited profile, or from an empty or default value for a new one.
    val name = remember { mutableStateOf(profile?.name ?: "") }
    val pin = remember { mutableStateOf(profile?.pin ?: "") }
    val kids = remember { mutableStateOf(profile?.isKids ?: false) }
    // Maturity defaults to 18 and is held as a Float for the Slider.
    val maturity = remember { mutableStateOf((profile?.maturityLevel ?: 18).toFloat()) }
    val avatarUrl = remember { mutableStateOf(profile?.avatarUrl) }
    val confirmDelete = remember { mutableStateOf(false) }
    // Saving sends the trimmed name, the digit-only PIN, the Kids switch, the slider value cut to
    // an Int and the avatar URL; the caller decides what to do with them.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = { onSave(name.value.trim(), pin.value, kids.value, maturity.value.toInt(), avatarUrl.value) }) {
                ComposableBlock(if (profile == null) 7 else 13).invoke(this, currentComposer, 0)
            }
        },
        dismissButton = { TextButton(onClick = onDismiss) { ComposableBlock(if (profile == null) 8 else 15).invoke(this, currentComposer, 0) } },
        title = { ComposeScreenContent(if (profile == null) 13 else 20).invoke(currentComposer, 0) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedTextField(name.value, { name.value = it }, label = { ComposeScreenContent(if (profile == null) 11 else 14).invoke(currentComposer, 0) })
                // The same digit filter and four-character cap as the PIN prompt.
                OutlinedTextField(pin.value, { pin.value = it.filter(Char::isDigit).take(4) },
                    label = { ComposeScreenContent(if (profile == null) 12 else 17).invoke(currentComposer, 0) })
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("Perfil Kids")
                    Switch(kids.value, { kids.value = it })
                }
                Text("Classificação Indicativa: ${maturity.value.toInt()}")
                // valueRange 0..18 with steps = 17 gives 19 stops, one per whole number, so
                // toInt() reads exact values such as 12 rather than 11.6.
                Slider(maturity.value, { maturity.value = it }, valueRange = 0f..18f, steps = 17)
                if (profile != null) {
                    Text("Escolher Avatar")
                    Row {
                        // Only the first six presets are shown; tapping one replaces the URL that
                        // save sends.
                        presets.take(6).forEach { url ->
                            AsyncImage(url, null, Modifier.size(40.dp).clickable { avatarUrl.value = url })
                        }
                    }
                }
                if (onPhoto != null) TextButton(onClick = onPhoto) { Text("Mudar foto") }
                // profile?.isAdmin == false is false both for an admin and for a new profile
                // (null), so delete appears only for an existing non-admin profile.
                if (onDelete != null && profile?.isAdmin == false) TextButton(onClick = { confirmDelete.value = true }) { ComposableBlock(14).invoke(this, currentComposer, 0) }
            }
        }
    )
    // Drawn after the main dialog so it sits on top; its confirm calls onDelete directly, and the
    // caller closes both dialogs by clearing editing.
    if (confirmDelete.value && onDelete != null) AlertDialog(
        onDismissRequest = { confirmDelete.value = false },
        confirmButton = { TextButton(onClick = onDelete) { ComposableBlock(11).invoke(this, currentComposer, 0) } },
        dismissButton = { TextButton(onClick = { confirmDelete.value = false }) { ComposableBlock(12).invoke(this, currentComposer, 0) } },
        title = { ComposeScreenContent(19).invoke(currentComposer, 0) }
    )
}

/** profile: the user, the plan, and the account's actions; "Excluir Conta" asks first. */
@Composable
fun AccountScreen(navController: NavHostController) {
    val viewModel: ProfileViewModel = routeViewModel()
    val state by viewModel.uiState.collectAsState()
    val confirmDelete = remember { mutableStateOf(false) }
    // A second view model on the same route, used here only for the support unread count.
    val supportModel: FileUploadViewModel = routeViewModel()
    val support by supportModel.uiState.collectAsState()
    // Tickets load when the subscription is active, and again each time that flag turns true.
    LaunchedEffect(state.isSubscriptionActive) { if (state.isSubscriptionActive) supportModel.loadTickets() }
    LaunchedEffect(state.isLoggedOut, state.isAccountDeleted) {
        // Logging out or deleting the account clears the whole back stack (popUpTo(0), inclusive)
        // and opens login.
        if (state.isLoggedOut || state.isAccountDeleted) navController.navigate("login") { popUpTo(0) { inclusive = true } }
    }
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        FavoriteActionContent(state.isSubscriptionActive, 4).invoke(currentComposer, 0)
        state.currentUser?.let { user ->
            AsyncImage(user.avatarUrl, null, Modifier.size(72.dp))
            Text(user.username, color = ColorPalette.TextPrimary)
            Text(user.email, color = ColorPalette.TextSecondary)
            // A user without a plan is shown as "Gratuito".
            Text(user.plan?.name ?: "Gratuito", color = ColorPalette.Accent)
        }
        state.errorMessage?.let { Text(it, color = ColorPalette.Error) }
        TextButton(onClick = { navController.navigate("edit_profile") }) { Text("Editar Perfil") }
        TextButton(onClick = { navController.navigate("change_password") }) { Text("Alterar Senha") }
        TextButton(onClick = { navController.navigate("tv_pairing") }) { Text("Assista na sua TV") }
        // The first commit's account card, a list item: its support row shows the unread replies to a VIP user.
        LazyColumn(Modifier.weight(1f)) {
            item {
                // The card gets the VIP flag, the navigator, a support callback, the unread count
                // and a last action routed through ActionDispatcher with the view model.
                PlanScreenContent(state.isSubscriptionActive, navController, { navController.navigate("support") }, support.unreadCount,
                    { ActionDispatcher(viewModel, Unit, -1).invoke() }, 1).invoke(this, currentComposer, 0)
            }
        }
        Text("Zona de Perigo", color = ColorPalette.Error)
        TextButton(onClick = { confirmDelete.value = true }) { Text("Excluir Minha Conta") }
    }
    // The confirm button closes the dialog before deleteAccount, and the LaunchedEffect above
    // navigates once isAccountDeleted turns true.
    if (confirmDelete.value) AlertDialog(
        onDismissRequest = { confirmDelete.value = false },
        confirmButton = { TextButton(onClick = { confirmDelete.value = false; viewModel.deleteAccount() }) { Text("Excluir Conta") } },
        dismissButton = { TextButton(onClick = { confirmDelete.value = false }) { Text("Cancelar") } },
        title = { Text("Excluir Conta") },
        text = { AccountScreenContent(29).invoke(currentComposer, 0) }
    )
}

/** edit_profile: the user name and the avatar ("Trocar Avatar"). */
@Composable
fun EditProfileScreen(navController: NavHostController) {
    val viewModel: ProfileViewModel = routeViewModel()
    val state by viewModel.uiState.collectAsState()
    // null means the field is untouched: it then shows the current username, and Save stays
    // disabled until the user types a non-blank name.
    val name = remember { mutableStateOf<String?>(null) }
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? -> if (uri != null) viewModel.uploadAvatar(uri) }
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { navController.popBackStack() }) { ProfileSettingsLambda(4).invoke(currentComposer, 0) }
            ProfileSettingsLambda(3).invoke(currentComposer, 0)
        }
        AsyncImage(state.currentUser?.avatarUrl, null, Modifier.size(72.dp))
        TextButton(onClick = { picker.launch("image/*") }) { Text("Trocar Avatar") }
        OutlinedTextField(name.value ?: state.currentUser?.username ?: "", { name.value = it }, Modifier.fillMaxWidth(), label = { ProfileSettingsLambda(5).invoke(currentComposer, 0) },
            leadingIcon = { ProfileSettingsLambda(6).invoke(currentComposer, 0) }, supportingText = { ProfileSettingsLambda(7).invoke(currentComposer, 0) })
        state.errorMessage?.let { Text(it, color = ColorPalette.Error) }
        // The "Perfil atualizado!" message is shown by the dialog below instead, so it is left out
        // here.
        state.successMessage?.takeIf { it != "Perfil atualizado!" }?.let { Text(it, color = ColorPalette.TextPrimary) }
        // ActionDispatcher receives the view model and the name state itself rather than its
        // current text.
        Button(onClick = { ActionDispatcher(viewModel, name, 1).invoke() }, enabled = !state.isLoading && !name.value.isNullOrBlank(),
            modifier = Modifier.fillMaxWidth()) { Text("Salvar") }
    }
    // The dialog stays up until clearMessages removes the message from the state.
    if (state.successMessage == "Perfil atualizado!") AlertDialog(
        onDismissRequest = { viewModel.clearMessages() },
        confirmButton = { TextButton(onClick = { viewModel.clearMessages() }) { Text("OK") } },
        icon = { ProfileSettingsLambda(0).invoke(currentComposer, 0) },
        title = { ProfileSettingsLambda(1).invoke(currentComposer, 0) },
        text = { ProfileSettingsLambda(2).invoke(currentComposer, 0) }
    )
}

/** change_password: current, new and its confirmation; the server refuses a wrong current password. */
@Composable
fun ChangePasswordScreen(navController: NavHostController) {
    val viewModel: ProfileViewModel = routeViewModel()
    val state by viewModel.uiState.collectAsState()
    val current = remember { mutableStateOf("") }
    val new = remember { mutableStateOf("") }
    val confirm = remember { mutableStateOf("") }
    val done = remember { mutableStateOf(false) }
    // Success is detected by the message text. done is never reset, so the dialog stays up even
    // after the message clears.
    LaunchedEffect(state.successMessage) { if (state.successMessage?.contains("Senha alterada") == true) done.value = true }
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("Alterar Senha", color = ColorPalette.TextPrimary)
        OutlinedTextField(current.value, { current.value = it }, Modifier.fillMaxWidth(), label = { Text("Senha atual") },
            visualTransformation = PasswordVisualTransformation())
        OutlinedTextField(new.value, { new.value = it }, Modifier.fillMaxWidth(), label = { Text("Nova senha") },
            visualTransformation = PasswordVisualTransformation())
        OutlinedTextField(confirm.value, { confirm.value = it }, Modifier.fillMaxWidth(), label = { Text("Confirmar nova senha") },
            visualTransformation = PasswordVisualTransformation())
        // The mismatch warning appears only once something is typed in the confirmation field.
        if (confirm.value.isNotEmpty() && confirm.value != new.value) Text("As senhas não coincidem", color = ColorPalette.Error)
        state.errorMessage?.let { Text(it, color = ColorPalette.Error) }
        // Enabled only with both passwords filled and matching and no call in progress; the
        // current password is checked by the server.
        Button(onClick = { viewModel.changePassword(current.value, new.value) },
            enabled = !state.isLoading && current.value.isNotEmpty() && new.value.isNotEmpty() && new.value == confirm.value,
            modifier = Modifier.fillMaxWidth()) { Text("Alterar Senha") }
    }
    // onDismissRequest does nothing, so only OK closes the dialog, and OK also clears the messages
    // and leaves the screen.
    if (done.value) AlertDialog(
        onDismissRequest = {},
        confirmButton = { TextButton(onClick = { viewModel.clearMessages(); navController.popBackStack() }) { Text("OK") } },
        title = { Text("Senha Alterada!") },
        text = { Text("Sua senha foi alterada com sucesso.") }
    )
}

/** devices: "Meus Dispositivos", used/allowed, this device marked, removing another after a confirmation. */
@Composable
fun DevicesScreen(navController: NavHostController) {
    val viewModel: DeviceViewModel = routeViewModel()
    val state by viewModel.uiState.collectAsState()
    val removing = remember { mutableStateOf<Any?>(null) }
    // Holds a Boolean but is typed Any?, which is why the test below compares it with true.
    val confirming = remember { mutableStateOf<Any?>(false) }
    // An expired session clears the whole back stack and opens login.
    LaunchedEffect(state.isSessionExpired) { if (state.isSessionExpired) navController.navigate("login") { popUpTo(0) { inclusive = true } } }
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text("Meus Dispositivos", color = ColorPalette.TextPrimary)
        // Counts only active devices against the allowed number; for example, 2 active devices of
        // 3 allowed shows "2/3".
        Text("${state.devices.count { it.isActive }}/${state.maxDevices}", color = ColorPalette.TextSecondary)
        state.message?.let { Text(it, color = ColorPalette.TextPrimary) }
        state.error?.let { Text(it, color = ColorPalette.Error) }
        // The empty text shows only after loading ends without an error, so a failed load shows
        // its error instead.
        if (!state.isLoading && state.devices.isEmpty() && state.error == null) Text("Nenhum dispositivo encontrado")
        Column(Modifier.verticalScroll(rememberScrollState())) {
            state.devices.forEach { device ->
                Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f)) {
                        // Shows the model if present, then the name, then a generic label.
                        Text(device.deviceModel ?: device.deviceName ?: "Dispositivo", color = ColorPalette.TextPrimary)
                        if (device.isCurrent) Text("Este dispositivo", color = ColorPalette.Accent)
                        device.lastAccess?.let { Text("Último acesso: $it", color = ColorPalette.TextSecondary) }
                    }
                    // The current device gets no remove button.
                    if (!device.isCurrent) TextButton(onClick = { removing.value = device; confirming.value = true }) { Text("Remover") }
                }
            }
        }
    }
    // The confirm button hands the chosen device state, the view model and this flag to
    // UiActionRunnable; Cancel and dismiss clear both states.
    if (confirming.value == true) {
        AlertDialog(
            onDismissRequest = { confirming.value = false; removing.value = null },
            confirmButton = { TextButton(onClick = { UiActionRunnable(removing, viewModel, confirming).invoke() }) { Text("Remover dispositivo") } },
            dismissButton = { TextButton(onClick = { confirming.value = false; removing.value = null }) { Text("Cancelar") } },
            title = { Text("Remover Dispositivo?") }
        )
    }
}
