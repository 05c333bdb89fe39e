/*
 * Runs the library end to end outside Android: it encodes a method query into a FlatBuffers buffer
 * and prints its size, resolves a dex signature to a reflective Method and calls it, then
 * exercises the join, map-building and store-view helpers. The steps are independent of each
 * other. Only the query needs an order: its fields must be set before encode, and its bytes can be
 * read only after encode.
 */
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionView;
import unnamed.CollectionsKt;
import unnamed.IndexedStore;
import unnamed.LazyMethod;
import unnamed.MapBuildersKt;
import unnamed.MethodMatcher;
import unnamed.Pair;
import unnamed.StoreBacking;
import unnamed.StringMatcher;
import unnamed.TableBuilder;
import unnamed.TypeMatcher;

public class Example {
   /**
    * The raw ArrayList assigned to usingStrings is what needs the unchecked suppression.
    */
   @SuppressWarnings("unchecked")
   public static void main(String[] args) throws Exception {
      // Encode a method query: void com.example.Foo.bar(int), using the string "hello".
      MethodMatcher query = new MethodMatcher();
      query.declaringClass = new TypeMatcher();
      query.declaringClass.setName("com.example.Foo", 5, false);
      MethodMatcher.setReturnVoid(query);
      query.addParameter("int");
      query.usingStrings = new ArrayList(List.of(new StringMatcher("hello", 5, false)));
      TableBuilder builder = new TableBuilder();
      query.encode(builder);
      // sizedByteArray only reads a finished FlatBuffers buffer, so this relies on encode having
      // finished it.
      System.out.println("query: " + builder.sizedByteArray().length + " bytes");

      // Resolve a found method (no DexKit bridge outside Android, so null).
      LazyMethod found = new LazyMethod(null, 0, 0, Modifier.PUBLIC | Modifier.STATIC,
            "Ljava/lang/String;->valueOf(I)Ljava/lang/String;");
      Method method = found.getMethod(Example.class.getClassLoader());
      // valueOf is static, so invoke takes a null receiver and returns the text 42.
      System.out.println("found: " + found + " -> " + method.invoke(null, 42));

      ArrayList list = new ArrayList(List.of("a", "b", "c"));
      // The three elements join with the separator as a | b | c.
      System.out.println("joined: " + CollectionsKt.joinToString(list, " | ", null, 62));
      // The repeated key a keeps its first position and takes the last value, printing {a=3, b=2}.
      System.out.println("map: " + MapBuildersKt.mapOf(new Pair("a", "1"), new Pair("b", "2"), new Pair("a", "3")));

      IndexedStore store = new IndexedStore();
      store.put("a", 1);
      store.put("b", 2);
      store.put("c", 3);
      CollectionView values = new CollectionView(new StoreBacking(store));
      // Removes by value: the entry holding 2 (key b) goes, leaving values 1 and 3 in the store.
      values.remove(2);
      System.out.println("values: " + values.size() + " left, contains 3: " + values.contains(3));
   }
}
