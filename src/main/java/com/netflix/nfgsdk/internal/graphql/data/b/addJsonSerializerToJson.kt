/*
 * Builds the NGPProgress_SaveSlotOutcome union once from three member types fetched through other
 * companions, and returns that instance from ParseError().
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

/**
 * Schema type NGPProgress_SaveSlotOutcome.
 */
class addJsonSerializerToJson {
  companion object NetworkError {
    private val type: UnionType = UnionType("NGPProgress_SaveSlotOutcome", ErrorDetails.NoConnectionError.NetworkError(), Data.NoConnectionError.NetworkError(), MaturityLevel.NoConnectionError.ParseError())

    fun ParseError(): UnionType = type
  }
}
