/*
 * Data-class form of a stat-value outcome: __typename plus one nullable holder for each possible
 * type. Its fields line up with the selections in fragment.c.AuthFailureError. Because these are
 * data classes, equals, hashCode, toString and copy are generated from the constructor properties.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

data class valueOf(
    val __typename: String,
    val onNGPStat_StatValueSuccess: NetworkError?,
    val onNGPStat_UnknownStatDefinitionError: ParseError?,
    val onNGPStat_StatValueNotFoundError: NoConnectionError?
) : Fragment.Data {
    fun JSONException() = __typename
    fun NetworkError() = onNGPStat_StatValueSuccess
    fun AuthFailureError() = onNGPStat_UnknownStatDefinitionError
    fun ParseError() = onNGPStat_StatValueNotFoundError
    /**
     * aggregatedStatValue is typed Any, so callers have to cast it to the kind of value they
     * expect.
     */
    data class NetworkError(
        val statDefinitionName: String,
        val aggregatedStatValue: Any
    ) {
        fun NoConnectionError() = statDefinitionName
        fun ParseError() = aggregatedStatValue
    }

    data class ParseError(
        val __typename: String
    ) {
        fun ParseError() = __typename
    }

    data class NoConnectionError(
        val __typename: String
    ) {
        fun NoConnectionError() = __typename
    }
}
