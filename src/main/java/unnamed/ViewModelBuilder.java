/*
 * Builds Hilt's view-model component and the map Hilt uses to make view models. Each builder
 * setter returns the same builder, and build() wraps only the application component. Every call to
 * getHiltViewModelMap builds a fresh map. In it, the class name at position i of VIEW_MODELS is
 * paired with a ModuleProviderFactory for index i in group 1. For example,
 * "unnamed.DownloadViewModel" at index 2 is made by ModuleProviderFactory(applicationComponent, 2,
 * 1).
 */
package unnamed;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Builds the view-model component. Its map gives each of the 21 view models by class name, each
 * made by ModuleProviderFactory's group 1 case of the same number (a new instance per request).
 */
public final class ViewModelBuilder implements ViewModelComponentBuilder {
   /** The view models in ModuleProviderFactory's group 1 order. */
   static final String[] VIEW_MODELS = {
      "unnamed.ProfileViewModel", "unnamed.DeviceViewModel", "unnamed.DownloadViewModel", "unnamed.GuideHolder",
      "unnamed.ContinueWatchingViewModel", "unnamed.CatalogScope", "unnamed.ReportViewModel", "unnamed.ChannelHolder",
      "unnamed.AccountStore", "unnamed.FavoritesStore", "unnamed.ContentViewModel", "unnamed.Callbacks",
      "unnamed.EpisodeReportViewModel", "unnamed.ObserverViewModel", "unnamed.HomeViewModel", "unnamed.SportsViewModel",
      "unnamed.FileUploadViewModel", "unnamed.ReminderViewModel", "unnamed.ProfileViewModel2", "unnamed.StringCallback",
      "unnamed.AccountDataStore"
   };

   public final AppComponentImpl applicationComponent;
   public final ActivityRetainedComponent activityRetainedComponent;

   public ViewModelBuilder(AppComponentImpl applicationComponent, ActivityRetainedComponent activityRetainedComponent) {
      this.applicationComponent = applicationComponent;
      this.activityRetainedComponent = activityRetainedComponent;
   }

   /**
    * Returns this so Hilt's chained builder calls keep working on one builder.
    */
   @Override
   public final ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
      return this;
   }

   @Override
   public final ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
      return this;
   }

   @Override
   public final ViewModelComponent build() {
      return new ViewModelComponentImpl(applicationComponent);
   }

   static final class ViewModelComponentImpl implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint,
         GeneratedComponent {
      private final AppComponentImpl applicationComponent;

      ViewModelComponentImpl(AppComponentImpl applicationComponent) {
         this.applicationComponent = applicationComponent;
      }

      @Override
      public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
         // Sized to the names array so the builder holds exactly one entry per name.
         MapBuilder<String, Provider<ViewModel>> builder = MapBuilder.newMapBuilder(VIEW_MODELS.length);
         for (int index = 0; index < VIEW_MODELS.length; index++) {
            // A separate factory per loop turn fixes that turn's index inside the lambda below.
            final ModuleProviderFactory factory = new ModuleProviderFactory(applicationComponent, index, 1);
            // The provider calls factory.get() on each request and casts the result to ViewModel.
            builder.put(VIEW_MODELS[index], () -> (ViewModel) factory.get());
         }
         // LazyClassKeyMap exposes the class-name keys as Class keys and resolves them by name on
         // lookup.
         return LazyClassKeyMap.of(builder.build());
      }

      /**
       * No view model here uses assisted injection, so this map stays empty.
       */
      @Override
      public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
         return Collections.emptyMap();
      }
   }
}
