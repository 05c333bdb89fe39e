package unnamed;

/**
 * The slots of the ParamMatcher table (upper, middle, lower, empty).
 */
public final class ElementTypeTag24 {
   public static final FieldWriter tag = new FieldWriter(-1, -1, -1, 0);
}
