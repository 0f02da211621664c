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
import com.netflix.nfgsdk.internal.graphql.data.b.ProfileSwitchTypes
import com.netflix.nfgsdk.internal.graphql.data.e.ProfileSwitchDataAdapter
import com.netflix.nfgsdk.internal.graphql.data.e.ProfileSwitchVariablesAdapter

data class ProfileSwitchMutation(
  val profileGuid: String,
  val profileAccessPin: String?
) : Mutation<ProfileSwitchMutation.Data> {
  /**
   * `profileAccessPin` is optional in the document (`String`). `profileGuid` is sent for the `ID!`
   * variable.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = ProfileSwitchVariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = ProfileSwitchDataAdapter.Data.obj()

  override fun rootField(): CompiledField {
    val builder = CompiledField.Builder("data", ProfileSwitchTypes.mutationType() as CompiledType)
    return builder.selections(ProfileSwitchSelections.switchSelections).build()
  }

  override fun document(): String =
      "mutation ProfileSwitch(\$profileGuid: ID!, \$profileAccessPin: String) { ngpProfileSwitch(targetProfileGuid: \$profileGuid, profileAccessPin: \$profileAccessPin) { __typename ... on NGPProfileSwitchSuccess { accessToken { token } ngpProfile { id loggingId } ngpAuthenticatedUser { id } } ... on NGPProfileSwitchFailure { reason localizedString { value } } } }"

  override fun name(): String = "ProfileSwitch"

  /**
   * Paired with document(). If the mutation text changes, this id must be regenerated with it.
   */
  override fun id(): String = "fac45e10832420a4c2b1d9447d70847ef577efd4e33d6953b32ee0f76898247f"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ProfileSwitchMutation) return false

    if (profileGuid != other.profileGuid) return false
    if (profileAccessPin != other.profileAccessPin) return false

    return true
  }

  /**
   * Follows the usual 31-multiplier scheme, with a null pin counting as 0. For example, a guid
   * hash of 1 and a null pin give 31.
   */
  override fun hashCode(): Int {
    var result = profileGuid.hashCode()
    result = (31 * result) + (profileAccessPin?.hashCode() ?: 0)
    return result
  }

  data class Data(
    val ngpProfileSwitch: NgpProfileSwitch?
  ) : Mutation.Data

  /**
   * `__typename` selects success or failure. At most one `on*` property is non-null, and neither
   * is set for another type.
   */
  data class NgpProfileSwitch(
    val __typename: String,
    val onNGPProfileSwitchSuccess: OnNGPProfileSwitchSuccess?,
    val onNGPProfileSwitchFailure: OnNGPProfileSwitchFailure?
  )

  /**
   * The token and profile are non-null here, but the authenticated user may be absent even on
   * success.
   */
  data class OnNGPProfileSwitchSuccess(
    val accessToken: AccessToken,
    val ngpProfile: NgpProfile,
    val ngpAuthenticatedUser: NgpAuthenticatedUser?
  )

  data class AccessToken(
    val token: String
  )

  data class NgpProfile(
    val id: String,
    val loggingId: String
  )

  data class NgpAuthenticatedUser(
    val id: String
  )

  data class OnNGPProfileSwitchFailure(
    val reason: ContextType,
    val localizedString: LocalizedString?
  )

  data class LocalizedString(
    val value: String?
  )

  companion object
}
