/*
 * Exposes one Apollo ObjectType descriptor for the GraphQL object LoginFailure.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

object LoginFailureType {
    val type: ObjectType = ObjectType(
        name = "LoginFailure"
    )
}
