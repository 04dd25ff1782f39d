/*
 * Builds the app's root UI: a dark Material theme around a Scaffold and a NavHost that starts at
 * splash. The bottom bar appears only on the five tab routes. Every route except vip_blocked goes
 * to RouteContent with a numeric kind. RouteContent reads the back-stack entry's arguments and
 * picks the screen, parsing the string-typed optional arguments into numbers with fallbacks. Three
 * effects keyed on MainActivity's state values hand off to mainActivityEffect, and a fourth pushes
 * vip_blocked while the subscription is blocked. The login, register and forgot-password screens
 * keep field text in remembered state, watch their view model's uiState, and navigate away by
 * popping their own route.
 */
package unnamed

import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.LiveTv
import androidx.compose.material.icons.filled.Movie
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Tv
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import flix.gratis.MainActivity
import flix.gratis.security.NativeSecurity
import kotlinx.coroutines.delay

/** The routes an expired subscription leaves open. */
private val openRoutes = listOf("splash", "login", "register", "forgot_password", "plans", "payment?plan_id={planId}", "payment_success", "profile_selection?manage={manage}", "coupons")

/** The app's root: the navigation graph of ScreenContentLambda-8 kind 6 and MainActivity's deep-link effects. */
@Composable
fun AppRoot(activity: MainActivity) {
    val navController = rememberNavController()
    // The activity gets the same controller the graph uses, so code running in the activity can
    // navigate this graph.
    activity.navController = navController
    // This is the destination's route pattern, not the filled-in path. On a movie page it reads
    // "movie_detail/{movieId}", not "movie_detail/7". The tab test and openRoutes both compare
    // against these patterns.
    val currentRoute = navController.currentBackStackEntryAsState().value?.destination?.route
    MaterialTheme(colorScheme = darkColorScheme(primary = ColorPalette.Primary, background = ColorPalette.background)) {
      Scaffold(containerColor = ColorPalette.background, bottomBar = {
          // The bottom navigation shows on its own routes only.
          if (bottomNavEntries.any { it.route == currentRoute }) {
              NavigationBar(containerColor = ColorPalette.background) {
                  for (entry in bottomNavEntries) {
                      // The click is ignored on the tab already shown. Otherwise the stack is
                      // popped back to home, saving the state of what was popped, and the tab is
                      // pushed only if it is not already on top. That tab's saved stack is then
                      // restored. Example: home, movies, movie_detail/7, then tapping Séries shows
                      // series; tapping Filmes again brings back movie_detail/7.
                      NavigationBarItem(
                          selected = currentRoute == entry.route,
                          onClick = {
                              if (currentRoute != entry.route) navController.navigate(entry.route) {
                                  popUpTo("home") { saveState = true }
                                  launchSingleTop = true
                                  restoreState = true
                              }
                          },
                          icon = { Icon(entry.icon, contentDescription = entry.label) },
                          label = { Text(entry.label) }
                      )
                  }
              }
          }
      }) { padding ->
        val vipBlocked = remember { mutableStateOf(true) }
        // Splash is the first destination. Each composable's second argument lists the route's
        // typed arguments, and the lambda receives the back-stack entry that RouteContent reads
        // them from.
        NavHost(navController, startDestination = "splash", modifier = Modifier.fillMaxSize().padding(padding)) {
            composable("splash") { RouteContent(navController, 20, it) }
            composable("home") { RouteContent(navController, 0, it) }
            // manage is a Boolean that is false when absent, so the plain "profile_selection" path
            // also matches.
            composable("profile_selection?manage={manage}", listOf(navArgument("manage") { type = NavType.BoolType; defaultValue = false })) { RouteContent(navController, 16, it) }
            composable("live_tv") { RouteContent(navController, 22, it) }
            composable("movies") { RouteContent(navController, 23, it) }
            composable("series") { RouteContent(navController, 24, it) }
            // movieId is a required Int path segment. A non-numeric value does not match this
            // route.
            composable("movie_detail/{movieId}", listOf(navArgument("movieId") { type = NavType.IntType })) { RouteContent(navController, 25, it) }
            // Only seriesId is typed as Int. The four query values arrive as nullable strings, and
            // RouteContent kind 26 parses each with its own fallback.
            composable(
                "series_detail/{seriesId}?autoPlay={autoPlay}&seasonNumber={seasonNumber}&episodeNumber={episodeNumber}&position={position}",
                listOf(navArgument("seriesId") { type = NavType.IntType }) + listOf("autoPlay", "seasonNumber", "episodeNumber", "position").map { optionalText(it) }
            ) { RouteContent(navController, 26, it) }
            // The three path segments are required strings. The seven query values are optional
            // strings, and RouteContent kind 1 turns id, seriesId, season, episode and position
            // into numbers.
            composable(
                "player/{type}/{id}/{title}?poster={poster}&seriesId={seriesId}&seriesName={seriesName}&seasonNumber={seasonNumber}&position={position}&url={url}&episodeNumber={episodeNumber}",
                listOf(navArgument("type") { type = NavType.StringType }, navArgument("id") { type = NavType.StringType }, navArgument("title") { type = NavType.StringType }) +
                    listOf("poster", "seriesId", "seriesName", "seasonNumber", "position", "url", "episodeNumber").map { optionalText(it) }
            ) { RouteContent(navController, 1, it) }
            composable("search") { RouteContent(navController, 2, it) }
            composable("login") { RouteContent(navController, 3, it) }
            composable("register") { RouteContent(navController, 4, it) }
            composable("forgot_password") { RouteContent(navController, 5, it) }
            composable("profile") { RouteContent(navController, 6, it) }
            composable("plans") { RouteContent(navController, 7, it) }
            composable("devices") { RouteContent(navController, 8, it) }
            composable("edit_profile") { RouteContent(navController, 9, it) }
            composable("change_password") { RouteContent(navController, 10, it) }
            composable("downloads") { RouteContent(navController, 11, it) }
            composable("support") { RouteContent(navController, 12, it) }
            composable("favorites") { RouteContent(navController, 13, it) }
            composable("tv_guide") { RouteContent(navController, 14, it) }
            // The only route registered with deep links.
            composable(
                "tv_pairing?uuid={uuid}", listOf(optionalText("uuid")),
                listOf(navDeepLink { uriPattern = "https://" + NativeSecurity.getCertPinningDomain() + "/pair?session={uuid}" })
            ) { RouteContent(navController, 15, it) }
            // A missing plan_id gives 0, which RouteContent turns into a null plan.
            composable("payment?plan_id={planId}", listOf(navArgument("planId") { type = NavType.IntType; defaultValue = 0 })) { RouteContent(navController, 17, it) }
            composable("coupons") { RouteContent(navController, 18, it) }
            composable("payment_success") { RouteContent(navController, 19, it) }
            composable("sports") { RouteContent(navController, 21, it) }
            // This is the one route not served by RouteContent. It is the target of the
            // subscription check below.
            composable("vip_blocked") { VipBlockedScreen(navController, vipBlocked) }
        }
      }
    }
    // Each effect restarts whenever its key value changes, running the mainActivityEffect selected
    // by the index 0, 1 or 2 in the effect's coroutine scope.
    LaunchedEffect(activity.loginRequested.value) { mainActivityEffect(activity, navController, 0)(this) }
    LaunchedEffect(activity.pendingContent.value) { mainActivityEffect(activity, navController, 1)(this) }
    LaunchedEffect(activity.sportsRequested.value) { mainActivityEffect(activity, navController, 2)(this) }
    // An expired subscription sends every route but the open ones to vip_blocked.
    val access = activity.authRepository.subscriptionState.collectAsState().value
    // The effect is keyed on both the access state and the route, so every navigation is
    // re-checked while access is blocked. A null route, vip_blocked itself and the open patterns
    // are let through. Example: a blocked user landing on "movies" is sent to vip_blocked, while
    // "plans" stays.
    LaunchedEffect(access, currentRoute) {
        if (access is BlockedAccess && currentRoute != null && currentRoute != "vip_blocked" && currentRoute !in openRoutes) navController.navigate("vip_blocked")
    }
}

