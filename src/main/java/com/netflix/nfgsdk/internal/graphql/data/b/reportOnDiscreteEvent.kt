/*
 * Declares the NGPAccessToken object type in a companion; AuthFailureError.JSONException() returns
 * that same instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class reportOnDiscreteEvent {
   companion object AuthFailureError {
      fun JSONException() = type
      val type: ObjectType = ObjectType(
        name = "NGPAccessToken"
      )
   }
}
