/*
 * Keeps one ObjectType, returned from NoConnectionError(), whose name matches the success
 * fragment's type condition in removeIfExclusiveContext.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
 * Schema type NGPAchievement_UnlockSuccess.
 */
class flushPriorityEvent {
  companion object NetworkError {
    private val type: ObjectType = ObjectType("NGPAchievement_UnlockSuccess")

    fun NoConnectionError(): ObjectType = type
  }
}
