package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * With mode 0, a Float slider value becomes the scale. Any other mode copies scale and packed
 * offset onto a layer.
 */
public final class SliderCallbackLambda implements Function1 {
    public final int mode;
    public final PhotoAdjustState $adjustState;
    public final StateHolder $state;

    public SliderCallbackLambda(StateHolder stateHolder, PhotoAdjustState adjustState) {
        this.mode = 0;
        this.$state = stateHolder;
        this.$adjustState = adjustState;
    }

    /**
     * Only the argument order tells this constructor apart from the mode 0 one.
     */
    public SliderCallbackLambda(PhotoAdjustState adjustState, StateHolder stateHolder) {
        this.mode = 1;
        this.$adjustState = adjustState;
        this.$state = stateHolder;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        if (this.mode != 0) {
            LayerTransform layer = (LayerTransform) arg;
            layer.getClass();
            PhotoAdjustStateImpl adjustState = (PhotoAdjustStateImpl) this.$adjustState;
            // The same scale applies to both axes. Translation is unpacked from the offset held in
            // state.
            layer.setScaleX(adjustState.getScale());
            layer.setScaleY(adjustState.getScale());
            layer.setTranslationX(PackedOffset.getX(((PackedOffset) this.$state.getValue()).packedValue));
            layer.setTranslationY(PackedOffset.getY(((PackedOffset) this.$state.getValue()).packedValue));
        } else {
            float floatValue = ((Float) arg).floatValue();
            // The state flag is set to true before the new scale is applied.
            this.$state.setValue(Boolean.TRUE);
            ((PhotoAdjustStateImpl) this.$adjustState).setScale(floatValue);
        }
        return Unit.INSTANCE;
    }
}
