/*
 * Describes one GraphQL login mutation for an Apollo client, along with the typed data classes
 * that hold its response. Apollo calls serializeVariables to write the three variables into the
 * request, sends document() or id(), and decodes the reply through adapter() into NetworkError.
 * The response nests from NetworkError to NoConnectionError. NoConnectionError holds either a
 * ResourceLocationType carrying the account or a values carrying a cause and an optional localized
 * string. These two match the document's inline fragments on NGPSSOLoginSuccess and
 * NGPSSOLoginFailure. Every class compares and hashes field by field.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.b.EngagementState
import com.netflix.nfgsdk.internal.graphql.data.b.getSession
import com.netflix.nfgsdk.internal.graphql.data.b.prepareForSending
import com.netflix.nfgsdk.internal.graphql.data.e.alertSender
import com.netflix.nfgsdk.internal.graphql.data.e.flush
import java.io.IOException
import com.netflix.nfgsdk.internal.graphql.data.a.removeContext as NgpSSOLoginSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.NetworkError as AccountFields

/**
 * The three properties match the document's variables: ssoToken for $ssoToken: String!,
 * avatarDimension for $avatarDimension: ProfileAvatarDimension!, and the nullable locale for the
 * optional $locale: String.
 */
data class removeContext(
  val ssoToken: String,
  val avatarDimension: EngagementState,
  val locale: String?
) : Mutation<removeContext.NetworkError> {

  /**
   * Apollo reads the response's data object with this generated adapter, and obj() wraps it for
   * reading a JSON object into a NetworkError.
   */
  override fun adapter(): Adapter<NetworkError> = flush.NetworkErrorAdapter.obj()

  /**
   * Gives Apollo the shape of the root "data" field, with its type and selection set built by
   * other generated classes in this package.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
  		name = "data",
  		type = getSession.ParseError.NoConnectionError()
  	)
  	.selections(NgpSSOLoginSelections.AuthFailureError())
  	.build()

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The whole mutation is passed to alertSender, so it can write ssoToken, avatarDimension and
    // locale as the variables JSON; an IOException from the writer propagates to the caller.
    alertSender.toJson(writer, customScalarAdapters, this)
  }

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Returns a fixed constant that Apollo can send in place of the full document text.
   */
  override fun id(): String = OPERATION_ID

  override fun equals(other: Any?): Boolean {
    if(this === other) return true
    if(other !is removeContext) return false

    if(ssoToken != other.ssoToken) return false
    // avatarDimension is compared by reference with !==, while ssoToken and locale use equals.
    if(avatarDimension !== other.avatarDimension) return false
    if(locale != other.locale) return false

    return true
  }

  override fun hashCode(): Int {
    // Combines the fields in declaration order with the factor 31, and a null locale adds 0; for
    // ssoToken hash 1, avatarDimension hash 2 and no locale, the result is 31 * (31 * 1 + 2) + 0 =
    // 1023.
    var result = ssoToken.hashCode()
    result = 31 * result + avatarDimension.hashCode()
    result = 31 * result + (locale?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String = "NgpSSOLoginMutation(ssoToken=$ssoToken, avatarDimension=$avatarDimension, locale=$locale)"

  companion object {
    const val OPERATION_ID: String =
        "90a144bdc327290bb3f33a1a955f0ee89071985642240f1822a0a11d0a655a86"

    /**
     * Only ssoToken is an argument of ngpSSOLogin itself. $locale reaches the failure branch's
     * value(locale:), and $avatarDimension reaches the avatar field inside profileFields, which
     * accountFields pulls in for every profile.
     */
    const val OPERATION_DOCUMENT: String = "mutation NgpSSOLogin(\$ssoToken: String!, \$avatarDimension: ProfileAvatarDimension!, \$locale: String) { ngpSSOLogin(ssoToken: \$ssoToken) { __typename ... on NGPSSOLoginSuccess { account { __typename ...accountFields } } ... on NGPSSOLoginFailure { cause localizedString { value(locale: \$locale) } } } }  fragment profileFields on Profile { guid userId name isAccountOwner isKids isPinLocked primaryLanguage avatar(dimension: \$avatarDimension) { url } publicIdentity { handle { fullHandle } } publicIdentityConfiguration { __typename ... on UPIConfiguration { handleConfiguration { __typename ... on UPIHandleConfiguration { handleMinLength handleMaxLength handlePattern isHandleRequired } ... on FeatureConfigurationUnavailable { reason } } } ... on FeatureUnavailable { reason } } }  fragment accountFields on Account { ownerGuid profiles { __typename ...profileFields } }"

    const val OPERATION_NAME: String = "NgpSSOLogin"
  }

  /**
   * Root of the parsed response; ngpSSOLogin is nullable, so callers must handle a data object
   * with no login result.
   */
  data class NetworkError(val ngpSSOLogin: NoConnectionError?) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if(other !is NetworkError) return false

      if(ngpSSOLogin != other.ngpSSOLogin) return false

      return true
    }

    override fun hashCode(): Int = ngpSSOLogin?.hashCode() ?: 0

    override fun toString(): String = "Data(ngpSSOLogin=$ngpSSOLogin)"
  }

  /**
   * __typename is always present. onNGPSSOLoginSuccess and onNGPSSOLoginFailure mirror the
   * document's two inline fragments, and each is null when the returned __typename does not match
   * its fragment.
   */
  data class NoConnectionError(
    val __typename: String,
    val onNGPSSOLoginSuccess: ResourceLocationType?,
    val onNGPSSOLoginFailure: values?
  ) {
    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if(other !is NoConnectionError) return false

      if(__typename != other.__typename) return false
      if(onNGPSSOLoginSuccess != other.onNGPSSOLoginSuccess) return false
      if(onNGPSSOLoginFailure != other.onNGPSSOLoginFailure) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (onNGPSSOLoginSuccess?.hashCode() ?: 0)
      result = 31 * result + (onNGPSSOLoginFailure?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "NgpSSOLogin(__typename=$__typename, onNGPSSOLoginSuccess=$onNGPSSOLoginSuccess, onNGPSSOLoginFailure=$onNGPSSOLoginFailure)"
  }

  /**
   * Success branch, whose account is non-null and carries the accountFields fragment.
   */
  data class ResourceLocationType(val account: AuthFailureError) {
    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if(other !is ResourceLocationType) return false

      if(account != other.account) return false

      return true
    }

    override fun hashCode(): Int = account.hashCode()

    override fun toString(): String = "OnNGPSSOLoginSuccess(account=$account)"
  }

  /**
   * Holds the account's __typename and its accountFields fragment data, which is imported under
   * the alias AccountFields.
   */
  data class AuthFailureError(val __typename: String, val accountFields: AccountFields) {
    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if(other !is AuthFailureError) return false

      if(__typename != other.__typename) return false
      if(accountFields != other.accountFields) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + accountFields.hashCode()
      return result
    }

    override fun toString(): String = "Account(__typename=$__typename, accountFields=$accountFields)"
  }

  /**
   * Failure branch: cause is required, while localizedString may be null.
   */
  data class values(
    val cause: prepareForSending,
    val localizedString: ParseError?
  ) {
    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if(other !is values) return false

      // cause is compared by reference with !==, while localizedString uses equals.
      if(cause !== other.cause) return false
      if(localizedString != other.localizedString) return false

      return true
    }

    override fun hashCode(): Int {
      var result = cause.hashCode()
      result = 31 * result + (localizedString?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "OnNGPSSOLoginFailure(cause=$cause, localizedString=$localizedString)"
  }

  /**
   * value is nullable, so a present localizedString can still carry no text.
   */
  data class ParseError(val value: String?) {
    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if(other !is ParseError) return false

      if(value != other.value) return false

      return true
    }

    override fun hashCode(): Int = value?.hashCode() ?: 0

    override fun toString(): String = "LocalizedString(value=$value)"
  }
}
