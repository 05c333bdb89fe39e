/*
 * Describes one string to match (text, match type, case flag) and writes it as a three-slot
 * FlatBuffers table.
 */
package unnamed;

public final class StringMatcher {
   public final String value;
   public final int matchType;
   public final boolean ignoreCase;

   public StringMatcher(String value, int matchType, boolean ignoreCase) {
      this.value = value;
      this.matchType = matchType;
      this.ignoreCase = ignoreCase;
   }

   /**
    * The value string is written before startTable. Slot 0 holds the value, slot 1 the match type
    * and slot 2 ignoreCase.
    */
   public final int serialize(TableBuilder encoder) {
      // FlatBuffers forbids creating a string while a table is open, hence this order.
      int valueOffset = encoder.createString(this.value);

      encoder.startTable(3);
      // addBoolean and addInt drop a value equal to the default, so false and 0 leave their slots
      // absent.
      encoder.addBoolean(2, this.ignoreCase, false);
      encoder.addInt(1, this.matchType, 0);
      encoder.addOffset(0, valueOffset);
      int offset = encoder.endTable();

      encoder.track(offset);

      return offset;
   }
}
