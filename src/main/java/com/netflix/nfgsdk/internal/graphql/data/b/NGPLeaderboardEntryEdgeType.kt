/*
 * Exposes an Apollo ObjectType whose schema name keeps the underscore the Kotlin class name drops.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class NGPLeaderboardEntryEdgeType {
   companion object {
      val type: ObjectType = ObjectType(
        name = "NGPLeaderboard_EntryEdge"
      )
   }
}
