/*
 * Lists the known app-version states, each carrying its GraphQL raw string, and maps incoming
 * strings back to constants, with UNKNOWN__ as the fallback.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.EnumType

enum class ServerError(val rawValue: kotlin.String) {
  APP_UPDATED("APP_UPDATED"),
  NEW_INSTALL("NEW_INSTALL"),
  NORMAL("NORMAL"),
  UNKNOWN__("UNKNOWN__")
  ;

  fun JSONException() = rawValue

  companion object NoConnectionError {
    fun AuthFailureError(rawValue: kotlin.String) = fromRawValue(rawValue)
    init {
      EnumType("AppVersionState")
    }

    /**
     * This is an exact, case-sensitive match over all constants. For example, "NORMAL" gives
     * NORMAL, while "normal" or any new server value gives UNKNOWN__.
     */
    fun fromRawValue(rawValue: kotlin.String): ServerError = values().find {
        it.rawValue == rawValue } ?: UNKNOWN__
  }
}
