/*
 * Keeps the ObjectType CustomerSupportInfo on the outer companion, and the InterfaceType
 * AlertDialogAction in a nested class. Each is created once and returned unchanged by its
 * accessor.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.InterfaceType
import com.apollographql.apollo3.api.ObjectType

class Request {
  companion object AuthFailureError {
    private val type: ObjectType = ObjectType("CustomerSupportInfo")

    fun NoConnectionError(): ObjectType = type
  }

  class ResourceLocationType {
    companion object Type {
      private val type: InterfaceType = InterfaceType("AlertDialogAction")

      fun getType(): InterfaceType = type
    }
  }
}
