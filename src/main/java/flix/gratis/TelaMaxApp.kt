package flix.gratis

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import unnamed.ApiServiceHolder
import unnamed.LogLevel
import unnamed.NotificationClickListener
import unnamed.SdkHolder
import unnamed.debug
import unnamed.notifications

@HiltAndroidApp
class TelaMaxApp : Hilt_TelaMaxApp() {

    @Inject
    lateinit var appLifecycleObserver: ApiServiceHolder

    override fun onCreate() {
        // Must stay first: Hilt injects appLifecycleObserver inside super.onCreate(), so
        // registering it earlier would read an uninitialized lateinit and throw.
        super.onCreate()

        // 🔥 Inicializa o lifecycle observer para monitorar background/foreground
        ProcessLifecycleOwner.get().lifecycle.addObserver(appLifecycleObserver)

// Acessa a instância (inicializada sob demanda)
        val sdk = SdkHolder.client

// Configura debug
        sdk.value.debug.logLevel = LogLevel.VERBOSE

// Inicializa manualmente
        sdk.value.initWithContext(this, "YOUR_APP_ID")

// Manipula os cliques
        sdk.value.notifications.addClickListener(NotificationClickListener(this))
    }
}
