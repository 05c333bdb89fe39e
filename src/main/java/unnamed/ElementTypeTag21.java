package unnamed;

/**
 * The slots of the MethodMatcher table (upper, middle, lower, empty).
 */
public final class ElementTypeTag21 {
   public static final FieldWriter tag = new FieldWriter(7, 4, 1, 5);
}
