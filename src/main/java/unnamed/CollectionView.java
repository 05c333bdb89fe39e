/*
 * A Collection view over the entries of a StoreBacking. add and addAll throw
 * UnsupportedOperationException, while clear, remove, removeAll and retainAll write through to the
 * backing store. Lookups go through backing.store.indexOfValue, and positional reads use
 * getElement with selector 1, the same selector the iterator and copyElements receive. Size and
 * emptiness come from backing.getLength, so the view keeps no state of its own beyond the backing
 * reference.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public final class CollectionView implements Collection {
   public final StoreBacking backing;

   public CollectionView(StoreBacking backing) {
      this.backing = backing;
   }

   @Override
   public final boolean add(Object element) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final boolean addAll(Collection elements) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void clear() {
      this.backing.store.clear();
   }

   @Override
   public final boolean contains(Object element) {
      return this.backing.store.indexOfValue(element) >= 0;
   }

   @Override
   public final boolean containsAll(Collection elements) {
      // Returns false at the first element that is not found, so an empty argument collection
      // yields true.
      for (Object element : elements) {
         if (!this.contains(element)) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final boolean isEmpty() {
      return this.backing.getLength() == 0;
   }

   @Override
   public final Iterator iterator() {
      return new ViewIterator(this.backing, 1);
   }

   @Override
   public final boolean remove(Object obj) {
      StoreBacking backing = this.backing;
      int index;
      // Only the single index returned by indexOfValue is removed, so a value held by several
      // entries loses one occurrence per call.
      if ((index = backing.store.indexOfValue(obj)) >= 0) {
         backing.removeAt(index);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final boolean removeAll(Collection elements) {
      StoreBacking backing = this.backing;
      int length = backing.getLength();
      boolean changed = false;

      // removeAt(i) drops entry i, so the loop revisits i and lowers the bound, and the element
      // that follows is not skipped.
      for (int i = 0; i < length; i++) {
         if (elements.contains(backing.getElement(i, 1))) {
            backing.removeAt(i);
            --i;
            --length;
            changed = true;
         }
      }

      return changed;
   }

   @Override
   public final boolean retainAll(Collection elements) {
      StoreBacking backing = this.backing;
      int length = backing.getLength();
      boolean changed = false;

      // This uses the same revisit-and-shrink step as removeAll with the test inverted, so an
      // empty argument collection removes every entry.
      for (int i = 0; i < length; i++) {
         if (!elements.contains(backing.getElement(i, 1))) {
            backing.removeAt(i);
            --i;
            --length;
            changed = true;
         }
      }

      return changed;
   }

   @Override
   public final int size() {
      return this.backing.getLength();
   }

   @Override
   public final Object[] toArray(Object[] array) {
      // Sizing and allocation of the returned array are left to copyElements.
      return this.backing.copyElements(array, 1);
   }

   @Override
   public final Object[] toArray() {
      StoreBacking backing = this.backing;
      // The array length is fixed from getLength before the loop, giving one slot for each entry
      // read with selector 1.
      Object[] result = new Object[backing.getLength()];

      for (int index = 0; index < result.length; ++index) {
         result[index] = backing.getElement(index, 1);
      }

      return result;
   }
}
