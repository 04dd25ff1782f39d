/*
 * A Hilt fragment component builder that holds the application, retained and activity components
 * it was created with but uses none of them. fragment ignores its argument and returns the same
 * builder, and build returns an empty FragmentComponent.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/** Fragment components: the app injects no fragment, so they provide nothing. */
public final class FragmentBuilderImpl implements FragmentComponentBuilder {
   public final AppComponentImpl applicationComponent;
   public final ActivityRetainedComponent activityRetainedComponent;
   public final HiltActivityComponentImpl activityComponent;

   public FragmentBuilderImpl(AppComponentImpl applicationComponent, ActivityRetainedComponent activityRetainedComponent,
         HiltActivityComponentImpl activityComponent) {
      this.applicationComponent = applicationComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;
   }

   @Override
   public final FragmentComponentBuilder fragment(Fragment fragment) {
      return this;
   }

   @Override
   public final FragmentComponent build() {
      // Each build call makes a new empty component.
      return new FragmentComponent() {};
   }
}
