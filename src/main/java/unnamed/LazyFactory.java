/*
 * Builds the deferred value of a LazyValue from its owner and kind. Each invoke builds a new
 * object, so caching is left to LazyValue.
 */
package unnamed;

/**
 * The computation that a LazyValue defers. Kind 1 parses the signature of its LazyMethod owner.
 */
public final class LazyFactory {
   public final Object owner;
   public final int kind;

   public LazyFactory(Object owner, int kind) {
      this.owner = owner;
      this.kind = kind;
   }

   public final Object invoke() {
      switch (this.kind) {
         case 1:
            // The owner must be a LazyMethod here, or the cast throws ClassCastException.
            return new DexMethodData(((LazyMethod) this.owner).signature);
         default:
            throw new IllegalStateException("Unknown kind " + this.kind);
      }
   }
}
