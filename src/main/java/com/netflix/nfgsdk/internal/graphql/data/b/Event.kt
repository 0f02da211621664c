/*
 * Declares the UPIHandleAvailable object type, which lists no parent interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

public class Event {
  public companion object NoConnectionError {
    fun ParseError() = upiHandleAvailable
    public val upiHandleAvailable: ObjectType = ObjectType("UPIHandleAvailable")
  }
}
