/*
 * Declares the root Mutation object type; ParseError.NoConnectionError() returns that same
 * instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

object getSession {
    object ParseError {
        fun NoConnectionError() = type
    }

    val type: ObjectType = ObjectType(
        name = "Mutation"
    )
}
