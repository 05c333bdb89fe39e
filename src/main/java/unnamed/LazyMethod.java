package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import org.luckypray.dexkit.DexKitBridge;

public final class LazyMethod extends BridgeOwner {
   public final int modifiers;
   public final String signature;
   public final LazyValue dexMethod$delegate;

   public LazyMethod(DexKitBridge bridge, int id, int typeId, int modifiers, String signature) {
      super(bridge);
      this.modifiers = modifiers;
      this.signature = signature;
      this.dexMethod$delegate = new LazyValue(new LazyFactory(this, 1));
   }

   /**
    * Resolves the lazily loaded method data to a reflective Method. Checked failures escape
    * unwrapped through sneakyThrow, so callers can receive NoSuchMethodException even though it is
    * not declared.
    */
   public final Method getMethod(ClassLoader classLoader) {
      try {
         Base.checkNotNullParameter(classLoader, "classLoader");
         DexMethodData m = (DexMethodData) this.dexMethod$delegate.getValue();

         String name = m.name;
         // Constructors and static initializers never appear in getDeclaredMethods, so they are
         // rejected before any search.
         if (Base.areEqual(name, "<clinit>") || Base.areEqual(name, "<init>")) {
            throw new IllegalArgumentException(m + " not a method");
         }

         try {
            Class clz = classLoader.loadClass(m.className);

            // walk up the class hierarchy until a method with the same name and descriptor is found
            do {
               Method[] declaredMethods = clz.getDeclaredMethods();
               Base.checkNotNullExpressionValue(declaredMethods, "clz.declaredMethods");

               for (Method method : declaredMethods) {
                  // Name plus descriptor picks a single overload. Only the superclass chain is
                  // searched, not the interfaces.
                  if (Base.areEqual(method.getName(), name) && Base.areEqual(m.descriptor(), Descriptors.of(method))) {
                     // Lets non-public methods be invoked.
                     method.setAccessible(true);
                     return method;
                  }
               }

               clz = clz.getSuperclass();
            } while (clz != null);

            throw new NoSuchMethodException("Method " + m + " not found");
         } catch (ClassNotFoundException e) {
            Throwable notFound = new NoSuchMethodException("No such method: " + m).initCause(e);
            Base.checkNotNullExpressionValue(notFound, "NoSuchMethodException(\"N\u2026$dexMethod\").initCause(e)");
            throw notFound;
         }
      } catch (Throwable failure) {
         throw sneakyThrow(failure);
      }
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LazyMethod)) {
         return false;
      } else {
         // Equality and hashing use only signature, so modifiers do not affect either.
         return Base.areEqual(((LazyMethod) other).signature, this.signature);
      }
   }

   @Override
   public int hashCode() {
      return this.signature.hashCode();
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      if (this.modifiers != 0) {
         builder.append(Modifier.toString(this.modifiers) + " ");
      }

      LazyValue dexMethod = this.dexMethod$delegate;
      // Mask 62 keeps the given separator and defaults the rest: empty prefix and postfix, no
      // limit and no transform.
      String result = builder.append(((DexMethodData) dexMethod.getValue()).returnType).append(" ")
            .append(((DexMethodData) dexMethod.getValue()).className).append(".")
            .append(((DexMethodData) dexMethod.getValue()).name).append("(")
            .append(CollectionsKt.joinToString(((DexMethodData) dexMethod.getValue()).paramTypes, ", ", null, 62))
            .append(")").toString();
      Base.checkNotNullExpressionValue(result, "StringBuilder().apply(builderAction).toString()");
      return result;
   }

   /**
    * The cast is erased, so any Throwable is rethrown as is. The return type only lets callers
    * write throw.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
