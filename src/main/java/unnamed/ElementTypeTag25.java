package unnamed;

/**
 * The slots of the ParamListMatcher table (upper, middle, lower, empty).
 */
public final class ElementTypeTag25 {
   public static final FieldWriter tag = new FieldWriter(-1, 0, -1, -1);
}
