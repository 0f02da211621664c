/*
 * Defines the Apollo GraphQL mutation NgpCheckAccess, which sends an optional NGP play token and
 * gamer access token and gets back either an access grant or a denial. Apollo writes both
 * variables through serializeVariables, sends the document, and parses the reply via adapter()
 * into AuthFailureError. Its nullable ngpCheckAccess (valueOf) carries __typename plus one
 * nullable field per type-conditioned branch: ResourceLocationType for NGPAccess or values for
 * NGPAccessDeniedError. A grant nests an optional renewed token (TimeoutError) and a required
 * limits object (NoConnectionError), which holds either an ngpToken (Request) or a limits-exceeded
 * reason and message (ServerError). Every nested class compares, hashes and prints by its field
 * values.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.b.getSession
import com.netflix.nfgsdk.internal.graphql.data.b.resetSequence
import com.netflix.nfgsdk.internal.graphql.data.e.addContext
import com.netflix.nfgsdk.internal.graphql.data.e.start

// Checks NGP access for the given play token and gamer access token
class send(val ngpToken: String?, val gamerAccessToken: String?) : Mutation<send.AuthFailureError> {
  /**
   * Fixed operation id, the same for every instance regardless of the two tokens.
   */
  override fun id(): String = "e541b1fccfab09f1c7923e1aeb13a915f42c11e9718268710d1f53013b28387b"

    override fun name(): String = "NgpCheckAccess"

    /**
     * The data root and its selections describe this mutation's result to Apollo's normalized
     * cache.
     */
    override fun rootField(): CompiledField {
      return CompiledField.Builder("data", getSession.ParseError.NoConnectionError() as CompiledType)
              .selections(com.netflix.nfgsdk.internal.graphql.data.a.send.NetworkError())
              .build()
    }

    /**
     * obj() wraps the response adapter so the data object is parsed into AuthFailureError and
     * written back as a JSON object.
     */
    override fun adapter(): Adapter<AuthFailureError> = start.AuthFailureErrorAdapter.obj()

    /**
     * Both variables are nullable String, matching the nullable constructor parameters. __typename
     * is selected on ngpCheckAccess and on limits because each resolves to one of several types,
     * and an inline fragment applies only to a matching type.
     */
    override fun document(): String =
      "mutation NgpCheckAccess(\$ngpToken: String, \$gamerAccessToken: String) { ngpCheckAccess(ngpPlayToken: " +
          "\$ngpToken, gamerAccessToken: \$gamerAccessToken) { __typename ... on NGPAccess { renewedAccessToken " +
          "{ token } limits { __typename ... on NGPLimits { ngpToken } ... on NGPLimitsExceededError { reason " +
          "localizedString { value } } } } ... on NGPAccessDeniedError { action localizedString { value } } } }"

    /**
     * A separate adapter writes ngpToken and gamerAccessToken from this instance; since neither
     * variable is declared non-null, a null value is a legal GraphQL input.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
      addContext.toJson(writer, customScalarAdapters, this)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is send) return false
      // Tokens compare with ==, so two instances that both hold null for the same token still
      // match.
      if (ngpToken != other.ngpToken) return false
      if (gamerAccessToken != other.gamerAccessToken) return false
      return true
    }

    override fun hashCode(): Int {
      // A null token adds 0; e.g. ngpToken null and a gamerAccessToken hash of 7 give 31 * 0 + 7 =
      // 7.
      var result = ngpToken?.hashCode() ?: 0
      result = 31 * result + (gamerAccessToken?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "NgpCheckAccessMutation(ngpToken=" + ngpToken + ", gamerAccessToken=" + gamerAccessToken + ")"

    companion object

    /**
     * Root data of the mutation result; ngpCheckAccess is nullable, so a null field in the reply
     * is representable.
     */
    class AuthFailureError(val ngpCheckAccess: valueOf?) : Mutation.Data {
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthFailureError) return false
        return ngpCheckAccess == other.ngpCheckAccess
      }

      override fun hashCode(): Int {
        return (ngpCheckAccess?.hashCode() ?: 0)
      }

      override fun toString(): String = "Data(ngpCheckAccess=" + ngpCheckAccess + ")"
    }

    /**
     * __typename names the concrete type returned. onNGPAccess maps the NGPAccess inline fragment
     * and onNGPAccessDeniedError maps the NGPAccessDeniedError one. Both are nullable because a
     * single response object has only one concrete type.
     */
    class valueOf(val __typename: String, val onNGPAccess: ResourceLocationType?, val onNGPAccessDeniedError: values?) {
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is valueOf) return false
        if (__typename != other.__typename) return false
        if (onNGPAccess != other.onNGPAccess) return false
        if (onNGPAccessDeniedError != other.onNGPAccessDeniedError) return false
        return true
      }

      override fun hashCode(): Int {
        // E.g. a typename hash of 3, a null onNGPAccess and a denial hash of 4 give (31 * 3 + 0) *
        // 31 + 4 = 2887.
        var result = __typename.hashCode()
        result = 31 * result + (onNGPAccess?.hashCode() ?: 0)
        result = 31 * result + (onNGPAccessDeniedError?.hashCode() ?: 0)
        return result
      }

      override fun toString(): String = "NgpCheckAccess(__typename=" + __typename + ", onNGPAccess=" + onNGPAccess + ", onNGPAccessDeniedError=" + onNGPAccessDeniedError + ")"
    }

    /**
     * NGPAccess branch: renewedAccessToken may be null, but the constructor requires limits, so a
     * grant cannot be built without a limits object.
     */
    class ResourceLocationType(val renewedAccessToken: TimeoutError?, val limits: NoConnectionError) {
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResourceLocationType) return false
        if (renewedAccessToken != other.renewedAccessToken) return false
        if (limits != other.limits) return false
        return true
      }

      override fun hashCode(): Int {
        var result = renewedAccessToken?.hashCode() ?: 0
        result = 31 * result + limits.hashCode()
        return result
      }

      override fun toString(): String = "OnNGPAccess(renewedAccessToken=" + renewedAccessToken + ", limits=" + limits + ")"
    }

    /**
     * token is non-null, so a reply without a token can only be held as a null renewedAccessToken.
     */
    class TimeoutError(val token: String) {
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimeoutError) return false
        if (token != other.token) return false
        return true
      }

      override fun hashCode(): Int {
        return token.hashCode()
      }

      override fun toString(): String = "RenewedAccessToken(token=" + token + ")"
    }

    /**
     * Same shape as valueOf: __typename decides whether onNGPLimits or
     * onNGPLimitsExceededError holds the data.
     */
    class NoConnectionError(val __typename: String, val onNGPLimits: Request?, val onNGPLimitsExceededError: ServerError?) {
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NoConnectionError) return false
        if (__typename != other.__typename) return false
        if (onNGPLimits != other.onNGPLimits) return false
        if (onNGPLimitsExceededError != other.onNGPLimitsExceededError) return false
        return true
      }

      override fun hashCode(): Int {
        var result = __typename.hashCode()
        result = 31 * result + (onNGPLimits?.hashCode() ?: 0)
        result = 31 * result + (onNGPLimitsExceededError?.hashCode() ?: 0)
        return result
      }

      override fun toString(): String = "Limits(__typename=" + __typename + ", onNGPLimits=" + onNGPLimits + ", onNGPLimitsExceededError=" + onNGPLimitsExceededError + ")"
    }

    /**
     * NGPLimits branch; this ngpToken is the one returned inside limits and is separate from the
     * mutation's own ngpToken variable.
     */
    class Request(val ngpToken: String) {
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Request) return false
        if (ngpToken != other.ngpToken) return false
        return true
      }

      override fun hashCode(): Int {
        return ngpToken.hashCode()
      }

      override fun toString(): String = "OnNGPLimits(ngpToken=" + ngpToken + ")"
    }

    /**
     * Limits-exceeded branch; reason and the localized message may each be null independently of
     * the other.
     */
    class ServerError(val reason: resetSequence?, val localizedString: ParseError?) {
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ServerError) return false
        if (reason != other.reason) return false
        if (localizedString != other.localizedString) return false
        return true
      }

      override fun hashCode(): Int {
        var result = reason?.hashCode() ?: 0
        result = 31 * result + (localizedString?.hashCode() ?: 0)
        return result
      }

      override fun toString(): String = "OnNGPLimitsExceededError(reason=" + reason + ", localizedString=" + localizedString + ")"
    }

    /**
     * ParseError and JSONException come from different selection paths. Neither ever
     * equals the other, even with the same value.
     */
    class ParseError(val value: String?) {
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParseError) return false
        if (value != other.value) return false
        return true
      }

      override fun hashCode(): Int {
        return (value?.hashCode() ?: 0)
      }

      override fun toString(): String = "LocalizedString(value=" + value + ")"
    }

    /**
     * Denial branch: action must be present, while the localized message may be null.
     */
    class values(val action: com.netflix.nfgsdk.internal.graphql.data.b.handleExclusiveSession, val localizedString: JSONException?) {
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is values) return false
        if (action != other.action) return false
        if (localizedString != other.localizedString) return false
        return true
      }

      override fun hashCode(): Int {
        var result = action.hashCode()
        result = 31 * result + (localizedString?.hashCode() ?: 0)
        return result
      }

      override fun toString(): String = "OnNGPAccessDeniedError(action=" + action + ", localizedString=" + localizedString + ")"
    }

    /**
     * Message text of the denial; toString labels it LocalizedString1 so its output differs from
     * ParseError's.
     */
    class JSONException(val value: String?) {
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JSONException) return false
        if (value != other.value) return false
        return true
      }

      override fun hashCode(): Int {
        return (value?.hashCode() ?: 0)
      }

      override fun toString(): String = "LocalizedString1(value=" + value + ")"
    }
}
