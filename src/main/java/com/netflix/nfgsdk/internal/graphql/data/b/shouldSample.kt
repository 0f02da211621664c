/*
 * Holds the schema's NGPAccessDeniedError object type, which the companion's NetworkError function
 * returns.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class shouldSample {
   companion object AuthFailureError {
      fun NetworkError() = type
      val type: ObjectType = ObjectType(
        name = "NGPAccessDeniedError"
      )
   }
}
