/*
 * Adapts IndexedStore to position-based reads and removals for CollectionView and ViewIterator.
 * Every read goes straight to the store, so changes to the store show at once.
 */
package unnamed;

import java.lang.reflect.Array;

/**
 * The backing of a CollectionView over one IndexedStore. Selector 0 picks an entry's key and 1
 * its value.
 */
public final class StoreBacking {
   public final IndexedStore store;

   public StoreBacking(IndexedStore store) {
      this.store = store;
   }

   public final int getLength() {
      return this.store.size();
   }

   /**
    * Drops entry index of the store.
    */
   public final void removeAt(int index) {
      this.store.removeAt(index);
   }

   public final Object getElement(int index, int selector) {
      // Any selector other than 0 reads the value.
      return selector == 0 ? this.store.keyAt(index) : this.store.valueAt(index);
   }

   /**
    * Follows Collection.toArray(T[]): a too short array is replaced by a new one of its type, and
    * a longer one gets null after the last element.
    */
   public final Object[] copyElements(Object[] array, int selector) {
      int length = this.getLength();
      // Array.newInstance keeps the runtime type, so toArray(new Integer[0]) over four values
      // returns an Integer[4].
      Object[] result = array.length >= length ? array : (Object[]) Array.newInstance(array.getClass().getComponentType(), length);

      for (int index = 0; index < length; ++index) {
         result[index] = this.getElement(index, selector);
      }
      // For four elements in a six-slot array, slot 4 becomes null and slot 5 keeps its old
      // content.
      if (result.length > length) {
         result[length] = null;
      }

      return result;
   }
}
