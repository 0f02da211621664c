/*
 * Keeps one ObjectType and returns it from ParseError(); alertSender uses it as the unlocked
 * member of its union.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
 * Schema type NGPAchievement_Unlocked.
 */
class addPendingContexts {
  companion object NetworkError {
    private val type: ObjectType = ObjectType("NGPAchievement_Unlocked")

    fun ParseError(): ObjectType = type
  }
}
