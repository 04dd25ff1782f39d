package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import flix.gratis.data.models.AppConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The splash: splash animations, then the startup load (config, maintenance, updates, the
 * catalogue preload into ContentLoadState), then on to login or profile selection.
 */
class HomeViewModel(
    val apiRepository: ApiRepository,
    val serviceContainer: ServiceContainer,
    val authRepository: AuthRepository,
    val contentState: ContentLoadState
) : ViewModel() {
    val _errorMessage = MutableStateFlow<String?>(null)
    val _progress = MutableStateFlow(0f)
    val _status = MutableStateFlow("")
    val _loaded = MutableStateFlow(false)
    val _appConfig = MutableStateFlow<AppConfig?>(null)
    val _navEvent = MutableStateFlow<ScreenState>(ScreenState.Loading)
    var inAppUpdateSkipped = false

    val uiState: StateFlow<ScreenState> = _navEvent.asStateFlow()
    val error: StateFlow<String?> = _errorMessage.asStateFlow()
    val loadingProgress: StateFlow<Float> = _progress.asStateFlow()
    val loadingMessage: StateFlow<String> = _status.asStateFlow()
    val appConfig: StateFlow<AppConfig?> = _appConfig.asStateFlow()
    val lottieUrls = MutableStateFlow<List<String>>(emptyList())

    private var initialized = false

    fun initialize() {
        if (initialized) return
        initialized = true
        viewModelScope.launch { lottieUrls.value = serviceContainer.loadSplashAnimations().getOrDefault(emptyList()) }
        load()
    }

    private fun load() {
        _navEvent.value = ScreenState.Loading
        viewModelScope.launch { startupLoad(this) }
    }

    fun retryUpdateCheck() = load()

    /** Goes on past an update the user skipped or finished. */
    fun continueAfterPermissions() {
        // A skipped APK update ends the start-up; reloading would only offer it again.
        if (_navEvent.value is ScreenState.UpdateAvailable) {
            _navEvent.value = StatusConstants.COMPLETE
            return
        }
        inAppUpdateSkipped = true
        load()
    }

    /** Leaves the splash: to profile selection with a session, else to login. */
    fun onSplashCompleted(navController: NavController) {
        viewModelScope.launch {
            val route = if (authRepository.getAuthToken() != null) "profile_selection?manage=false" else "login"
            navController.navigate(route) { popUpTo("splash") { inclusive = true } }
        }
    }
}
