/*
 * Keeps one ObjectType, returned from JSONException(); getLoggingSource uses it as the leaderboard
 * member.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
 * Schema type NGPLeaderboard.
 */
class getCurrentTimeInMs {
  companion object JSONException {
    private val type: ObjectType = ObjectType("NGPLeaderboard")

    fun JSONException(): ObjectType = type
  }
}
