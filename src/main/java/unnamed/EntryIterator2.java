/*
 * Iterates an ArrayBackedMap in two phases: first the owner's entries array up to entryCount, then
 * the entries of its overflowEntries map. The cursor is the index of the last returned array
 * entry, and remove deletes through the owner so both stores stay in step.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class EntryIterator2 implements Iterator {
    public boolean canRemove;
    public Iterator entryIter;
    public final ArrayBackedMap owner;
    /**
     * Starts at -1, so the first next returns index 0.
     */
    public int cursor;

    public EntryIterator2(ArrayBackedMap owner) {
        super();
        Objects.requireNonNull(owner);
        this.owner = owner;
        this.cursor = -1;
    }

    /**
     * The overflow iterator is made lazily, only once the array part is exhausted or checked.
     */
    public final Iterator getEntryIterator() {
        if(this.entryIter == null) {
            this.entryIter = this.owner.overflowEntries.entrySet().iterator();
        }
        return this.entryIter;
    }

    @Override  // java.util.Iterator
    public final boolean hasNext() {
        // With entryCount 3 and cursor 2, the array is done and the answer comes from
        // overflowEntries, which is false straight away when that map is empty.
        return this.cursor + 1 < this.owner.entryCount ? true : this.owner.overflowEntries.isEmpty() ? false : this.getEntryIterator().hasNext();
    }

    @Override  // java.util.Iterator
    public final Object next() {
        this.canRemove = true;
        int index = ++this.cursor;
        // Once index reaches entryCount, the cursor keeps growing but only the overflow iterator
        // is used.
        return index >= this.owner.entryCount ? ((Map.Entry)this.getEntryIterator().next()) : ((ArrayMapEntry)this.owner.entries[index]);
    }

    @Override  // java.util.Iterator
    public final void remove() {
        if(this.canRemove) {
            this.canRemove = false;
            this.owner.checkMutable();
            int index = this.cursor;
            if(index < this.owner.entryCount) {
                // The cursor steps back because removeArrayEntryAt shifts later entries down, so
                // the next call reads the same index again.
                --this.cursor;
                this.owner.removeArrayEntryAt(index);
                return;
            }
            this.getEntryIterator().remove();
            return;
        }
        Logger2.fail("remove() was called before next()");
    }
}
