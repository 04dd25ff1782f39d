/*
 * Implements mr3's atomic primitives with reflective field updaters. Two updaters work on lw7: one
 * for a Thread-typed field and one for an lw7-typed field. Three work on Notifier: one each for an
 * lw7-typed, a NotifierState-typed and an Object-typed field. J and P write an lw7's two fields
 * with lazySet. The three compare-and-set methods retry until they succeed or see another value. Z
 * and b0 swap in fixed values and return the old ones. All five updaters are built once in the
 * static initialiser.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicRefUpdaters extends mr3 {
   public static final AtomicReferenceFieldUpdater waiterThreadUpdater;
   public static final AtomicReferenceFieldUpdater waiterNextUpdater;
   public static final AtomicReferenceFieldUpdater notifierHeadUpdater;
   public static final AtomicReferenceFieldUpdater notifierStateUpdater;
   public static final AtomicReferenceFieldUpdater notifierValueUpdater;

   static {
      waiterThreadUpdater = AtomicReferenceFieldUpdater.newUpdater(lw7.class, Thread.class, "");
      waiterNextUpdater = AtomicReferenceFieldUpdater.newUpdater(lw7.class, lw7.class, "");
      notifierHeadUpdater = AtomicReferenceFieldUpdater.newUpdater(Notifier.class, lw7.class, "");
      notifierStateUpdater = AtomicReferenceFieldUpdater.newUpdater(Notifier.class, NotifierState.class, "");
      notifierValueUpdater = AtomicReferenceFieldUpdater.newUpdater(Notifier.class, Object.class, "");
   }

   @Override
   public final void J(lw7 waiter, Thread newValue) {
      // lazySet is an ordered write without a full fence, so other threads may observe it later
      // than a volatile store; P writes the same way.
      waiterThreadUpdater.lazySet(waiter, newValue);
   }

   @Override
   public final void P(lw7 waiter, lw7 newValue) {
      waiterNextUpdater.lazySet(waiter, newValue);
   }

   @Override
   public final boolean T(Notifier notifier, lw7 expect, lw7 update) {
      AtomicReferenceFieldUpdater head = notifierHeadUpdater;
      boolean swapped;
      // The loop repeats only while the field still reads as expect, so a false result means a
      // different value was seen. W and c0 use the same pattern.
      do {
         if (head.compareAndSet(notifier, expect, update)) {
            return true;
         }

         swapped = false;
      } while (head.get(notifier) == expect);

      return swapped;
   }

   @Override
   public final boolean W(NotifierBase notifier, NotifierState expected, NotifierState updated) {
      AtomicReferenceFieldUpdater state = notifierStateUpdater;
      boolean swapped;
      do {
         if (state.compareAndSet(notifier, expected, updated)) {
            return true;
         }

         swapped = false;
      } while (state.get(notifier) == expected);

      return swapped;
   }

   @Override
   public final lw7 Z(NotifierBase base) {
      // Atomically replaces the head with lw7.c and returns the previous head, so two concurrent
      // callers cannot both receive the same old value.
      return (lw7)notifierHeadUpdater.getAndSet(base, lw7.c);
   }

   @Override
   public final NotifierState b0(NotifierBase base) {
      // Same one-step exchange as Z, leaving NotifierState.EMPTY in place and returning the former
      // state.
      return (NotifierState)notifierStateUpdater.getAndSet(base, NotifierState.EMPTY);
   }

   @Override
   public final boolean c0(Notifier notifier, Object expect, Object update) {
      AtomicReferenceFieldUpdater value = notifierValueUpdater;
      boolean swapped;
      do {
         if (value.compareAndSet(notifier, expect, update)) {
            return true;
         }

         swapped = false;
      } while (value.get(notifier) == expect);

      return swapped;
   }
}
