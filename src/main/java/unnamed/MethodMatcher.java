/*
 * Describes a method to search for by declaring class, return type, parameter types and used
 * strings, and serialises that description through a TableBuilder. setReturnVoid and addParameter
 * fill the nested type matchers, and addParameter creates the parameter list on first use. encode
 * writes every present child first, then opens a 13-slot table and stores the child offsets, using
 * 0 for absent children and unused slots.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class MethodMatcher extends Base {
   public TypeMatcher declaringClass;
   public TypeMatcher returnType;
   public ParamListMatcher parameters;
   public ArrayList usingStrings;

   /**
    * Match type 5 is validated and then used, case-sensitively, for the "void" name.
    */
   public static void setReturnVoid(MethodMatcher matcher) {
      EnumChecks.checkParameter(5, "matchType");
      TypeMatcher returnType = new TypeMatcher();
      returnType.setName("void", 5, false);
      matcher.returnType = returnType;
   }

   public final void addParameter(String type) {
      // The list matcher and its params list are created on first use, so repeated calls append to
      // one list in call order.
      ParamListMatcher parameters = this.parameters != null ? this.parameters : new ParamListMatcher();
      this.parameters = parameters;
      ParamMatcher param = new ParamMatcher();
      TypeMatcher typeMatcher = new TypeMatcher();
      // This uses the same match type 5 as setReturnVoid, with case-sensitive matching.
      typeMatcher.setName(type, 5, false);
      param.matcher = typeMatcher;
      List params = parameters.params;
      if (params == null) {
         params = new ArrayList();
      }
      parameters.params = params;
      params.add(param);
   }

   public final int encode(TableBuilder encoder) {
      FieldWriter writer = MethodMatcherSlots.writer;
      int declaringClassOffset = 0;

      // Children are encoded before startTable so that their offsets already exist when the table
      // slots are filled.
      if (this.declaringClass != null) {
         declaringClassOffset = this.declaringClass.encode(encoder);
      }

      int returnTypeOffset = 0;

      if (this.returnType != null) {
         returnTypeOffset = this.returnType.encode(encoder);
      }

      int parametersOffset = 0;

      if (this.parameters != null) {
         parametersOffset = this.parameters.encode(encoder);
      }

      int usingStringsOffset = 0;

      if (this.usingStrings != null) {
         ArrayList usingStrings = this.usingStrings;
         // Offsets are collected in list order, so the vector keeps the order of usingStrings.
         ArrayList offsets = new ArrayList(usingStrings.size());

         for (StringMatcher matcher : (ArrayList<StringMatcher>) usingStrings) {
            offsets.add(Integer.valueOf(matcher.serialize(encoder)));
         }

         usingStringsOffset = encoder.createVector(CollectionsKt.toIntArray(offsets));
      }

      // Numbered slots other than 3 get 0, and the usingStrings, parameters and declaringClass
      // offsets go through the writer's upper, middle and lower field methods.
      encoder.startTable(13);
      encoder.addOffset(12, 0);
      encoder.addOffset(11, 0);
      encoder.addOffset(10, 0);
      encoder.addOffset(9, 0);
      encoder.addOffset(8, 0);
      writer.addUpperField(encoder, usingStringsOffset);
      encoder.addOffset(6, 0);
      writer.addEmptyField(encoder);
      writer.addMiddleField(encoder, parametersOffset);
      encoder.addOffset(3, returnTypeOffset);
      encoder.addOffset(2, 0);
      writer.addLowerField(encoder, declaringClassOffset);
      encoder.addOffset(0, 0);
      int offset = encoder.endTable();

      // The finished table offset is passed to track before it is returned to the caller.
      encoder.track(offset);

      return offset;
   }
}
