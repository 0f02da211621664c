/*
 * Describes the LeaderboardInfo GraphQL query to the Apollo runtime: given one leaderboard name,
 * it asks for that leaderboard's name and total player count. Variable writing, response parsing
 * and the compiled root selection go to external adapters and selection objects. The parsed result
 * nests ParseError, NetworkError and JSONException, and each level is nullable. All classes
 * compare and hash by their fields.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.b.GameTextLocale
import java.io.IOException

/**
 * leaderboardName is the only variable and the only state used by equals, hashCode and toString.
 */
class values(
  val leaderboardName: String
) : Query<values.ParseError> {
  override fun id(): String =
      "4c6ce26a5699e37aefe5c22b299acdbd261378f36f57da6f6b59d0ebbbc4a792"

  /**
   * Unlike the player-centred query, this one uses no fragments, and JSONException mirrors the two
   * fields it selects.
   */
  override fun document(): String =
      "query LeaderboardInfo(${'$'}leaderboardName: ID!) { ngpLeaderboard(leaderboardName: ${'$'}leaderboardName) { __typename ... on NGPLeaderboard { name totalPlayerEntries } } }"

  override fun name(): String = "LeaderboardInfo"

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes leaderboardName through VolleyError.toJson, which receives this query; an IOException
    // reaches the caller.
    com.netflix.nfgsdk.internal.graphql.data.e.VolleyError.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps LeaderboardAdapters.LeaderboardDataAdapter so that it reads the response data
   * object into ParseError.
   */
  override fun adapter(): Adapter<ParseError> =
      com.netflix.nfgsdk.internal.graphql.data.e.LeaderboardAdapters.LeaderboardDataAdapter.obj()

  /**
   * Root selection set. It has to match the fields in document() for the response to map onto
   * ParseError.
   */
  override fun rootField(): CompiledField {
    // The root type is the same GameTextLocale value that the player-centred query uses; only the
    // child selections, taken from valueOf.NoConnectionError(), differ.
    val builder = CompiledField.Builder("data", GameTextLocale.NoConnectionError.JSONException()
        ).selections(com.netflix.nfgsdk.internal.graphql.data.a.valueOf.NoConnectionError())
    return builder.build()
  }

  override fun equals(other: Any?): Boolean {
    if(this === other) return true
    if(other !is values) return false

    if(leaderboardName != other.leaderboardName) return false
    return true
  }

  /**
   * The hash is leaderboardName.hashCode() alone, which agrees with equals, since equals compares
   * only that field.
   */
  override fun hashCode(): Int = leaderboardName.hashCode()

  override fun toString(): String = "LeaderboardInfoQuery(leaderboardName=$leaderboardName)"

  /**
   * ngpLeaderboard is null when the server returns null for that field.
   */
  class ParseError(
    ngpLeaderboard: NetworkError?
  ): Query.Data {
    fun NoConnectionError() = ngpLeaderboard
    val ngpLeaderboard: NetworkError?

    init {
      this.ngpLeaderboard = ngpLeaderboard
    }

    override fun hashCode(): Int = ngpLeaderboard?.hashCode() ?: 0

    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if(other !is ParseError) return false

      if(ngpLeaderboard != other.ngpLeaderboard) return false
      return true
    }

    override fun toString(): String = "Data(ngpLeaderboard=$ngpLeaderboard)"
  }

  /**
   * onNGPLeaderboard is set only when __typename is NGPLeaderboard; for any other type it is null.
   */
  class NetworkError(
    __typename: String,
    onNGPLeaderboard: JSONException?
  ) {
    fun JSONException() = __typename
    fun AuthFailureError() = onNGPLeaderboard
    val __typename: String

    val onNGPLeaderboard: JSONException?

    init {
      this.__typename = __typename
      this.onNGPLeaderboard = onNGPLeaderboard
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (onNGPLeaderboard?.hashCode() ?: 0)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if(other !is NetworkError) return false

      if(__typename != other.__typename) return false
      if(onNGPLeaderboard != other.onNGPLeaderboard) return false
      return true
    }

    override fun toString(): String = "NgpLeaderboard(__typename=$__typename, onNGPLeaderboard=$onNGPLeaderboard)"
  }

  /**
   * Holds the fields of the NGPLeaderboard branch, where totalPlayerEntries may be null.
   */
  class JSONException(
    name: String,
    totalPlayerEntries: Int?
  ) {
    fun NoConnectionError() = name
    fun NetworkError() = totalPlayerEntries
    val name: String

    val totalPlayerEntries: Int?

    init {
      this.name = name
      this.totalPlayerEntries = totalPlayerEntries
    }

    override fun hashCode(): Int {
      var result = name.hashCode()
      // The Int is added directly, with null counted as 0: name "a" (hash 97) with 5 entries gives
      // 97 * 31 + 5 = 3012, and null and 0 hash alike even though equals tells them apart.
      result = 31 * result + (totalPlayerEntries ?: 0)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if(other !is JSONException) return false

      if(name != other.name) return false
      if(totalPlayerEntries != other.totalPlayerEntries) return false
      return true
    }

    override fun toString(): String = "OnNGPLeaderboard(name=$name, totalPlayerEntries=$totalPlayerEntries)"
  }

  companion object
}
