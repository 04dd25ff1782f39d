/*
 * Reports an active flag and provides a Scope through two getters.
 */
package unnamed;

public interface ActiveHolder {
    boolean isActive();

    Scope getScope();
}
