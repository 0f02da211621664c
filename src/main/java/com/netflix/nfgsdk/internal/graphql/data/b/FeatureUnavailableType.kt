/*
 * Holds one shared Apollo ObjectType naming the GraphQL FeatureUnavailable schema object.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class FeatureUnavailableType {
   companion object {
      val type: ObjectType = ObjectType(
        name = "FeatureUnavailable"
      )
   }
}
