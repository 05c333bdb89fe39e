/*
 * Only emptySlot is set, to slot 0; the other three are -1.
 */
package unnamed;

/**
 * The slots of the ParamMatcher table (upper, middle, lower, empty).
 */
public final class ParamMatcherSlots {
   public static final FieldWriter writer = new FieldWriter(-1, -1, -1, 0);
}
