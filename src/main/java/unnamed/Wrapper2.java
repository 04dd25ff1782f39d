/*
 * Holds one ActiveHolder reference, set once by the constructor and never reassigned.
 */
package unnamed;

public final class Wrapper2 {
   public final ActiveHolder delegate;

   public Wrapper2(ActiveHolder delegate) {
      this.delegate = delegate;
   }
}
