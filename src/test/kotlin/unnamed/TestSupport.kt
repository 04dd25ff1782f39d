package unnamed

import android.content.Context
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory

// What several test classes share: the app's view models as the program makes them, and a login.

/** The Hilt view-model factory over the app's component, as MainActivity makes it over [base]. */
@Suppress("UNCHECKED_CAST")
fun appViewModelFactory(component: AppComponentImpl, base: ViewModelProvider.Factory): ViewModelProvider.Factory {
    val activityComponent = HiltActivityComponentImpl(component, ActivityRetainedComponent(component))
    return HiltViewModelFactory(activityComponent.viewModelKeys as Map<Class<*>, Boolean>, base, activityComponent.viewModelComponentBuilder)
}

/** The view model [T] from that factory, kept in [store]. */
inline fun <reified T : ViewModel> ComponentActivity.appViewModel(component: AppComponentImpl, store: ViewModelStore = viewModelStore): T =
    ViewModelProvider(store, appViewModelFactory(component, defaultViewModelProviderFactory), defaultViewModelCreationExtras)[T::class.java]

/** Logs in from this test phone. */
suspend fun AuthRepository.logInHere(context: Context, email: String, password: String = "senha123") =
    login(email, password, DeviceIdProvider.getDeviceId(context), Build.DEVICE, "Acme X1", "15", "1.0.2", null).getOrThrow()
