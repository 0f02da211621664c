/*
 * Exposes an Apollo InterfaceType for the GraphQL ErrorOutcome interface, not a concrete object.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.InterfaceType

class ErrorOutcomeType {
   companion object {
      val type: InterfaceType = InterfaceType(
        name = "ErrorOutcome"
      )
   }
}
