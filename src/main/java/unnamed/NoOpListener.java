/*
 * Callback listener whose every method has an empty body, for places that need a listener but
 * should react to nothing.
 */
package unnamed;

public final class NoOpListener implements CallbackListener {
   @Override
   public final void onOpened() {
   }

   @Override
   public final void onClosed() {
   }

   @Override
   public final void onCleared() {
   }

   @Override
   public final void onEvent(EventSource args, String url, String s) {
   }

   @Override
   public final void onPaused() {
   }

   @Override
   public final void onResumed() {
   }
}
