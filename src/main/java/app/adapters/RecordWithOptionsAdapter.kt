/*
 * Converts a RecordWithOptions to and from a JSON object that carries a type name, plain fields
 * and up to five fragments read from that same object. fromJson first collects the plain fields.
 * Then, for each fragment, it rewinds the reader to the start of the object, and that fragment's
 * adapter reads it only when the type name matches the fragment's possible types. toJson writes
 * the plain fields in RESPONSE_NAMES order and then lets each present fragment write into the same
 * object. Each rewind needs a reader that can return to the start of the current object.
 */
package app.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

/**
 * Adapter for [RecordWithOptions].
 */
object RecordWithOptionsAdapter : Adapter<RecordWithOptions> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecordWithOptions {
    var __typename_: String? = null
    var title_: String? = null
    var recordKind_: String? = null
    var description_: String? = null
    var option_: OptionalPayload? = null
    var nullableValue_: String? = null
    var linked_: LinkedPayload? = null
    // The branch indices 0 to 6 follow the order of RESPONSE_NAMES; fields 0 to 2 go through the
    // non-null StringAdapter, while fields 3 to 6 accept null.
    loop@while (true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> {
          __typename_ = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        1 -> {
          title_ = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        2 -> {
          recordKind_ = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        3 -> {
          description_ = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        }
        4 -> {
          // OptionalAdapter is wrapped unbuffered by obj(), unlike LinkedAdapter below, whose
          // obj(true) buffers its object so rewinds inside it can work.
          option_ = OptionalAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        }
        5 -> {
          nullableValue_ = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        }
        6 -> {
          linked_ = LinkedAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        }
        else -> break@loop
      }
    }
    // The type name is checked first because every fragment decision below depends on it; its
    // absence throws an IllegalStateException, not the NullPointerException used for title and
    // recordKind.
    val __typename: String = __typename_ ?: run {
      val errorMessage = StringDecoder.decode("")
      throw IllegalStateException(errorMessage)
    }

    // Read each fragment whose possible types match __typename
    reader.rewind()
    // evaluate tests __typename against the fragment's possible types, using the operation
    // variables from customScalarAdapters; a false result leaves the fragment null without reading
    // anything.
    val identifier = if (possibleTypes(StringDecoder.decode("")).evaluate(customScalarAdapters.variables(), __typename)) {
        IdentifierAdapter.fromJson(reader, customScalarAdapters)
      } else {
        null
      }
    // Each fragment needs its own rewind, because the previous read left the reader past the
    // fields it consumed.
    reader.rewind()
    val fragmentB = if (possibleTypes(StringDecoder.decode("")).evaluate(customScalarAdapters.variables(), __typename)) {
        FragmentBAdapter.fromJson(reader, customScalarAdapters)
      } else {
        null
      }
    reader.rewind()
    val fragmentC = if (possibleTypes(StringDecoder.decode("")).evaluate(customScalarAdapters.variables(), __typename)) {
        FragmentCAdapter.fromJson(reader, customScalarAdapters)
      } else {
        null
      }
    reader.rewind()
    val fragmentD = if (possibleTypes(StringDecoder.decode("")).evaluate(customScalarAdapters.variables(), __typename)) {
        NodeWrapperAdapter.fromJson(reader, customScalarAdapters)
      } else {
        null
      }
    reader.rewind()
    val fragmentE = if (possibleTypes(StringDecoder.decode("")).evaluate(customScalarAdapters.variables(), __typename)) {
        FragmentEAdapter.fromJson(reader, customScalarAdapters)
      } else {
        null
      }
    // title and recordKind go through !!, so either one missing throws a NullPointerException,
    // while the nullable fields and any unmatched fragments pass through as null.
    return RecordWithOptions(
      __typename = __typename,
      title = title_!!,
      recordKind = recordKind_!!,
      description = description_,
      option = option_,
      nullableValue = nullableValue_,
      linked = linked_,
      identifier = identifier,
      fragmentB = fragmentB,
      fragmentC = fragmentC,
      fragmentD = fragmentD,
      fragmentE = fragmentE
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecordWithOptions) {
    writer.name(StringDecoder.decode(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name(StringDecoder.decode(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name(StringDecoder.decode(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.recordKind)
    writer.name(StringDecoder.decode(""))
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    writer.name(StringDecoder.decode(""))
    OptionalAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.option)
    writer.name(StringDecoder.decode(""))
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.nullableValue)
    writer.name(StringDecoder.decode(""))
    LinkedAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.linked)
    // Write each fragment that is present
    if (value.identifier != null) {
      // No name is written before a fragment adapter runs, so the fragment's fields land directly
      // in the current object alongside the plain fields.
      IdentifierAdapter.toJson(writer, customScalarAdapters, value.identifier)
    }
    // A null fragment writes nothing, which mirrors fromJson leaving a fragment null when the type
    // name did not match.
    if (value.fragmentB != null) {
      FragmentBAdapter.toJson(writer, customScalarAdapters, value.fragmentB)
    }
    if (value.fragmentC != null) {
      FragmentCAdapter.toJson(writer, customScalarAdapters, value.fragmentC)
    }
    if (value.fragmentD != null) {
      NodeWrapperAdapter.toJson(writer, customScalarAdapters, value.fragmentD)
    }
    if (value.fragmentE != null) {
      FragmentEAdapter.toJson(writer, customScalarAdapters, value.fragmentE)
    }
  }

  /**
   * selectName returns a position in this list and the when branches rely on it, so adding or
   * moving a name means renumbering those branches and the matching toJson order.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    StringDecoder.decode(""),
    StringDecoder.decode(""),
    StringDecoder.decode(""),
    StringDecoder.decode(""),
    StringDecoder.decode(""),
    StringDecoder.decode(""),
    StringDecoder.decode(""),
  )
}
