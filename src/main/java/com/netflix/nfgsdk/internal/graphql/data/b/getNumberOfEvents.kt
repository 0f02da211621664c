/*
 * Declares the RevokePushConsentResponse object type; ParseError.AuthFailureError() returns that
 * same instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

object getNumberOfEvents {
    object ParseError {
        fun AuthFailureError() = type
    }

    val type: ObjectType = ObjectType(
        name = "RevokePushConsentResponse"
    )
}
