/*
 * Holds the schema's NGPAchievement_ArchivedAchievementError object type, which the companion's
 * JSONException function returns.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class startSession {
   companion object NoConnectionError {
      fun JSONException() = type
      val type: ObjectType = ObjectType(
        name = "NGPAchievement_ArchivedAchievementError"
      )
   }
}
