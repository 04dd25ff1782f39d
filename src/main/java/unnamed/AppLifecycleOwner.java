/*
 * Counts resumed activities through one shared instance and reports ON_RESUME to its
 * LifecycleRegistry when the count reaches one after a pause has been sent; otherwise a pending
 * delayed pause is removed from the handler.
 */
package unnamed;

import android.os.Handler;

public final class AppLifecycleOwner implements LifecycleHolder {
   public static final AppLifecycleOwner instance = new AppLifecycleOwner();
   public Handler handler;
   public int startedCount;
   public int resumedCount;
   /**
    * Both flags start true, so the first resume after creation dispatches ON_RESUME.
    */
   public boolean pauseSent = true;
   public boolean stopSent = true;
   public final LifecycleRegistry lifecycleRegistry;
   public final DispatchRunnable3 delayedPauseRunnable;
   public final PathData initializationRunnable;


   public AppLifecycleOwner() {
      this.lifecycleRegistry = new LifecycleRegistry(this);
      this.delayedPauseRunnable = new DispatchRunnable3(this, 10);
      this.initializationRunnable = new PathData(this, 16);
   }

   public final void activityResumed() {
      ++this.resumedCount;
      // Only the first resumed activity matters: with resumedCount going from 0 to 1 and pauseSent
      // true, ON_RESUME is dispatched and pauseSent cleared, while a count going from 1 to 2 does
      // nothing.
      if(this.resumedCount == 1) {
         if(this.pauseSent) {
            this.lifecycleRegistry.dispatchEvent(LifecycleEvent.ON_RESUME);
            this.pauseSent = false;
         } else {
            Handler handler = this.handler;
            handler.removeCallbacks(this.delayedPauseRunnable);
         }
      }

   }

   @Override
   public final AppLifecycle getLifecycle() {
      return this.lifecycleRegistry;
   }
}
