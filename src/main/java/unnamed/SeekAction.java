package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SeekAction implements Function0 {
    public final Function1 onSeekComplete;
    public final long durationMs;
    public final PhotoAdjustState valueState;
    public final MutableBooleanState isUserInteracting;

    public SeekAction(Function1 function1, long j, PhotoAdjustState photoAdjustState, MutableBooleanState mutableBooleanState) {
        this.onSeekComplete = function1;
        this.durationMs = j;
        this.valueState = photoAdjustState;
        this.isUserInteracting = mutableBooleanState;
    }

    @Override
    public final Object invoke() {
        this.onSeekComplete.invoke(Long.valueOf((long) (((ProgressSource) this.valueState).getProgress() * this.durationMs)));
        this.isUserInteracting.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
