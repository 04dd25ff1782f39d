/*
 * Checks the options that CastOptionsProvider returns for the application context: the exact
 * receiver application id, the class name of the activity that the media notification opens, and
 * that there are no additional session providers.
 */
package flix.gratis.player

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Cast sessions go to the default media receiver and the media notification opens MainActivity. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CastOptionsProviderTest {
    @Test
    fun optionsNameTheReceiverAndTheNotificationTarget() {
        val context = RuntimeEnvironment.getApplication()
        val provider = CastOptionsProvider()
        // The options are built directly from the Robolectric application, with no activity set up
        // first.
        val options = provider.getCastOptions(context)
        assertEquals("CC1AD845", options.receiverApplicationId)
        assertEquals("flix.gratis.MainActivity", options.castMediaOptions.notificationOptions.targetActivityClassName)
        assertNull(provider.getAdditionalSessionProviders(context))
    }
}
