package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.EnumType

/**
 * Enum of SSOTokenNotRenewed.reason. The tree names none of its values.
 */
enum class CompactConsolidatedLoggingEnvelope(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");

  fun ParseError() = rawValue

  companion object ParseError {
    val type: EnumType = EnumType("SSOTokenNotRenewedReason")

    fun ParseError(rawValue: String): CompactConsolidatedLoggingEnvelope = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
