/*
 * Checks that a CollectionView over an IndexedStore's values reads, converts and removes through
 * the store. Each test starts from four entries a to d, and keys() shows which entries a removal
 * dropped.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Iterator;
import java.util.List;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CollectionViewTest {
   private IndexedStore store;
   private CollectionView view;

   @BeforeEach
   void fill() {
      this.store = new IndexedStore();
      this.store.put("a", 1);
      this.store.put("b", 2);
      this.store.put("c", 3);
      // Value 2 appears twice (b and d), so the tests can tell which duplicate a removal picks.
      this.store.put("d", 2);
      this.view = new CollectionView(new StoreBacking(this.store));
   }

   /**
    * Reads the keys because the view only exposes values.
    */
   private String keys() {
      StringBuilder keys = new StringBuilder();
      for (int i = 0; i < this.store.size(); i++) {
         keys.append(this.store.keyAt(i));
      }
      return keys.toString();
   }

   @Test
   @SuppressWarnings("unchecked")
   void readsTheStore() {
      assertEquals(4, this.view.size());
      assertTrue(this.view.contains(2));
      Object[] iterated = new Object[4];
      Iterator iterator = this.view.iterator();
      for (int i = 0; i < 4; i++) {
         iterated[i] = iterator.next();
      }
      assertArrayEquals(new Object[] {1, 2, 3, 2}, iterated);
      assertArrayEquals(new Object[] {1, 2, 3, 2}, this.view.toArray());

      // A zero-length Integer array is too short, so a new Integer[4] comes back.
      Integer[] grown = (Integer[]) this.view.toArray(new Integer[0]);
      assertArrayEquals(new Integer[] {1, 2, 3, 2}, grown);
      Integer[] longer = {9, 9, 9, 9, 9, 9};
      // A long enough array is filled in place; slot 4 becomes null and slot 5 keeps its 9.
      assertSame(longer, this.view.toArray(longer));
      assertNull(longer[4]);
      assertThrows(UnsupportedOperationException.class, () -> this.view.add(4));
      // Changing the store after the view exists shows the view is live, not a copy.
      this.store.put("a", 4);
      assertArrayEquals(new Object[] {4, 2, 3, 2}, this.view.toArray());
   }

   @Test
   void removesThroughTheView() {
      // Only the first 2 goes (entry b); d keeps its 2.
      this.view.remove(2);
      assertEquals("acd", this.keys());
      this.store.put("e", 3);
      // After adding e with 3, the values are 1, 3, 2, 3; removeAll drops every 2 and 3.
      this.view.removeAll(List.of(2, 3));
      assertArrayEquals(new Object[] {1}, this.view.toArray());

      // Rebuilds a fresh store and view before the retainAll case.
      this.fill();
      // Keeps both entries that hold 2, b and d.
      this.view.retainAll(List.of(2));
      assertEquals("bd", this.keys());
      this.view.clear();
      assertTrue(this.view.isEmpty());
   }

   @Test
   void iteratorRemoveDropsTheLastReturnedEntry() {
      Iterator iterator = this.view.iterator();
      iterator.next();
      iterator.next();
      // Removes b; the iterator stays in place, so the next call returns c's value 3.
      iterator.remove();
      assertEquals(3, iterator.next());
      assertEquals("acd", this.keys());
   }
}
