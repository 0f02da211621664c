package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * Only guid and userId are required; every other field may be null when the server omits it.
 */
data class canSendEvent(
  val guid: kotlin.String,
  val userId: kotlin.String,
  val name: kotlin.String?,
  val isAccountOwner: kotlin.Boolean?,
  val isKids: kotlin.Boolean?,
  val isPinLocked: kotlin.Boolean?,
  val primaryLanguage: kotlin.String?,
  val avatar: Avatar?,
  val publicIdentity: PublicIdentity?,
  val publicIdentityConfiguration: PublicIdentityConfiguration?,
) : Fragment.Data {
  // String form uses the schema fragment name rather than the class name
  override fun toString(): kotlin.String =
    "ProfileFields(guid=$guid, userId=$userId, name=$name, isAccountOwner=$isAccountOwner, " +
      "isKids=$isKids, isPinLocked=$isPinLocked, primaryLanguage=$primaryLanguage, avatar=$avatar, " +
      "publicIdentity=$publicIdentity, publicIdentityConfiguration=$publicIdentityConfiguration)"

  data class Avatar(
    val url: kotlin.String?,
  )

  data class PublicIdentity(
    val handle: Handle?,
  )

  data class Handle(
    val fullHandle: kotlin.String?,
  )

  /**
   * __typename reports the concrete type returned; the on-prefixed fields hold branch-specific
   * data, so read them according to that type.
   */
  data class PublicIdentityConfiguration(
    val __typename: kotlin.String,
    val onUPIConfiguration: OnUPIConfiguration?,
    val onFeatureUnavailable: OnFeatureUnavailable?,
  )

  data class OnUPIConfiguration(
    val handleConfiguration: HandleConfiguration?,
  )

  data class HandleConfiguration(
    val __typename: kotlin.String,
    val onUPIHandleConfiguration: OnUPIHandleConfiguration?,
    val onFeatureConfigurationUnavailable: OnFeatureConfigurationUnavailable?,
  )

  /**
   * Minimum and maximum lengths are optional and never checked against each other; only
   * isHandleRequired is always present.
   */
  data class OnUPIHandleConfiguration(
    val handleMinLength: kotlin.Int?,
    val handleMaxLength: kotlin.Int?,
    val handlePattern: kotlin.String?,
    val isHandleRequired: kotlin.Boolean,
  )

  data class OnFeatureConfigurationUnavailable(
    val reason: kotlin.String?,
  )

  data class OnFeatureUnavailable(
    val reason: kotlin.String?,
  )
}
