package unnamed;

import kotlin.jvm.functions.Function0;

public final class NullableLazyProvider extends LazyProvider {
    public NullableLazyProvider(Function0 function0) {
        super(function0);
    }

    @Override
    public final LazyValue create(Object obj) {
        boolean isNull;
        if (obj == null) {
            isNull = true;
        } else {
            isNull = false;
        }
        return new LazyValue(this, obj, isNull, null, false);
    }
}
