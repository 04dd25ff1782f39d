/*
 * Turns a request into a ResultFuture. map flags the Extras bundle, gets a RequestService from a
 * supplier, asks it for a future and chains an ExtrasResultFunction onto that future on an
 * executor. The kind field picks between a Processor input with request and a Source input with
 * requestFallback.
 */
package unnamed;

import android.os.BaseBundle;

public final class ResultBundleMapper implements ResultMapper {
    /**
     * Kind 0 requires input to be a Processor. Any other kind takes the default branch and
     * requires a Source, or the cast throws.
     */
    public final int kind;
    public final Object input;
    public final Extras extras;
    public final int parameter;

    public ResultBundleMapper(Object obj, Extras extras, int parameter, int kind) {
        this.kind = kind;
        this.input = obj;
        this.extras = extras;
        this.parameter = parameter;
    }

    @Override
    public final ResultFuture map(Object obj) {
        int kind = this.kind;
        int parameter = this.parameter;
        Extras extras = this.extras;
        Object input = this.input;
        switch (kind) {
            case 0: {
                Processor processor = (Processor) input;
                // The flag is set only when both extras and its bundle are non-null. A null extras
                // is still passed on to the service.
                if (extras != null) {
                    BaseBundle bundle = extras.bundle;
                    if (bundle != null) {
                        bundle.putBoolean("", true);
                    }
                }
                // The second argument to ExtrasResultFunction is 0 here and 1 in the default
                // branch. The transform runs on the Processor's executor.
                return Futures.transform(((RequestService) ((Supplier) processor.service).get()).request(extras, parameter), new ExtrasResultFunction(extras, 0), (Executor) processor.executor);
            }
            default: {
                Source source = (Source) input;
                if (extras != null) {
                    BaseBundle bundle = extras.bundle;
                    if (bundle != null) {
                        bundle.putBoolean("", true);
                    }
                }
                return Futures.transform(((RequestService) source.service.get()).requestFallback(extras, parameter), new ExtrasResultFunction(extras, 1), source.executor);
            }
        }
    }
}
