/*
 * Converts GraphQL response JSON to Kotlin objects and back, using Apollo Kotlin Adapter objects,
 * one per data type. Each fromJson reads only the keys in its RESPONSE_NAMES, and each toJson
 * writes them back in a fixed order. Nesting runs from AuthFailureErrorAdapter's ngpCheckAccess to
 * ValueOfAdapter, which picks a branch by __typename: an NGPAccess branch or an
 * NGPAccessDeniedError branch. The NGPAccess branch holds a limits object, which
 * NoConnectionErrorAdapter splits the same way into NGPLimits or NGPLimitsExceededError. The
 * branching adapters read __typename first and then rewind the reader to read the same object
 * again for each branch, so callers must reach them through obj(true), which buffers the object.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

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
import com.netflix.nfgsdk.internal.graphql.data.b.handleExclusiveSession
import com.netflix.nfgsdk.internal.graphql.data.b.resetSequence
import com.netflix.nfgsdk.internal.graphql.data.send.AuthFailureError
import com.netflix.nfgsdk.internal.graphql.data.send.JSONException
import com.netflix.nfgsdk.internal.graphql.data.send.NoConnectionError
import com.netflix.nfgsdk.internal.graphql.data.send.ParseError
import com.netflix.nfgsdk.internal.graphql.data.send.Request
import com.netflix.nfgsdk.internal.graphql.data.send.ResourceLocationType
import com.netflix.nfgsdk.internal.graphql.data.send.ServerError
import com.netflix.nfgsdk.internal.graphql.data.send.TimeoutError
import com.netflix.nfgsdk.internal.graphql.data.send.valueOf
import com.netflix.nfgsdk.internal.graphql.data.send.values

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
class start {
  /**
   * Reads the object holding ngpCheckAccess; if that key is missing or null, the field stays null
   * instead of failing.
   */
  object AuthFailureErrorAdapter : Adapter<AuthFailureError> {
    /**
     * selectName returns a key's position in this list, and the when branches below match on that
     * number, so reordering the list means renumbering the branches.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
    "ngpCheckAccess"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AuthFailureError {
      var ngpCheckAccess: valueOf? = null
      // selectName skips keys not in RESPONSE_NAMES; the else branch ends the loop once no listed
      // key is left in the object.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object so ValueOfAdapter can rewind it; nullable() turns
          // a JSON null into null.
          0 -> ngpCheckAccess = ValueOfAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AuthFailureError(
        ngpCheckAccess = ngpCheckAccess
      )
    }

    /**
     * Writes only names and values, so the caller must already have opened the enclosing JSON
     * object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AuthFailureError
    ) {
      writer.name("ngpCheckAccess")
      ValueOfAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpCheckAccess)
    }
  }

  /**
   * Picks a branch by __typename: NGPLimits fills onNGPLimits, NGPLimitsExceededError fills
   * onNGPLimitsExceededError, and any other type leaves both null.
   */
  object NoConnectionErrorAdapter : Adapter<NoConnectionError> {
    private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NoConnectionError {
      var typename: kotlin.String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename throws IllegalStateException with this message, because the branch
      // choice depends on it.
      checkNotNull(typename) {
        "__typename was not found"
      }
      // Moves back to the start of the buffered object so the branch adapter sees every key,
      // including any that came before __typename; this works only because
      // ResourceLocationTypeAdapter wraps this adapter in obj(true).
      reader.rewind()
      // Example: typename "NGPLimits" makes this check true and the next one false, giving
      // onNGPLimits set and onNGPLimitsExceededError null.
      val request = if (possibleTypes("NGPLimits").evaluate(
          customScalarAdapters.variables(), typename)) {
        RequestAdapter.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      // Rewinds again so the second check also reads from the start; both checks run even after
      // the first one matches.
      reader.rewind()
      val serverError = if (possibleTypes("NGPLimitsExceededError").evaluate(
          customScalarAdapters.variables(), typename)) {
        ServerErrorAdapter.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      return NoConnectionError(
        __typename = typename,
        onNGPLimits = request,
        onNGPLimitsExceededError = serverError
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NoConnectionError
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The branch fields go into the same object right after __typename, because the branch
      // adapters don't open objects of their own.
      if (value.onNGPLimits != null) {
        RequestAdapter.toJson(writer, customScalarAdapters, value.onNGPLimits)
      }

      if (value.onNGPLimitsExceededError != null) {
        ServerErrorAdapter.toJson(writer, customScalarAdapters, value.onNGPLimitsExceededError)
      }
    }
  }

  /**
   * Reads the localizedString object of ServerError; a missing value key and a JSON null both give
   * a null value.
   */
  object ParseErrorAdapter : Adapter<ParseError> {
    private val RESPONSE_NAMES: List<String> = listOf(
    "value"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ParseError {
      var `value`: kotlin.String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ParseError(
        value = value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ParseError
    ) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Same shape as ParseErrorAdapter, but it builds the type ValuesAdapter uses for its
   * localizedString.
   */
  object JSONExceptionAdapter : Adapter<JSONException> {
    private val RESPONSE_NAMES: List<String> = listOf(
    "value"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.send.JSONException {
      var `value`: kotlin.String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.netflix.nfgsdk.internal.graphql.data.send.JSONException(
        value = value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.send.JSONException
    ) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Picks a branch for ngpCheckAccess: NGPAccess goes to ResourceLocationTypeAdapter as
   * onNGPAccess, and NGPAccessDeniedError goes to ValuesAdapter as onNGPAccessDeniedError.
   */
  object ValueOfAdapter : Adapter<valueOf> {
    private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        valueOf {
      var typename: kotlin.String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      checkNotNull(typename) {
        "__typename was not found"
      }
      // This rewind depends on AuthFailureErrorAdapter passing the buffered reader it gets from
      // obj(true).
      reader.rewind()
      val type = if (possibleTypes("NGPAccess").evaluate(
          customScalarAdapters.variables(), typename)) {
        ResourceLocationTypeAdapter.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      reader.rewind()
      val values = if (possibleTypes("NGPAccessDeniedError").evaluate(
          customScalarAdapters.variables(), typename)) {
        ValuesAdapter.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      return valueOf(
        __typename = typename,
        onNGPAccess = type,
        onNGPAccessDeniedError = values
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: valueOf
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // A null branch writes nothing, so a value with both branches null writes only __typename.
      if (value.onNGPAccess != null) {
        ResourceLocationTypeAdapter.toJson(writer, customScalarAdapters, value.onNGPAccess)
      }

      if (value.onNGPAccessDeniedError != null) {
        ValuesAdapter.toJson(writer, customScalarAdapters, value.onNGPAccessDeniedError)
      }
    }
  }

  /**
   * Reads the NGPAccess fields directly from the object that ValueOfAdapter has already opened and
   * rewound.
   */
  object ResourceLocationTypeAdapter : Adapter<ResourceLocationType> {
    private val RESPONSE_NAMES: List<String> = listOf(
    "renewedAccessToken",
    "limits"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.send.ResourceLocationType {
      var renewedAccessToken: TimeoutError? = null
      var limits: NoConnectionError? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // renewedAccessToken is optional: a missing key or a JSON null leaves it null.
          0 -> renewedAccessToken = TimeoutErrorAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          // limits is itself polymorphic, so obj(true) buffers it for the rewinds in
          // NoConnectionErrorAdapter; unlike renewedAccessToken, it has no nullable() wrapper.
          1 -> limits = NoConnectionErrorAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // limits!! throws NullPointerException when the limits key was absent.
      return com.netflix.nfgsdk.internal.graphql.data.send.ResourceLocationType(
        renewedAccessToken = renewedAccessToken,
        limits = limits!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.send.ResourceLocationType
    ) {
      writer.name("renewedAccessToken")
      TimeoutErrorAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.renewedAccessToken)
      writer.name("limits")
      // limits is always written as an object, even though renewedAccessToken beside it may be
      // null.
      NoConnectionErrorAdapter.obj(true).toJson(writer, customScalarAdapters, value.limits)
    }
  }

  /**
   * Reads the NGPAccessDeniedError branch: action is required and localizedString is optional.
   */
  object ValuesAdapter : Adapter<values> {
    private val RESPONSE_NAMES: List<String> = listOf(
    "action",
    "localizedString"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        values {
      var action: handleExclusiveSession? = null
      var localizedString: JSONException? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // action is read by an adapter from another package, with neither obj() nor nullable()
          // around it.
          0 -> action = com.netflix.nfgsdk.internal.graphql.data.b.d.HandleExclusiveSessionAdapter.fromJson(reader, customScalarAdapters)
          1 -> localizedString = JSONExceptionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // action!! throws NullPointerException if the object had no action key.
      return values(
        action = action!!,
        localizedString = localizedString
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: values
    ) {
      writer.name("action")
      com.netflix.nfgsdk.internal.graphql.data.b.d.HandleExclusiveSessionAdapter.toJson(writer, customScalarAdapters, value.action)
      writer.name("localizedString")
      JSONExceptionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.localizedString)
    }
  }

  /**
   * Reads the NGPLimits branch from the shared limits object; ngpToken must be present.
   */
  object RequestAdapter : Adapter<Request> {
    private val RESPONSE_NAMES: List<String> = listOf(
    "ngpToken"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.send.Request {
      var ngpToken: kotlin.String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ngpToken = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // ngpToken!! throws NullPointerException when the key is missing.
      return com.netflix.nfgsdk.internal.graphql.data.send.Request(
        ngpToken = ngpToken!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.send.Request
    ) {
      writer.name("ngpToken")
      StringAdapter.toJson(writer, customScalarAdapters, value.ngpToken)
    }
  }

  /**
   * Reads the NGPLimitsExceededError branch; both fields are optional, so an object with neither
   * key gives a ServerError of two nulls.
   */
  object ServerErrorAdapter : Adapter<ServerError> {
    private val RESPONSE_NAMES: List<String> = listOf(
    "reason",
    "localizedString"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ServerError {
      var reason: resetSequence? = null
      var localizedString: ParseError? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // reason uses an adapter from another package wrapped in nullable(), with no obj(), so
          // it isn't read as a nested object here.
          0 -> reason = com.netflix.nfgsdk.internal.graphql.data.b.d.ResetSequenceAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> localizedString = ParseErrorAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ServerError(
        reason = reason,
        localizedString = localizedString
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ServerError
    ) {
      // Writes reason first and then localizedString, matching the order in RESPONSE_NAMES, even
      // though reading accepts the keys in any order.
      writer.name("reason")
      com.netflix.nfgsdk.internal.graphql.data.b.d.ResetSequenceAdapter.nullable().toJson(writer, customScalarAdapters, value.reason)
      writer.name("localizedString")
      ParseErrorAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.localizedString)
    }
  }

  /**
   * Reads the renewedAccessToken object; its single token key is required.
   */
  object TimeoutErrorAdapter : Adapter<TimeoutError> {
    private val RESPONSE_NAMES: List<String> = listOf(
    "token"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TimeoutError {
      var token: kotlin.String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> token = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // token!! throws NullPointerException if the object had no token key.
      return TimeoutError(
        token = token!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TimeoutError
    ) {
      writer.name("token")
      StringAdapter.toJson(writer, customScalarAdapters, value.token)
    }
  }
}
