/*
 * Sends the NgpLogout mutation, which takes no variables, and models its result, which can be one
 * of two types. The response data holds an optional ngpLogout object. Its __typename tells which
 * inline fragment matched: a success carrying a message, or a failure carrying a reason. The
 * request is built from document(), name() and serializeVariables(). adapter() parses the response
 * into NoConnectionError, and rootField() describes the same selection tree.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.a.eventAdded
import com.netflix.nfgsdk.internal.graphql.data.b.getSession
import com.netflix.nfgsdk.internal.graphql.data.e.logEvent

// GraphQL mutation that logs the current user out.
class EventSender : Mutation<EventSender.NoConnectionError> {

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The body is empty because the mutation document declares no variables, so nothing is written.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  /**
   * obj() wraps the generated adapter so it reads the response data as a JSON object.
   */
  override fun adapter(): Adapter<NoConnectionError> = logEvent.JSONException.NetworkError.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    "data",
    getSession.ParseError.NoConnectionError()
  ).selections(
    eventAdded.NetworkError()
  ).build()

  /**
   * ngpLogout is nullable, so a null here means the server returned no logout result object.
   */
  data class NoConnectionError(
    val ngpLogout: ParseError?
  ) : Mutation.Data {
    fun JSONException() = ngpLogout
  }

  /**
   * The two fragment fields are nullable so that the branch that did not match __typename can stay
   * null.
   */
  data class ParseError(
    val `__typename`: String,
    val onNGPLogoutSuccess: AuthFailureError?,
    val onNGPLogoutFailure: NetworkError?
  ) {
    fun JSONException() = `__typename`
    fun NoConnectionError() = onNGPLogoutSuccess
    fun NetworkError() = onNGPLogoutFailure
  }

  data class AuthFailureError(
    val `__typename`: String,
    val message: String
  ) {
    fun ParseError() = `__typename`
    fun JSONException() = message
  }

  data class NetworkError(
    val `__typename`: String,
    val reason: String
  ) {
    fun ParseError() = `__typename`
    fun NetworkError() = reason
  }

  companion object {
    const val OPERATION_ID: String = ""

    /**
     * Each fragment selects __typename again, which fills the __typename field of AuthFailureError
     * and NetworkError.
     */
    const val OPERATION_DOCUMENT: String =
        "mutation NgpLogout { ngpLogout { __typename ... on NGPLogoutSuccess { __typename message } ... on NGPLogoutFailure { __typename reason } } }"

    const val OPERATION_NAME: String = "NgpLogout"
  }
}
