/*
 * An optional that holds a present value: get returns it, and transform maps it into a new present
 * optional.
 */
package unnamed;

public final class PresentOptional extends OptionalValue {
    public final Object value;

    public PresentOptional(Object obj) {
        this.value = obj;
    }

    @Override
    public final Object get() {
        return this.value;
    }

    @Override
    public final OptionalValue transform(LoginLambda loginLambda) {
        Object objApply = loginLambda.apply(this.value);
        // The mapped value is null-checked before it is wrapped.
        CoroutineStarter.checkNotNull(objApply, "the Function passed to Optional.transform() must not return null.");
        return new PresentOptional(objApply);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof PresentOptional) {
            // Equality is by held value, and only against another PresentOptional.
            return this.value.equals(((PresentOptional) obj).value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is the held value's hash plus a fixed constant.
        return this.value.hashCode() + 1502476572;
    }

    @Override
    public final String toString() {
        String strValue = this.value.toString();
        // The capacity adds 13 for the wrapper text: 12 characters of "Optional.of(" plus the
        // closing ")".
        return StringBuilders.concat(new StringBuilder(strValue.length() + 13), "Optional.of(", strValue, ")");
    }
}
