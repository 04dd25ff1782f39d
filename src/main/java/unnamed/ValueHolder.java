/*
 * Holds a single ValueSource, set once in the constructor and never reassigned.
 */
package unnamed;

public final class ValueHolder {
    public final ValueSource source;

    public ValueHolder(ValueSource valueSource) {
        this.source = valueSource;
    }
}
