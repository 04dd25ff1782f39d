package unnamed;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import java.util.Map;

/**
 * Activity-scoped component. Each builder receives the application and retained components it was
 * created with.
 */
public final class HiltActivityComponentImpl extends ComponentBase {
  public final ActivityRetainedComponent activityRetainedComponent;

  public final AppComponentImpl applicationComponent;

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
    // Each call builds a new ViewModelBuilder and a new key map.
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelBuilder(applicationComponent, activityRetainedComponent));
  }

  @Override
  public final ViewComponentBuilder viewComponentBuilder() {
    // The view builder receives no component references.
    return new ViewBuilder();
  }

  @Override
  public final ViewModelComponentBuilder getViewModelComponentBuilder() {
    return new ViewModelBuilder(applicationComponent, activityRetainedComponent);
  }

  /**
   * The map has exactly 21 keys, each mapped to TRUE, matching the size passed to the builder.
   * Adding a key means raising both 21s. The key strings are used exactly as written.
   */
  @Override
  public final Map getViewModelKeys() {
    AppHelpers.checkNonNegative(21, "expectedSize");
    MapBuilder builder = new MapBuilder(21);
    int defaultMode = ComposeUtils.DEFAULT_MODE;
    Boolean present = Boolean.TRUE;
    builder.put("fs", present);
    int appMarker = AppHelpers.KEY_MARKER;
    builder.put("zt0", present);
    int emailMarker = EmailIcons.KEY_MARKER;
    builder.put("vw0", present);
    int packedMarker = PackedInts.KEY_MARKER;
    builder.put("b61", present);
    int scopeMarker = CoroutineScopeProvider.KEY_MARKER;
    builder.put("wl1", present);
    int focusMarker = FocusUtils.KEY_MARKER;
    builder.put("ke2", present);
    int repeatedAppMarker = AppHelpers.KEY_MARKER;
    builder.put("nt2", present);
    int repeatedDefaultMode = ComposeUtils.DEFAULT_MODE;
    builder.put("st2", present);
    int zero = OffsetValue.zero;
    builder.put("vc3", present);
    int widgetMarker = WidgetDefaults.KEY_MARKER;
    builder.put("ie3", present);
    int panelMarker = PanelDefaults.KEY_MARKER;
    builder.put("qj3", present);
    builder.put("b44", present);
    builder.put("n74", present);
    builder.put("q74", present);
    builder.put("if4", present);
    builder.put("qg4", present);
    builder.put("sl4", present);
    builder.put("ly4", present);
    builder.put("yy4", present);
    builder.put("p65", present);
    builder.put("r65", present);
    KeyMap keys = builder.build(true);
    return new ViewModelKeyMap(keys);
  }
}