/** An item of the bottom navigation. */
class BottomNavEntry(val route: String, val label: String, val icon: ImageVector)

/**
 * The list order is the bar's order. Each route must equal a composable's route exactly, because
 * both the bar's visibility and its selection compare against currentRoute.
 */
private val bottomNavEntries = listOf(
    BottomNavEntry("home", "Início", Icons.Filled.Home),
    BottomNavEntry("live_tv", "TV ao Vivo", Icons.Filled.LiveTv),
    BottomNavEntry("movies", "Filmes", Icons.Filled.Movie),
    BottomNavEntry("series", "Séries", Icons.Filled.Tv),
    BottomNavEntry("profile", "Perfil", Icons.Filled.Person)
)

/** A view model of the current route, made by the activity's Hilt view-model factory. */
@Composable
inline fun <reified T : ViewModel> appViewModel(): T =
    viewModel(factory = (LocalContext.current as ComponentActivity).defaultViewModelProviderFactory)

/**
 * A nullable string that defaults to null lets a query parameter be left out of the path.
 * RouteContent then sees null and applies its own fallback.
 */
private fun optionalText(name: String) = navArgument(name) { type = NavType.StringType; nullable = true; defaultValue = null }

/**
 * The per-route screen (SwitchLambda.java is the first commit's lowered form of it, with the
 * screens under their invented names). A kind whose screen is not in the build shows nothing.
 */
