package unnamed

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.widget.Toast
import flix.gratis.MainActivity
import flix.gratis.security.NativeSecurity
import flix.gratis.security.instance
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun requestPermissionAtStart(activity: MainActivity) {
    requestPermission(activity)
}


// Refreshes the subscription status every 30 minutes, starting after 2 seconds
internal suspend fun refreshLoop(activity: MainActivity) {
    delay(2000)
    // Runs until the calling coroutine is cancelled.
    while (true) {
        withContext(Dispatchers.IO) {
            // Failures are swallowed so one failed refresh does not end the loop.
            runCatching { activity.authRepository.refreshSubscriptionStatus() }
        }
        // 30 × 60 × 1000 = 1,800,000 ms.
        delay(30 * 60 * 1000L)
    }
}


internal suspend fun loadSubscriptionStatus(activity: MainActivity) = activity.authRepository.isSubscriptionActive()


// The integrity check at start. requestPermission comes from MultiRoleHelper, its task from
// SuspendTaskLambda (task 9) and its notice from BackgroundActionLambda (mode 5): those three files
// stay out (R8-merged library roles, tasks and branches that need classes no file holds).
/**
 * Returns true only when the IO-context check reports available and its status is not 4.
 * Otherwise it runs AntiTamperNotice on the main dispatcher and returns false.
 */
suspend fun requestPermission(a1: Activity): Boolean {
    val dispatcher = DispatcherHolder.defaultDispatcher
    val job = CoroutineLauncher.withContext(IntegrityCheckTask(a1), ContextHolder.ioContext) as AvailabilityResult
    if (if (job.status == 4) false else job.available) {
        return true
    }
    val dispatcher2 = DispatcherHolder.defaultDispatcher
    val holder = MainDispatcherLoader.dispatcher
    val ql = AntiTamperNotice(a1)
    CoroutineLauncher.withContext(ql, holder)
    return false
}

/** The check's answer: the message for the result, the native check's status, and whether it is safe. */
class AvailabilityResult(val message: String, val status: Int, val available: Boolean)

/** Read by the check before it runs; nothing says more of it. */
object SecurityFlags {
    val mode = 0
}

/** Runs NativeSecurity's check (debugger and hooks) on the activity. */
class IntegrityCheckTask(val payload: Any?) : suspend (TaskScope) -> Any? {
    override suspend fun invoke(scope: TaskScope): Any? {
        try {
            val security = NativeSecurity.instance
            val context = payload as Context
            SecurityFlags.mode
            val integrityResult = security.performSecurityCheck(
                context,
                null,
                false,
                true,
                false,
                true,
                false,
                false
            )
            val isSafe = integrityResult == 0
            val msg = if (isSafe) "Verificação OK" else when (integrityResult) {
                1 -> "Dispositivo rooteado detectado"
                2 -> "Debugger detectado"
                3 -> "Emulador detectado"
                4 -> "Framework de hook detectado (Xposed/Frida)"
                5 -> "Assinatura do APK inválida"
                6 -> "App não instalado pela Play Store"
                else -> "Erro desconhecido: $integrityResult"
            }
            return AvailabilityResult(msg, integrityResult, isSafe)
        } catch (e: Exception) {
            e.message
            return AvailabilityResult("Verificação não disponível", 0, true)
        }
    }
}

/** The anti-tamper notice, on the activity it is given. */
class AntiTamperNotice(var scope: Any?) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        val activity = scope as Activity
        Toast.makeText(activity, "Esta é uma versão não autorizada. Redirecionando para o app oficial...", 1).show()
        // The 2000 ms delay lets the long toast appear before DismissRunnable runs.
        Handler(activity.mainLooper).postDelayed(DismissRunnable(activity, 1), 2000L)
        Unit
    }
}

/** Closes the activity after the notice. */
class DismissRunnable(private val activity: Activity, @Suppress("UNUSED_PARAMETER") kind: Int) : Runnable {
    override fun run() = activity.finish()
}
