/*
 * Declares the NGPProgress_Snapshot object type; NoConnectionError() returns the same instance as
 * the property.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

public class InputKind {
  public companion object JSONException {
    fun NoConnectionError() = ngpProgressSnapshot
    public val ngpProgressSnapshot: ObjectType = ObjectType("NGPProgress_Snapshot")
  }
}
