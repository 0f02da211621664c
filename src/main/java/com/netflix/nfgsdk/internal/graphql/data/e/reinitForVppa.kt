/*
 * Reads and writes the markAchievementsAsRead response. JSONException reads the
 * ngpAchievement_unlockedMarkAsRead array and passes each buffered element to ResultAdapter.
 * ResultAdapter reads __typename, rewinds, and fills whichever of three branches the type name
 * matches: SuccessAdapter for a marked achievement, or one of two error adapters that carry the
 * achievement name and an optional message.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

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
import com.netflix.nfgsdk.internal.graphql.data.TimeoutError

/**
 * Adapters of the markAchievementsAsRead response: one result per input, each told apart by its
 * __typename.
 */
class reinitForVppa {
  object JSONException : Adapter<TimeoutError.JSONException> {
    private val RESPONSE_NAMES = listOf("ngpAchievement_unlockedMarkAsRead")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TimeoutError.JSONException {
      var results: List<TimeoutError.NoConnectionError>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each array element so ResultAdapter can rewind it, and list() reads
          // the array in order, so results keep the array's order.
          0 -> results = ResultAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The result list is required, so a response without the field throws NullPointerException
      // here.
      return TimeoutError.JSONException(results!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TimeoutError.JSONException) {
      writer.name("ngpAchievement_unlockedMarkAsRead")
      // The array is written back through the same wrappers, so each element becomes its own
      // object.
      ResultAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.ngpAchievement_unlockedMarkAsRead)
    }
  }

  object ResultAdapter : Adapter<TimeoutError.NoConnectionError> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TimeoutError.NoConnectionError {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without __typename no branch can be chosen, so the element fails with
      // IllegalStateException.
      check(__typename != null) { "__typename was not found" }

      // Each branch reads the same object again from its start.
      reader.rewind()
      // For example, __typename NGPAchievement_AchievementLockedError leaves success and unknown
      // null and fills only locked.
      val success = if (possibleTypes("NGPAchievement_MarkAsReadSuccess").evaluate(customScalarAdapters.variables(), __typename)) {
        SuccessAdapter.fromJson(reader, customScalarAdapters)
      } else null
      reader.rewind()
      val unknown = if (possibleTypes("NGPAchievement_UnknownAchievementError").evaluate(customScalarAdapters.variables(), __typename)) {
        UnknownAchievementErrorAdapter.fromJson(reader, customScalarAdapters)
      } else null
      reader.rewind()
      val locked = if (possibleTypes("NGPAchievement_AchievementLockedError").evaluate(customScalarAdapters.variables(), __typename)) {
        AchievementLockedErrorAdapter.fromJson(reader, customScalarAdapters)
      } else null
      // A type name that matches none of the three branches gives a result whose three branch
      // fields are all null.
      return TimeoutError.NoConnectionError(__typename, success, unknown, locked)
    }

    /**
     * Keys go into the object opened by the obj wrapper in JSONException, and only non-null
     * branches add their fields after __typename.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TimeoutError.NoConnectionError) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.onNGPAchievement_MarkAsReadSuccess?.let { SuccessAdapter.toJson(writer, customScalarAdapters, it) }
      value.onNGPAchievement_UnknownAchievementError?.let { UnknownAchievementErrorAdapter.toJson(writer, customScalarAdapters, it) }
      value.onNGPAchievement_AchievementLockedError?.let { AchievementLockedErrorAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }

  object SuccessAdapter : Adapter<TimeoutError.NetworkError> {
    /**
     * The when below switches on indexes into this list: 0 is achievementName, 1 is idempotentKey
     * and 2 is readAt.
     */
    private val RESPONSE_NAMES = listOf("achievementName", "idempotentKey", "readAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TimeoutError.NetworkError {
      var achievementName: String? = null
      var idempotentKey: String? = null
      var readAt: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> achievementName = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> idempotentKey = StringAdapter.fromJson(reader, customScalarAdapters)
          // AnyAdapter reads readAt as whatever JSON value arrives, such as a string, number, list
          // or map, without further typing.
          2 -> readAt = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three fields are required, and if any one is missing the matching !! throws
      // NullPointerException.
      return TimeoutError.NetworkError(achievementName!!, idempotentKey!!, readAt!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TimeoutError.NetworkError) {
      writer.name("achievementName")
      StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)
      writer.name("idempotentKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.idempotentKey)
      writer.name("readAt")
      // readAt is written back in the same untyped form it was read in.
      AnyAdapter.toJson(writer, customScalarAdapters, value.readAt)
    }
  }

  /**
   * This reads the same two keys as AchievementLockedErrorAdapter but builds a ParseError, so the
   * branch type, not the JSON shape, tells the two errors apart.
   */
  object UnknownAchievementErrorAdapter : Adapter<TimeoutError.ParseError> {
    private val RESPONSE_NAMES = listOf("achievementName", "message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TimeoutError.ParseError {
      var achievementName: String? = null
      var message: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> achievementName = StringAdapter.fromJson(reader, customScalarAdapters)
          // message is optional and read with NullableStringAdapter, so a null or absent message
          // stays null.
          1 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // achievementName is required, so an error object without it throws NullPointerException.
      return TimeoutError.ParseError(achievementName!!, message)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TimeoutError.ParseError) {
      writer.name("achievementName")
      StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }

  /**
   * This has the same keys as UnknownAchievementErrorAdapter, and ResultAdapter calls it only when
   * __typename is NGPAchievement_AchievementLockedError.
   */
  object AchievementLockedErrorAdapter : Adapter<TimeoutError.AuthFailureError> {
    private val RESPONSE_NAMES = listOf("achievementName", "message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TimeoutError.AuthFailureError {
      var achievementName: String? = null
      var message: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> achievementName = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing achievementName throws NullPointerException, while a missing message yields
      // null.
      return TimeoutError.AuthFailureError(achievementName!!, message)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TimeoutError.AuthFailureError) {
      writer.name("achievementName")
      StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)
      writer.name("message")
      // message is always written, as JSON null when absent.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }
}
