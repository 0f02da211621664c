/*
 * Declares the NGPProgress_DeleteSlotSuccess object type; AuthFailureError.ParseError() returns
 * that same instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

object getId {
    object AuthFailureError {
        fun ParseError() = type
    }

    val type: ObjectType = ObjectType(
        name = "NGPProgress_DeleteSlotSuccess"
    )
}
