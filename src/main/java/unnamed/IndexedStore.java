/*
 * Keeps key/value pairs in insertion order with linear search, and serves as the live store behind
 * a CollectionView through StoreBacking. Keys and values compare with Base.areEqual, so null works
 * as either.
 */
package unnamed;

import java.util.Arrays;

/**
 * A key/value store with its entries in insertion order in one array: the key of entry i at 2i,
 * its value at 2i + 1.
 */
public final class IndexedStore {
   /**
    * Starts with room for 8 entries; put doubles the array when it is full, so the ninth put grows
    * 16 slots to 32.
    */
   private Object[] entries = new Object[16];
   private int size;

   public final int size() {
      return this.size;
   }

   public final Object keyAt(int index) {
      return this.entries[2 * index];
   }

   public final Object valueAt(int index) {
      return this.entries[2 * index + 1];
   }

   /**
    * A key the store already holds gets the new value; a new key is added as the last entry.
    */
   public final void put(Object key, Object value) {
      // A repeated key keeps its position and only its value changes, so put(a, 4) after a, b, c
      // leaves a first.
      for (int i = 0; i < this.size; i++) {
         if (Base.areEqual(this.entries[2 * i], key)) {
            this.entries[2 * i + 1] = value;
            return;
         }
      }

      if (2 * this.size == this.entries.length) {
         this.entries = Arrays.copyOf(this.entries, 2 * this.entries.length);
      }
      this.entries[2 * this.size] = key;
      this.entries[2 * this.size + 1] = value;
      this.size++;
   }

   /**
    * Returns the first match, so with values 1, 2, 3, 2 the value 2 gives index 1.
    */
   public final int indexOfValue(Object value) {
      for (int i = 0; i < this.size; i++) {
         if (Base.areEqual(this.entries[2 * i + 1], value)) {
            return i;
         }
      }
      return -1;
   }

   /**
    * Drops entry index; later entries move down by one.
    */
   public final void removeAt(int index) {
      // For size 4 and index 1 this moves the 4 slots of entries 2 and 3 down by two; the freed
      // last pair is then nulled, so slots past size stay empty.
      System.arraycopy(this.entries, 2 * index + 2, this.entries, 2 * index, 2 * (this.size - index - 1));
      this.size--;
      this.entries[2 * this.size] = null;
      this.entries[2 * this.size + 1] = null;
   }

   public final void clear() {
      // Clears only the used slots; the array keeps its grown length.
      Arrays.fill(this.entries, 0, 2 * this.size, null);
      this.size = 0;
   }
}
