/*
 * Declares the Long scalar, mapped to kotlin.Any rather than kotlin.Long;
 * NoConnectionError.AuthFailureError() returns that same instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.CustomScalarType

class removeIfExclusiveContext {
   companion object NoConnectionError {
      fun AuthFailureError() = type
      val type: CustomScalarType = CustomScalarType(
        name = "Long",
        className = "kotlin.Any"
      )
   }
}
