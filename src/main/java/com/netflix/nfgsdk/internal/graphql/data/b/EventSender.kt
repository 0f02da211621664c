/*
 * Declares the DateTime custom scalar; its Kotlin-side type is kotlin.Any, so values reach callers
 * untyped.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.CustomScalarType

public class EventSender {
  public companion object AuthFailureError {
    fun NoConnectionError() = dateTime
    public val dateTime: CustomScalarType = CustomScalarType("DateTime", "kotlin.Any")
  }
}
