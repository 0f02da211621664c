/*
 * Holds a fragment result with its __typename and two optional parts, unlocked and locked, each a
 * nested data class. The one-word accessor functions return these fields. equals and hashCode
 * compare and hash field by field, and a null part hashes as 0.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

data class ServerError(
  val __typename: String,
  val unlocked: ParseError?,
  val locked: AuthFailureError?
) : Fragment.Data {
  fun NoConnectionError() = __typename
  fun ParseError() = unlocked
  fun AuthFailureError() = locked
  /**
   * The labels here differ from the class and property names, so log text will not match the
   * Kotlin names.
   */
  override fun toString(): String = "AchievementStatus(__typename=$__typename, onNGPAchievement_Unlocked=$unlocked, onNGPAchievement_Locked=$locked)"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ServerError) return false
    if (__typename != other.__typename) return false
    if (unlocked != other.unlocked) return false
    if (locked != other.locked) return false
    return true
  }

  /**
   * Example: with both parts null the result is 31 * 31 * h, where h is the typename's hash, so
   * equal values still get equal hashes as equals requires.
   */
  override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = 31 * result + (unlocked?.hashCode() ?: 0)
    result = 31 * result + (locked?.hashCode() ?: 0)
    return result
  }

  /**
   * unlockedAt is required while markedReadAt may be null; both are compared with equals, so their
   * runtime types decide equality.
   */
  data class ParseError(
    val unlockedAt: Any,
    val markedReadAt: Any?
  ) {
    fun ParseError() = unlockedAt
    fun NetworkError() = markedReadAt
    override fun toString(): String = "OnNGPAchievement_Unlocked(unlockedAt=$unlockedAt, markedReadAt=$markedReadAt)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ParseError) return false
      if (unlockedAt != other.unlockedAt) return false
      if (markedReadAt != other.markedReadAt) return false
      return true
    }

    override fun hashCode(): Int {
      var result = unlockedAt.hashCode()
      result = 31 * result + (markedReadAt?.hashCode() ?: 0)
      return result
    }
  }

  data class AuthFailureError(
    val isHidden: Boolean
  ) {
    fun JSONException() = isHidden
    override fun toString(): String = "OnNGPAchievement_Locked(isHidden=$isHidden)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AuthFailureError) return false
      if (isHidden != other.isHidden) return false
      return true
    }

    /**
     * true hashes to 1 and false to 0, which matches equals on the single Boolean.
     */
    override fun hashCode(): Int = if (isHidden) 1 else 0
  }
}
