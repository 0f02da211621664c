package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

class ScreenResolution {
  companion object Type {
    /**
     * The listed members are the concrete types a value of this union may have. TimeZone also
     * belongs to SeveredForVppa's union.
     */
    private val type: UnionType = UnionType("NGPStat_StatValueOutcome",
      Severed.Type.getType(),
      TimeZone.Type.getType(),
      OsVersion.Type.getType())

    fun getType(): UnionType = type
  }
}
