package unnamed;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SeekAction implements Function0 {
    public final Function1 onSeekComplete;
    public final long durationMs;
    public final MutableFloatState valueState;
    public final MutableState isUserInteracting;

    public SeekAction(Function1 function1, long j, MutableFloatState photoAdjustState, MutableState mutableBooleanState) {
        this.onSeekComplete = function1;
        this.durationMs = j;
        this.valueState = photoAdjustState;
        this.isUserInteracting = mutableBooleanState;
    }

    @Override
    public final Object invoke() {
        this.onSeekComplete.invoke(Long.valueOf((long) (this.valueState.getFloatValue() * this.durationMs)));
        this.isUserInteracting.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
