/*
 * Wires Hilt's activity-retained scope. The application component's Builder creates one of these,
 * which keeps a single retained lifecycle and hands out builders for activity components. Each
 * build passes both this component and the application component on, so activity bindings can
 * reach either scope. The activity and saved-state holder given to the builders are dropped, so
 * nothing here depends on a particular activity instance.
 */
package unnamed;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Activity-retained component: lives as long as the activity's view models and builds the activity
 * components of each activity instance.
 */
public final class ActivityRetainedComponent implements dagger.hilt.android.components.ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
   public final AppComponentImpl applicationComponent;
   /**
    * DoubleCheck makes the lifecycle a single object per retained component, so
    * getActivityRetainedLifecycle returns the same instance on every call.
    */
   public final Provider provideActivityRetainedLifecycleProvider =
      DoubleCheck.provider(ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.create());

   public ActivityRetainedComponent(AppComponentImpl applicationComponent) {
      this.applicationComponent = applicationComponent;
   }

   @Override
   public final ActivityComponentBuilder activityComponentBuilder() {
      final ActivityRetainedComponent retained = this;
      return new ActivityComponentBuilder() {
         @Override
         public ActivityComponentBuilder activity(Activity activity) {
            // The activity is not stored; returning this only keeps the builder chain going.
            return this;
         }

         @Override
         public ActivityComponent build() {
            // Every build makes a new activity component; only the retained lifecycle above is
            // shared between them.
            return new HiltActivityComponentImpl(retained.applicationComponent, retained);
         }
      };
   }

   @Override
   public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (ActivityRetainedLifecycle) provideActivityRetainedLifecycleProvider.get();
   }

   /** Builder the application component hands out; the saved-state holder is not needed here. */
   public static final class Builder implements ActivityRetainedComponentBuilder {
      private final AppComponentImpl applicationComponent;

      public Builder(AppComponentImpl applicationComponent) {
         this.applicationComponent = applicationComponent;
      }

      @Override
      public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
         // The holder is ignored because build needs only the application component.
         return this;
      }

      @Override
      public dagger.hilt.android.components.ActivityRetainedComponent build() {
         // Each build makes a new retained component and so a new lifecycle.
         return new ActivityRetainedComponent(applicationComponent);
      }
   }
}
