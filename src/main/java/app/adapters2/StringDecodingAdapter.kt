/*
 * Supplies the key names used by every adapter in this package. Its String function XORs each
 * input char with the key table entry at the same position. As an Adapter<Any> it never writes
 * successfully.
 */
package app.adapters2

import app.graphql.adapters.AdapterErrors
import app.validation.ValidatorOne
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StringDecodingAdapter : Adapter<Any> {
  /**
   * Stays null until the first String call fills it. After that it is shared by all callers and
   * never rebuilt.
   */
  var keyTable: CharArray? = null

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
    throw AdapterErrors.unsupported(reader,
     String(""),
     customScalarAdapters, String(""), String(""))
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Any
  ) {
    ValidatorOne.validate(value)
    // Writing through this adapter always fails.
    throw NullPointerException()
  }

  // Decodes a string by XOR-ing each char with a lazily generated key table.
  fun String(s: String): String {
    if (keyTable == null) {
      // The table length caps inputs at 32767 chars, because position i reads keyTable[i].
      keyTable = CharArray(32767)
      var r = 3
      for (i in keyTable!!.indices) {
        r = (r + (r xor i) + 95) % 63
        keyTable!![i] = r.toChar()
      }
    }
    val chars = CharArray(s.length)
    val encoded = s.toCharArray()
    for (i in s.indices) {
      chars[i] = chars[i] + (encoded[i].toInt() xor keyTable!![i].toInt())
    }
    // The member String takes a String, so this CharArray argument resolves to Kotlin's
    // String(CharArray) rather than calling itself.
    return String(chars)
  }
}
