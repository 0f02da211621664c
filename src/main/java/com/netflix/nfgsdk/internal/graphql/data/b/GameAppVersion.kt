/*
 * Declares the PublicIdentity object type; ParseError() returns the same shared instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

public class GameAppVersion {
  public companion object ParseError {
    fun ParseError() = publicIdentity
    public val publicIdentity: ObjectType = ObjectType("PublicIdentity")
  }
}
