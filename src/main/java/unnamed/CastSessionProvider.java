/*
 * Supplies Cast sessions for the configured receiver application. It builds the provider's
 * category from CastOptions and creates a CastSession with its own media session manager on each
 * request. Whether a session can be recovered follows the options' resume-saved-session setting.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.internal.zzu;

public final class CastSessionProvider extends SessionProvider {
   public final CastOptions castOptions;
   public final CastSessionHelper sessionHelper;


   public CastSessionProvider(Context context, CastOptions options, CastSessionHelper helper) {
      // The namespace-aware category is used only when supported namespaces are listed; an empty
      // list yields a category built from the receiver application id alone.
      super(context,
            options.getSupportedNamespaces().isEmpty()
            ? CastMediaControlIntent.categoryForCast(options.getReceiverApplicationId())
            : CastMediaControlIntent.categoryForCast(options.getReceiverApplicationId(), options.getSupportedNamespaces()));
      this.castOptions = options;
      this.sessionHelper = helper;
   }

   @Override
   public final Session createSession(String sessionId) {
      Context context = this.getContext();
      String category = this.getCategory();
      Context appContext = this.getContext();
      CastOptions options = this.castOptions;
      CastSessionHelper helper = this.sessionHelper;
      // A new zzu is built for every session and shares the same options and helper as the session
      // itself.
      zzu mediaSessionManager = new zzu(appContext, options, helper);
      return new CastSession(context, category, sessionId, options, helper, mediaSessionManager);
   }

   @Override
   public final boolean isSessionRecoverable() {
      return this.castOptions.getResumeSavedSession();
   }
}
