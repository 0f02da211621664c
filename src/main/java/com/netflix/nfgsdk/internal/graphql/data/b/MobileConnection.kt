/*
 * Declares the NGPSSOLoginSuccess object type without parent interfaces; NoConnectionError()
 * returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

public class MobileConnection {
  public companion object ParseError {
    fun NoConnectionError() = ngpssoLoginSuccess
    public val ngpssoLoginSuccess: ObjectType = ObjectType("NGPSSOLoginSuccess")
  }
}
