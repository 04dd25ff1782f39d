/*
 * Tag value whose instances are all equal, with one shared hash code and the text "Polite".
 */
package unnamed;

public final class PoliteTag {
    @Override
    public final boolean equals(Object other) {
        return !(other instanceof PoliteTag) ? false : true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(0);
    }

    @Override
    public final String toString() {
        return "Polite";
    }
}
