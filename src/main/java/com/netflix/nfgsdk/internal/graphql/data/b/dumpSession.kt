/*
 * Keeps one ObjectType and returns it from JSONException(); alertSender uses it as the locked
 * member.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
 * Schema type NGPAchievement_Locked.
 */
class dumpSession {
  companion object ParseError {
    private val type: ObjectType = ObjectType("NGPAchievement_Locked")

    fun JSONException(): ObjectType = type
  }
}
