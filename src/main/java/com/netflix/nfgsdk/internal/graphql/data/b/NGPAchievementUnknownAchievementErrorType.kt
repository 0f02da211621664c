package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class NGPAchievementUnknownAchievementErrorType {
   companion object {
      /**
       * The underscored name must match the schema type exactly.
       */
      val type: ObjectType = ObjectType(
        name = "NGPAchievement_UnknownAchievementError"
      )
   }
}
