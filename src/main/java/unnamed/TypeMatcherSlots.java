/*
 * Shared by every TypeMatcher encode; only the middle field has no slot.
 */
package unnamed;

/**
 * The slots of the TypeMatcher table (upper, middle, lower, empty).
 */
public final class TypeMatcherSlots {
   public static final FieldWriter writer = new FieldWriter(8, -1, 2, 5);
}
