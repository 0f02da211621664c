/*
 * Holds a single Apollo ObjectType for UPIConfiguration and returns it from the companion
 * accessor.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class RemovedContext {
  companion object NoConnectionError {
    private val type: ObjectType = ObjectType("UPIConfiguration")

    fun JSONException(): ObjectType = type
  }
}
