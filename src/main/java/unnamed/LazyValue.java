/*
 * Runs a LazyFactory's work at most once, on demand.
 */
package unnamed;

/**
 * Computes its value through the factory on the first call only, and returns that same object
 * after.
 */
public final class LazyValue {
   private LazyFactory factory;
   private Object value;

   public LazyValue(LazyFactory factory) {
      this.factory = factory;
   }

   public final Object getValue() {
      if (this.factory != null) {
         this.value = this.factory.invoke();
         // Cleared only after invoke returns, so a throwing factory stays and the next call
         // retries; a null result is still cached.
         this.factory = null;
      }
      return this.value;
   }
}
