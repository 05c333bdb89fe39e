/*
 * Iterates a StoreBacking by position, reading the selected half of each entry live from the
 * store.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks the elements of a backing in order; remove drops the entry last returned.
 */
public final class ViewIterator implements Iterator {
   public final StoreBacking backing;
   public final int selector;
   private int index;
   /**
    * True only between a next and the first remove after it, so a second remove throws
    * IllegalStateException.
    */
   private boolean removable;

   public ViewIterator(StoreBacking backing, int selector) {
      this.backing = backing;
      this.selector = selector;
   }

   @Override
   public final boolean hasNext() {
      return this.index < this.backing.getLength();
   }

   @Override
   public final Object next() {
      if (!this.hasNext()) {
         throw new NoSuchElementException();
      }
      this.removable = true;
      return this.backing.getElement(this.index++, this.selector);
   }

   @Override
   public final void remove() {
      if (!this.removable) {
         throw new IllegalStateException();
      }
      this.removable = false;
      // Stepping index back matters: removal shifts later entries down. After next, next, remove
      // (index 2 to 1), the following next returns the former third entry.
      this.backing.removeAt(--this.index);
   }
}
