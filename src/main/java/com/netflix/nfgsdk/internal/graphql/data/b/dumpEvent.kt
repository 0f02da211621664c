/*
 * Keeps one ObjectType for NGPAchievement in the companion and returns it from
 * NoConnectionError().
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
 * Schema type NGPAchievement.
 */
class dumpEvent {
  companion object ParseError {
    private val type: ObjectType = ObjectType("NGPAchievement")

    fun NoConnectionError(): ObjectType = type
  }
}
