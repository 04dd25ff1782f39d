/*
 * Wraps an AdOverlayListener behind the zzr overlay callback interface, forwarding each callback
 * to it unchanged. Two callbacks also report to the EventSink: zzdY sets OverlayDismissedEvent and
 * zzh sets OverlayClosedEvent. Each event is set only after the delegate call returns, so an
 * exception from the delegate means no event is set.
 */
package unnamed;

import com.google.android.gms.ads.internal.overlay.zzr;

public final class OverlayListenerDelegate implements zzr {
   public final AdOverlayListener delegate;
   public final EventSink controller;

   public OverlayListenerDelegate(final AdOverlayListener delegate, final EventSink controller) {
      this.delegate = delegate;
      this.controller = controller;
   }

   @Override
   public final void zzdA() {
      this.delegate.zzdA();
   }

   @Override
   public final void zzdB() {
      this.delegate.zzdB();
   }

   @Override
   public final void zzdC() {
      this.delegate.zzdC();
   }

   @Override
   public final void zzdD() {
      this.delegate.zzdD();
   }

   @Override
   public final void zzdE() {
      this.delegate.zzdE();
   }

   @Override
   public final void zzdX() {
      this.delegate.zzdX();
   }

   @Override
   public final void zzdY(final int n) {
      this.delegate.zzdY(n);
      // The int argument goes only to the delegate; the event carries nothing from it.
      this.controller.setEvent(OverlayDismissedEvent.INSTANCE);
   }

   @Override
   public final void zzdt() {
      this.delegate.zzdt();
   }

   @Override
   public final void zzdu() {
      this.delegate.zzdu();
   }

   @Override
   public final void zzdv() {
      this.delegate.zzdv();
   }

   @Override
   public final void zzh() {
      this.delegate.zzh();
      // Set after forwarding, matching the order used in zzdY.
      this.controller.setEvent(OverlayClosedEvent.INSTANCE);
   }
}
