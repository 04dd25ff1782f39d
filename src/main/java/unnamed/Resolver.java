package unnamed;

/**
 * Single-method contract that turns a FocusUtils value into an object result.
 */
public interface Resolver {

	Object resolve(FocusUtils elements);

}
