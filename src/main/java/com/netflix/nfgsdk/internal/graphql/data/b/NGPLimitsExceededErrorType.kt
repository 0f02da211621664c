package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.EnumType

enum class NGPLimitsExceededErrorType(val rawValue: String) {
   ONLINE_SLOTS_EXCEEDED("ONLINE_SLOTS_EXCEEDED"),
   TOKENS_EXCEEDED("TOKENS_EXCEEDED"),
   NO_SLOTS_AVAILABLE("NO_SLOTS_AVAILABLE"),
   UNKNOWN__("UNKNOWN__");

   companion object {
      val type: EnumType = EnumType(
        name = "NGPLimitsExceededErrorType"
      )

      /**
       * Unrecognised or newly added server values fall back to UNKNOWN__ rather than throwing.
       * Matching is exact and case-sensitive.
       */
      fun fromRawValue(rawValue: String): NGPLimitsExceededErrorType = values().firstOrNull { it.rawValue ==
          rawValue } ?: UNKNOWN__
   }
}
