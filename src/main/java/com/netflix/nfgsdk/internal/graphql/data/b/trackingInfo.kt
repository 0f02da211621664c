/*
 * Holds the schema's NGPProgress_SnapshotChecksumError object type; it implements
 * ErrorOutcomeType.type, so selections on that interface also cover it.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class trackingInfo {
   companion object NetworkError {
      fun NoConnectionError() = type
      val type: ObjectType = ObjectType(
        name = "NGPProgress_SnapshotChecksumError",
        implements = listOf(ErrorOutcomeType.type)
      )
   }
}
