package unnamed;

import android.view.View;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;

/** View components: the app injects no view, so they provide nothing. */
public final class ViewBuilder implements ViewComponentBuilder {
   @Override
   public final ViewComponentBuilder view(View view) {
      return this;
   }

   @Override
   public final ViewComponent build() {
      return new ViewComponent() {};
   }
}
