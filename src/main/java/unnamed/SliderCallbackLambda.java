package unnamed;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Two Compose callbacks in one class, chosen by which constructor was used. Mode 0 handles a new
 * float value: it sets the state to true and stores the float. Mode 1 applies scale and
 * translation to a graphics layer.
 */
public final class SliderCallbackLambda implements Function1 {
    public final int mode;
    public final MutableFloatState $adjustState;
    public final MutableState $state;

    /**
     * State first, float second gives mode 0, the value-change handler.
     */
    public SliderCallbackLambda(MutableState stateHolder, MutableFloatState adjustState) {
        this.mode = 0;
        this.$state = stateHolder;
        this.$adjustState = adjustState;
    }

    /**
     * Float first, state second gives mode 1, the layer transform.
     */
    public SliderCallbackLambda(MutableFloatState adjustState, MutableState stateHolder) {
        this.mode = 1;
        this.$adjustState = adjustState;
        this.$state = stateHolder;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        if (this.mode != 0) {
            GraphicsLayerScope layer = (GraphicsLayerScope) arg;
            layer.getClass();
            MutableFloatState adjustState = this.$adjustState;
            layer.setScaleX(adjustState.getFloatValue());
            // Both axes use the same value, so scaling is always uniform.
            layer.setScaleY(adjustState.getFloatValue());
            layer.setTranslationX(R8ShortNamesKt.offsetX(this.$state.getValue()));
            layer.setTranslationY(R8ShortNamesKt.offsetY(this.$state.getValue()));
        } else {
            float floatValue = ((Float) arg).floatValue();
            // The state is set to true before the new float is stored.
            this.$state.setValue(Boolean.TRUE);
            this.$adjustState.setFloatValue(floatValue);
        }
        return Unit.INSTANCE;
    }
}
