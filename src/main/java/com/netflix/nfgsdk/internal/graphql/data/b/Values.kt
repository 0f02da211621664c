package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

object Values {
    val checkAccessOutcome = UnionType(
        name = "NGPCheckAccessOutcome",
        logPriorityEvent.NetworkError.NetworkError(),
        shouldSample.AuthFailureError.NetworkError(),
    )

    object Holder {
        fun checkAccessOutcome() = Values.checkAccessOutcome
    }
}