@Composable
fun RouteContent(navController: NavHostController, kind: Int, entry: NavBackStackEntry) {
    // The arguments may be null, so every read below uses a safe call with a fallback.
    val args = entry.arguments
    // There is no else branch, so a kind not listed here composes nothing.
    when (kind) {
        0 -> HomeScreen(navController, appViewModel())
        // The id goes through toIntOrNull, so "42" becomes 42 and an unparsable id becomes 0.
        // Position falls back to 0L. seriesId, seasonNumber and episodeNumber stay null when
        // absent or unparsable.
        1 -> PlayerRoute(
            navController, args?.getString("type") ?: "", args?.getString("id")?.toIntOrNull() ?: 0,
            args?.getString("title") ?: "", args?.getString("poster") ?: "", args?.getString("seriesId")?.toIntOrNull(),
            args?.getString("seriesName"), args?.getString("seasonNumber")?.toIntOrNull(),
            args?.getString("position")?.toLongOrNull() ?: 0L, args?.getString("url"), args?.getString("episodeNumber")?.toIntOrNull()
        )
        2 -> SearchScreen(navController, appViewModel())
        3 -> LoginScreen(navController)
        4 -> RegisterScreen(navController)
        5 -> ForgotPasswordScreen(navController)
        6 -> AccountScreen(navController)
        7 -> PlansScreen(navController, appViewModel())
        8 -> DevicesScreen(navController)
        9 -> EditProfileScreen(navController)
        10 -> ChangePasswordScreen(navController)
        // A download whose category is "movie" is played as "vod", and every other category as
        // "series". Its local path is passed as the player's url.
        11 -> DownloadsScreen(appViewModel()) { navController.navigate(playerRoute(if (it.category == "movie") "vod" else "series", it.mediaId, it.title, url = it.path)) }
        12 -> SupportScreen(navController, appViewModel())
        13 -> FavoritesScreen(navController, appViewModel())
        14 -> TvGuideScreen(navController, appViewModel())
        15 -> TvPairingScreen(args?.getString("uuid"), appViewModel())
        16 -> ProfilesScreen(navController)
        // Zero is the route's default, so it maps to no plan. A path of "payment" alone opens the
        // payment screen without a preselected plan.
        17 -> PaymentScreen(navController, args?.getInt("planId")?.takeIf { it != 0 }, appViewModel())
        18 -> CouponsScreen(navController, appViewModel())
        19 -> PaymentSuccessScreen(navController)
        20 -> UpdateScreen(navController, appViewModel())
        21 -> SportsScreen(navController, appViewModel())
        22 -> LiveTvScreen(navController, appViewModel())
        23 -> MoviesScreen(navController, appViewModel())
        24 -> SeriesScreen(navController, appViewModel())
        25 -> MovieDetailScreen(navController, args?.getInt("movieId") ?: 0, appViewModel())
        // autoPlay is true only for the text "true", ignoring case. Season and episode fall back
        // to -1 and position to 0L when missing or unparsable.
        26 -> SeriesDetailScreen(
            navController, args?.getInt("seriesId") ?: 0, args?.getString("autoPlay")?.toBoolean() ?: false,
            args?.getString("seasonNumber")?.toIntOrNull() ?: -1, args?.getString("episodeNumber")?.toIntOrNull() ?: -1,
            args?.getString("position")?.toLongOrNull() ?: 0L, appViewModel()
        )
    }
}

