/*
 * TimeoutError is an Apollo Mutation that marks a list of achievements as read. The input list
 * goes to init.toJson as $input, and reinitForVppa.JSONException.obj() reads the response into
 * JSONException, which holds one NoConnectionError per result item. Each item carries its
 * __typename plus three nullable objects, one for each inline branch in the document. NetworkError
 * holds the success fields, ParseError holds the unknown-achievement error and AuthFailureError
 * holds the locked-achievement error. Every class compares and hashes by all of its fields.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.a.VolleyError
import com.netflix.nfgsdk.internal.graphql.data.b.cancelSession
import com.netflix.nfgsdk.internal.graphql.data.b.getSession
import com.netflix.nfgsdk.internal.graphql.data.e.init
import com.netflix.nfgsdk.internal.graphql.data.e.reinitForVppa

/**
 * input maps to $input of type [NGPAchievement_MarkAsReadInput!]!, so neither the list nor its
 * elements can be null, although the list itself may be empty.
 */
class TimeoutError(val input: List<cancelSession>) : Mutation<TimeoutError.JSONException> {
  // Variables are written by the generated variables adapter.
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    init.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the adapter so that it reads the response's data object into JSONException.
   */
  override fun adapter(): Adapter<JSONException> = reinitForVppa.JSONException.obj()

  /**
   * The selections from VolleyError.AuthFailureError() must describe the same three branches as
   * document() so that responses map onto the same fields.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = getSession.ParseError.NoConnectionError())
          .selections(selections = VolleyError.AuthFailureError())
          .build()

  /**
   * Each ... on branch matches one nullable field of NoConnectionError. A new result type added
   * here needs a matching field there and a matching change in the parsing adapter.
   */
  override fun document(): String =
      "mutation markAchievementsAsRead(\$input: [NGPAchievement_MarkAsReadInput!]!) { ngpAchievement_unlockedMarkAsRead(input: \$input) { __typename ... on NGPAchievement_MarkAsReadSuccess { achievementName idempotentKey readAt } ... on NGPAchievement_UnknownAchievementError { achievementName message } ... on NGPAchievement_AchievementLockedError { achievementName message } } }"

  override fun id(): String = "e589f6fe91c160ec81ad5ea0a5c772feb217523ac711d0d9a4811e6ff401593e"

  override fun name(): String = "markAchievementsAsRead"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as TimeoutError

    // List equality compares elements in order, so the same inputs given in a different order make
    // a different mutation.
    if (input != other.input) return false

    return true
  }

  override fun hashCode(): Int {
    return input.hashCode()
  }

  override fun toString(): String {
    return "MarkAchievementsAsReadMutation(input=$input)"
  }

  /**
   * The result list is non-null and its elements are non-null, matching the server's list of
   * results for the inputs sent.
   */
  class JSONException(val ngpAchievement_unlockedMarkAsRead: List<NoConnectionError>) :
      Mutation.Data {
    fun NetworkError() = ngpAchievement_unlockedMarkAsRead
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as JSONException

      if (ngpAchievement_unlockedMarkAsRead != other.ngpAchievement_unlockedMarkAsRead) return false

      return true
    }

    override fun hashCode(): Int {
      return ngpAchievement_unlockedMarkAsRead.hashCode()
    }

    override fun toString(): String {
      return "Data(ngpAchievement_unlockedMarkAsRead=$ngpAchievement_unlockedMarkAsRead)"
    }
  }

  /**
   * Branches that did not match come back as null. In hashCode each null branch contributes 0, so
   * with typename hash t, success hash s and no errors the result is ((31*t + s)*31 + 0)*31 + 0.
   */
  class NoConnectionError(
      val __typename: String,
      val onNGPAchievement_MarkAsReadSuccess: NetworkError?,
      val onNGPAchievement_UnknownAchievementError: ParseError?,
      val onNGPAchievement_AchievementLockedError: AuthFailureError?,
  ) {
    fun AuthFailureError() = __typename
    fun NetworkError() = onNGPAchievement_MarkAsReadSuccess
    fun NoConnectionError() = onNGPAchievement_UnknownAchievementError
    fun ParseError() = onNGPAchievement_AchievementLockedError
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as NoConnectionError

      if (__typename != other.__typename) return false
      if (onNGPAchievement_MarkAsReadSuccess != other.onNGPAchievement_MarkAsReadSuccess) {
        return false
      }
      if (onNGPAchievement_UnknownAchievementError != other.onNGPAchievement_UnknownAchievementError
          ) {
        return false
      }
      if (onNGPAchievement_AchievementLockedError != other.onNGPAchievement_AchievementLockedError
          ) {
        return false
      }

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (onNGPAchievement_MarkAsReadSuccess?.hashCode() ?: 0)
      result = 31 * result + (onNGPAchievement_UnknownAchievementError?.hashCode() ?: 0)
      result = 31 * result + (onNGPAchievement_AchievementLockedError?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "NgpAchievement_unlockedMarkAsRead(__typename=$__typename, onNGPAchievement_MarkAsReadSuccess=$onNGPAchievement_MarkAsReadSuccess, onNGPAchievement_UnknownAchievementError=$onNGPAchievement_UnknownAchievementError, onNGPAchievement_AchievementLockedError=$onNGPAchievement_AchievementLockedError)"
    }
  }

  /**
   * This is the locked-achievement error. achievementName is always present, while message may be
   * null.
   */
  class AuthFailureError(
      val achievementName: String,
      val message: String?,
  ) {
    fun AuthFailureError() = message
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as AuthFailureError

      if (achievementName != other.achievementName) return false
      if (message != other.message) return false

      return true
    }

    override fun hashCode(): Int {
      var result = achievementName.hashCode()
      result = 31 * result + (message?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "OnNGPAchievement_AchievementLockedError(achievementName=$achievementName, message=$message)"
    }
  }

  /**
   * readAt is typed Any, so equals and hashCode depend on whatever object the adapter produces for
   * that scalar. idempotentKey has no accessor function and is reached through its property.
   */
  class NetworkError(
      val achievementName: String,
      val idempotentKey: String,
      val readAt: Any,
  ) {
    fun NoConnectionError() = achievementName
    fun ParseError() = readAt
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as NetworkError

      if (achievementName != other.achievementName) return false
      if (idempotentKey != other.idempotentKey) return false
      if (readAt != other.readAt) return false

      return true
    }

    override fun hashCode(): Int {
      var result = achievementName.hashCode()
      result = 31 * result + idempotentKey.hashCode()
      result = 31 * result + readAt.hashCode()
      return result
    }

    override fun toString(): String {
      return "OnNGPAchievement_MarkAsReadSuccess(achievementName=$achievementName, idempotentKey=$idempotentKey, readAt=$readAt)"
    }
  }

  /**
   * This is the unknown-achievement error. It has the same shape as AuthFailureError but is a
   * separate class, so the two never compare equal.
   */
  class ParseError(
      val achievementName: String,
      val message: String?,
  ) {
    fun JSONException() = achievementName
    fun ParseError() = message
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ParseError

      if (achievementName != other.achievementName) return false
      if (message != other.message) return false

      return true
    }

    override fun hashCode(): Int {
      var result = achievementName.hashCode()
      result = 31 * result + (message?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "OnNGPAchievement_UnknownAchievementError(achievementName=$achievementName, message=$message)"
    }
  }

  /**
   * This empty companion gives a target for extension members declared on TimeoutError.Companion.
   */
  companion object
}
