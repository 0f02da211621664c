/*
 * Builds the NGPCheckAccessOutcome union once from the NGPAccess type and a second member taken
 * from shouldSample, and returns it from NetworkError.ParseError().
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

object `$values` {
    val checkAccessOutcome = UnionType(
        name = "NGPCheckAccessOutcome",
        logPriorityEvent.NetworkError.NetworkError(),
        shouldSample.AuthFailureError.NetworkError(),
    )

    object NetworkError {
        fun ParseError() = `$values`.checkAccessOutcome
    }
}