/** Login (ep_1): after a good password, on to profile selection; a wrong one shows the server's message. */
@Composable
fun LoginScreen(navController: NavHostController) {
    // The field text lives in remembered state on this screen. Only the login call and its outcome
    // go through the view model.
    val viewModel: LoginViewModel = appViewModel()
    val state by viewModel.uiState.collectAsState()
    val email = remember { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    // The effect re-runs each time isLoggedIn changes. On true it opens profile selection and
    // removes login from the stack, so Back does not return to the form.
    LaunchedEffect(state.isLoggedIn) {
        if (state.isLoggedIn) navController.navigate("profile_selection?manage=false") { popUpTo("login") { inclusive = true } }
    }
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.Center) {
        OutlinedTextField(email.value, { email.value = it }, Modifier.fillMaxWidth(), label = { Text("Email") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email))
        OutlinedTextField(password.value, { password.value = it }, Modifier.fillMaxWidth(), label = { Text("Senha") },
            visualTransformation = PasswordVisualTransformation())
        state.error?.let { Text(it, color = ColorPalette.Error) }
        Spacer(Modifier.height(16.dp))
        // The button stays disabled while a request runs, which stops a second login from being
        // sent. Blank e-mail or password also disables it.
        Button(
            onClick = { viewModel.login(email.value, password.value) },
            enabled = !state.isLoading && email.value.isNotBlank() && password.value.isNotBlank(),
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(containerColor = ColorPalette.Primary)
        ) { Text("ENTRAR") }
        TextButton(onClick = { navController.navigate("forgot_password") }) { Text("Esqueci minha senha") }
        TextButton(onClick = { navController.navigate("register") }) { Text("Criar conta") }
    }
}

