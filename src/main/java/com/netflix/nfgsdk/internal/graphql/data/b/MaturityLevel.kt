/*
 * Declares the NGPProgress_ValidationError object type, whose single parent interface comes from
 * send.JSONException.JSONException().
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

public class MaturityLevel {
  public companion object NoConnectionError {
    fun ParseError() = ngpProgressValidationError
    public val ngpProgressValidationError: ObjectType = ObjectType("NGPProgress_ValidationError",
        implements = listOf(send.JSONException.JSONException()))
  }
}
