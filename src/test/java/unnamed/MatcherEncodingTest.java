/*
 * Encodes matchers and reads the finished buffer back slot by slot with FlatBuffers' Table reader,
 * checking which slots are present, their values and how tables nest. Node wraps one table
 * position, and root follows the buffer's root offset. table, tables, string, integer and flag
 * each read a slot that must be present.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.flatbuffers.Table;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.Test;

class MatcherEncodingTest {
   /** Reads a table of the finished buffer by slot, with FlatBuffers' own reader. */
   static final class Node extends Table {
      Node(ByteBuffer bb, int position) {
         __reset(position, bb);
      }

      static Node root(TableBuilder builder) {
         ByteBuffer bb = builder.dataBuffer();
         // The first four bytes at the buffer position hold the root table's offset from there.
         return new Node(bb, bb.position() + bb.getInt(bb.position()));
      }

      int field(int slot) {
         // Vtable entries start after two 16-bit header fields, so slot n sits at 4 + 2n; __offset
         // gives 0 for an absent slot.
         return __offset(4 + 2 * slot);
      }

      Node table(int slot) {
         // __indirect follows the stored offset to the child table.
         return new Node(bb, __indirect(field(slot) + bb_pos));
      }

      String string(int slot) {
         return __string(field(slot) + bb_pos);
      }

      int integer(int slot) {
         return bb.getInt(field(slot) + bb_pos);
      }

      boolean flag(int slot) {
         return bb.get(field(slot) + bb_pos) != 0;
      }

      List<Node> tables(int slot) {
         List<Node> result = new ArrayList<>();
         for (int i = 0; i < __vector_len(field(slot)); i++) {
            // Each vector element is a 4-byte offset to a table.
            result.add(new Node(bb, __indirect(__vector(field(slot)) + 4 * i)));
         }
         return result;
      }
   }

   @Test
   @SuppressWarnings("unchecked")
   void methodQueryReadsBackFromTheRoot() {
      MethodMatcher matcher = new MethodMatcher();
      matcher.declaringClass = new TypeMatcher();
      matcher.declaringClass.setName("com.example.Foo", 5, false);
      MethodMatcher.setReturnVoid(matcher);
      matcher.addParameter("int");
      matcher.addParameter("java.lang.String");
      matcher.usingStrings = new ArrayList(Arrays.asList(new StringMatcher("first", 5, false), new StringMatcher("second", 2, true)));
      TableBuilder builder = new TableBuilder();
      matcher.encode(builder);

      Node root = Node.root(builder);
      // These slots must be absent from the method table.
      for (int slot : new int[] {0, 2, 5, 6, 8, 12}) {
         assertEquals(0, root.field(slot), "slot " + slot);
      }
      // The declaring class is at slot 1, its name matcher at slot 1, and the text at slot 0.
      assertEquals("com.example.Foo", root.table(1).table(1).string(0));
      // The return type at slot 3 holds its name matcher at slot 1: text void, match type 5.
      Node returnName = root.table(3).table(1);
      assertEquals("void", returnName.string(0));
      assertEquals(5, returnName.integer(1));
      List<Node> params = root.table(4).tables(0);
      assertEquals(2, params.size());
      // For each parameter, slot 1 is its type matcher, and that matcher's slot 1 is the name
      // matcher.
      assertEquals("int", params.get(0).table(1).table(1).string(0));
      assertEquals("java.lang.String", params.get(1).table(1).table(1).string(0));
      List<Node> strings = root.tables(7);
      assertEquals("first", strings.get(0).string(0));
      assertEquals("second", strings.get(1).string(0));
      assertEquals(2, strings.get(1).integer(1));
      // ignoreCase false equals the default, so the first string has no slot 2.
      assertEquals(0, strings.get(0).field(2));
      assertTrue(strings.get(1).flag(2));
   }

   @Test
   void paramListWithNullEntryOrNullParams() {
      ParamListMatcher list = new ParamListMatcher();
      list.params = new ArrayList<>(Arrays.asList((ParamMatcher) null));
      TableBuilder builder = new TableBuilder();
      list.encode(builder);
      List<Node> params = Node.root(builder).tables(0);
      assertEquals(1, params.size());
      // A null entry still yields a table in the vector, only without slot 1.
      assertEquals(0, params.get(0).field(1));

      list.params = null;
      builder = new TableBuilder();
      list.encode(builder);
      // Null params leave the vector slot out.
      assertEquals(0, Node.root(builder).field(0));
   }

   @Test
   void setNameRejectsMatchTypeZero() {
      NullPointerException thrown = assertThrows(NullPointerException.class, () -> new TypeMatcher().setName("x", 0, false));
      // Match type 0 fails like a missing value, and the message names matchType.
      assertTrue(thrown.getMessage().contains("matchType"));
   }
}
