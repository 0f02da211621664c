/*
 * Converts the JSON of an achievement-unlock GraphQL response to and from typed values with Apollo
 * adapters. The top adapter reads the "ngpAchievement_unlock" list and hands each element to the
 * result adapter. That adapter reads "__typename", rewinds, and lets only the adapter whose type
 * matches read the same object again, leaving the other two members null. Each write emits only
 * name/value pairs, so opening and closing JSON objects is left to the obj() wrapper or the
 * caller. Two error adapters get their second field name from decode, which keeps its working
 * values in static fields of CipherState and locks a shared object while it runs.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import android.graphics.Color
import android.text.TextUtils
import android.view.ViewConfiguration
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.b.d.values as CipherState
import com.netflix.nfgsdk.internal.graphql.data.getSession.AuthFailureError as UnknownAchievementError
import com.netflix.nfgsdk.internal.graphql.data.getSession.JSONException as AchievementUnlockResult
import com.netflix.nfgsdk.internal.graphql.data.getSession.NetworkError as UnlockAchievementData
import com.netflix.nfgsdk.internal.graphql.data.getSession.NoConnectionError as ArchivedAchievementError
import com.netflix.nfgsdk.internal.graphql.data.getSession.values as UnlockSuccess

class AchievementAdapters {

  object UnlockResponseAdapter : Adapter<UnlockAchievementData> {

    override fun fromJson(reader : JsonReader, adapters : CustomScalarAdapters) =
      read(reader, adapters)

    override fun toJson(writer : JsonWriter, adapters : CustomScalarAdapters, value : UnlockAchievementData) {
      write(writer, adapters, value)
    }

    private val fieldNames = listOf("ngpAchievement_unlock")

    /**
     * Reads fields until selectName gives anything but 0. A response without the list leaves
     * unlock null, and the !! then throws NullPointerException.
     */
    fun read(reader : JsonReader, adapters : CustomScalarAdapters) : UnlockAchievementData {
      var unlock : List<AchievementUnlockResult>? = null

      loop@ while (true) {
        when (reader.selectName(fieldNames)) {
          // obj(true) buffers each element object so AchievementUnlockResultAdapter can rewind it,
          // and list() maps the JSON array element by element.
          0 -> unlock = AchievementUnlockResultAdapter.obj(true).list().fromJson(reader, adapters)
          else -> break@loop
        }
      }

      return UnlockAchievementData(unlock!!)
    }

    fun write(writer : JsonWriter, adapters : CustomScalarAdapters, value : UnlockAchievementData) {
      writer.name("ngpAchievement_unlock")
      // Uses the same obj(true).list() chain as read, so a written list reads back the same way.
      AchievementUnlockResultAdapter.obj(true).list().toJson(writer, adapters, value.AuthFailureError())
    }
  }

  object AchievementUnlockResultAdapter : Adapter<AchievementUnlockResult> {

    override fun fromJson(reader : JsonReader, adapters : CustomScalarAdapters) =
      read(reader, adapters)

    override fun toJson(writer : JsonWriter, adapters : CustomScalarAdapters, value : AchievementUnlockResult) {
      write(writer, adapters, value)
    }

    private val fieldNames = listOf("__typename")

    fun read(reader : JsonReader, adapters : CustomScalarAdapters) : AchievementUnlockResult {
      var typename : String? = null

      loop@ while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> typename = StringAdapter.fromJson(reader, adapters)
          else -> break@loop
        }
      }

      // A result without __typename cannot be matched to any type, so parsing stops here with
      // IllegalStateException.
      if (typename == null) {
        throw IllegalStateException("__typename was not found".toString())
      }

      // Returns the reader to the start of this buffered object, so the matched adapter sees every
      // field, including any that were passed while searching for __typename.
      reader.rewind()

      // evaluate is true only when typename is the listed name. Since the three names differ, at
      // most one branch reads: a typename of NGPAchievement_UnlockSuccess gives a non-null
      // unlockSuccess and two nulls.
      val unlockSuccess = if (possibleTypes("NGPAchievement_UnlockSuccess").evaluate(adapters.variables(), typename)) {
        UnlockSuccessAdapter.read(reader, adapters)
      } else null

      // Each branch needs its own rewind, because a branch that read has consumed the object.
      reader.rewind()

      val unknownError = if (possibleTypes("NGPAchievement_UnknownAchievementError").evaluate(adapters.variables(), typename)) {
        UnknownAchievementErrorAdapter.read(reader, adapters)
      } else null

      reader.rewind()

      val archivedError = if (possibleTypes("NGPAchievement_ArchivedAchievementError").evaluate(adapters.variables(), typename)) {
        ArchivedAchievementErrorAdapter.read(reader, adapters)
      } else null

      return AchievementUnlockResult(typename, unlockSuccess, unknownError, archivedError)
    }

    /**
     * Writes the typename first, then the fields of whichever member is non-null into the same
     * object, mirroring how read flattened them.
     */
    fun write(writer : JsonWriter, adapters : CustomScalarAdapters, value : AchievementUnlockResult) {
      writer.name("__typename")
      StringAdapter.toJson(writer, adapters, value.JSONException())

      value.NoConnectionError()?.let { unlockSuccess ->
        UnlockSuccessAdapter.write(writer, adapters, unlockSuccess)
      }

      value.AuthFailureError()?.let { unknownError ->
        UnknownAchievementErrorAdapter.write(writer, adapters, unknownError)
      }

      value.ParseError()?.let { archivedError ->
        ArchivedAchievementErrorAdapter.write(writer, adapters, archivedError)
      }
    }
  }

  object ArchivedAchievementErrorAdapter : Adapter<ArchivedAchievementError> {

    override fun fromJson(reader : JsonReader, adapters : CustomScalarAdapters) =
      read(reader, adapters)

    override fun toJson(writer : JsonWriter, adapters : CustomScalarAdapters, value : ArchivedAchievementError) {
      write(writer, adapters, value)
    }

    /**
     * Key table passed to decode for this adapter's second field name; decode works on a copy of
     * it.
     */
    private val keys = intArrayOf(327127467, 343123617, 1596352913, 2064969941, -1704416649, 1185058246,
      -1219173754, 530464143, -750504296, 962219635, 198528121, 1859870477, -588031562, 455738190,
      1092973935, -874113170, 685160618, 509420024)

    /**
     * Built once when the object is initialised, and indexes 0 and 1 must line up with the when
     * branches in read. For any jump-tap timeout below 65536 the shift gives 0, so length is 7 and
     * decode keeps 7 of the 8 chars its 4 ints yield.
     */
    private val fieldNames = listOf("achievementName",
      decode(intArrayOf(-1921866693, 1852910058, -624509330, -288594826),
        7 - (ViewConfiguration.getJumpTapTimeout() shr 16), keys).intern())

    fun read(reader : JsonReader, adapters : CustomScalarAdapters) : ArchivedAchievementError {
      var achievementName : String? = null
      var secondValue : String? = null

      loop@ while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> achievementName = StringAdapter.fromJson(reader, adapters)
          // The second field is nullable and may be absent; only achievementName is forced by the
          // !! below.
          1 -> secondValue = NullableStringAdapter.fromJson(reader, adapters)
          else -> break@loop
        }
      }

      return ArchivedAchievementError(achievementName!!, secondValue)
    }

    fun write(writer : JsonWriter, adapters : CustomScalarAdapters, value : ArchivedAchievementError) {
      writer.name("achievementName")
      StringAdapter.toJson(writer, adapters, value.AuthFailureError())

      // Decodes the name again on every write. Color.blue(0) is 0, so the length is 7, as in
      // fieldNames, and the written name matches what read selects.
      writer.name(decode(intArrayOf(-1921866693, 1852910058, -624509330, -288594826),
        7 - Color.blue(0), keys).intern())
      NullableStringAdapter.toJson(writer, adapters, value.JSONException())
    }
  }

  object UnlockSuccessAdapter : Adapter<UnlockSuccess> {

    override fun fromJson(reader : JsonReader, adapters : CustomScalarAdapters) =
      read(reader, adapters)

    override fun toJson(writer : JsonWriter, adapters : CustomScalarAdapters, value : UnlockSuccess) {
      write(writer, adapters, value)
    }

    /**
     * All three fields are required, and any one missing makes its !! in read throw.
     */
    private val fieldNames = listOf("achievementName", "idempotentKey", "unlockedAt")

    fun read(reader : JsonReader, adapters : CustomScalarAdapters) : UnlockSuccess {
      var achievementName : String? = null
      var idempotent : String? = null
      var `unlockedAt` : Any? = null

      loop@ while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> achievementName = StringAdapter.fromJson(reader, adapters)
          1 -> idempotent = StringAdapter.fromJson(reader, adapters)
          // unlockedAt is kept as an untyped value through AnyAdapter and written back the same
          // way.
          2 -> unlockedAt = AnyAdapter.fromJson(reader, adapters)
          else -> break@loop
        }
      }

      return UnlockSuccess(achievementName!!, idempotent!!, unlockedAt!!)
    }

    fun write(writer : JsonWriter, adapters : CustomScalarAdapters, value : UnlockSuccess) {
      writer.name("achievementName")
      StringAdapter.toJson(writer, adapters, value.JSONException())

      writer.name("idempotentKey")
      StringAdapter.toJson(writer, adapters, value.AuthFailureError())

      writer.name("unlockedAt")
      AnyAdapter.toJson(writer, adapters, value.NetworkError())
    }
  }

  object UnknownAchievementErrorAdapter : Adapter<UnknownAchievementError> {

    override fun fromJson(reader : JsonReader, adapters : CustomScalarAdapters) =
      read(reader, adapters)

    override fun toJson(writer : JsonWriter, adapters : CustomScalarAdapters, value : UnknownAchievementError) {
      write(writer, adapters, value)
    }

    private val keys = intArrayOf(1140207587, 917226064, 157888708, 1562945649, -1617437712, -1023803465, 439275595,
      -700631784, 786766262, 637261175, 1663397958, 1010781235, 1929348925, -354956719, 1541796604,
      -1597441569, -736978306, -1872192198)

    /**
     * Same layout as ArchivedAchievementErrorAdapter, but with its own key table. Index 1 is the
     * decoded name and maps to the nullable second value in read.
     */
    private val fieldNames = listOf("achievementName",
      decode(intArrayOf(1583793024, 833183100, 129961280, -922098839),
        7 - TextUtils.indexOf("", "", 0, 0), keys).intern())

    fun read(reader : JsonReader, adapters : CustomScalarAdapters) : UnknownAchievementError {
      var achievementName : String? = null
      var secondValue : String? = null

      loop@ while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> achievementName = StringAdapter.fromJson(reader, adapters)
          1 -> secondValue = NullableStringAdapter.fromJson(reader, adapters)
          else -> break@loop
        }
      }

      return UnknownAchievementError(achievementName!!, secondValue)
    }

    fun write(writer : JsonWriter, adapters : CustomScalarAdapters, value : UnknownAchievementError) {
      writer.name("achievementName")
      StringAdapter.toJson(writer, adapters, value.NetworkError())

      // Color.red(0) is 0, so this decode also keeps 7 chars.
      writer.name(decode(intArrayOf(1583793024, 833183100, 129961280, -922098839),
        7 - Color.red(0), keys).intern())
      NullableStringAdapter.toJson(writer, adapters, value.ParseError())
    }
  }
}

