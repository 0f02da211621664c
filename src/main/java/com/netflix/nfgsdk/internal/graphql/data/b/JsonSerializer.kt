/*
 * Declares the NGPProgress_SlotNotFoundError object type, implementing the interface from
 * send.JSONException.JSONException(), as the other NGPProgress error types here do.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

public class JsonSerializer {
  public companion object JSONException {
    fun NoConnectionError() = ngpProgressSlotNotFoundError
    public val ngpProgressSlotNotFoundError: ObjectType = ObjectType("NGPProgress_SlotNotFoundError",
        implements = listOf(send.JSONException.JSONException()))
  }
}
