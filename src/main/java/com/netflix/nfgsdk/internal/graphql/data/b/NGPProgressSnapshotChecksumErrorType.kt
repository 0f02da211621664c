package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class NGPProgressSnapshotChecksumErrorType {
   companion object {
      /**
       * Listing ErrorOutcomeType here lets selections made on ErrorOutcome apply to this type.
       */
      val type: ObjectType = ObjectType(
        name = "NGPProgress_SnapshotChecksumError",
        implementedTypes = listOf(ErrorOutcomeType.type)
      )
   }
}
