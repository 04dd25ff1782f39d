/*
 * Walks a flat array of alternating keys and values two slots at a time, yielding an entry, a key
 * or a value depending on mode.
 */
package unnamed;

public final class EntryIterator extends MapNodeFrame {
   public final int mode;

   @Override
   public final Object next() {
      int i;
      switch(this.mode) {
      case 0:
         i = this.index;
         this.index = i + 2;
         // With entries [k0, v0, k1, v1] and index 2, mode 0 returns the pair (k1, v1) and leaves
         // index at 4; no bounds check is made here.
         return new MapEntry(this.entries[i], this.entries[i + 1]);
      case 1:
         i = this.index;
         this.index = i + 2;
         return this.entries[i];
      default:
         i = this.index;
         this.index = i + 2;
         return this.entries[i + 1];
      }
   }

   public EntryIterator(int mode) {
      super();
      this.mode = mode;
   }
}
