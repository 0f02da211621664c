/*
 * Declares the NGPProgress_Slot object type without parent interfaces; NoConnectionError() returns
 * the same instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

public class Exclusive {
  public companion object ParseError {
    fun NoConnectionError() = ngpProgressSlot
    public val ngpProgressSlot: ObjectType = ObjectType("NGPProgress_Slot")
  }
}
