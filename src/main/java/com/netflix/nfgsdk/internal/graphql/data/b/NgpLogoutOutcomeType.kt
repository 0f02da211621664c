package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

/**
 * A union value is exactly one member: the logout result or the logout error.
 */
object NgpLogoutOutcomeType {
    val type: UnionType = UnionType(
        name = "NGPLogoutOutcome",
        NgpLogoutType.type, NgpLogoutErrorType.type
    )
}
