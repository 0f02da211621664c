/*
 * Declares the NGPAccess object type, implementing OptimusUser's Outcome interface;
 * NetworkError.NetworkError() returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

object logPriorityEvent {
    object NetworkError {
        fun NetworkError() = type
    }

    val type: ObjectType = ObjectType(
        name = "NGPAccess",
        implements = listOf(OptimusUser.`type`)
    )
}
