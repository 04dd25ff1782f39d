/*
 * Acts as the application's root component. It hands out ActivityRetainedComponent builders for
 * the activity-retained scope and injects TelaMaxApp's lifecycle observer. All singleton providers
 * are made in the constructor, but none are resolved there. The DoubleCheck wrapper defers each
 * factory's work to the first get and then returns that one instance to every caller on any
 * thread. Because each factory gets this component, a binding can read the other provider fields
 * when it is built, after construction has finished.
 */
package unnamed;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import flix.gratis.TelaMaxApp;

/**
 * Singleton component. Every binding here is created once, on its first get(): each field wraps
 * ModuleProviderFactory's group-0 case of the same number in a DoubleCheck. ApiServiceHolder
 * (case 0) is unscoped and only built to inject the application.
 */
public final class AppComponentImpl implements GeneratedComponent,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
   public final ApplicationContextModule application;
   /**
    * This is an alias of this component, passed to each factory and builder so they can reach the
    * application module and the other providers.
    */
   public final AppComponentImpl self = this;
   public final Provider apiService;
   public final Provider retrofit;
   public final Provider okHttpClient;
   public final Provider authInterceptor;
   public final Provider preferenceEditor;
   public final Provider legacyPrefs;
   public final Provider apiRepository;
   public final Provider authRepository;
   public final Provider apiRepository2;
   public final Provider contentLoadState;
   public final Provider downloadTracker;
   public final Provider favoritesRepository;
   public final Provider watchProgressManager;
   public final Provider castMediaController;
   public final Provider streamSession;
   public final Provider streamApi;
   public final Provider adTokenRepository;
   public final Provider adManagerState;
   public final Provider serviceContainer;
   public final Provider followedMatchesRepository;
   public final Provider sportsApi;
   public final Provider reminderRepository;
   public final Provider tvGuideApi;

   public AppComponentImpl(ApplicationContextModule application) {
      this.application = application;
      // Field order carries no dependency order. DoubleCheck calls a factory only on its first
      // get(), which this constructor never makes, so later lookups find every field already set.
      this.apiService = DoubleCheck.provider(new ModuleProviderFactory(self, 1, 0));
      this.retrofit = DoubleCheck.provider(new ModuleProviderFactory(self, 2, 0));
      this.okHttpClient = DoubleCheck.provider(new ModuleProviderFactory(self, 3, 0));
      this.authInterceptor = DoubleCheck.provider(new ModuleProviderFactory(self, 4, 0));
      this.preferenceEditor = DoubleCheck.provider(new ModuleProviderFactory(self, 5, 0));
      this.legacyPrefs = DoubleCheck.provider(new ModuleProviderFactory(self, 6, 0));
      this.apiRepository = DoubleCheck.provider(new ModuleProviderFactory(self, 7, 0));
      this.authRepository = DoubleCheck.provider(new ModuleProviderFactory(self, 8, 0));
      this.apiRepository2 = DoubleCheck.provider(new ModuleProviderFactory(self, 9, 0));
      this.contentLoadState = DoubleCheck.provider(new ModuleProviderFactory(self, 10, 0));
      this.downloadTracker = DoubleCheck.provider(new ModuleProviderFactory(self, 11, 0));
      this.favoritesRepository = DoubleCheck.provider(new ModuleProviderFactory(self, 12, 0));
      this.watchProgressManager = DoubleCheck.provider(new ModuleProviderFactory(self, 13, 0));
      this.castMediaController = DoubleCheck.provider(new ModuleProviderFactory(self, 14, 0));
      this.streamSession = DoubleCheck.provider(new ModuleProviderFactory(self, 15, 0));
      this.streamApi = DoubleCheck.provider(new ModuleProviderFactory(self, 16, 0));
      this.adTokenRepository = DoubleCheck.provider(new ModuleProviderFactory(self, 17, 0));
      this.adManagerState = DoubleCheck.provider(new ModuleProviderFactory(self, 18, 0));
      this.serviceContainer = DoubleCheck.provider(new ModuleProviderFactory(self, 19, 0));
      this.followedMatchesRepository = DoubleCheck.provider(new ModuleProviderFactory(self, 20, 0));
      this.sportsApi = DoubleCheck.provider(new ModuleProviderFactory(self, 21, 0));
      this.reminderRepository = DoubleCheck.provider(new ModuleProviderFactory(self, 22, 0));
      this.tvGuideApi = DoubleCheck.provider(new ModuleProviderFactory(self, 23, 0));
   }

   @Override
   public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call returns a new builder holding this component, so the retained components they
      // build all share the singletons above.
      return new ActivityRetainedComponent.Builder(self);
   }

   /** Members injection of the application: its one @Inject field. */
   public final void injectTelaMaxApp(TelaMaxApp instance) {
      // There is no DoubleCheck here, so each call builds a new ApiServiceHolder through factory
      // case 0 and assigns it straight to the field. A second call therefore stores a different
      // instance.
      instance.appLifecycleObserver = (ApiServiceHolder) new ModuleProviderFactory(self, 0, 0).get();
   }
}
