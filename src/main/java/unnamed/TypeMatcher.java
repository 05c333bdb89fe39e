/*
 * Matches a type by name. setName validates the match type and stores a StringMatcher. encode
 * serialises that matcher before opening a nine-slot table and puts the matcher's offset in slot
 * 1.
 */
package unnamed;

public final class TypeMatcher extends Base {
   public StringMatcher nameMatcher;

   public final void setName(String value, int matchType, boolean ignoreCase) {
      EnumChecks.checkParameter(matchType, "matchType");
      // Each call replaces any earlier name matcher rather than adding to it.
      this.nameMatcher = new StringMatcher(value, matchType, ignoreCase);
   }

   public final int encode(TableBuilder encoder) {
      FieldWriter writer = TypeMatcherSlots.writer;
      int name = 0;

      // Without a name matcher, slot 1 also receives 0.
      if (this.nameMatcher != null) {
         name = this.nameMatcher.serialize(encoder);
      }

      // unset slots are written as 0
      encoder.startTable(9);
      writer.addUpperField(encoder, 0);
      encoder.addOffset(7, 0);
      encoder.addOffset(6, 0);
      writer.addEmptyField(encoder);
      encoder.addOffset(4, 0);
      encoder.addOffset(3, 0);
      writer.addLowerField(encoder, 0);
      encoder.addOffset(1, name);
      encoder.addOffset(0, 0);
      int offset = encoder.endTable();

      encoder.track(offset);

      return offset;
   }
}
