/*
 * Declares the NGPLogoutOutcome union of NGPLogoutSuccess and one error type;
 * AuthFailureError.NoConnectionError() returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.UnionType

object isDebug {
    object AuthFailureError {
        fun NoConnectionError() = type
    }

    /**
     * NGPLogoutSuccess is built inline here rather than taken from its own declaration.
     */
    val type: UnionType = UnionType(
        name = "NGPLogoutOutcome",
        ObjectType("NGPLogoutSuccess"), Platform.ErrorReporter.Type.getType()
    )
}
