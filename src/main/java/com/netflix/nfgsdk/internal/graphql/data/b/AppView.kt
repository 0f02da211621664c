/*
 * Declares the Apollo union descriptor NGPProgress_DeleteSlotOutcome with four member object
 * types, each fetched from its own holder object. NetworkError.JSONException returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

object AppView {
    val deleteSlotOutcome = UnionType(
        name = "NGPProgress_DeleteSlotOutcome",
        getId.AuthFailureError.ParseError(),
        JsonSerializer.JSONException.NoConnectionError(),
        ErrorDetails.NoConnectionError.NetworkError(),
        MaturityLevel.NoConnectionError.ParseError(),
    )

    object NetworkError {
        fun JSONException() = AppView.deleteSlotOutcome
    }
}
