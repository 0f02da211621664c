/*
 * Holds one decoded profile selection as an Apollo fragment data object, with nested data classes
 * for the avatar, the public identity handle and the identity configuration. The configuration is
 * a tree: Request carries a __typename and two optional branches, ResourceLocationType wraps a
 * JSONException, and JSONException again splits into handle limits (ServerError) or a reason
 * (AuthFailureError). Each no-argument function returns one property unchanged, so values can be
 * read either way.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * Only guid and userId are required; every other property may be null, including whole nested
 * objects, so readers must handle absent sections.
 */
data class canSendEvent(
  val guid: kotlin.String,
  val userId: kotlin.String,
  val name: kotlin.String?,
  val isAccountOwner: kotlin.Boolean?,
  val isKids: kotlin.Boolean?,
  val isPinLocked: kotlin.Boolean?,
  val primaryLanguage: kotlin.String?,
  val avatar: ParseError?,
  val publicIdentity: valueOf?,
  val publicIdentityConfiguration: Request?,
) : Fragment.Data {
  fun NetworkError() = guid
  fun JSONException() = userId
  fun ParseError() = name
  fun NoConnectionError() = isAccountOwner
  fun AuthFailureError() = isKids
  fun valueOf() = isPinLocked
  fun `Request$ResourceLocationType`() = primaryLanguage
  fun values() = avatar
  fun ServerError() = publicIdentity
  fun Request() = publicIdentityConfiguration
  // String form uses the schema fragment name rather than the class name
  override fun toString(): kotlin.String =
    "ProfileFields(guid=$guid, userId=$userId, name=$name, isAccountOwner=$isAccountOwner, " +
      "isKids=$isKids, isPinLocked=$isPinLocked, primaryLanguage=$primaryLanguage, avatar=$avatar, " +
      "publicIdentity=$publicIdentity, publicIdentityConfiguration=$publicIdentityConfiguration)"

  data class ParseError(
    val url: kotlin.String?,
  ) {
    fun NetworkError() = url
  }

  data class valueOf(
    val handle: NoConnectionError?,
  ) {
    fun AuthFailureError() = handle
  }

  data class NoConnectionError(
    val fullHandle: kotlin.String?,
  ) {
    fun NoConnectionError() = fullHandle
  }

  /**
   * __typename is non-null while both branch properties are nullable, so a reader finds which
   * branch was filled by checking for null.
   */
  data class Request(
    val __typename: kotlin.String,
    val onUPIConfiguration: ResourceLocationType?,
    val onFeatureUnavailable: NetworkError?,
  ) {
    fun NoConnectionError() = __typename
    fun NetworkError() = onUPIConfiguration
    fun JSONException() = onFeatureUnavailable
  }

  data class ResourceLocationType(
    val handleConfiguration: JSONException?,
  ) {
    fun ParseError() = handleConfiguration
  }

  data class JSONException(
    val __typename: kotlin.String,
    val onUPIHandleConfiguration: ServerError?,
    val onFeatureConfigurationUnavailable: AuthFailureError?,
  ) {
    fun JSONException() = __typename
    fun ParseError() = onUPIHandleConfiguration
    fun NoConnectionError() = onFeatureConfigurationUnavailable
  }

  /**
   * isHandleRequired is always present, but each length bound and the pattern can be null
   * independently.
   */
  data class ServerError(
    val handleMinLength: kotlin.Int?,
    val handleMaxLength: kotlin.Int?,
    val handlePattern: kotlin.String?,
    val isHandleRequired: kotlin.Boolean,
  ) {
    fun NoConnectionError() = handleMinLength
    fun JSONException() = handleMaxLength
    fun NetworkError() = handlePattern
    fun ParseError() = isHandleRequired
  }

  data class AuthFailureError(
    val reason: kotlin.String?,
  ) {
    fun JSONException() = reason
  }

  data class NetworkError(
    val reason: kotlin.String?,
  ) {
    fun JSONException() = reason
  }
}
