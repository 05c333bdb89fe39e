/*
 * Encodes an optional list of parameter matchers as a two-slot table. Each ParamMatcher is encoded
 * first, and their offsets form a vector whose offset goes in through the writer.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ParamListMatcher extends Base {
   public List params;

   public final int encode(TableBuilder encoder) {
      FieldWriter writer = ParamListMatcherSlots.writer;
      int paramsOffset = 0;

      // A null list leaves paramsOffset at 0, so no vector is created.
      if (this.params != null) {
         List params = this.params;
         ArrayList offsets = new ArrayList(params.size());

         for (ParamMatcher matcher : (List<ParamMatcher>) params) {
            // A null entry is encoded as an empty ParamMatcher, so the vector length still equals
            // the list size and positions stay aligned.
            if (matcher == null) {
               matcher = new ParamMatcher();
            }
            offsets.add(Integer.valueOf(matcher.encode(encoder)));
         }

         paramsOffset = encoder.createVector(CollectionsKt.toIntArray(offsets));
      }

      encoder.startTable(2);
      encoder.addOffset(1, 0);
      writer.addMiddleField(encoder, paramsOffset);
      int offset = encoder.endTable();

      encoder.track(offset);

      return offset;
   }
}
