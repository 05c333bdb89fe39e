/*
 * Wraps FlatBufferBuilder with the short calls used by the matcher and FieldWriter code: offsets
 * that default to 0, vectors of tables, and finishing.
 */
package unnamed;

import com.google.flatbuffers.FlatBufferBuilder;

/**
 * The FlatBuffers builder that the matchers encode into.
 */
public final class TableBuilder extends FlatBufferBuilder {
   /**
    * Adds an offset field in a slot; 0 means absent and is left out.
    */
   public final void addOffset(int slot, int offset) {
      this.addOffset(slot, offset, 0);
   }

   public final int createVector(int[] offsets) {
      // Elements read back in array order; FlatBuffers adds them last to first internally.
      return this.createVectorOfTables(offsets);
   }

   /**
    * Makes the table the buffer's root; the last call wins.
    */
   public final void track(int offset) {
      this.finish(offset);
   }
}
