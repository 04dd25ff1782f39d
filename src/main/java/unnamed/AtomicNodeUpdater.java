/*
 * Provides lock-based versions of the future's atomic field operations: each compare-and-set or
 * get-and-set holds the monitor of the future it updates, so these operations on one future run
 * one at a time. Comparisons use reference identity, not equals.
 */
package unnamed;

public final class AtomicNodeUpdater extends FutureAtomics {
   /**
    * Replaces the listener head only when it is still the exact expected object, and returns
    * whether the swap happened.
    */
   @Override
   public final boolean compareAndSetListeners(ListenerFuture future, ListenerNode expect, ListenerNode update) {
      synchronized(future) {
         if (future.listeners != expect) {
            return false;
         } else {
            future.listeners = update;
            return true;
         }
      }
   }

   @Override
   public final boolean compareAndSetWaiters(ValueFuture future, WaiterNode expect, WaiterNode update) {
      synchronized(future) {
         if (future.waiters != expect) {
            return false;
         } else {
            future.waiters = update;
            return true;
         }
      }
   }

   @Override
   public final boolean compareAndSetValue(ValueFuture future, Object expect, Object update) {
      synchronized(future) {
         if (future.value != expect) {
            return false;
         } else {
            future.value = update;
            return true;
         }
      }
   }

   /**
    * Stores TOMBSTONE and returns the previous head; once TOMBSTONE is stored it stays, and later
    * calls return TOMBSTONE itself.
    */
   @Override
   public final WaiterNode getAndSetWaiters(ListenerFuture future) {
      WaiterNode old = WaiterNode.TOMBSTONE;
      synchronized(future) {
         old = future.waiters;
         if (old != WaiterNode.TOMBSTONE) {
            future.waiters = WaiterNode.TOMBSTONE;
         }

         return old;
      }
   }

   @Override
   public final ListenerNode getAndSetListeners(ListenerFuture future) {
      ListenerNode old = ListenerNode.TOMBSTONE;
      synchronized(future) {
         old = future.listeners;
         if (old != ListenerNode.TOMBSTONE) {
            future.listeners = ListenerNode.TOMBSTONE;
         }

         return old;
      }
   }

   /**
    * putThread and putNext write node fields without taking any lock.
    */
   @Override
   public final void putThread(WaiterNode waiter, Thread thread) {
      waiter.thread = thread;
   }

   @Override
   public final void putNext(WaiterNode waiter, WaiterNode next) {
      waiter.next = next;
   }
}
