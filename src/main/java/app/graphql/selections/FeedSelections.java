package app.graphql.selections;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CustomScalarType;
import com.apollographql.apollo3.api.InterfaceType;

import adapters.ItemInterface;
import adapters.ItemInterfaceType;
import adapters.NodeInterface;
import adapters.NodeInterfaceType;
import adapters.StringAdapter;
import adapters.StringAdapterType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class FeedSelections {
  public static final List fields;

  static {
    // First sub-selection: index 0 is the non-null string field and index 1 the fragment. The
    // fragment's selections apply to a response object whose type is among its eight possible
    // types.
    CompiledSelection[] firstSelectionArray = new CompiledSelection[2];
    StringAdapterType stringAdapter = StringAdapter.Companion;
    CompiledNotNullType firstTypename = CompiledGraphQL._notNull(stringAdapter.getType());
    firstSelectionArray[0] = new CompiledField.Builder(decodeString(""), firstTypename).build();
    List firstPossibleTypes = CollectionsKt.listOf(new String[] {decodeString(""), decodeString(""),
        decodeString(""), decodeString(""), decodeString(""),
        decodeString(""), decodeString(""), decodeString("")});
    CompiledFragment.Builder firstFragmentBuilder = new CompiledFragment.Builder(decodeString(""), firstPossibleTypes);
    // Read once and handed to all four fragments, so the four paths select the same fields under
    // their fragments.
    List nodeFragmentSelections = OptionalNodeAdapter.fields;
    firstSelectionArray[1] = firstFragmentBuilder.selections(nodeFragmentSelections).build();
    List firstSelections = CollectionsKt.listOf(firstSelectionArray);

    // The second sub-selection repeats the first shape with newly built fields and type list. Only
    // the adapter and the fragment selections are shared.
    CompiledSelection[] secondSelectionArray = new CompiledSelection[2];
    CompiledNotNullType secondTypename = CompiledGraphQL._notNull(stringAdapter.getType());
    secondSelectionArray[0] = new CompiledField.Builder(decodeString(""), secondTypename).build();
    List secondPossibleTypes = CollectionsKt.listOf(new String[] {decodeString(""), decodeString(""),
        decodeString(""), decodeString(""), decodeString(""),
        decodeString(""), decodeString(""), decodeString("")});
    secondSelectionArray[1] = new CompiledFragment.Builder(decodeString(""), secondPossibleTypes).selections(nodeFragmentSelections).build();
    List secondSelections = CollectionsKt.listOf(secondSelectionArray);

    CompiledSelection[] thirdSelectionArray = new CompiledSelection[2];
    CompiledNotNullType thirdTypename = CompiledGraphQL._notNull(stringAdapter.getType());
    thirdSelectionArray[0] = new CompiledField.Builder(decodeString(""), thirdTypename).build();
    List thirdPossibleTypes = CollectionsKt.listOf(new String[] {decodeString(""), decodeString(""),
        decodeString(""), decodeString(""), decodeString(""),
        decodeString(""), decodeString(""), decodeString("")});
    thirdSelectionArray[1] = new CompiledFragment.Builder(decodeString(""), thirdPossibleTypes).selections(nodeFragmentSelections).build();
    List thirdSelections = CollectionsKt.listOf(thirdSelectionArray);
    // The third sub-selection is not placed in feedFields directly. It is wrapped in a one-field
    // list under an ItemInterface-typed field, and that list becomes the selections of
    // feedFields[3].
    ItemInterfaceType itemInterface = ItemInterface.Companion;
    InterfaceType thirdItemType = itemInterface.getType();
    List thirdItemSelections = CollectionsKt.listOf(new CompiledField.Builder(decodeString(""), thirdItemType).selections(thirdSelections).build());

    CompiledSelection[] fourthSelectionArray = new CompiledSelection[2];
    CompiledNotNullType fourthTypename = CompiledGraphQL._notNull(stringAdapter.getType());
    fourthSelectionArray[0] = new CompiledField.Builder(decodeString(""), fourthTypename).build();
    List fourthPossibleTypes = CollectionsKt.listOf(new String[] {decodeString(""), decodeString(""),
        decodeString(""), decodeString(""), decodeString(""),
        decodeString(""), decodeString(""), decodeString("")});
    fourthSelectionArray[1] = new CompiledFragment.Builder(decodeString(""), fourthPossibleTypes).selections(nodeFragmentSelections).build();
    List fourthSelections = CollectionsKt.listOf(fourthSelectionArray);
    InterfaceType fourthItemType = itemInterface.getType();
    // Same nesting as the third path, but the builder and the fourth sub-selection are passed to
    // FieldLists.withSelections, and its result feeds feedFields[4].
    List fourthItemSelections = FieldLists.withSelections(new CompiledField.Builder(decodeString(""), fourthItemType), fourthSelections);

    // Array order is list order: two ItemInterface fields using the first and second
    // sub-selections, a string field with no sub-selection, then two NodeInterface fields that
    // reach the third and fourth sub-selections one level deeper.
    CompiledField[] feedFields = new CompiledField[5];
    InterfaceType firstItemType = itemInterface.getType();
    feedFields[0] = new CompiledField.Builder(decodeString(""), firstItemType).selections(firstSelections).build();
    InterfaceType secondItemType = itemInterface.getType();
    feedFields[1] = new CompiledField.Builder(decodeString(""), secondItemType).selections(secondSelections).build();
    // Unlike the string fields inside the sub-selections, this type is not passed through
    // _notNull, so the field stays nullable.
    CustomScalarType stringType = stringAdapter.getType();
    feedFields[2] = new CompiledField.Builder(decodeString(""), stringType).build();
    NodeInterfaceType nodeInterface = NodeInterface.Companion;
    InterfaceType firstNodeType = nodeInterface.getType();
    feedFields[3] = new CompiledField.Builder(decodeString(""), firstNodeType).selections(thirdItemSelections).build();
    InterfaceType secondNodeType = nodeInterface.getType();
    feedFields[4] = new CompiledField.Builder(decodeString(""), secondNodeType).selections(fourthItemSelections).build();
    fields = CollectionsKt.listOf(feedFields);
  }

  /**
   * Null until decodeString's first call. It has no initializer, so the table filled while the
   * static block above runs is kept for every later call.
   */
  public static char[] decodeTable;

  // Builds the XOR key table on first use and decodes an obfuscated string literal.
  public static String decodeString(String encoded) {
    char[] table = decodeTable;
    int i = 0;
    if (table == null) {
      // Filled once, on the first call. The table holds 32767 entries, so a longer input would
      // index past it.
      decodeTable = new char[32767];
      int key = 3;
      for (int j = 0; j < 32767; j++) {
        // The added constant is the only difference from the other selection classes' recurrences.
        // Because no operand is negative, % 63 still bounds every key to 0..62.
        key = (key + (key ^ j) + 92) % 63;
        decodeTable[j] = (char) key;
      }
    }
    char[] decoded = new char[encoded.length()];
    char[] chars = encoded.toCharArray();
    for (; i < encoded.length(); i++) {
      // The new array starts as zeros, so += stores chars[i] XOR decodeTable[i] directly.
      decoded[i] += (char) (chars[i] ^ decodeTable[i]);
    }
    return new String(decoded);
  }
}
