/*
 * Declares the GraphQL Int scalar, mapped to kotlin.Int; NoConnectionError.NoConnectionError()
 * returns that same instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.CustomScalarType

object reinitForVppa {
    object NoConnectionError {
        fun NoConnectionError() = type
    }

    val type: CustomScalarType = CustomScalarType(
        name = "Int",
        className = "kotlin.Int",
    )
}
