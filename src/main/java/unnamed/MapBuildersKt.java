/*
 * sizeOf checks a collection for null and returns its size. mapOf builds an insertion-ordered
 * LinkedHashMap from pairs, where a later duplicate key overwrites the value but keeps the key's
 * first position.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashMap;

public abstract class MapBuildersKt extends Base {
   public static final int sizeOf(Collection collection) {
      Base.checkNotNullParameter(collection, "<this>");
      return collection.size();
   }

   public static final LinkedHashMap mapOf(Pair... pairs) {
      // For example, 4 pairs give an initial capacity of (int)(4 / 0.75 + 1) = 6, and 2 pairs give
      // 3.
      int length;
      // initial capacity that holds all pairs at the default load factor
      LinkedHashMap map = new LinkedHashMap<>((length = pairs.length) >= 0
            ? (length < 3 ? length + 1 : (length < 1073741824 ? (int) ((float) length / 0.75F + 1.0F) : Integer.MAX_VALUE))
            : length);

      for (Pair pair : pairs) {
         map.put(pair.first, pair.second);
      }

      return map;
   }
}
