/*
 * Runs the app's launcher activity. Before super.onCreate it pulls ApiRepository and
 * AuthRepository from the application's Hilt component and builds an activity component, whose
 * view-model keys and builder feed the default view-model factory. The launching intent and any
 * later one delivered through onNewIntent both go through handleIntent. handleIntent reports
 * notification clicks on the IO dispatcher and turns open_* extras into Compose state that the UI
 * reads. The content shows DetectionAlert while threat holds a DeviceThreat and AppRoot otherwise.
 * Three coroutines on lifecycleScope run the startup check, the permission request and the refresh
 * loop side by side.
 */
package flix.gratis

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.MutableState
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.UpdateAvailability
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import kotlinx.coroutines.launch
import unnamed.ActivityRetainedComponent
import unnamed.ApiRepository
import unnamed.AppRoot
import unnamed.AuthRepository
import unnamed.DetectionAlert
import unnamed.DeviceThreat
import unnamed.HiltActivityComponentImpl
import unnamed.NotificationClickTracker
import unnamed.PendingContent
import unnamed.StartupSuspendLambda
import unnamed.loadSubscriptionStatus
import unnamed.refreshLoop
import unnamed.requestPermissionAtStart

/**
 * The launcher activity: takes its classes from the application's component, reads the extras of
 * a notification that opened it, keeps the subscription status fresh and shows the app's root.
 */
class MainActivity : ComponentActivity() {
    /**
     * Assigned in onCreate from the application component; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var repository: ApiRepository
    lateinit var authRepository: AuthRepository
    /**
     * defaultViewModelProviderFactory reads this, so it has to be set before any view model is
     * requested; onCreate assigns it before super.onCreate and setContent.
     */
    private lateinit var activityComponent: HiltActivityComponentImpl

    /** The root's navigation, set by AppRoot. */
    lateinit var navController: NavHostController

    val loginRequested: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Set by handleIntent from an open_movie, open_series or open_channel extra, holding the id as
     * text and the kind "movie", "series" or "live".
     */
    val pendingContent: MutableState<PendingContent?> = mutableStateOf(null)
    /**
     * Set to true by an open_sports extra; handleIntent never sets it back to false.
     */
    val sportsRequested: MutableState<Boolean> = mutableStateOf(false)

    /** The threat the startup guard blocks, if any (checkStartup sets it). */
    val threat: MutableState<Any?> = mutableStateOf(null)
    /**
     * lazy builds the manager once, on the first read of value, using Kotlin's default
     * synchronized mode.
     */
    val updateManager: Lazy<AppUpdateManager> = lazy { AppUpdateManagerFactory.create(this) }
    /**
     * onUpdateInfo overwrites this with Play's latest answer.
     */
    var inAppUpdateStarted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Hilt_TelaMaxApp.component casts the application context, so this works only when the
        // running application is the Hilt application.
        val component = Hilt_TelaMaxApp.component(this)
        repository = component.apiRepository.get() as ApiRepository
        authRepository = component.authRepository.get() as AuthRepository
        activityComponent = HiltActivityComponentImpl(component, ActivityRetainedComponent(component))
        // The fields are assigned first so that anything super.onCreate sets off already finds
        // them set.
        super.onCreate(savedInstanceState)
        handleIntent(intent)
        // Recomposes when threat changes: a DeviceThreat replaces the whole UI with
        // DetectionAlert, and any other value, null included, shows AppRoot.
        setContent { (threat.value as? DeviceThreat)?.let { DetectionAlert(it) } ?: AppRoot(this) }
        // The three jobs run concurrently and none waits for another; all are cancelled when the
        // activity is destroyed.
        lifecycleScope.launch { StartupSuspendLambda().checkStartup(this@MainActivity, threat) }
        lifecycleScope.launch { requestPermissionAtStart(this@MainActivity) }
        lifecycleScope.launch { refreshLoop(this@MainActivity) }
    }

    /**
     * A new intent sent to this running instance is handled the same way; setIntent is not called,
     * so getIntent() still returns the launching one.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    suspend fun isAdFree(): Boolean = loadSubscriptionStatus(this)

    /** Play's answer to the in-app update check; the update runs only when one is available. */
    fun onUpdateInfo(info: AppUpdateInfo) {
        // Any other availability, such as UPDATE_NOT_AVAILABLE, sets it back to false.
        inAppUpdateStarted = info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
    }

    /** The view models come from the Hilt view-model component, as for an @AndroidEntryPoint. */
    @Suppress("UNCHECKED_CAST")
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = HiltViewModelFactory(
            activityComponent.viewModelKeys as Map<Class<*>, Boolean>,
            super.defaultViewModelProviderFactory,
            activityComponent.viewModelComponentBuilder
        )

    /** The extras of the app's notifications (and of OneSignal's, passed on the same way). */
    private fun handleIntent(intent: Intent?) {
        // An intent without extras is dropped entirely, so it is neither tracked nor used for
        // navigation.
        val extras = intent?.extras ?: return
        val type = intent.getStringExtra("notification_type")
        val uuid = intent.getStringExtra("notification_unique_id")
        // Tracking runs when either id is present, and a missing type is sent as "unknown"; for
        // example, a uuid with no type still gets tracked.
        if (type != null || uuid != null) {
            val tracker = NotificationClickTracker(this, type ?: "unknown", uuid, intent.getStringExtra("notification_uuid"))
            // The tracker runs on Dispatchers.IO and is not awaited, so the navigation below
            // proceeds at once.
            lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO) { tracker() }
        }
        when {
            // The first true flag wins: an intent carrying both open_movie and open_series opens
            // only the movie. get(...).toString() takes a text or a numeric id, and Kotlin turns a
            // missing key into the string "null".
            extras.getBoolean("open_movie") -> pendingContent.value = PendingContent(extras.get("movie_id").toString(), "movie")
            extras.getBoolean("open_series") -> pendingContent.value = PendingContent(extras.get("series_id").toString(), "series")
            extras.getBoolean("open_sports") -> sportsRequested.value = true
            // channel_name falls back to an empty string when absent.
            extras.getBoolean("open_channel") -> pendingContent.value = PendingContent(extras.get("channel_id").toString(), "live", extras.getString("channel_name") ?: "")
        }
    }
}
