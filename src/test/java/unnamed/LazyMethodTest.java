/*
 * Checks that LazyMethod resolves a dex signature to a reflective Method through a class loader,
 * covering private, inherited and overloaded methods. It also checks how resolution fails, and
 * that the method's text, equality and hash come from the signature alone.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import org.junit.jupiter.api.Test;

class LazyMethodTest {
   /**
    * Supplies a method that Fixture inherits but does not declare.
    */
   static class Parent {
      String inherited() {
         return "parent";
      }
   }

   /**
    * Holds a private method and two overloads of pick that differ only in parameter type.
    */
   static class Fixture extends Parent {
      private String secret(int number) {
         return "secret " + number;
      }

      String pick(int number) {
         return "int";
      }

      String pick(String[] values) {
         return "array";
      }
   }

   /**
    * The nested class's binary name uses $, as class loading expects.
    */
   private static final String FIXTURE = "Lunnamed/LazyMethodTest$Fixture;->";

   private static Method resolve(String signature) {
      // With a null bridge and zero ids and modifiers, resolution rests on the signature and the
      // loader alone.
      return new LazyMethod(null, 0, 0, 0, signature).getMethod(LazyMethodTest.class.getClassLoader());
   }

   @Test
   void getMethodFindsPrivateInheritedAndOverloadedMethods() throws Exception {
      Fixture fixture = new Fixture();
      assertEquals("secret 7", resolve(FIXTURE + "secret(I)Ljava/lang/String;").invoke(fixture, 7));
      Method inherited = resolve(FIXTURE + "inherited()Ljava/lang/String;");
      // Resolution looks past Fixture into its superclass.
      assertEquals(Parent.class, inherited.getDeclaringClass());
      // The cast passes the String array as one argument instead of spreading it as varargs; the
      // descriptor picks the array overload.
      assertEquals("array", resolve(FIXTURE + "pick([Ljava/lang/String;)Ljava/lang/String;").invoke(fixture, (Object) new String[0]));
      assertEquals("int", resolve(FIXTURE + "pick(I)Ljava/lang/String;").invoke(fixture, 1));
   }

   @Test
   void getMethodFailures() {
      // A constructor signature is rejected as an argument error rather than looked up.
      assertThrows(IllegalArgumentException.class, () -> resolve(FIXTURE + "<init>()V"));
      NoSuchMethodException noClass = assertThrows(NoSuchMethodException.class, () -> resolve("Lcom/example/Missing;->bar()V"));
      // A missing class shows up as NoSuchMethodException with ClassNotFoundException as its
      // cause.
      assertInstanceOf(ClassNotFoundException.class, noClass.getCause());
      // An existing name with another parameter type (long) is not matched.
      assertThrows(NoSuchMethodException.class, () -> resolve(FIXTURE + "secret(J)Ljava/lang/String;"));
   }

   @Test
   void describesAndComparesBySignature() {
      String signature = "Lcom/example/Foo;->bar(ILjava/lang/String;)V";
      LazyMethod method = new LazyMethod(null, 0, 0, Modifier.PUBLIC | Modifier.STATIC, signature);
      // The text has the shape of Method.toString: modifiers, return type, class and name, then
      // comma-separated parameter types.
      assertEquals("public static void com.example.Foo.bar(int, java.lang.String)", method.toString());
      // With no modifiers the text starts at the return type; arrays print with [] and the $
      // stays.
      assertEquals("int[] com.example.Foo$Inner.baz(long[][], java.lang.String[], boolean)",
            new LazyMethod(null, 0, 0, 0, "Lcom/example/Foo$Inner;->baz([[J[Ljava/lang/String;Z)[I").toString());

      LazyMethod other = new LazyMethod(null, 1, 1, Modifier.PRIVATE, signature);
      // Different ids and modifiers still compare equal, and hash alike, when the signature is the
      // same.
      assertEquals(method, other);
      assertEquals(method.hashCode(), other.hashCode());
      assertNotEquals(method, new LazyMethod(null, 0, 0, 0, "Lcom/example/Foo;->bar(I)V"));
   }
}
