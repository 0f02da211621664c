/*
 * Declares the GraphQL interface type UPIHandleError; UPIHandleModerationError in
 * ExceptionOccurred lists it as a parent interface.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.InterfaceType

public class DiscreteEvent {
  public companion object JSONException {
    fun AuthFailureError() = upiHandleError
    public val upiHandleError: InterfaceType = InterfaceType("UPIHandleError")
  }
}
