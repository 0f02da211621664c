package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class NGPAchievementArchivedAchievementErrorType {
   companion object {
      /**
       * The underscore in the name belongs to the schema type name.
       */
      val type: ObjectType = ObjectType(
        name = "NGPAchievement_ArchivedAchievementError"
      )
   }
}
