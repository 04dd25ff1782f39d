/*
 * Singleton that hands a node outline to RenderNodeHelper as its platform value, passing null
 * through when no outline is given.
 */
package unnamed;

import android.graphics.RenderNode;

public final class OutlineApplier {
   public static final OutlineApplier INSTANCE = new OutlineApplier();

   public final void applyOutline(RenderNode node, NodeOutline outline) {
      RenderNodeHelper.applyOutline(node, outline != null ? outline.asPlatformValue() : null);
   }
}
