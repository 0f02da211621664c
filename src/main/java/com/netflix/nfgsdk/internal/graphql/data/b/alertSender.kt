/*
 * Builds NGPAchievement_Status as a union of the unlocked and locked types from addPendingContexts
 * and dumpSession, returned by NoConnectionError().
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

/**
 * Schema type NGPAchievement_Status.
 */
class alertSender {
  companion object ParseError {
    private val type: UnionType = UnionType("NGPAchievement_Status", addPendingContexts.NetworkError.ParseError(), dumpSession.ParseError.JSONException())

    fun NoConnectionError(): UnionType = type
  }
}
