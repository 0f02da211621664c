/*
 * Keeps one ObjectType in the companion and returns that same instance from each
 * NoConnectionError() call.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
 * Schema type NGPStat_SubmitStatValueSuccess.
 */
class WiredConnection {
  companion object JSONException {
    private val type: ObjectType = ObjectType("NGPStat_SubmitStatValueSuccess")

    fun NoConnectionError(): ObjectType = type
  }
}
