/*
 * RuntimeException that keeps the wrapped throwable and a nonzero code.
 */
package unnamed;

public final class ExceptionWrapper extends RuntimeException {
    public final Throwable cause;
    public final int code;

    public ExceptionWrapper(Throwable originalException, int code) {
        super(originalException);
        // A code of 0 is rejected with a NullPointerException from throw null.
        if (code == 0) {
            throw null;
        }
        this.code = code;
        this.cause = originalException;
    }

    @Override
    public final Throwable getCause() {
        return this.cause;
    }
}
