package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class NGPAchievementDefinitionType {
   companion object {
      /**
       * The underscore in the name is part of the schema type name, so keep it as written.
       */
      val type: ObjectType = ObjectType(
        name = "NGPAchievement_Definition"
      )
   }
}
