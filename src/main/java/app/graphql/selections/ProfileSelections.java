package app.graphql.selections;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.apollographql.apollo3.api.CustomScalarType;
import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

import adapters.ActivityUnionAdapter;
import adapters.AuthorAdapter;
import adapters.DateAdapter;
import adapters.GameAdapter;
import adapters.IdAdapter;
import adapters.IntAdapter;
import adapters.IntAdapterType;
import adapters.MediaUnionAdapter;
import adapters.NodeAdapter;
import adapters.StringAdapter;
import adapters.StringAdapterType;
import adapters.UserAdapter;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ProfileSelections {
  public static final List fields;

  static {
    // User sub-selection: an int and a string, both left nullable because neither type goes
    // through _notNull.
    CompiledField[] userFields = new CompiledField[2];
    IntAdapterType intAdapter = IntAdapter.Companion;
    CustomScalarType intType = intAdapter.getType();
    userFields[0] = new CompiledField.Builder(decodeString(""), intType).build();
    StringAdapterType stringAdapter = StringAdapter.Companion;
    CustomScalarType stringType = stringAdapter.getType();
    userFields[1] = new CompiledField.Builder(decodeString(""), stringType).build();
    List userSelections = CollectionsKt.listOf(userFields);

    // Media union sub-selection: a non-null string at index 0 and a fragment with one possible
    // type that pulls in FragmentDataAdapter.fields.
    CompiledSelection[] mediaSelectionArray = new CompiledSelection[2];
    CompiledNotNullType mediaTypename = CompiledGraphQL._notNull(stringAdapter.getType());
    mediaSelectionArray[0] = new CompiledField.Builder(decodeString(""), mediaTypename).build();
    List mediaPossibleTypes = CollectionsKt.listOf(decodeString(""));
    mediaSelectionArray[1] = new CompiledFragment.Builder(decodeString(""), mediaPossibleTypes).selections(FragmentDataAdapter.fields).build();
    List mediaSelections = CollectionsKt.listOf(mediaSelectionArray);

    // Activity union sub-selection, with the same shape as the media one. Its fragment reuses
    // ProfileFragmentSelections.fields, and reading that field first loads
    // ProfileFragmentSelections.
    CompiledSelection[] activitySelectionArray = new CompiledSelection[2];
    CompiledNotNullType activityTypename = CompiledGraphQL._notNull(stringAdapter.getType());
    activitySelectionArray[0] = new CompiledField.Builder(decodeString(""), activityTypename).build();
    List activityPossibleTypes = CollectionsKt.listOf(decodeString(""));
    activitySelectionArray[1] = new CompiledFragment.Builder(decodeString(""), activityPossibleTypes).selections(ProfileFragmentSelections.fields).build();
    List activitySelections = CollectionsKt.listOf(activitySelectionArray);

    // Author sub-selection. It must exist before gameFields[1] is built, and it nests the activity
    // union built just above.
    CompiledField[] authorFields = new CompiledField[2];
    CompiledNotNullType authorTypename = CompiledGraphQL._notNull(stringAdapter.getType());
    authorFields[0] = new CompiledField.Builder(decodeString(""), authorTypename).build();
    UnionType activityType = ActivityUnionAdapter.Companion.getType();
    authorFields[1] = new CompiledField.Builder(decodeString(""), activityType).selections(activitySelections).build();
    List authorSelections = CollectionsKt.listOf(authorFields);

    // Node sub-selection: a non-null ID and a nullable string, with no further nesting.
    CompiledField[] nodeFields = new CompiledField[2];
    CompiledNotNullType idType = CompiledGraphQL._notNull(IdAdapter.Companion.getType());
    nodeFields[0] = new CompiledField.Builder(decodeString(""), idType).build();
    CustomScalarType nodeStringType = stringAdapter.getType();
    nodeFields[1] = new CompiledField.Builder(decodeString(""), nodeStringType).build();
    List nodeSelections = CollectionsKt.listOf(nodeFields);

    // Game sub-selection: a non-null int, the authors field and the node field, in that order. It
    // is built only after the author and node lists it embeds.
    CompiledField[] gameFields = new CompiledField[3];
    CompiledNotNullType gameIntType = CompiledGraphQL._notNull(intAdapter.getType());
    gameFields[0] = new CompiledField.Builder(decodeString(""), gameIntType).build();
    // The element type is made non-null before it is passed to _list_2, so the non-null wrapper
    // applies to each author entry.
    CompiledListType authorListType = CompiledGraphQL._list_2(CompiledGraphQL._notNull(AuthorAdapter.Companion.getType()));
    gameFields[1] = new CompiledField.Builder(decodeString(""), authorListType).selections(authorSelections).build();
    CompiledNotNullType nodeType = CompiledGraphQL._notNull(NodeAdapter.Companion.getType());
    gameFields[2] = new CompiledField.Builder(decodeString(""), nodeType).selections(nodeSelections).build();
    List gameSelections = CollectionsKt.listOf(gameFields);

    // Top-level list. Its order here is the order of the final fields list that other selection
    // classes reuse.
    CompiledField[] profileFields = new CompiledField[6];
    CompiledNotNullType typename = CompiledGraphQL._notNull(stringAdapter.getType());
    profileFields[0] = new CompiledField.Builder(decodeString(""), typename).build();
    CompiledNotNullType dateType = CompiledGraphQL._notNull(DateAdapter.Companion.getType());
    profileFields[1] = new CompiledField.Builder(decodeString(""), dateType).build();
    CustomScalarType optionalStringType = stringAdapter.getType();
    profileFields[2] = new CompiledField.Builder(decodeString(""), optionalStringType).build();
    ObjectType userType = UserAdapter.Companion.getType();
    profileFields[3] = new CompiledField.Builder(decodeString(""), userType).selections(userSelections).build();
    UnionType mediaType = MediaUnionAdapter.Companion.getType();
    profileFields[4] = new CompiledField.Builder(decodeString(""), mediaType).selections(mediaSelections).build();
    ObjectType gameType = GameAdapter.Companion.getType();
    CompiledField.Builder gameBuilder = new CompiledField.Builder(decodeString(""), gameType);
    // Both arguments bind to operation variables via CompiledVariable rather than literal values,
    // so the caller supplies their values at request time.
    CompiledArgument[] arguments = new CompiledArgument[2];
    CompiledVariable firstVariable = new CompiledVariable(decodeString(""));
    // The third constructor argument is false for both arguments.
    arguments[0] = new CompiledArgument(decodeString(""), firstVariable, false);
    CompiledVariable secondVariable = new CompiledVariable(decodeString(""));
    arguments[1] = new CompiledArgument(decodeString(""), secondVariable, false);
    // The game field is the only one of the six given arguments, and it also carries the nested
    // gameSelections.
    profileFields[5] = gameBuilder.arguments(CollectionsKt.listOf(arguments)).selections(gameSelections).build();
    fields = CollectionsKt.listOf(profileFields);
  }

  /**
   * Null until the first decodeString call. It has no initializer, so the table built while the
   * static block runs is kept.
   */
  public static char[] decodeTable;

  // Builds the XOR key table on first use and decodes an obfuscated string literal.
  public static String decodeString(String encoded) {
    char[] table = decodeTable;
    int i = 0;
    if (table == null) {
      // Built only once. Inputs longer than its 32767 entries would index past it.
      decodeTable = new char[32767];
      int key = 3;
      for (int j = 0; j < 32767; j++) {
        // Adds 30 each step where the other selection classes use other constants. With no
        // negative operands, % 63 keeps each entry in 0..62.
        key = (key + (key ^ j) + 30) % 63;
        decodeTable[j] = (char) key;
      }
    }
    char[] decoded = new char[encoded.length()];
    char[] chars = encoded.toCharArray();
    for (; i < encoded.length(); i++) {
      // The fresh array is all zeros, so += here is assignment of the XOR result.
      decoded[i] += (char) (chars[i] ^ decodeTable[i]);
    }
    return new String(decoded);
  }
}
