/*
 * Describes a GraphQL mutation that switches to a target profile, optionally with an access PIN,
 * for the Apollo Kotlin runtime. logPriorityEvent holds the two variables, which
 * serializeVariables writes out. The runtime sends document() with name() and id(), and the
 * adapter from adapter() reads the reply into the NetworkError model. The reply has two branches,
 * modelled as nullable fields on valueOf. On success it carries an access token, profile ids and
 * the authenticated user id. On failure it carries a reason and an optional localized message.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.a.ProfileSwitchSelections
import com.netflix.nfgsdk.internal.graphql.data.b.ContextType
import com.netflix.nfgsdk.internal.graphql.data.b.getSession
import com.netflix.nfgsdk.internal.graphql.data.e.ProfileSwitchVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.e.addPendingContexts

data class logPriorityEvent(
  val profileGuid: String,
  val profileAccessPin: String?
) : Mutation<logPriorityEvent.NetworkError> {
  /**
   * profileGuid maps to the required ID! variable; profileAccessPin is nullable to match the
   * optional String variable.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = ProfileSwitchVariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<NetworkError> = addPendingContexts.NetworkErrorAdapter.obj()

  override fun rootField(): CompiledField {
    // The cast to CompiledType is needed because the builder takes that type.
    val builder = CompiledField.Builder("data", getSession.ParseError.NoConnectionError() as CompiledType)
    return builder.selections(ProfileSwitchSelections.switchSelections).build()
  }

  /**
   * Each $ is escaped so Kotlin keeps the GraphQL variable; the argument is named
   * targetProfileGuid while the variable stays $profileGuid.
   */
  override fun document(): String =
      "mutation ProfileSwitch(\$profileGuid: ID!, \$profileAccessPin: String) { ngpProfileSwitch(targetProfileGuid: \$profileGuid, profileAccessPin: \$profileAccessPin) { __typename ... on NGPProfileSwitchSuccess { accessToken { token } ngpProfile { id loggingId } ngpAuthenticatedUser { id } } ... on NGPProfileSwitchFailure { reason localizedString { value } } } }"

  override fun name(): String = "ProfileSwitch"

  override fun id(): String = "fac45e10832420a4c2b1d9447d70847ef577efd4e33d6953b32ee0f76898247f"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is logPriorityEvent) return false

    if (profileGuid != other.profileGuid) return false
    if (profileAccessPin != other.profileAccessPin) return false

    return true
  }

  /**
   * Combines both fields with the usual 31 multiplier; a null PIN adds 0, so a guid hash of 5 with
   * no PIN gives 155.
   */
  override fun hashCode(): Int {
    var result = profileGuid.hashCode()
    result = (31 * result) + (profileAccessPin?.hashCode() ?: 0)
    return result
  }

  data class NetworkError(
    val ngpProfileSwitch: valueOf?
  ) : Mutation.Data

  /**
   * __typename comes back with the reply; the two nullable fields correspond to the success and
   * failure inline fragments.
   */
  data class valueOf(
    val __typename: String,
    val onNGPProfileSwitchSuccess: values?,
    val onNGPProfileSwitchFailure: ResourceLocationType?
  )

  /**
   * accessToken and ngpProfile are non-null, but ngpAuthenticatedUser is nullable, so callers must
   * handle a success without a user object.
   */
  data class values(
    val accessToken: AuthFailureError,
    val ngpProfile: ServerError,
    val ngpAuthenticatedUser: ParseError?
  )

  data class AuthFailureError(
    val token: String
  )

  data class ServerError(
    val id: String,
    val loggingId: String
  )

  data class ParseError(
    val id: String
  )

  /**
   * reason uses the ContextType type rather than a raw string; localizedString and its value are
   * both nullable, so a failure may carry no message text.
   */
  data class ResourceLocationType(
    val reason: ContextType,
    val localizedString: JSONException?
  )

  data class JSONException(
    val value: String?
  )

  companion object
}
