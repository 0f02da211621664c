/*
 * Holds the Image object type, reached only through the image property.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

public class ExtLogger {
  public companion object Types {
    public val image: ObjectType = ObjectType("Image")
  }
}
