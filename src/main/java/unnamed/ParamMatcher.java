/*
 * Encodes one parameter as a two-slot table, storing its type matcher's offset in slot 1, or 0
 * when no type matcher is set.
 */
package unnamed;

public final class ParamMatcher extends Base {
   public TypeMatcher matcher;

   public final int encode(TableBuilder encoder) {
      FieldWriter writer = ParamMatcherSlots.writer;
      int matcherOffset = 0;

      if (this.matcher != null) {
         matcherOffset = this.matcher.encode(encoder);
      }

      encoder.startTable(2);
      encoder.addOffset(1, matcherOffset);
      writer.addEmptyField(encoder);
      int offset = encoder.endTable();

      encoder.track(offset);

      return offset;
   }
}
