package unnamed;

/**
 * The slots of the TypeMatcher table (upper, middle, lower, empty).
 */
public final class ElementTypeTag16 {
   public static final FieldWriter tag = new FieldWriter(8, -1, 2, 5);
}
