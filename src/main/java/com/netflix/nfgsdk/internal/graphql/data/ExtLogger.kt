/*
 * Sends the NgpPublicUsers query for a list of user ids and models the result for each id. The
 * userIds list is the single required variable, written by serializeVariables. Each entry in the
 * returned list is a ServerError whose __typename decides which nullable branch holds data. One
 * branch is a found user with an optional public handle. Two error branches share one shape: a
 * type name, a user id and an optional localized description. The nested data classes mirror the
 * nesting of the query document level by level.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.a.addContext
import com.netflix.nfgsdk.internal.graphql.data.b.GameTextLocale
import com.netflix.nfgsdk.internal.graphql.data.e.endSession
import com.netflix.nfgsdk.internal.graphql.data.e.NgpPublicUsersDataAdapter

// GraphQL query that looks up the public profiles of the given users.
data class ExtLogger(
  val userIds: List<String>
) : Query<ExtLogger.NoConnectionError> {

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Passes this query to endSession.toJson, so the userIds list is written as the $userIds
    // variable.
    endSession.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated adapter so the response data is read as a JSON object.
   */
  override fun adapter(): Adapter<NoConnectionError> = NgpPublicUsersDataAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    "data",
    GameTextLocale.NoConnectionError.JSONException()
  ).selections(
    addContext.NoConnectionError()
  ).build()

  /**
   * The output is labelled NgpPublicUsersQuery, so logs show that name rather than the class name.
   */
  override fun toString(): String = "NgpPublicUsersQuery(userIds=$userIds)"

  /**
   * The list is nullable for when ngpPublicUsers comes back null.
   */
  data class NoConnectionError(
    val ParseError: List<ServerError>?
  ) : Query.Data

  /**
   * NetworkError holds __typename; each of the other three fields is filled only for the inline
   * fragment that matched.
   */
  data class ServerError(
    val NetworkError: String,
    val NoConnectionError: valueOf?,
    val ParseError: values?,
    val AuthFailureError: ResourceLocationType?
  )

  /**
   * This is the found-user shape: an id plus an optional publicIdentity.
   */
  data class valueOf(
    val JSONException: String,
    val NoConnectionError: Request?
  )

  data class Request(
    val NetworkError: String,
    val ParseError: NetworkError?
  )

  /**
   * fullHandle is nullable, so a handle object can exist without a full handle string.
   */
  data class NetworkError(
    val NoConnectionError: String?
  )

  /**
   * This is an error shape: a type name, the userId that failed, and an optional
   * localizedDescription.
   */
  data class values(
    val NoConnectionError: String,
    val ParseError: String,
    val AuthFailureError: AuthFailureError?
  )

  data class AuthFailureError(
    val NetworkError: String?
  )

  /**
   * Same fields as values, used for the other error fragment in the document.
   */
  data class ResourceLocationType(
    val NetworkError: String,
    val NoConnectionError: String,
    val AuthFailureError: JSONException?
  )

  data class JSONException(
    val JSONException: String?
  )

  companion object {
    const val OPERATION_ID: String = ""

    /**
     * ${'$'} emits a literal dollar sign, so $userIds reaches the server as a GraphQL variable
     * rather than becoming a Kotlin template; the three pieces join into one document.
     */
    const val OPERATION_DOCUMENT: String =
        "query NgpPublicUsers(${'$'}userIds: [ID!]!) { ngpPublicUsers(userIds: ${'$'}userIds) { __typename ... on NGPPublicUser { id" +
        " publicIdentity { __typename handle { fullHandle } } } ... on NGPPublicUserNotFoundError { __typename userId localizedDescription { value } }" +
        " ... on NGPPublicUserLookupError { __typename userId localizedDescription { value } } } }"

    const val OPERATION_NAME: String = "NgpPublicUsers"
  }
}
