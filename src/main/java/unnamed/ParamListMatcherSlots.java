/*
 * Only the middle slot, 0, is used; the test reads the parameter vector there.
 */
package unnamed;

/**
 * The slots of the ParamListMatcher table (upper, middle, lower, empty).
 */
public final class ParamListMatcherSlots {
   public static final FieldWriter writer = new FieldWriter(-1, 0, -1, -1);
}
