/*
 * Holds the schema's NGPAchievement_MarkAsReadSuccess object type, which the companion's
 * NetworkError function returns.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class resetState {
   companion object NetworkError {
      fun NetworkError() = type
      val type: ObjectType = ObjectType(
        name = "NGPAchievement_MarkAsReadSuccess"
      )
   }
}
