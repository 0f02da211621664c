/*
 * Models the LeaderboardCurrentPlayerEntry GraphQL query, which takes a required leaderboardName
 * ID. The e.ServerError adapter writes the variable, and e.Request.ParseError reads the reply. The
 * reply nests from AuthFailureError (the data root) to NetworkError (ngpLeaderboard), then to
 * JSONException (the NGPLeaderboard inline fragment), then to ParseError (currentPlayerEntry),
 * which holds a leaderboardEntry fragment of type send. Each level past the root may be null, so
 * callers must unwrap step by step. Equality and hashing of the query use only leaderboardName.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.b.GameTextLocale
import com.netflix.nfgsdk.internal.graphql.data.fragment.send

class NetworkError(
  val leaderboardName: String
) : Query<NetworkError.AuthFailureError> {
  /**
   * obj() wraps the generated adapter so that it reads the enclosing JSON object into
   * AuthFailureError.
   */
  override fun adapter(): Adapter<AuthFailureError> = com.netflix.nfgsdk.internal.graphql.data.e.Request.ParseError.obj()

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun rootField(): CompiledField {
    val _root = CompiledField.Builder(name = "data",
        type = GameTextLocale.NoConnectionError.JSONException()).selections(com.netflix.nfgsdk.internal.graphql.data.a.NoConnectionError.NetworkError()).build()
    return _root
  }

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes leaderboardName as the $leaderboardName variable; the document types it as ID!, so it
    // cannot be omitted.
    com.netflix.nfgsdk.internal.graphql.data.e.ServerError.toJson(writer, customScalarAdapters, this)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false
    // The outer class is named in full because, inside this body, the bare name NetworkError
    // resolves to the nested class of the same name.
    return leaderboardName == (other as com.netflix.nfgsdk.internal.graphql.data.NetworkError).leaderboardName
  }

  override fun hashCode(): Int = leaderboardName.hashCode()

  override fun toString(): String = "LeaderboardCurrentPlayerEntryQuery(leaderboardName=$leaderboardName)"

  /**
   * Holds the current player entry; __typename is kept so the leaderboardEntry fragment can be
   * matched against the concrete type.
   */
  class ParseError(
    val __typename: String,
    val leaderboardEntry: send?
  ) {
    fun NoConnectionError() = __typename
    /**
     * Null when the leaderboardEntry fragment data is absent for this object.
     */
    fun NetworkError() = leaderboardEntry
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false
      return __typename == (other as ParseError).__typename &&
          leaderboardEntry == (other.leaderboardEntry)
    }

    override fun hashCode(): Int {
      var __result = __typename.hashCode()
      // A null entry adds 0, so with a type name hash of h the result is 31 * h.
      __result = 31 * __result + (leaderboardEntry?.hashCode() ?: 0)
      return __result
    }

    override fun toString(): String = "CurrentPlayerEntry(__typename=$__typename, leaderboardEntry=$leaderboardEntry)"
  }

  class AuthFailureError(
    val ngpLeaderboard: NetworkError?
  ) : Query.Data {
    fun JSONException() = ngpLeaderboard
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false
      return ngpLeaderboard == (other as AuthFailureError).ngpLeaderboard
    }

    override fun hashCode(): Int = ngpLeaderboard?.hashCode() ?: 0

    override fun toString(): String = "Data(ngpLeaderboard=$ngpLeaderboard)"
  }

  /**
   * __typename tells the reader whether the object is an NGPLeaderboard; onNGPLeaderboard is
   * filled only in that case and is null for any other type.
   */
  class NetworkError(
    val __typename: String,
    val onNGPLeaderboard: JSONException?
  ) {
    fun ParseError() = __typename
    fun NetworkError() = onNGPLeaderboard
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false
      return __typename == (other as NetworkError).__typename &&
          onNGPLeaderboard == (other.onNGPLeaderboard)
    }

    override fun hashCode(): Int {
      var __result = __typename.hashCode()
      __result = 31 * __result + (onNGPLeaderboard?.hashCode() ?: 0)
      return __result
    }

    override fun toString(): String = "NgpLeaderboard(__typename=$__typename, onNGPLeaderboard=$onNGPLeaderboard)"
  }

  /**
   * Fields selected inside the NGPLeaderboard inline fragment; currentPlayerEntry may be null even
   * when the name is present.
   */
  class JSONException(
    val name: String,
    val currentPlayerEntry: ParseError?
  ) {
    fun AuthFailureError() = name
    fun NoConnectionError() = currentPlayerEntry
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false
      return name == (other as JSONException).name &&
          currentPlayerEntry == (other.currentPlayerEntry)
    }

    override fun hashCode(): Int {
      var __result = name.hashCode()
      // Same scheme as the other holders: name hash times 31 plus the entry hash, or plus 0 when
      // the entry is null.
      __result = 31 * __result + (currentPlayerEntry?.hashCode() ?: 0)
      return __result
    }

    override fun toString(): String = "OnNGPLeaderboard(name=$name, currentPlayerEntry=$currentPlayerEntry)"
  }

  companion object {
    const val OPERATION_ID: String = "492ded3b0a721d76dac886d48d6783959a68bb35d44fc26111f092d8cae65a4c"

    /**
     * Both fragment definitions follow the query because leaderboardEntry spreads publicUser, and
     * GraphQL requires every fragment a document uses to be defined in that same document.
     */
    const val OPERATION_DOCUMENT: String =
        "query LeaderboardCurrentPlayerEntry(\$leaderboardName: ID!) { ngpLeaderboard(leaderboardName: \$leaderboardName) { __typename ... on NGPLeaderboard { name currentPlayerEntry { __typename ...leaderboardEntry } } } }  fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }  fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValue player { __typename ...publicUser } }"

    const val OPERATION_NAME: String = "LeaderboardCurrentPlayerEntry"
  }
}
