/*
 * Resolves a method described by dex data into a java.lang.reflect.Method. The DexMethodData is
 * produced lazily through dexMethod, and both getMethod and toString force that load, while equals
 * and hashCode use only the signature string. getMethod loads the declaring class from the given
 * ClassLoader and scans declared methods up the superclass chain, comparing name and descriptor.
 * Any failure is rethrown unchecked through sneakyThrow.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import org.luckypray.dexkit.DexKitBridge;

public final class LazyMethod extends BridgeOwner {
   public final int modifiers;
   public final String signature;
   public final LazyValue dexMethod;

   public LazyMethod(DexKitBridge bridge, int id, int typeId, int modifiers, String signature) {
      super(bridge);
      this.modifiers = modifiers;
      this.signature = signature;
      this.dexMethod = new LazyValue(new LazyFactory(this, 1));
   }

   public final Method getMethod(ClassLoader classLoader) {
      try {
         Base.checkNotNullParameter(classLoader, "classLoader");
         DexMethodData m = (DexMethodData) this.dexMethod.getValue();

         String name = m.name;
         // Constructors and static initialisers have no Method object, so these names are refused
         // with IllegalArgumentException before any class is loaded.
         if (Base.areEqual(name, "<clinit>") || Base.areEqual(name, "<init>")) {
            throw new IllegalArgumentException(m + " not a method");
         }

         try {
            Class clz = classLoader.loadClass(m.className);

            // walk up the class hierarchy until a method with the same name and descriptor is found
            do {
               // Only getSuperclass is followed, so methods declared only on interfaces are never
               // visited.
               Method[] declaredMethods = clz.getDeclaredMethods();

               for (Method method : declaredMethods) {
                  // The name alone cannot tell overloads apart, so the descriptor built by
                  // Descriptors.of must also equal the dex data's descriptor.
                  if (Base.areEqual(method.getName(), name) && Base.areEqual(m.descriptor(), Descriptors.of(method))) {
                     method.setAccessible(true);
                     return method;
                  }
               }

               clz = clz.getSuperclass();
            } while (clz != null);

            throw new NoSuchMethodException("Method " + m + " not found");
         } catch (ClassNotFoundException e) {
            // A class that fails to load becomes a NoSuchMethodException, with the
            // ClassNotFoundException kept as its cause.
            throw new NoSuchMethodException("No such method: " + m).initCause(e);
         }
      } catch (Throwable failure) {
         // Checked exceptions such as NoSuchMethodException leave this method without a throws
         // clause.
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
      // With zero modifiers nothing is added, which avoids a leading space.
      if (this.modifiers != 0) {
         builder.append(Modifier.toString(this.modifiers) + " ");
      }

      DexMethodData m = (DexMethodData) this.dexMethod.getValue();
      // Mask 62 sets bits 2 through 32: empty prefix and postfix, no limit, "..." as the marker
      // and no transform, while the given ", " separator is kept.
      return builder.append(m.returnType).append(" ")
            .append(m.className).append(".")
            .append(m.name).append("(")
            .append(CollectionsKt.joinToString(m.paramTypes, ", ", null, 62))
            .append(")").toString();
   }

   /**
    * The cast to T is unchecked and erased, so the original Throwable is thrown unchanged while
    * the compiler treats it as the unchecked T.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