// Decodes an obfuscated string with the given key table, using the shared cipher state.
private fun decode(encoded : IntArray, length : Int, keys : IntArray) : String {
  // The loop index and both block halves live in static fields of CipherState, so concurrent calls
  // would overwrite each other's state; the lock serialises them.
  synchronized(CipherState.AuthFailureError) {
    val block = CharArray(4)
    // Each int yields two chars, so 4 ints give 8. encoded.size must be even, because each pass
    // reads two ints.
    val out = CharArray(encoded.size shl 1)
    // Works on a copy, so the adapter's key table stays as it was whatever
    // CipherState.NetworkError does with the array it receives.
    val roundKeys = keys.clone()
    CipherState.JSONException = 0
    while (CipherState.JSONException < encoded.size) {
      // toChar keeps the low 16 bits, so block[0] and block[1] are the upper and lower halves of
      // the int: for 0x00010002 they are 0x0001 and 0x0002.
      block[0] = (encoded[CipherState.JSONException] shr 16).toChar()
      block[1] = encoded[CipherState.JSONException].toChar()
      block[2] = (encoded[CipherState.JSONException + 1] shr 16).toChar()
      block[3] = encoded[CipherState.JSONException + 1].toChar()
      // Rejoining the halves gives back the int, since (0x0001 shl 16) + 0x0002 = 0x00010002. The
      // two halves of the block are therefore encoded[i] and encoded[i+1].
      CipherState.NoConnectionError = (block[0].code shl 16) + block[1].code
      CipherState.NetworkError = (block[2].code shl 16) + block[3].code
      CipherState.NetworkError(roundKeys)
      // Sixteen Feistel rounds, each one xoring the left half with a round key, mixing it through
      // CipherState.NoConnectionError into the right half and then swapping the halves.
      for (round in 0 until 16) {
        CipherState.NoConnectionError = CipherState.NoConnectionError xor roundKeys[round]
        CipherState.NetworkError = CipherState.NoConnectionError(CipherState.NoConnectionError) xor CipherState.NetworkError
        val swap = CipherState.NoConnectionError
        CipherState.NoConnectionError = CipherState.NetworkError
        CipherState.NetworkError = swap
      }
      // Undoes the last round's swap, then xors the halves with keys 16 and 17, which is why the
      // table has 18 entries.
      val swap = CipherState.NoConnectionError
      CipherState.NoConnectionError = CipherState.NetworkError
      CipherState.NetworkError = swap xor roundKeys[16]
      CipherState.NoConnectionError = CipherState.NoConnectionError xor roundKeys[17]
      // ushr keeps the shift unsigned, so each output char takes exactly 16 bits of a half.
      block[0] = (CipherState.NoConnectionError ushr 16).toChar()
      block[1] = CipherState.NoConnectionError.toChar()
      block[2] = (CipherState.NetworkError ushr 16).toChar()
      block[3] = CipherState.NetworkError.toChar()
      CipherState.NetworkError(roundKeys)
      // Pass i writes chars 2i to 2i+3, the four chars for ints i and i+1.
      out[CipherState.JSONException shl 1] = block[0]
      out[(CipherState.JSONException shl 1) + 1] = block[1]
      out[(CipherState.JSONException shl 1) + 2] = block[2]
      out[(CipherState.JSONException shl 1) + 3] = block[3]
      CipherState.JSONException += 2
    }
    // Keeps only the first length chars; with 8 chars and a length of 7, the last decoded char is
    // dropped.
    return String(out, 0, length)
  }
}
