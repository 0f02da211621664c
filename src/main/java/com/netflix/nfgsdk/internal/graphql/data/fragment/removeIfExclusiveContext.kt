/*
 * Holds the response data for a stat submission outcome: __typename plus one nullable holder for
 * each of three possible types. Equality, hashing and toString are written out by hand over every
 * field, in the way a data class would generate them. Each nested class does the same for its own
 * fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

class removeIfExclusiveContext(
  val __typename: String,
  val submitStatValueSuccess: SubmitStatValueSuccess?,
  val unknownStatDefinitionError: UnknownStatDefinitionError?,
  val archivedStatDefinitionError: ArchivedStatDefinitionError?,
) : Fragment.Data {
  fun NetworkError() = submitStatValueSuccess
  /**
   * Compares __typename first and then each holder with ==, so two outcomes are equal only if
   * every field matches, nulls included.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is removeIfExclusiveContext) return false
    if (__typename != other.__typename) return false
    if (submitStatValueSuccess != other.submitStatValueSuccess) return false
    if (unknownStatDefinitionError != other.unknownStatDefinitionError) return false
    if (archivedStatDefinitionError != other.archivedStatDefinitionError) return false
    return true
  }

  /**
   * Uses the usual fold with a multiplier of 31, counting 0 for a null holder. For example, with
   * all three holders null the result is 31*31*31*h, that is 29791*h with Int wrap-around, where h
   * is __typename.hashCode().
   */
  override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = 31 * result + (submitStatValueSuccess?.hashCode() ?: 0)
    result = 31 * result + (unknownStatDefinitionError?.hashCode() ?: 0)
    result = 31 * result + (archivedStatDefinitionError?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
      "StatOutcome(__typename=$__typename, onNGPStat_SubmitStatValueSuccess=$submitStatValueSuccess, " +
          "onNGPStat_UnknownStatDefinitionError=$unknownStatDefinitionError, " +
          "onNGPStat_ArchivedStatDefinitionError=$archivedStatDefinitionError)"

  /**
   * statValue and aggregatedStatValue are typed Any, so equality and hashing defer to whatever
   * objects were stored in them.
   */
  class SubmitStatValueSuccess(
    val statDefinitionName: String,
    val statValue: Any,
    val aggregatedStatValue: Any,
  ) {
    fun AuthFailureError() = statDefinitionName
    fun ParseError() = aggregatedStatValue
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SubmitStatValueSuccess) return false
      if (statDefinitionName != other.statDefinitionName) return false
      if (statValue != other.statValue) return false
      if (aggregatedStatValue != other.aggregatedStatValue) return false
      return true
    }

    override fun hashCode(): Int {
      var result = statDefinitionName.hashCode()
      result = 31 * result + statValue.hashCode()
      result = 31 * result + aggregatedStatValue.hashCode()
      return result
    }

    override fun toString(): String =
        "OnNGPStat_SubmitStatValueSuccess(statDefinitionName=$statDefinitionName, statValue=$statValue, aggregatedStatValue=$aggregatedStatValue)"
  }

  /**
   * Holds only __typename, so two instances are equal exactly when their __typename strings are.
   */
  class UnknownStatDefinitionError(
    val __typename: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is UnknownStatDefinitionError) return false
      if (__typename != other.__typename) return false
      return true
    }

    override fun hashCode(): Int = __typename.hashCode()

    override fun toString(): String = "OnNGPStat_UnknownStatDefinitionError(__typename=$__typename)"
  }

  /**
   * Has the same shape as UnknownStatDefinitionError, so its hashCode is just the hash of the
   * __typename string.
   */
  class ArchivedStatDefinitionError(
    val __typename: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ArchivedStatDefinitionError) return false
      if (__typename != other.__typename) return false
      return true
    }

    override fun hashCode(): Int = __typename.hashCode()

    override fun toString(): String =
        "OnNGPStat_ArchivedStatDefinitionError(__typename=$__typename)"
  }
}
