/*
 * Holds the response data for one leaderboard entry: its position, rank, stat value and player,
 * where the player wraps a publicUser value of type addContext. The accessor functions return the
 * fields unchanged. Equality, hashing and toString are written out by hand over all fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

class send(
  val position: Int,
  val rank: Int,
  val statValue: Any,
  val player: Player,
) : Fragment.Data {
  fun JSONException() = position
  fun NetworkError() = rank
  fun AuthFailureError() = statValue
  fun NoConnectionError() = player
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is send) return false
    if (position != other.position) return false
    if (rank != other.rank) return false
    if (statValue != other.statValue) return false
    if (player != other.player) return false
    return true
  }

  /**
   * Folds the four fields with a multiplier of 31. For example, position 1 and rank 1 give 31*1+1
   * = 32 before statValue and player are mixed in.
   */
  override fun hashCode(): Int {
    var result = position.hashCode()
    result = 31 * result + rank.hashCode()
    result = 31 * result + statValue.hashCode()
    result = 31 * result + player.hashCode()
    return result
  }

  override fun toString(): String =
      "LeaderboardEntry(position=$position, rank=$rank, statValue=$statValue, player=$player)"

  /**
   * Player equality depends on the equals of publicUser.
   */
  class Player(
    val __typename: String,
    val publicUser: addContext,
  ) {
    fun ParseError() = publicUser
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Player) return false
      if (__typename != other.__typename) return false
      if (publicUser != other.publicUser) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + publicUser.hashCode()
      return result
    }

    override fun toString(): String = "Player(__typename=$__typename, publicUser=$publicUser)"
  }
}
