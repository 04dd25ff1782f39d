/*
 * Adds nothing to ForwardingSetBase; it only passes the delegate set to the parent constructor.
 */
package unnamed;

import java.util.Set;

public final class SetWrapper extends ForwardingSetBase {
   public SetWrapper(Set delegate) {
      super(delegate);
   }
}
