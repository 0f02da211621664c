/*
 * Declares the NGPProgress_SlotLimitExceededError object type, built when the companion first
 * loads and implementing the interface from send.JSONException.JSONException().
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

public class LoggingSchema {
  public companion object JSONException {
    fun AuthFailureError() = ngpProgressSlotLimitExceededError
    public val ngpProgressSlotLimitExceededError: ObjectType =
        ObjectType("NGPProgress_SlotLimitExceededError",
        implements = listOf(send.JSONException.JSONException()))
  }
}
