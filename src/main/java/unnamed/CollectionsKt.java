/*
 * Unboxes an ArrayList of Number into a primitive int or long array, and joins list elements into
 * text made of a prefix, separated elements, an optional truncation marker and a postfix. The
 * unboxing methods size the array from size() and fill it in iteration order, so a non-Number
 * element fails with ClassCastException. In joinToString a bitmask chooses which parameters fall
 * back to their defaults before the builder is filled.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class CollectionsKt extends IterableHelpers {
   public static final int[] toIntArray(ArrayList result) {
      int[] values = new int[result.size()];
      Iterator iterator = result.iterator();
      int index = 0;

      while (iterator.hasNext()) {
         values[index] = ((Number) iterator.next()).intValue();
         index++;
      }

      return values;
   }

   public static final long[] toLongArray(ArrayList result) {
      long[] values = new long[result.size()];
      Iterator iterator = result.iterator();
      int index = 0;

      while (iterator.hasNext()) {
         values[index] = ((Number) iterator.next()).longValue();
         index++;
      }

      return values;
   }

   // each set bit of mask selects the default value of one parameter
   public static String joinToString(ArrayList list, String separator, ElementTransform transform, int mask) {
      if ((mask & 1) != 0) {
         separator = ", ";
      }

      String postfix = "";
      String prefix;
      if ((mask & 2) != 0) {
         prefix = "";
      } else {
         prefix = null;
      }

      if ((mask & 4) == 0) {
         postfix = null;
      }

      int count = 0;
      int limit;
      // A negative limit turns off both the early break in the loop and the truncation suffix
      // after it.
      if ((mask & 8) != 0) {
         limit = -1;
      } else {
         limit = 0;
      }

      String truncated;
      if ((mask & 16) != 0) {
         truncated = "...";
      } else {
         truncated = null;
      }

      if ((mask & 32) != 0) {
         transform = null;
      }

      Base.checkNotNullParameter(list, "<this>");
      Base.checkNotNullParameter(prefix, "prefix");
      Base.checkNotNullParameter(postfix, "postfix");
      Base.checkNotNullParameter(truncated, "truncated");
      StringBuilder builder = new StringBuilder();
      builder.append(prefix);

      for (Object element : list) {
         // The count is raised and the separator written before the limit test, so the separator
         // also comes before the truncation marker: with limit 2 and elements a, b, c the result
         // is "a, b, ..." when the separator is ", ".
         if (++count > 1) {
            builder.append(separator);
         }

         if (limit >= 0 && count > limit) {
            break;
         }

         // appendElement receives the transform, which is null when bit 32 is set.
         Base.appendElement(builder, element, transform);
      }

      if (limit >= 0 && count > limit) {
         builder.append(truncated);
      }

      builder.append(postfix);
      return builder.toString();
   }
}
