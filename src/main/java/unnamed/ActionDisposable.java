/*
 * Disposes a ScopeHolder by calling its reset and then finishing its scope. The stored kind picks
 * a switch branch, but both branches run those same two steps in that order.
 */
package unnamed;

public final class ActionDisposable implements Disposable {
   public final int kind;
   public final ScopeHolder target;

   public ActionDisposable(ScopeHolder target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void dispose() {
      switch (this.kind) {
         case 0:
            this.target.reset();
            this.target.scope.finish();
            return;
         default:
            this.target.reset();
            this.target.scope.finish();
      }
   }
}
