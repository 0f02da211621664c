/*
 * Builds the Apollo union descriptor UPIHandleAvailabilityOutcome from three object types, each
 * taken from a sibling object. Holder.availabilityOutcome returns that same shared union.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

object AppHeartbeat {
    val availabilityOutcome = UnionType(
        name = "UPIHandleAvailabilityOutcome",
        Event.NoConnectionError.ParseError(),
        DiscreteEventTracked.NetworkError.NetworkError(),
        DiscreteAction.JSONException.NoConnectionError(),
    )

    object Holder {
        fun availabilityOutcome() = AppHeartbeat.availabilityOutcome
    }
}
