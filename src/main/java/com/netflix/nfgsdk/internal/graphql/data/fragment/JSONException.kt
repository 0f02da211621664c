/*
 * Holds six values of one fragment result and gives them value semantics by hand. equals compares
 * all six in turn, hashCode folds them with the factor 31, and toString prints them under the
 * label AchievementDefinition. Each of the six no-argument functions returns one property
 * unchanged.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * The icon URLs and createdAt are typed Any?, so equality and hashing rely on whatever object
 * those values hold at runtime. The three strings are required.
 */
class JSONException(
  val title: String,
  val lockedDescription: String,
  val lockedIconUrl: Any?,
  val unlockedDescription: String,
  val unlockedIconUrl: Any?,
  val createdAt: Any?,
) : Fragment.Data {
  fun JSONException() = title
  fun NoConnectionError() = lockedDescription
  fun NetworkError() = unlockedDescription
  fun ParseError() = lockedIconUrl
  fun AuthFailureError() = unlockedIconUrl
  fun ServerError() = createdAt
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // The class is final, so the is check admits only this exact type.
    if (other !is JSONException) return false
    if (title != other.title) return false
    if (lockedDescription != other.lockedDescription) return false
    if (lockedIconUrl != other.lockedIconUrl) return false
    if (unlockedDescription != other.unlockedDescription) return false
    if (unlockedIconUrl != other.unlockedIconUrl) return false
    if (createdAt != other.createdAt) return false
    return true
  }

  override fun hashCode(): Int {
    // With every Any? value null, the fold reduces to 28629151*title.hashCode() +
    // 923521*lockedDescription.hashCode() + 961*unlockedDescription.hashCode(), wrapping on Int
    // overflow; each null adds 0.
    var result = title.hashCode()
    result = 31 * result + lockedDescription.hashCode()
    result = 31 * result + (lockedIconUrl?.hashCode() ?: 0)
    result = 31 * result + unlockedDescription.hashCode()
    result = 31 * result + (unlockedIconUrl?.hashCode() ?: 0)
    result = 31 * result + (createdAt?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String = "AchievementDefinition(title=$title, lockedDescription=$lockedDescription, lockedIconUrl=$lockedIconUrl, unlockedDescription=$unlockedDescription, unlockedIconUrl=$unlockedIconUrl, createdAt=$createdAt)"
}
