package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

/**
 * A union value is exactly one member: the limits themselves or a limits error.
 */
object NgpLimitsResultType {
    val type: UnionType = UnionType(
        name = "NGPLimitsResult",
        NgpLimitsType.type, NgpLimitsErrorType.type
    )
}
