/*
 * Builds the LoginOutcome union once from LoginSuccessType and LoginFailureType, and returns that
 * instance from ParseError().
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

/**
 * Schema type LoginOutcome.
 */
class addContext {
  companion object NoConnectionError {
    private val type: UnionType = UnionType("LoginOutcome", LoginSuccessType.type, LoginFailureType.type)

    fun ParseError(): UnionType = type
  }
}
