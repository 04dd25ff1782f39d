/*
 * Wraps a deferred action as a Function0 chosen by kind: kinds 0, 1 and 2 each run the payload as
 * a Function0 and return Unit, while any other kind treats the payload as a Context and returns
 * the DataStore file named ad_quality_data.pb for it.
 */
package unnamed;

import android.content.Context;

import androidx.datastore.DataStoreFile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredThunk implements Function0 {
    public final int kind;
    public final Object payload;

    public DeferredThunk(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function0) this.payload).invoke();
                return Unit.INSTANCE;
            case 1:
                ((Function0) this.payload).invoke();
                return Unit.INSTANCE;
            case 2:
                ((Function0) this.payload).invoke();
                return Unit.INSTANCE;
            default:
                return DataStoreFile.dataStoreFile((Context) this.payload, "ad_quality_data.pb");
        }
    }
}
