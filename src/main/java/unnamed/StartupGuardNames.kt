/*
 * Defines what the startup guard can report and what it shows. Each threat carries the message
 * displayed for it, and DetectionAlert draws a full-screen block for one threat. ThreatComposables
 * lets callers that pass a Composer explicitly reach DetectionAlert. InterstitialAdManager is a
 * singleton holding the interstitial's shared fields, and InterstitialLoadCallback writes the load
 * outcome into it. The closing aliases give other names to library types.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import flix.gratis.data.models.AdmobConfig
import java.lang.ref.WeakReference

// The startup guard (StartupSuspendLambda.checkStartup): what the protection config blocks.
enum class DeviceThreat(val message: String) {
    EMULATOR("Emulador detectado"),
    ROOTED("Dispositivo rooteado detectado"),
    VPN("VPN detectada"),
    PACKET_CAPTURE("App de captura de pacotes detectado")
}

/** Shown in place of the app while a blocked threat stands. */
@Composable
fun DetectionAlert(threat: DeviceThreat) {
    // The column fills the screen on the app background and centres the title and the threat's
    // message, both horizontally and vertically.
    Column(
        Modifier.fillMaxSize().background(ColorPalette.background).padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text("Acesso bloqueado", color = ColorPalette.Error, fontSize = 22.sp, fontWeight = FontWeight.Bold)
        Text(threat.message, color = ColorPalette.primaryText, fontSize = 16.sp, textAlign = TextAlign.Center)
    }
}

/**
 * The changed flags are not read. Only the threat decides what is drawn.
 */
object ThreatComposables {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun DetectionAlert(threat: DeviceThreat, composer: Composer, changed: Int) = composer.compose { DetectionAlert(threat) }
}

/** The interstitial that checkStartup preloads for users who are not ad-free. */
object InterstitialAdManager {
    /**
     * These are plain static fields shared process-wide, with no synchronisation of their own.
     */
    @JvmField var adFree = false
    @JvmField var admobConfig: AdmobConfig? = null
    /**
     * A WeakReference does not keep the referenced activity from being collected.
     */
    @JvmField var activityRef: WeakReference<*>? = null
    @JvmField var clickThreshold = 4
    @JvmField var isLoading = false
    /**
     * This stays null until a load succeeds.
     */
    @JvmField var interstitialAd: InterstitialAd? = null
}

class InterstitialLoadCallback : InterstitialAdLoadCallback() {
    override fun onAdLoaded(ad: InterstitialAd) {
        // A successful load stores the ad and clears the loading flag together.
        InterstitialAdManager.interstitialAd = ad
        InterstitialAdManager.isLoading = false
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        // A failed load clears only the flag, so any earlier ad remains stored.
        InterstitialAdManager.isLoading = false
    }
}

typealias ReadSet = androidx.collection.MutableScatterSet<Any?>
typealias ContentObserverHolder = android.database.ContentObserver
typealias SettingsObserverSource = kotlinx.coroutines.channels.Channel<Unit>

