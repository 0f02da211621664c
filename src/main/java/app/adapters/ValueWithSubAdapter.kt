/*
 * Converts a ValueWithSub by reading a type name and then the fragment data that RefDataAdapter
 * handles, both from the same JSON object. fromJson reads the type name field, rewinds, and lets
 * RefDataAdapter read the object from its start. toJson writes the type name and then
 * RefDataAdapter's fields into that same object.
 */
package app.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Adapter for [ValueWithSub].
 */
object ValueWithSubAdapter : Adapter<ValueWithSub> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ValueWithSub {
    val __typename = run {
      var _value: kotlin.String? = null
      loop@while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            _value = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          else -> break@loop
        }
      }
      // A missing type name makes checkNotNull throw an IllegalStateException, and the check also
      // narrows _value to String for the return.
      checkNotNull(_value) {
        StringDecoder.decode("")
      }
      _value
    }

    // Read the fragment data from the start of the same object
    reader.rewind()
    // The rewind above returns the reader to the start of the object, so RefDataAdapter sees every
    // field, including ones the loop already passed.
    val ref = RefDataAdapter.fromJson(reader, customScalarAdapters)

    return ValueWithSub(__typename, ref)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ValueWithSub) {
    writer.name(StringDecoder.decode(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // Write the actual fragment data
    RefDataAdapter.toJson(writer, customScalarAdapters, value.ref)
  }

  /**
   * With a single entry, index 0 is the only match and any other result ends the loop.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    StringDecoder.decode(""),
  )
}
