package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

public class InputKind {
  public companion object Types {
    public val ngpProgressSnapshot: ObjectType = ObjectType("NGPProgress_Snapshot")
  }
}
