/*
 * Static helpers inherited by IterableHelpers. They provide parameter null checks that throw
 * NullPointerException naming the parameter, equality that treats two nulls as equal, and the
 * per-element append used when joining.
 */
package unnamed;

/**
 * Shared helpers: null checks, null-safe equality and writing one element of a joined string.
 */
public abstract class Base {
   public static final void checkNotNullParameter(Object value, String name) {
      if (value == null) {
         throw new NullPointerException("Parameter " + name + " must not be null");
      }
   }

   public static final boolean areEqual(Object first, Object second) {
      // Calls equals on first only; IndexedStore uses this, so null keys and values can be
      // matched.
      return first == null ? second == null : first.equals(second);
   }

   /**
    * A transform overrides the type checks; without one, a null element becomes the text null
    * through String.valueOf.
    */
   public static final void appendElement(StringBuilder builder, Object element, ElementTransform transform) {
      if (transform != null) {
         builder.append(transform.transform(element));
      } else if (element instanceof CharSequence) {
         builder.append((CharSequence) element);
      } else if (element instanceof Character) {
         builder.append(((Character) element).charValue());
      } else {
         builder.append(String.valueOf(element));
      }
   }
}
