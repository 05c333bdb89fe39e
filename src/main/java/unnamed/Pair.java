/*
 * An immutable holder for two values, used as a key and value by mapOf. Equality and hashing are
 * based on both components, and null counts as a legal value in each.
 */
package unnamed;

import java.io.Serializable;

public final class Pair implements Serializable {
   public final Object first;
   public final Object second;

   /**
    * Only String arguments are accepted, though the fields are typed Object.
    */
   public Pair(String first, String second) {
      this.first = first;
      this.second = second;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Pair)) {
         return false;
      } else {
         Pair pair = (Pair) other;
         if (!Base.areEqual(this.first, pair.first)) {
            return false;
         } else if (!Base.areEqual(this.second, pair.second)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      Object first = this.first;
      // The hash is 31 * hash(first) + hash(second), with null counting as 0; for example, two
      // null components hash to 0.
      int hash = (first == null ? 0 : first.hashCode()) * 31;
      Object second = this.second;
      return hash + (second == null ? 0 : second.hashCode());
   }

   @Override
   public String toString() {
      // For example, the pair of "a" and "b" prints as "(a, b)".
      return "(" + this.first + ", " + this.second + ")";
   }
}
