/*
 * Function of two arguments that returns an Object.
 */
package unnamed;

public interface PairFunction {
    Object apply(Object o, Object value1);
}
