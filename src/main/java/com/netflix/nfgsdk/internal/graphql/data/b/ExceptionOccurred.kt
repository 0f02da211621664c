/*
 * Declares UPIHandleModerationError, an object type implementing two interfaces: the one from
 * send.JSONException and UPIHandleError from DiscreteEvent.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

public class ExceptionOccurred {
  public companion object JSONException {
    fun JSONException() = upiHandleModerationError
    public val upiHandleModerationError: ObjectType = ObjectType("UPIHandleModerationError",
        implements = listOf(send.JSONException.JSONException(), DiscreteEvent.upiHandleError))
  }
}
