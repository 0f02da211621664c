/*
 * Declares the NGPProfile object type; AuthFailureError.AuthFailureError() returns that same
 * instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

object getSchemaVersion {
    object AuthFailureError {
        fun AuthFailureError() = type
    }

    val type: ObjectType = ObjectType(
        name = "NGPProfile"
    )
}
