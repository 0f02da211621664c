/*
 * Holds an owner id with its list of profiles, where each Profile pairs a __typename with
 * canSendEvent fragment data. Both classes hand-write equals, hashCode and toString over all their
 * properties, and the outer toString uses the label AccountFields.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * profiles is compared with List equality, which is order-sensitive, so the same profiles in a
 * different order do not match.
 */
class NetworkError(
  val ownerGuid: String,
  val profiles: List<Profile>,
) : Fragment.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NetworkError) return false
    if (ownerGuid != other.ownerGuid) return false
    if (profiles != other.profiles) return false
    return true
  }

  override fun hashCode(): Int {
    var result = ownerGuid.hashCode()
    // List hashCode combines each Profile.hashCode in order, which matches the order-sensitive
    // equals; an empty profiles list contributes 1.
    result = 31 * result + profiles.hashCode()
    return result
  }

  override fun toString(): String = "AccountFields(ownerGuid=$ownerGuid, profiles=$profiles)"

  /**
   * Equality delegates to ProfileFields.equals alongside __typename.
   */
  class Profile(
    val __typename: String,
    val profileFields: canSendEvent,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Profile) return false
      if (__typename != other.__typename) return false
      if (profileFields != other.profileFields) return false
      return true
    }

    override fun hashCode(): Int {
      // Uses the same fields as equals, so two equal profiles always hash alike; changing one of
      // these methods needs the same change in the other.
      var result = __typename.hashCode()
      result = 31 * result + profileFields.hashCode()
      return result
    }

    override fun toString(): String = "Profile(__typename=$__typename, profileFields=$profileFields)"
  }
}
