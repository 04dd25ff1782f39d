/*
 * Holds two boolean flags and copies them with Object.clone, a shallow field copy.
 */
package unnamed;

public final class CloneableFlags implements Cloneable {
    public boolean active;
    public boolean pending;

    @Override
    public final CloneableFlags clone() {
        try {
            return (CloneableFlags)super.clone();
        }
        catch(CloneNotSupportedException e) {
            // Implementing Cloneable means super.clone should not throw here.
            Assertions.unreachable();
            return null;
        }
    }
}
