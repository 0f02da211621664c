/*
 * Exposes one Apollo ObjectType descriptor for the GraphQL object LoginSuccess.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

object LoginSuccessType {
    val type: ObjectType = ObjectType(
        name = "LoginSuccess"
    )
}
