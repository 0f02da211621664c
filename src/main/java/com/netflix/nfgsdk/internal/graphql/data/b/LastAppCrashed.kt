/*
 * Declares the UPISetHandleOutcome union, whose four member object types are gathered from other
 * companions, one of them UPIHandleModerationError.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

public class LastAppCrashed {
  public companion object Types {
    public val upiSetHandleOutcome: UnionType = UnionType("UPISetHandleOutcome",
        Presented.JSONException.JSONException(), ExceptionOccurred.upiHandleModerationError,
        DiscreteAction.JSONException.NoConnectionError(),
        getEventMostDerivedType.NetworkError.ParseError())
  }
}
