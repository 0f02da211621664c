package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

class SeveredForVppa {
  companion object Type {
    /**
     * Shares TimeZone with ScreenResolution's union. The other two members belong only to this
     * union.
     */
    private val type: UnionType = UnionType("NGPStat_SubmitStatValueOutcome",
      WiredConnection.Type.getType(),
      TimeZone.Type.getType(),
      NetworkConnection.Type.getType())

    fun getType(): UnionType = type
  }
}
