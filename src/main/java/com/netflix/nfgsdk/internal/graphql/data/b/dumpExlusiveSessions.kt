/*
 * Keeps one ObjectType for the locked-achievement error in the companion and returns it from
 * ParseError().
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
 * Schema type NGPAchievement_AchievementLockedError.
 */
class dumpExlusiveSessions {
  companion object ParseError {
    private val type: ObjectType = ObjectType("NGPAchievement_AchievementLockedError")

    fun ParseError(): ObjectType = type
  }
}
