/*
 * Serializes an AuthFailureError input object into JSON, writing each of its three fields only
 * when its Optional is Present. Absent fields are left out, and Present(null) is written as JSON
 * null. Reading is refused: fromJson always throws IllegalStateException. The name of the second
 * field is not a literal. It is computed at call time by decodeString, which steps through shared
 * counters in sendPriority under a lock.
 */
package com.netflix.nfgsdk.internal.graphql.data.b.d

import android.text.TextUtils
import android.view.KeyEvent
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import com.b.d.sendPriority
import com.netflix.nfgsdk.internal.graphql.data.b.AuthFailureError

object AuthFailureErrorAdapter : Adapter<AuthFailureError> {
  /**
   * decodeString folds these three values into every output char by XOR. The two zero values leave
   * the result unchanged, so keyChar is the only one of the three that alters it.
   */
  private val keyInt: Int = 0
  private val keyChar: Char = '\u63a2'
  private val keyLong: Long = 0L

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthFailureError {
    return readFromJson(reader, customScalarAdapters)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthFailureError) {
    writeToJson(writer, customScalarAdapters, value)
  }

  private fun readFromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthFailureError {
    throw IllegalStateException("Input type used in output position")
  }

  private fun writeToJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthFailureError) {
    // Only names and values are written here, so the caller must already have opened the JSON
    // object. Fields go out in the order token, computed name, durationMs.
    if (value.ParseError() is Optional.Present<*>) {
      writer.name("token")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.ParseError() as Optional.Present<String?>)
    }
    if (value.JSONException() is Optional.Present<*>) {
      // The field name is rebuilt on every call, and intern() returns the pooled canonical String
      // for it.
      writer.name(decodeString("", (42412 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(), "",
          1659982519 - TextUtils.indexOf("", '0', 0), "").intern())
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.JSONException() as Optional.Present<String?>)
    }
    if (value.AuthFailureError() is Optional.Present<*>) {
      writer.name("durationMs")
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.AuthFailureError() as Optional.Present<Int?>)
    }
  }

  /**
   * Decodes an obfuscated string literal using the shared state in [sendPriority].
   */
  private fun decodeString(data: String?, xorKey: Char, seed: String?, offset: Int, state: String?): String {
    val stateChars = state?.toCharArray()
    val seedChars = seed?.toCharArray()
    val dataChars = data?.toCharArray()
    // The lock is needed because the loop index sendPriority.NetworkError and the scratch value
    // sendPriority.ParseError are shared fields. Two unlocked calls would overwrite each other's
    // index and scratch value mid-loop.
    synchronized(sendPriority.AuthFailureError) {
      val mix = seedChars!!.clone()
      val carry = stateChars!!.clone()
      mix[0] = (xorKey.code xor mix[0].code).toChar()
      carry[2] = (carry[2].code + offset).toChar()
      val length = dataChars!!.size
      val result = CharArray(length)
      sendPriority.NetworkError = 0
      while (sendPriority.NetworkError < length) {
        // Trace for index 0: nextIndex is 2 and slot is 3. ParseError takes (mix[0]*32718 +
        // carry[2]) % 65535, carry[3] takes (mix[3]*32718 + carry[2]) / 65535, and mix[3] becomes
        // ParseError before it is XORed with data[0].
        val nextIndex = (sendPriority.NetworkError + 2) % 4
        val slot = (sendPriority.NetworkError + 3) % 4
        sendPriority.ParseError = ((mix[sendPriority.NetworkError % 4].code * 32718 + carry[nextIndex].code) % 65535).toChar()
        carry[slot] = ((mix[slot].code * 32718 + carry[nextIndex].code) / 65535).toChar()
        mix[slot] = sendPriority.ParseError
        val position = sendPriority.NetworkError
        val encoded = dataChars[sendPriority.NetworkError]
        result[position] = (mix[slot].code.toLong() xor encoded.code.toLong() xor keyLong xor
            keyInt.toLong() xor keyChar.code.toLong()).toInt().toChar()
        sendPriority.NetworkError++
      }
      return String(result)
    }
  }
}
