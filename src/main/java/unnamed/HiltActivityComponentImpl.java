/*
 * Activity-scoped dependency component that hands out builders for fragment, view and view-model
 * components, plus a factory for view models. The fragment and view-model builders receive the
 * application and retained components, and the fragment builder also receives this component. The
 * view-model factory pairs the set of known view model keys with a fresh ViewModelBuilder.
 */
package unnamed;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;

import java.util.Map;

public final class HiltActivityComponentImpl extends ComponentBase {
  public final ActivityRetainedComponent activityRetainedComponent;

  public final AppComponentImpl applicationComponent;

  /**
   * Passed to the fragment builder as the parent activity component; it is the same object as
   * this.
   */
  public final HiltActivityComponentImpl self = this;

  public HiltActivityComponentImpl(AppComponentImpl applicationComponent,
      ActivityRetainedComponent activityRetainedComponent) {
    this.applicationComponent = applicationComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  @Override
  public final FragmentComponentBuilder fragmentComponentBuilder() {
    return new FragmentBuilderImpl(applicationComponent, activityRetainedComponent, self);
  }

  @Override
  public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Builds a new key map and a new ViewModelBuilder on every call.
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelBuilder(applicationComponent, activityRetainedComponent));
  }

  @Override
  public final ViewComponentBuilder viewComponentBuilder() {
    // Unlike the other builders, this one is given no parent components.
    return new ViewBuilder();
  }

  @Override
  public final ViewModelComponentBuilder getViewModelComponentBuilder() {
    return new ViewModelBuilder(applicationComponent, activityRetainedComponent);
  }

  @Override
  public final Map getViewModelKeys() {
    // The capacity of 21 equals the number of entries below. Every value is TRUE, so the map
    // serves as a set of view model class names, and LazyClassKeyMap wraps it.
    MapBuilder<String, Boolean> builder = MapBuilder.newMapBuilder(21);
    Boolean present = Boolean.TRUE;
    builder.put("unnamed.ProfileViewModel", present);
    builder.put("unnamed.DeviceViewModel", present);
    builder.put("unnamed.DownloadViewModel", present);
    builder.put("unnamed.GuideHolder", present);
    builder.put("unnamed.ContinueWatchingViewModel", present);
    builder.put("unnamed.CatalogScope", present);
    builder.put("unnamed.ReportViewModel", present);
    builder.put("unnamed.ChannelHolder", present);
    builder.put("unnamed.AccountStore", present);
    builder.put("unnamed.FavoritesStore", present);
    builder.put("unnamed.ContentViewModel", present);
    builder.put("unnamed.Callbacks", present);
    builder.put("unnamed.EpisodeReportViewModel", present);
    builder.put("unnamed.ObserverViewModel", present);
    builder.put("unnamed.HomeViewModel", present);
    builder.put("unnamed.SportsViewModel", present);
    builder.put("unnamed.FileUploadViewModel", present);
    builder.put("unnamed.ReminderViewModel", present);
    builder.put("unnamed.ProfileViewModel2", present);
    builder.put("unnamed.StringCallback", present);
    builder.put("unnamed.AccountDataStore", present);
    Map<String, Boolean> keys = builder.build();
    return LazyClassKeyMap.of(keys);
  }
}
