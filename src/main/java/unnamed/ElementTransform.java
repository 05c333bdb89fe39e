/*
 * A single-method interface, so a lambda can serve as transform.
 */
package unnamed;

/**
 * Maps an element to the text that joinToString writes for it.
 */
public interface ElementTransform {
   CharSequence transform(Object element);
}
