/*
 * Mirrors the schema's NGPLimitsExceededErrorType enum. A raw server string becomes its constant,
 * and any string not listed becomes UNKNOWN__.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.EnumType

enum class resetSequence(val rawValue: String) {
   ONLINE_SLOTS_EXCEEDED("ONLINE_SLOTS_EXCEEDED"),
   TOKENS_EXCEEDED("TOKENS_EXCEEDED"),
   NO_SLOTS_AVAILABLE("NO_SLOTS_AVAILABLE"),
   UNKNOWN__("UNKNOWN__");

   fun NoConnectionError() = rawValue

   companion object NetworkError {
      fun AuthFailureError() = type
      fun ParseError(rawValue: String) = fromRawValue(rawValue)
      val type: EnumType = EnumType(
        name = "NGPLimitsExceededErrorType"
      )

      /**
       * Matching is exact and case-sensitive, so "tokens_exceeded" gives UNKNOWN__.
       */
      fun fromRawValue(rawValue: String): resetSequence = values().firstOrNull { it.rawValue ==
          rawValue } ?: UNKNOWN__
   }
}
