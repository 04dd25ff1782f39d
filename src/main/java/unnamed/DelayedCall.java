/*
 * Runnable that captures a Dispatcher, a flag and a long value, and on run calls the dispatcher's
 * delegate.dispatch(value, flag). Every kind value, unknown ones included, reaches that same call.
 */
package unnamed;

public final class DelayedCall implements Runnable {
    public final int kind;
    public final Dispatcher target;
    public final boolean flag;
    public final long value;

    public DelayedCall(Dispatcher dispatcher, boolean flag, long value, int kind) {
        this.kind = kind;
        this.target = dispatcher;
        this.flag = flag;
        this.value = value;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        long value = this.value;
        boolean flag = this.flag;
        Dispatcher target = this.target;
        switch (kind) {
            case 0:
                target.delegate.dispatch(value, flag);
                return;
            case 1:
                target.delegate.dispatch(value, flag);
                return;
            default:
                target.delegate.dispatch(value, flag);
                return;
        }
    }
}
