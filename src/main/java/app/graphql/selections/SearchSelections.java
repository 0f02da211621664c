package app.graphql.selections;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CustomScalarType;
import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

import adapters.DateAdapter;
import adapters.DateAdapterType;
import adapters.IdAdapter;
import adapters.ImageAdapter;
import adapters.IntAdapter;
import adapters.NodeAdapter;
import adapters.ReviewUnionAdapter;
import adapters.StringAdapter;
import adapters.StringAdapterType;
import adapters.TagAdapter;
import adapters.ThreadAdapter;
import adapters.UrlAdapter;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class SearchSelections {
  public static final List fields;

  static {
    // Image sub-selection: a non-null string at index 0 and a fragment with one possible type that
    // carries SearchItemSelections.fields.
    CompiledSelection[] imageSelectionArray = new CompiledSelection[2];
    StringAdapterType stringAdapter = StringAdapter.Companion;
    CompiledNotNullType imageTypename = CompiledGraphQL._notNull(stringAdapter.getType());
    imageSelectionArray[0] = new CompiledField.Builder(decodeString(""), imageTypename).build();
    List imagePossibleTypes = CollectionsKt.listOf(decodeString(""));
    imageSelectionArray[1] = new CompiledFragment.Builder(decodeString(""), imagePossibleTypes).selections(SearchItemSelections.fields).build();
    List imageSelections = CollectionsKt.listOf(imageSelectionArray);

    CompiledSelection[] reviewSelectionArray = new CompiledSelection[2];
    CompiledNotNullType reviewTypename = CompiledGraphQL._notNull(stringAdapter.getType());
    reviewSelectionArray[0] = new CompiledField.Builder(decodeString(""), reviewTypename).build();
    List reviewPossibleTypes = CollectionsKt.listOf(decodeString(""));
    // Reading ProfileSelections.fields triggers that class's static block if it has not run, so
    // its whole six-field list is nested here under the review fragment.
    reviewSelectionArray[1] = new CompiledFragment.Builder(decodeString(""), reviewPossibleTypes).selections(ProfileSelections.fields).build();
    List reviewSelections = CollectionsKt.listOf(reviewSelectionArray);

    // Tag sub-selection: a non-null string plus the review union built just above. It is needed
    // before threadFields[1] is built.
    CompiledField[] tagFields = new CompiledField[2];
    CompiledNotNullType tagTypename = CompiledGraphQL._notNull(stringAdapter.getType());
    tagFields[0] = new CompiledField.Builder(decodeString(""), tagTypename).build();
    UnionType reviewType = ReviewUnionAdapter.Companion.getType();
    tagFields[1] = new CompiledField.Builder(decodeString(""), reviewType).selections(reviewSelections).build();
    List tagSelections = CollectionsKt.listOf(tagFields);

    // Node sub-selection: a non-null ID and a string left nullable.
    CompiledField[] nodeFields = new CompiledField[2];
    CompiledNotNullType idType = CompiledGraphQL._notNull(IdAdapter.Companion.getType());
    nodeFields[0] = new CompiledField.Builder(decodeString(""), idType).build();
    CustomScalarType nodeStringType = stringAdapter.getType();
    nodeFields[1] = new CompiledField.Builder(decodeString(""), nodeStringType).build();
    List nodeSelections = CollectionsKt.listOf(nodeFields);

    // Thread sub-selection: a non-null int, a tags field and a non-null node field, built after
    // both of the lists they embed.
    CompiledField[] threadFields = new CompiledField[3];
    CompiledNotNullType intType = CompiledGraphQL._notNull(IntAdapter.Companion.getType());
    threadFields[0] = new CompiledField.Builder(decodeString(""), intType).build();
    // _notNull wraps the tag type before _list_2, so the non-null marker applies to each element.
    CompiledListType tagListType = CompiledGraphQL._list_2(CompiledGraphQL._notNull(TagAdapter.Companion.getType()));
    threadFields[1] = new CompiledField.Builder(decodeString(""), tagListType).selections(tagSelections).build();
    CompiledNotNullType nodeType = CompiledGraphQL._notNull(NodeAdapter.Companion.getType());
    threadFields[2] = new CompiledField.Builder(decodeString(""), nodeType).selections(nodeSelections).build();
    List threadSelections = CollectionsKt.listOf(threadFields);

    CompiledField[] searchFields = new CompiledField[6];
    CompiledNotNullType typename = CompiledGraphQL._notNull(stringAdapter.getType());
    searchFields[0] = new CompiledField.Builder(decodeString(""), typename).build();
    // The date adapter is read once and used twice: wrapped in _notNull for searchFields[1] and
    // left bare, so nullable, for searchFields[2].
    DateAdapterType dateAdapter = DateAdapter.Companion;
    CompiledNotNullType dateType = CompiledGraphQL._notNull(dateAdapter.getType());
    searchFields[1] = new CompiledField.Builder(decodeString(""), dateType).build();
    CustomScalarType optionalDateType = dateAdapter.getType();
    searchFields[2] = new CompiledField.Builder(decodeString(""), optionalDateType).build();
    CustomScalarType urlType = UrlAdapter.Companion.getType();
    searchFields[3] = new CompiledField.Builder(decodeString(""), urlType).build();
    ObjectType imageType = ImageAdapter.Companion.getType();
    searchFields[4] = new CompiledField.Builder(decodeString(""), imageType).selections(imageSelections).build();
    ObjectType threadType = ThreadAdapter.Companion.getType();
    // The only aliased field in this list. The alias is applied together with the thread
    // selections in the same builder chain.
    searchFields[5] = new CompiledField.Builder(decodeString(""), threadType).alias(decodeString("")).selections(threadSelections).build();
    fields = CollectionsKt.listOf(searchFields);
  }

  /**
   * Null until the first decodeString call. With no initializer, the table filled during the
   * static block stays in place for all later calls.
   */
  public static char[] decodeTable;

  // Builds the XOR key table on first use and decodes an obfuscated string literal.
  public static String decodeString(String encoded) {
    char[] table = decodeTable;
    int i = 0;
    if (table == null) {
      // Filled on first use only. It has 32767 entries, which caps the input length decodeString
      // can handle.
      decodeTable = new char[32767];
      int key = 3;
      for (int j = 0; j < 32767; j++) {
        // The added constant 43 is what distinguishes this table from the other selection
        // classes'. Because no operand is negative, % 63 bounds every entry to 0..62.
        key = (key + (key ^ j) + 43) % 63;
        decodeTable[j] = (char) key;
      }
    }
    char[] decoded = new char[encoded.length()];
    char[] chars = encoded.toCharArray();
    for (; i < encoded.length(); i++) {
      // The new array starts as zeros, so += leaves exactly chars[i] XOR decodeTable[i].
      decoded[i] += (char) (chars[i] ^ decodeTable[i]);
    }
    return new String(decoded);
  }
}
