/*
 * Immutable description of a method to look up by reflection: a class name, a method name and the
 * parameter types.
 */
package unnamed;

public final class ReflectMethodSpec {
    public final String methodName;
    public final String superClassName;
    public final Class[] types;

    /**
     * The varargs array is stored directly, so passing no types gives a zero-length array.
     */
    public ReflectMethodSpec(String superClassName, String methodName, Class... types) {
        this.superClassName = superClassName;
        this.methodName = methodName;
        this.types = types;
    }
}
