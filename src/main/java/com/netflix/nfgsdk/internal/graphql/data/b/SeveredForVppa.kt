/*
 * Builds the Apollo UnionType NGPStat_SubmitStatValueOutcome from the types held by
 * WiredConnection, TimeZone and NetworkConnection, then returns that one instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

class SeveredForVppa {
  companion object NoConnectionError {
    private val type: UnionType = UnionType("NGPStat_SubmitStatValueOutcome",
      WiredConnection.JSONException.NoConnectionError(),
      TimeZone.AuthFailureError.NetworkError(),
      NetworkConnection.AuthFailureError.AuthFailureError())

    fun ParseError(): UnionType = type
  }
}
