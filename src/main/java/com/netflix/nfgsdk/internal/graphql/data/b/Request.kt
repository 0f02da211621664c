package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.InterfaceType
import com.apollographql.apollo3.api.ObjectType

class Request {
  companion object Type {
    private val type: ObjectType = ObjectType("CustomerSupportInfo")

    fun getType(): ObjectType = type
  }

  /**
   * This holds an InterfaceType rather than an ObjectType, so object types may list it in
   * implements.
   */
  class ResourceLocationType {
    companion object Type {
      private val type: InterfaceType = InterfaceType("AlertDialogAction")

      fun getType(): InterfaceType = type
    }
  }
}
