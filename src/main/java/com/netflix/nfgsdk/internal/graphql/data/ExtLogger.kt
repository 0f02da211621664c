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
import com.netflix.nfgsdk.internal.graphql.data.e.resetState

// GraphQL query that looks up the public profiles of the given users.
data class ExtLogger(
  val userIds: List<String>
) : Query<ExtLogger.Data> {

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    endSession.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = resetState.JSONException.AuthFailureError_3.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    "data",
    GameTextLocale.NoConnectionError.JSONException()
  ).selections(
    addContext.NoConnectionError()
  ).build()

  override fun toString(): String = "NgpPublicUsersQuery(userIds=$userIds)"

  data class Data(
    val ngpPublicUsers: List<NgpPublicUser>?
  ) : Query.Data

  data class NgpPublicUser(
    val `__typename`: String,
    val onNGPPublicUser: OnNGPPublicUser?,
    val onNGPPublicUserNotFoundError: OnNGPPublicUserNotFoundError?,
    val onNGPPublicUserLookupError: OnNGPPublicUserLookupError?
  )

  data class OnNGPPublicUser(
    val id: String,
    val publicIdentity: PublicIdentity?
  )

  data class PublicIdentity(
    val `__typename`: String,
    val handle: Handle?
  )

  data class Handle(
    val fullHandle: String?
  )

  data class OnNGPPublicUserNotFoundError(
    val `__typename`: String,
    val userId: String,
    val localizedDescription: LocalizedDescription?
  )

  data class LocalizedDescription(
    val `value`: String?
  )

  data class OnNGPPublicUserLookupError(
    val `__typename`: String,
    val userId: String,
    val localizedDescription: LocalizedDescription1?
  )

  data class LocalizedDescription1(
    val `value`: String?
  )

  companion object {
    const val OPERATION_ID: String = ""

    const val OPERATION_DOCUMENT: String =
        "query NgpPublicUsers(${'$'}userIds: [ID!]!) { ngpPublicUsers(userIds: ${'$'}userIds) { __typename ... on NGPPublicUser { id" +
        " publicIdentity { __typename handle { fullHandle } } } ... on NGPPublicUserNotFoundError { __typename userId localizedDescription { value } }" +
        " ... on NGPPublicUserLookupError { __typename userId localizedDescription { value } } } }"

    const val OPERATION_NAME: String = "NgpPublicUsers"
  }
}
