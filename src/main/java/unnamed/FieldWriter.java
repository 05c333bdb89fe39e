/*
 * Holds one table kind's slot numbers for four named fields and writes offsets into the table
 * currently open in the builder. Each *Slots class holds one shared instance.
 */
package unnamed;

/**
 * Writes the fields of one table kind at the slots it knows. A slot of -1 is one that table does
 * not write through this writer.
 */
public final class FieldWriter {
   public final int upperSlot;
   public final int middleSlot;
   public final int lowerSlot;
   public final int emptySlot;

   public FieldWriter(int upperSlot, int middleSlot, int lowerSlot, int emptySlot) {
      this.upperSlot = upperSlot;
      this.middleSlot = middleSlot;
      this.lowerSlot = lowerSlot;
      this.emptySlot = emptySlot;
   }

   /**
    * Like any FlatBuffers field add, this must come between startTable and endTable.
    */
   public final void addUpperField(TableBuilder encoder, int offset) {
      encoder.addOffset(this.upperSlot, offset);
   }

   public final void addMiddleField(TableBuilder encoder, int offset) {
      encoder.addOffset(this.middleSlot, offset);
   }

   public final void addLowerField(TableBuilder encoder, int offset) {
      encoder.addOffset(this.lowerSlot, offset);
   }

   public final void addEmptyField(TableBuilder encoder) {
      // Offset 0 is the absent case of TableBuilder.addOffset, so nothing is stored and the slot
      // reads back as absent.
      encoder.addOffset(this.emptySlot, 0);
   }
}
