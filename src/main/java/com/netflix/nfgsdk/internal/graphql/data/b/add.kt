package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.EnumType

/**
 * Enum TokenScope, the scope of an auto-login token. The tree names none of its values.
 */
enum class add(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");

  fun ParseError() = rawValue

  companion object ParseError {
    val type: EnumType = EnumType("TokenScope")

    fun ParseError(rawValue: String): add = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
