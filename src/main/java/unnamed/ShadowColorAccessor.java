/*
 * Stateless singleton that reads and writes a RenderNode's ambient and spot shadow colours by
 * passing each call straight through. INSTANCE is created once in the static initialiser.
 */
package unnamed;

import android.view.RenderNode;

public final class ShadowColorAccessor {

    public static final ShadowColorAccessor INSTANCE;

    public final int getAmbientShadowColor(RenderNode node) {
        return node.getAmbientShadowColor();
    }

    public final int getSpotShadowColor(RenderNode node) {
        return node.getSpotShadowColor();
    }

    public final void setAmbientShadowColor(RenderNode node, int color) {
        node.setAmbientShadowColor(color);
    }

    public final void setSpotShadowColor(RenderNode node, int color) {
        node.setSpotShadowColor(color);
    }

    static {
        ShadowColorAccessor instance = new ShadowColorAccessor();
        INSTANCE = instance;
    }
}
