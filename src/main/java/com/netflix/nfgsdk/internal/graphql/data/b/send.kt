package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.InterfaceType

/**
 * The error interface that the progress, handle and public-user errors implement: the schema's
 * ErrorOutcome interface.
 */
class send {
  companion object JSONException {
    fun JSONException(): InterfaceType = ErrorOutcomeType.type
  }
}
