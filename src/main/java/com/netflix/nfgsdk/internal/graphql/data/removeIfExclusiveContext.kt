/*
 * Defines the Apollo GraphQL query that fetches the account's owner guid and its profiles, each
 * with an avatar URL for the requested avatarDimension, a public handle and handle rules. Apollo
 * writes avatarDimension through serializeVariables and sends the document or its id. It then
 * parses the reply through adapter() into NoConnectionError, whose nullable account is an
 * AuthFailureError wrapping the accountFields fragment. Equality and hashing depend only on
 * avatarDimension.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.b.EngagementState
import com.netflix.nfgsdk.internal.graphql.data.b.GameTextLocale
import com.netflix.nfgsdk.internal.graphql.data.e.Logger
import com.netflix.nfgsdk.internal.graphql.data.e.getCurrentTimeInMs
import com.netflix.nfgsdk.internal.graphql.data.fragment.NetworkError

// Refreshes the account together with its profiles
class removeIfExclusiveContext(val avatarDimension: EngagementState) : Query<removeIfExclusiveContext.NoConnectionError> {
    /**
     * Fixed operation id that Apollo can send instead of the document text; it is the same for
     * every instance, whatever avatarDimension holds.
     */
    override fun id(): String = "ccc78330bc76ec929d0983e96a0297a8c91502c118ba33bd2ed71474bd1a1f99"

    override fun name(): String = "RefreshAccount"

    /**
     * The data root and its selections describe this query's result to Apollo's normalized cache,
     * apart from the document text.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", GameTextLocale.NoConnectionError.JSONException() as CompiledType)
            .selections(com.netflix.nfgsdk.internal.graphql.data.a.shouldSample.AuthFailureError())
            .build()

    /**
     * obj() wraps the data adapter so the response's data object is read into NoConnectionError
     * and written back as a JSON object.
     */
    override fun adapter(): Adapter<NoConnectionError> = Logger.State.JSONException.obj()

    /**
     * __typename is requested at each fragment spread and union so the parser can tell which
     * type-conditioned branch applies, e.g. UPIConfiguration versus FeatureUnavailable.
     */
    override fun document(): String =
      "query RefreshAccount(\$avatarDimension: ProfileAvatarDimension!) { account { __typename ...accountFields } }  " +
          "fragment profileFields on Profile { guid userId name isAccountOwner isKids isPinLocked primaryLanguage " +
          "avatar(dimension: \$avatarDimension) { url } publicIdentity { handle { fullHandle } } " +
          "publicIdentityConfiguration { __typename ... on UPIConfiguration { handleConfiguration { __typename " +
          "... on UPIHandleConfiguration { handleMinLength handleMaxLength handlePattern isHandleRequired } " +
          "... on FeatureConfigurationUnavailable { reason } } } ... on FeatureUnavailable { reason } } }  " +
          "fragment accountFields on Account { ownerGuid profiles { __typename ...profileFields } }"

    /**
     * A separate adapter writes the variables from this instance; the document declares
     * avatarDimension as a non-null ProfileAvatarDimension.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
      getCurrentTimeInMs.toJson(writer, customScalarAdapters, this)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is removeIfExclusiveContext) return false
      // Compares by identity rather than equals(), so two queries match only when both hold the
      // same EngagementState instance.
      return avatarDimension === other.avatarDimension
    }

    override fun hashCode(): Int {
      return avatarDimension.hashCode()
    }

    override fun toString(): String = "RefreshAccountQuery(avatarDimension=" + avatarDimension + ")"

    companion object

    class NoConnectionError(val account: AuthFailureError?) : Query.Data {
      fun JSONException() = account
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NoConnectionError) return false
        return account == other.account
      }

      override fun hashCode(): Int {
        return (account?.hashCode() ?: 0)
      }

      override fun toString(): String = "Data(account=" + account + ")"
    }

    /**
     * __typename is selected because accountFields is spread as a fragment. Both must be present
     * for an AuthFailureError to exist.
     */
    class AuthFailureError(val __typename: String, val accountFields: NetworkError) {
      fun JSONException() = __typename
      fun NoConnectionError() = accountFields
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthFailureError) return false
        if (__typename != other.__typename) return false
        if (accountFields != other.accountFields) return false
        return true
      }

      /**
       * Combines as 31 * typename hash + fragment hash; e.g. hashes 2 and 5 give 31 * 2 + 5 = 67.
       */
      override fun hashCode(): Int {
        var result = __typename.hashCode()
        result = 31 * result + accountFields.hashCode()
        return result
      }

      override fun toString(): String = "Account(__typename=" + __typename + ", accountFields=" + accountFields + ")"
    }
}
