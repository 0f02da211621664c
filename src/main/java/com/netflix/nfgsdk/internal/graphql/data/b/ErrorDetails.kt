/*
 * Declares the NGPProgress_SlotConflictError object type, implementing the interface returned by
 * send.JSONException.JSONException(); NetworkError() returns the same instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

public class ErrorDetails {
  public companion object NoConnectionError {
    fun NetworkError() = ngpProgressSlotConflictError
    public val ngpProgressSlotConflictError: ObjectType = ObjectType("NGPProgress_SlotConflictError",
        implements = listOf(send.JSONException.JSONException()))
  }
}
