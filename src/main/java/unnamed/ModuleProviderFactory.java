/*
 * Builds the application's object graph one slot at a time: each instance of this Provider is
 * fixed to a group and an index, and get() constructs the object for that slot, reading every
 * dependency from provider fields on the AppComponentImpl it holds. Group 0 holds the network
 * stack, API interfaces and app-wide repositories, while any other group holds screen-level view
 * models that combine those objects. Index 2 builds Retrofit from the client in
 * module.okHttpClient, and indices 1, 16, 21 and 23 turn module.retrofit into API interfaces that
 * the repositories take. get() keeps no cache of its own and constructs on every call.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import flix.gratis.data.api.ApiService;
import flix.gratis.data.api.AuthInterceptor;
import flix.gratis.data.api.EndpointInterceptor;
import flix.gratis.data.api.SportsApi;
import flix.gratis.data.api.StreamApi;
import flix.gratis.data.api.TvGuideApi;
import flix.gratis.data.watchprogress.WatchProgressManager;
import flix.gratis.security.NativeSecurity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.CertificatePinner;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import dagger.internal.Provider;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ModuleProviderFactory implements Provider {
   /**
    * Selects the table: 0 picks the network and service objects, any other value, negative
    * included, picks the view-model table.
    */
   public final int providerGroup;
   /**
    * Source of every dependency; get() calls provider fields on it, so a null field there makes
    * get() throw NullPointerException for any slot that reads it.
    */
   public final AppComponentImpl module;
   /**
    * Slot within the chosen table; group 0 accepts 0 to 23 and the other table 0 to 20, and
    * anything else ends in AssertionError.
    */
   public final int providerIndex;

   /**
    * The parameter order is (module, index, group), so callers pass the index before the group.
    */
   public ModuleProviderFactory(AppComponentImpl module, int providerIndex, int providerGroup) {
      this.providerGroup = providerGroup;
      this.module = module;
      this.providerIndex = providerIndex;
   }

   /**
    * Dispatches on group, then index; every branch of the inner group 0 switch returns or throws,
    * so control never falls through into the default table.
    */
   @Override
   public final Object get() {
      // Fields are copied to locals once; get() writes no state.
      int group = this.providerGroup;
      int index = this.providerIndex;
      AppComponentImpl module = this.module;
      switch (group) {
         case 0:
            switch (index) {
               case 0:
                  // Wraps whatever module.apiService returns; index 1 is the slot here that
                  // produces an ApiService.
                  return new ApiServiceHolder((ApiService)module.apiService.get());
               case 1:
                  Retrofit retrofit = (Retrofit)module.retrofit.get();
                  // getClass() acts as a null check: a null Retrofit from the provider throws
                  // NullPointerException here instead of at a later use.
                  retrofit.getClass();
                  // Retrofit.create returns a dynamic proxy implementing ApiService, whose calls
                  // go through the Retrofit instance's client and converters.
                  Object o = retrofit.create(ApiService.class);
                  // Same null check on the created proxy before the cast.
                  o.getClass();
                  return (ApiService)o;
               case 2: {
                  OkHttpClient client = (OkHttpClient)module.okHttpClient.get();
                  // The base URL is read from NativeSecurity on each build; a null result fails on
                  // the next line with the message "baseUrl == null".
                  String apiBaseUrl = NativeSecurity.INSTANCE.getApiBaseUrl();
                  Objects.requireNonNull(apiBaseUrl, "baseUrl == null");
                  // HttpUrl.get throws IllegalArgumentException for a string that is not a
                  // well-formed http or https URL.
                  HttpUrl baseUrl = HttpUrl.get(apiBaseUrl);
                  Objects.requireNonNull(baseUrl, "baseUrl == null");
                  List<String> pathSegments = baseUrl.pathSegments();
                  // The base URL has to end with a slash
                  if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                     throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
                  }
                  // A default Gson, so JSON names map to Java field names with no custom adapters
                  // or naming policy.
                  Gson gson = new Gson();
                  // callAdapterFactories is always empty here, so the combined list holds only the
                  // defaults returned for callbackExecutor.
                  // One slot for r00(0), plus the custom factories, plus the defaults. With one
                  // custom and two defaults that is 1 + 1 + 2 = 4.
                  // Order is fixed: r00(0) first, then the Gson-backed ei1, then the defaults.
                  // Both lists are wrapped unmodifiable before being handed over.
                  // (Retrofit.Builder.build() makes exactly these lists: its built-in converters,
                  // the Gson factory added here, then the platform defaults.)
                  return new Retrofit.Builder().client(client).baseUrl(baseUrl)
                     .addConverterFactory(GsonConverterFactory.create(gson)).build();
               }
               case 3: {
                  // The auth interceptor is added third, after the endpoint and request
                  // interceptors.
                  AuthInterceptor authInterceptor = (AuthInterceptor)module.authInterceptor.get();
                  HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                  // Level NONE makes the logging interceptor pass traffic through without writing
                  // anything.
                  loggingInterceptor.level(HttpLoggingInterceptor.Level.NONE);
                  RequestInterceptor requestInterceptor = new RequestInterceptor();
                  NativeSecurity security = NativeSecurity.INSTANCE;
                  // Both host patterns come from NativeSecurity and each gets the same two pins;
                  // OkHttp accepts a connection to a matching host when any one of its pins
                  // matches a certificate in the chain, and otherwise fails it with
                  // SSLPeerUnverifiedException.
                  String certPinningDomain = security.getCertPinningDomain();
                  String certPinningWildcard = security.getCertPinningWildcard();
                  CertificatePinner pinner = new CertificatePinner.Builder()
                     .add(certPinningDomain, "sha256/Hb5gRQdAmA717E55BMfej1d+h8BtYcoU9xqiGTh/QA4=")
                     .add(certPinningDomain, "sha256/kZwN96eHtZftBWrOZUsd6cA4es80n3NzSk/XtYz2EqQ=")
                     .add(certPinningWildcard, "sha256/Hb5gRQdAmA717E55BMfej1d+h8BtYcoU9xqiGTh/QA4=")
                     .add(certPinningWildcard, "sha256/kZwN96eHtZftBWrOZUsd6cA4es80n3NzSk/XtYz2EqQ=")
                     .build();
                  EndpointInterceptor endpointInterceptor = new EndpointInterceptor();
                  // Application interceptors run in the order added, so an outgoing request passes
                  // endpoint, request, auth and then logging, and the response returns through
                  // them in reverse.
                  OkHttpClient.Builder builder = new OkHttpClient.Builder().certificatePinner(pinner)
                     .addInterceptor(endpointInterceptor).addInterceptor(requestInterceptor).addInterceptor(authInterceptor)
                     .addInterceptor(loggingInterceptor);
                  // Connect, read and write each time out after 60 seconds.
                  TimeUnit unit = TimeUnit.SECONDS;
                  OkHttpClient client = builder.connectTimeout(60L, unit).readTimeout(60L, unit).writeTimeout(60L, unit)
                     .build();
                  // Throws if the built client is null, keeping Dagger's rule that a provides
                  // method never returns null.
                  dagger.internal.Preconditions.checkNotNullFromProvides(client);
                  return client;
               }
               // Both preference stores come from their own providers, alongside the application
               // Context.
               case 4:
                  return new AuthInterceptor(
                     ApplicationContextModule_ProvideContextFactory.provideContext(module.application),
                     (PreferenceEditor)module.preferenceEditor.get(),
                     (LegacyPreferences)module.legacyPrefs.get()
                  );
               // Context comes from Hilt's application context module, given the Application held
               // on module.
               case 5:
                  return new PreferenceEditor(
                     ApplicationContextModule_ProvideContextFactory.provideContext(module.application)
                  );
               case 6:
                  return new LegacyPreferences(
                     ApplicationContextModule_ProvideContextFactory.provideContext(module.application)
                  );
               // Java evaluates the arguments left to right, so apiService, authRepository and
               // apiRepository2 are resolved in that order before construction.
               case 7:
                  return new ApiRepository(
                     (ApiService)module.apiService.get(),
                     (AuthRepository)module.authRepository.get(),
                     (ApiRepository2)module.apiRepository2.get()
                  );
               // AuthRepository reads apiService, both preference stores and the Context; most
               // repositories and view models below take it.
               case 8:
                  return new AuthRepository(
                     (ApiService)module.apiService.get(),
                     (PreferenceEditor)module.preferenceEditor.get(),
                     (LegacyPreferences)module.legacyPrefs.get(),
                     ApplicationContextModule_ProvideContextFactory.provideContext(module.application)
                  );
               case 9:
                  return new ApiRepository2(
                     (ApiService)module.apiService.get(),
                     (LegacyPreferences)module.legacyPrefs.get(),
                     ApplicationContextModule_ProvideContextFactory.provideContext(module.application)
                  );
               // No dependencies, so every call yields a fresh, independent ContentLoadState.
               case 10:
                  return new ContentLoadState();
               case 11:
                  return new DownloadTracker(
                     ApplicationContextModule_ProvideContextFactory.provideContext(module.application)
                  );
               // Needs authRepository besides the Context; index 8 is the slot that builds an
               // AuthRepository.
               case 12:
                  return new FavoritesRepository(
                     ApplicationContextModule_ProvideContextFactory.provideContext(module.application),
                     (AuthRepository)module.authRepository.get()
                  );
               case 13:
                  return new WatchProgressManager(
                     ApplicationContextModule_ProvideContextFactory.provideContext(module.application),
                     (AuthRepository)module.authRepository.get()
                  );
               case 14:
                  return new CastMediaController(
                     ApplicationContextModule_ProvideContextFactory.provideContext(module.application)
                  );
               // Takes the StreamApi from module.streamApi; index 16 is the slot that creates a
               // StreamApi from Retrofit.
               case 15:
                  return new StreamSession(
                     ApplicationContextModule_ProvideContextFactory.provideContext(module.application),
                     (StreamApi)module.streamApi.get(),
                     (AuthRepository)module.authRepository.get()
                  );
               // Same create-and-null-check pattern as index 1, here for StreamApi; indices 21 and
               // 23 repeat it for SportsApi and TvGuideApi.
               case 16:
                  Retrofit retrofit4 = (Retrofit)module.retrofit.get();
                  retrofit4.getClass();
                  Object stream = retrofit4.create(StreamApi.class);
                  stream.getClass();
                  return (StreamApi)stream;
               // Built from apiService, authRepository and the Context; AdManagerState at index 18
               // and ContentViewModel in the other table both read module.adTokenRepository.
               case 17:
                  return new AdTokenRepository(
                     (ApiService)module.apiService.get(),
                     (AuthRepository)module.authRepository.get(),
                     ApplicationContextModule_ProvideContextFactory.provideContext(module.application)
                  );
               case 18:
                  return new AdManagerState((AdTokenRepository)module.adTokenRepository.get());
               case 19:
                  return new ServiceContainer((ApiService)module.apiService.get());
               // Uses module.sportsApi, the type index 21 creates.
               case 20:
                  return new FollowedMatchesRepository(
                     (SportsApi)module.sportsApi.get(),
                     (AuthRepository)module.authRepository.get(),
                     ApplicationContextModule_ProvideContextFactory.provideContext(module.application)
                  );
               case 21:
                  Retrofit retrofit3 = (Retrofit)module.retrofit.get();
                  retrofit3.getClass();
                  Object o3 = retrofit3.create(SportsApi.class);
                  o3.getClass();
                  return (SportsApi)o3;
               // Uses module.tvGuideApi, the type index 23 creates; ReminderViewModel in the other
               // table reads module.reminderRepository.
               case 22:
                  return new ReminderRepository(
                     (TvGuideApi)module.tvGuideApi.get(),
                     (AuthRepository)module.authRepository.get()
                  );
               case 23:
                  Retrofit retrofit2 = (Retrofit)module.retrofit.get();
                  retrofit2.getClass();
                  Object o2 = retrofit2.create(TvGuideApi.class);
                  o2.getClass();
                  return (TvGuideApi)o2;
               // Index outside 0 to 23 in group 0, for example 24; the AssertionError carries the
               // index.
               default:
                  throw new AssertionError(index);
            }
         // Any group other than 0 lands here.
         default:
            switch (index) {
               // Several view models share authRepository and apiService, so they see whatever
               // instances those providers hand out.
               case 0:
                  return new ProfileViewModel(
                     (AuthRepository)module.authRepository.get(),
                     (ApiService)module.apiService.get(),
                     (ContentLoadState)module.contentLoadState.get(),
                     ApplicationContextModule_ProvideContextFactory.provideContext(module.application)
                  );
               case 1:
                  return new DeviceViewModel(
                     (ApiService)module.apiService.get(),
                     (AuthRepository)module.authRepository.get(),
                     ApplicationContextModule_ProvideContextFactory.provideContext(module.application)
                  );
               case 2:
                  return new DownloadViewModel((DownloadTracker)module.downloadTracker.get());
               // favoritesRepository is resolved before apiRepository, although GuideHolder takes
               // them in the opposite order.
               case 3: {
                  FavoritesRepository favoritesRepository = (FavoritesRepository)module.favoritesRepository.get();
                  ApiRepository apiRepository = (ApiRepository)module.apiRepository.get();
                  return new GuideHolder(apiRepository, favoritesRepository);
               }
               case 4:
                  // Also reads contentLoadState and watchProgressManager, which other view models
                  // here read as well.
                  return new ContinueWatchingViewModel(
                     (ApiRepository)module.apiRepository.get(),
                     (AuthRepository)module.authRepository.get(),
                     (ContentLoadState)module.contentLoadState.get(),
                     (WatchProgressManager)module.watchProgressManager.get(),
                     (FavoritesRepository)module.favoritesRepository.get()
                  );
               case 5:
                  return new CatalogScope(
                     (ApiRepository)module.apiRepository.get(),
                     (FavoritesRepository)module.favoritesRepository.get()
                  );
               case 6:
                  return new ReportViewModel(
                     (ApiRepository)module.apiRepository.get(),
                     (DownloadTracker)module.downloadTracker.get(),
                     (AuthRepository)module.authRepository.get(),
                     (FavoritesRepository)module.favoritesRepository.get()
                  );
               case 7:
                  return new ChannelHolder((ApiRepository)module.apiRepository.get());
               case 8:
                  return new AccountStore((AuthRepository)module.authRepository.get());
               case 9:
                  return new FavoritesStore(
                     (ApiService)module.apiService.get(), (AuthRepository)module.authRepository.get()
                  );
               case 10:
                  // Widest dependency list in the table: seven providers, resolved left to right,
                  // covering the cast and stream session objects and both ad objects.
                  return new ContentViewModel(
                     (ApiRepository)module.apiRepository.get(),
                     (AuthRepository)module.authRepository.get(),
                     (CastMediaController)module.castMediaController.get(),
                     (StreamSession)module.streamSession.get(),
                     (WatchProgressManager)module.watchProgressManager.get(),
                     (AdTokenRepository)module.adTokenRepository.get(),
                     (AdManagerState)module.adManagerState.get()
                  );
               case 11:
                  return new Callbacks((ApiRepository)module.apiRepository.get());
               case 12:
                  return new EpisodeReportViewModel(
                     (ApiRepository)module.apiRepository.get(),
                     (DownloadTracker)module.downloadTracker.get(),
                     (AuthRepository)module.authRepository.get(),
                     (FavoritesRepository)module.favoritesRepository.get()
                  );
               case 13:
                  return new ObserverViewModel((ApiRepository)module.apiRepository.get());
               case 14:
                  return new HomeViewModel(
                     (ApiRepository)module.apiRepository.get(),
                     (ServiceContainer)module.serviceContainer.get(),
                     (AuthRepository)module.authRepository.get(),
                     (ContentLoadState)module.contentLoadState.get()
                  );
               case 15:
                  return new SportsViewModel(
                     (FollowedMatchesRepository)module.followedMatchesRepository.get(),
                     (AuthRepository)module.authRepository.get(),
                     (ApiRepository)module.apiRepository.get()
                  );
               // Takes the Application itself through provideApplication rather than a Context,
               // unlike the other slots that use the application.
               case 16:
                  return new FileUploadViewModel(
                     (ApiService)module.apiService.get(),
                     (AuthRepository)module.authRepository.get(),
                     ApplicationContextModule_ProvideApplicationFactory.provideApplication(module.application)
                  );
               case 17:
                  return new ReminderViewModel(
                     (ReminderRepository)module.reminderRepository.get(),
                     (AuthRepository)module.authRepository.get()
                  );
               case 18:
                  return new ProfileViewModel2(
                     (ApiService)module.apiService.get(), (AuthRepository)module.authRepository.get()
                  );
               case 19:
                  return new StringCallback((AuthRepository)module.authRepository.get());
               case 20:
                  return new AccountDataStore(
                     ApplicationContextModule_ProvideContextFactory.provideContext(module.application),
                     (AuthRepository)module.authRepository.get()
                  );
               // Index outside 0 to 20 in this table throws, for example a group 1 provider built
               // with index 21.
               default:
                  throw new AssertionError(index);
            }
      }
   }
}
