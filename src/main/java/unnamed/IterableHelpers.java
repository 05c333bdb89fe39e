/*
 * Adds no members; subclasses get Base's static helpers by inheritance.
 */
package unnamed;

public abstract class IterableHelpers extends Base {
}
