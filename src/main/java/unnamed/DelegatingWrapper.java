/*
 * Wraps a WrapTarget, held in a final field, as a WrapperBase.
 */
package unnamed;

public final class DelegatingWrapper extends WrapperBase {
    public final WrapTarget inner;

    public DelegatingWrapper(WrapTarget inner) {
        this.inner = inner;
    }

}
