/*
 * Splits a dex method signature, in the constructor, into class, name, return type and parameter
 * types, all as Java type names; descriptor() returns the JVM part unchanged. The constructor and
 * typeName share one rule: a type is any number of [ marks followed by one primitive letter, or by
 * L up to and including ;.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A method parsed from its dex signature, such as Lcom/example/Foo;->bar(I[Ljava/lang/String;)V.
 */
public final class DexMethodData {
   public final String signature;
   public final String className;
   public final String name;
   public final String returnType;
   public final ArrayList paramTypes = new ArrayList();

   public DexMethodData(String signature) {
      this.signature = signature;
      // The ( is searched for after the arrow and the ) after the (, so the name lies between
      // arrow + 2 and the (.
      int arrow = signature.indexOf("->");
      int open = signature.indexOf('(', arrow);
      int close = signature.indexOf(')', open);
      this.className = typeName(signature, 0, arrow);
      this.name = signature.substring(arrow + 2, open);
      // The return type runs to the end of the string, so the signature must end right after it.
      this.returnType = typeName(signature, close + 1, signature.length());

      // Each pass measures one parameter: skip the [ marks, then a primitive is one char and a
      // reference runs through its ;. For (I[Ljava/lang/String;) the passes give int, then
      // java.lang.String[].
      int start = open + 1;
      while (start < close) {
         int end = start;
         while (signature.charAt(end) == '[') {
            end++;
         }
         end = signature.charAt(end) == 'L' ? signature.indexOf(';', end) + 1 : end + 1;
         this.paramTypes.add(typeName(signature, start, end));
         start = end;
      }
   }

   /**
    * The parameter-and-return part of the signature in JVM form, such as (I[Ljava/lang/String;)V.
    */
   public final String descriptor() {
      return this.signature.substring(this.signature.indexOf('(', this.signature.indexOf("->")));
   }

   /**
    * Turns the type descriptor between start and end into a Java type name, such as
    * java.lang.String[].
    */
   private static String typeName(String descriptor, int start, int end) {
      int dimensions = 0;
      while (descriptor.charAt(start + dimensions) == '[') {
         dimensions++;
      }

      StringBuilder builder = new StringBuilder();
      char kind = descriptor.charAt(start + dimensions);
      switch (kind) {
         case 'V': builder.append("void"); break;
         case 'Z': builder.append("boolean"); break;
         case 'B': builder.append("byte"); break;
         case 'S': builder.append("short"); break;
         case 'C': builder.append("char"); break;
         case 'I': builder.append("int"); break;
         case 'J': builder.append("long"); break;
         case 'F': builder.append("float"); break;
         case 'D': builder.append("double"); break;
         // Drops the leading L and trailing ;, so end must point just past the ;.
         case 'L': builder.append(descriptor, start + dimensions + 1, end - 1); break;
         default: throw new IllegalArgumentException("Bad type descriptor: " + descriptor.substring(start, end));
      }

      for (int i = 0; i < dimensions; i++) {
         builder.append("[]");
      }
      // Only / is replaced; the $ of a nested class stays, as in com.example.Foo$Inner.
      return builder.toString().replace('/', '.');
   }

   @Override
   public String toString() {
      return this.signature;
   }
}
