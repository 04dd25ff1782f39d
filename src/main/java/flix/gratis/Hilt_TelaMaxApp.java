package flix.gratis;

import android.app.Application;
import android.content.Context;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import unnamed.AppComponentImpl;

/**
 * Base of the @HiltAndroidApp application. It builds the singleton component once, on first use,
 * and injects the application's fields in onCreate before returning to the subclass.
 */
public abstract class Hilt_TelaMaxApp extends Application implements GeneratedComponentManagerHolder {
   private boolean injected = false;

   private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      () -> new AppComponentImpl(new ApplicationContextModule(Hilt_TelaMaxApp.this)));

   @Override
   public final ApplicationComponentManager componentManager() {
      return componentManager;
   }

   @Override
   public final Object generatedComponent() {
      return componentManager().generatedComponent();
   }

   @Override
   public void onCreate() {
      hiltInternalInject();
      super.onCreate();
   }

   protected void hiltInternalInject() {
      if (!injected) {
         injected = true;
         ((AppComponentImpl) generatedComponent()).injectTelaMaxApp((TelaMaxApp) this);
      }
   }

   /** The component of the running application, for classes the framework creates itself. */
   public static AppComponentImpl component(Context context) {
      return (AppComponentImpl) ((GeneratedComponentManagerHolder) context.getApplicationContext()).generatedComponent();
   }
}
