/*
 * Declares the NGPLocalizedString object type, implementing both LocalizedString and Outcome;
 * ParseError.NetworkError() returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

object reInit {
    object ParseError {
        fun NetworkError() = type
    }

    val type: ObjectType = ObjectType(
        name = "NGPLocalizedString",
        implements = listOf(init.`type`,
                OptimusUser.`type`)
    )
}
