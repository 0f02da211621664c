/*
 * Declares the UPIHandleUnavailable object type, whose parent interface is obtained from
 * send.JSONException when this companion first initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

public class DiscreteEventTracked {
  public companion object NetworkError {
    fun NetworkError() = upiHandleUnavailable
    public val upiHandleUnavailable: ObjectType = ObjectType("UPIHandleUnavailable", implements = listOf(
        send.JSONException.JSONException()))
  }
}
