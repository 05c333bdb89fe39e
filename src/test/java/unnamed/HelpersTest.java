/*
 * Checks the collection, map and Pair helpers by their outputs. It covers join text by mask and
 * transform, unboxing to primitive arrays, map building with repeated keys, and Pair's equality,
 * hash and text.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.Test;

class HelpersTest {
   /**
    * Builds a mutable raw ArrayList that may hold null, which List.of would reject.
    */
   private static ArrayList list(Object... elements) {
      return new ArrayList<>(Arrays.asList(elements));
   }

   @Test
   void joinToStringDefaultsByMask() {
      assertEquals("a, b", CollectionsKt.joinToString(list("a", "b"), ", ", null, 62));
      // The Integer goes through String.valueOf, the Character is written as a char, and null
      // becomes the text null.
      assertEquals("1;c;null", CollectionsKt.joinToString(list(1, 'c', null), ";", null, 62));
      assertEquals("<a>-<b>", CollectionsKt.joinToString(list("a", "b"), "-", element -> "<" + element + ">", 30));
      NullPointerException thrown = assertThrows(NullPointerException.class,
            () -> CollectionsKt.joinToString(list("a"), ", ", null, 60));
      assertTrue(thrown.getMessage().contains("prefix"));
   }

   @Test
   void unboxesInOrder() {
      // A Long element converts too, so the elements need not all be Integer; a null element
      // throws.
      assertArrayEquals(new int[] {1, 2}, CollectionsKt.toIntArray(list(1, 2L)));
      assertArrayEquals(new long[] {1, 2}, CollectionsKt.toLongArray(list(1, 2L)));
      assertThrows(NullPointerException.class, () -> CollectionsKt.toIntArray(list(1, null)));
   }

   @Test
   void mapOfKeepsFirstPositionAndLastValue() {
      Map map = MapBuildersKt.mapOf(new Pair("a", "1"), new Pair("b", "2"), new Pair("a", "3"));
      // The repeated a keeps its first position but its last value.
      assertEquals("{a=3, b=2}", map.toString());
      assertEquals(3, MapBuildersKt.sizeOf(List.of(1, 2, 3)));
   }

   @Test
   void pairEqualityHashAndText() {
      Pair pair = new Pair("a", null);
      assertEquals(new Pair("a", null), pair);
      assertNotEquals(new Pair("a", "b"), pair);
      // The null second part adds 0, leaving the first part's hash times 31.
      assertEquals("a".hashCode() * 31, pair.hashCode());
      assertEquals("(a, null)", pair.toString());
   }
}
