/*
 * The shared writer for method tables; MatcherEncodingTest finds using strings, parameters and the
 * declaring class at slots 7, 4 and 1.
 */
package unnamed;

/**
 * The slots of the MethodMatcher table (upper, middle, lower, empty).
 */
public final class MethodMatcherSlots {
   public static final FieldWriter writer = new FieldWriter(7, 4, 1, 5);
}
