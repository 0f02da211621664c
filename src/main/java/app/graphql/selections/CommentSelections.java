/*
 * Builds, once while the class loads, a fixed list of four compiled GraphQL field selections: two
 * non-null ints, a non-null UnitAdapter value and a non-null Settings object. The Settings
 * object's sub-selection is a non-null string field plus a fragment that reuses
 * SettingsFragmentSelections.fields. Every name goes through decodeString, which fills a shared
 * key table on its first call, during this static block.
 */
package app.graphql.selections;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;

import adapters.IntAdapter;
import adapters.IntAdapterType;
import adapters.Settings;
import adapters.StringAdapter;
import adapters.UnitAdapter;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class CommentSelections {
  public static final List fields;

  static {
    // The settings sub-selection is built first because commentFields[3] needs the finished list
    // when its builder runs.
    CompiledSelection[] settingsSelectionArray = new CompiledSelection[2];
    CompiledNotNullType typename = CompiledGraphQL._notNull(StringAdapter.Companion.getType());
    settingsSelectionArray[0] = new CompiledField.Builder(decodeString(""), typename).build();
    List settingsPossibleTypes = CollectionsKt.listOf(decodeString(""));
    settingsSelectionArray[1] = new CompiledFragment.Builder(decodeString(""), settingsPossibleTypes).selections(SettingsFragmentSelections.fields).build();
    List settingsSelections = CollectionsKt.listOf(settingsSelectionArray);

    CompiledField[] commentFields = new CompiledField[4];
    IntAdapterType intAdapter = IntAdapter.Companion;
    CompiledNotNullType firstIntType = CompiledGraphQL._notNull(intAdapter.getType());
    commentFields[0] = new CompiledField.Builder(decodeString(""), firstIntType).build();
    CompiledNotNullType secondIntType = CompiledGraphQL._notNull(intAdapter.getType());
    commentFields[1] = new CompiledField.Builder(decodeString(""), secondIntType).build();
    CompiledNotNullType unitType = CompiledGraphQL._notNull(UnitAdapter.Companion.getType());
    commentFields[2] = new CompiledField.Builder(decodeString(""), unitType).build();
    CompiledNotNullType settingsType = CompiledGraphQL._notNull(Settings.Companion.getType());
    commentFields[3] = new CompiledField.Builder(decodeString(""), settingsType).selections(settingsSelections).build();
    fields = CollectionsKt.listOf(commentFields);
  }

  public static char[] decodeTable;

  // Builds the XOR key table on first use and decodes an obfuscated string literal.
  public static String decodeString(String encoded) {
    char[] table = decodeTable;
    int i = 0;
    if (table == null) {
      // The table is filled only on the first call and kept in the static field, so later calls
      // skip the 32767-step loop. An input longer than 32767 chars would index past the table.
      decodeTable = new char[32767];
      int key = 3;
      for (int j = 0; j < 32767; j++) {
        // No operand is negative, so % 63 keeps every key in 0..62, and an XOR with such a key can
        // flip only the low six bits of a char.
        key = (key + (key ^ j) + 14) % 63;
        decodeTable[j] = (char) key;
      }
    }
    char[] decoded = new char[encoded.length()];
    char[] chars = encoded.toCharArray();
    for (; i < encoded.length(); i++) {
      // A new char array starts as zeros, so += acts as plain assignment of chars[i] XOR the table
      // entry at the same index.
      decoded[i] += (char) (chars[i] ^ decodeTable[i]);
    }
    return new String(decoded);
  }
}
