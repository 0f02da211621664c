/*
 * Holds the schema's NGPProgress_SizeLimitExceededError object type, declared to implement
 * ErrorOutcomeType.type so it counts as that interface.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class toJSONObject {
   companion object AuthFailureError {
      fun ParseError() = type
      val type: ObjectType = ObjectType(
        name = "NGPProgress_SizeLimitExceededError",
        implements = listOf(ErrorOutcomeType.type)
      )
   }
}
