/*
 * Declares the Apollo object type UPIHandleUnavailableError, which implements two interfaces taken
 * from send and DiscreteEvent. AppHeartbeat reads it through JSONException.NoConnectionError as a
 * member of the UPIHandleAvailabilityOutcome union.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

object DiscreteAction {
    val upiHandleUnavailableError = com.apollographql.apollo3.api.ObjectType(
        name = "UPIHandleUnavailableError",
        implements = listOf(
            send.JSONException.JSONException(),
            DiscreteEvent.JSONException.AuthFailureError()
        )
    )

    object JSONException {
        fun NoConnectionError() = DiscreteAction.upiHandleUnavailableError
    }
}