/** Register (ep_1): name, e-mail, password and its confirmation; on success back to login. */
@Composable
fun RegisterScreen(navController: NavHostController) {
    val viewModel: LoginViewModel = appViewModel()
    val state by viewModel.uiState.collectAsState()
    val name = remember { mutableStateOf("") }
    val email = remember { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    val confirm = remember { mutableStateOf("") }
    // When a success message appears, the effect waits 1.5 s so it can be read. It then clears the
    // view model's messages and replaces register with login on the stack.
    LaunchedEffect(state.successMessage) {
        if (state.successMessage != null) {
            delay(1500)
            viewModel.clearMessages()
            navController.navigate("login") { popUpTo("register") { inclusive = true } }
        }
    }
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.Center) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { navController.popBackStack() }) { ComposeScreenContent(24).invoke(currentComposer, 0) }
            ComposeScreenContent(23).invoke(currentComposer, 0)
        }
        OutlinedTextField(name.value, { name.value = it }, Modifier.fillMaxWidth(), label = { ComposeScreenContent(25).invoke(currentComposer, 0) },
            leadingIcon = { ComposeScreenContent(26).invoke(currentComposer, 0) }, supportingText = { ComposeScreenContent(27).invoke(currentComposer, 0) })
        OutlinedTextField(email.value, { email.value = it }, Modifier.fillMaxWidth(), label = { ComposeScreenContent(28).invoke(currentComposer, 0) })
        OutlinedTextField(password.value, { password.value = it }, Modifier.fillMaxWidth(), label = { Text("Senha") },
            visualTransformation = PasswordVisualTransformation())
        OutlinedTextField(confirm.value, { confirm.value = it }, Modifier.fillMaxWidth(), label = { Text("Confirmar Senha") },
            visualTransformation = PasswordVisualTransformation())
        // The mismatch warning is held back until something has been typed in the confirmation
        // field.
        if (confirm.value.isNotEmpty() && confirm.value != password.value) Text("As senhas não coincidem", color = ColorPalette.Error)
        state.error?.let { Text(it, color = ColorPalette.Error) }
        if (state.successMessage != null) ComposeScreenContent(22).invoke(currentComposer, 0)
        Spacer(Modifier.height(16.dp))
        // The password only has to be non-empty and equal to its confirmation. Name and e-mail
        // must not be blank.
        Button(
            onClick = { viewModel.register(name.value, email.value, password.value) },
            enabled = !state.isLoading && name.value.isNotBlank() && email.value.isNotBlank() &&
                password.value.isNotEmpty() && password.value == confirm.value,
            modifier = Modifier.fillMaxWidth()
        ) { Text("CRIAR CONTA") }
    }
}

/** Forgot password (ep_18): the four steps of CodeVerificationContent; when done, back to login. */
@Composable
fun ForgotPasswordScreen(navController: NavHostController) {
    val model: StringCallback = appViewModel()
    val flowState by model.uiState.collectAsState()
    val email = remember { mutableStateOf("") }
    val code = remember { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    val confirm = remember { mutableStateOf("") }
    val visible = remember { mutableStateOf(false) }
    // The content lambda below is built once, so it reads the flow state through this holder. The
    // holder is refreshed on every recomposition to keep it current.
    val uiState = remember { mutableStateOf(flowState) }
    uiState.value = flowState
    val secondsLeft = remember { mutableStateOf(0) }
    // This is keyed on the step, so leaving VERIFY_CODE cancels the countdown. On entering it, the
    // counter starts at expiresIn and drops by one each second, so 900 reaches 0 after 15 minutes.
    // Reaching RESET_COMPLETE waits 2 s, then replaces forgot_password with login.
    LaunchedEffect(flowState.currentStep) {
        if (flowState.currentStep == PasswordResetStep.VERIFY_CODE) {
            secondsLeft.value = flowState.expiresIn
            while (secondsLeft.value > 0) { delay(1000); secondsLeft.value-- }
        }
        if (flowState.currentStep == PasswordResetStep.RESET_COMPLETE) {
            delay(2000)
            navController.navigate("login") { popUpTo("forgot_password") { inclusive = true } }
        }
    }
    // Built once per model, the content and the view-model wrapper share these same MutableState
    // objects. Text typed in a step and the values the actions send are therefore the same.
    val content = remember(model) {
        CodeVerificationContent(
            PasswordResetViewModel(model, email, code, password, confirm), PasswordResetNavigatorImpl(model),
            email, uiState, secondsLeft, code, password, visible, confirm
        )
    }
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.Center) {
        Text("Recuperar Senha", color = ColorPalette.TextPrimary)
        flowState.error?.let { Text(it, color = ColorPalette.Error) }
        // Each step change animates from the old step's content to the new one. The lambda
        // receives the animation scope and the step to draw.
        AnimatedContent(flowState.currentStep, label = "step") { step -> content(this, step) }
        TextButton(onClick = { navController.popBackStack() }) { Text("Voltar ao login") }
    }
}

