/*
 * Declares the UPIHandleValidationError object type, which implements two interfaces;
 * NetworkError.ParseError() returns that same instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

object getEventMostDerivedType {
    object NetworkError {
        fun ParseError() = type
    }

    val type: ObjectType = ObjectType(
        name = "UPIHandleValidationError",
        implements = listOf(send.JSONException.JSONException(),
                DiscreteEvent.JSONException.AuthFailureError())
    )
}
