/*
 * Holds the schema's ConsumerCountry object type, declared to implement the interface type that
 * UiLocale.ParseError.NoConnectionError() returns.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class valueOf {
   companion object AuthFailureError {
      fun NetworkError() = type
      val type: ObjectType = ObjectType(
        name = "ConsumerCountry",
        implements = listOf(UiLocale.ParseError.NoConnectionError())
      )
   }
}
