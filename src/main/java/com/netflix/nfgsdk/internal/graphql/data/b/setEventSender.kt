/*
 * Holds the schema's NGPAchievement_UnknownAchievementError object type, which the companion's
 * JSONException function returns.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class setEventSender {
   companion object ParseError {
      fun JSONException() = type
      val type: ObjectType = ObjectType(
        name = "NGPAchievement_UnknownAchievementError"
      )
   }
}
