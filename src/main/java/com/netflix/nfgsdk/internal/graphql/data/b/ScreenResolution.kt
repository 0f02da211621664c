/*
 * Builds the Apollo UnionType NGPStat_StatValueOutcome from the object types held by Severed,
 * TimeZone and OsVersion.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

class ScreenResolution {
  companion object ParseError {
    /**
     * Reading those three accessors here makes their companions initialize before this union
     * exists.
     */
    private val type: UnionType = UnionType("NGPStat_StatValueOutcome",
      Severed.NoConnectionError.NetworkError(),
      TimeZone.AuthFailureError.NetworkError(),
      OsVersion.AuthFailureError.NoConnectionError())

    fun JSONException(): UnionType = type
  }
}
