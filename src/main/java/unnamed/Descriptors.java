/*
 * Builds the JVM descriptor form from a reflective Method, so it compares directly with
 * DexMethodData.descriptor().
 */
package unnamed;

import java.lang.invoke.MethodType;
import java.lang.reflect.Method;

public abstract class Descriptors {
   /**
    * The parameter-and-return descriptor of a method in JVM form, such as (I[Ljava/lang/String;)V.
    */
   public static final String of(Method method) {
      return MethodType.methodType(method.getReturnType(), method.getParameterTypes()).toMethodDescriptorString();
   }
}
