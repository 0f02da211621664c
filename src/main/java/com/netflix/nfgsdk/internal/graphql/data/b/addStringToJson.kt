/*
 * Builds the NGPProgress_SlotOutcome union once from two member types, one of them shared with the
 * save-slot union, and returns it from NetworkError().
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

/**
 * Schema type NGPProgress_SlotOutcome.
 */
class addStringToJson {
  companion object JSONException {
    private val type: UnionType = UnionType("NGPProgress_SlotOutcome", Exclusive.ParseError.NoConnectionError(), MaturityLevel.NoConnectionError.ParseError())

    fun NetworkError(): UnionType = type
  }
}
