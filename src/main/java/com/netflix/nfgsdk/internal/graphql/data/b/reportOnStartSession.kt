/*
 * Holds the schema's NGPAchievement_Definition object type, which AuthFailureError returns for
 * selections to use as a field type.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class reportOnStartSession {
   companion object ParseError {
      fun AuthFailureError() = type
      val type: ObjectType = ObjectType(
        name = "NGPAchievement_Definition"
      )
   }
}
