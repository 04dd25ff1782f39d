/*
 * Supplies the cast framework with its configuration: getCastOptions attaches the receiver
 * application ID from the companion constant and media options whose notification opens
 * MainActivity, and getAdditionalSessionProviders offers no extra session providers.
 */
package flix.gratis.player

import android.content.Context

import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.NotificationOptions

import flix.gratis.MainActivity

/**
 * Provedor de opções do Google Cast (Chromecast).
 */
class CastOptionsProvider : OptionsProvider {
    
    companion object {
        // ID do aplicativo receptor do Cast
        private const val RECEIVER_APP_ID = "CC1AD845"
    }
    
    /**
     * Builds the options from the inside out: the notification options go into the media options,
     * which go into the final cast options, so each builder must be finished before the next one
     * uses its result.
     */
    override fun getCastOptions(context: Context): CastOptions {
        // Configura o clique nas notificações Cast para abrir a MainActivity
        val notificationOptions = NotificationOptions.Builder()
            .setTargetActivityClassName(MainActivity::class.java.name)
            .build()
        
        val mediaOptions = CastMediaOptions.Builder()
            .setNotificationOptions(notificationOptions)
            .build()
        
        return CastOptions.Builder()
            .setReceiverApplicationId(RECEIVER_APP_ID)
            .setCastMediaOptions(mediaOptions)
            .build()
    }
    
    override fun getAdditionalSessionProviders(context: Context): List<SessionProvider>? {
        // Returns null rather than a list, so no session providers are added on top of those built
        // from getCastOptions.
        return null
    }
}
