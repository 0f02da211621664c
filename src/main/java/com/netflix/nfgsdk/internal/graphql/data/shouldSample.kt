/*
 * Describes the SubmitStatsBatch GraphQL mutation, which sends a list of stat values in one
 * request and gets back an outcome entry for each one. NetflixAppPlatformImpl writes the
 * statsArray property as the $statsArray variable. Platform.ParseErrorAdapter reads the reply into
 * ParseError, which holds a list of NetworkError items. Each item's statOutcome is filled from the
 * statOutcome fragment and is typed as removeIfExclusiveContext.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.a.logPriorityEvent
import com.netflix.nfgsdk.internal.graphql.data.b.TestAllocations
import com.netflix.nfgsdk.internal.graphql.data.b.getSession
import com.netflix.nfgsdk.internal.graphql.data.e.NetflixAppPlatform.NetflixAppPlatformImpl
import com.netflix.nfgsdk.internal.graphql.data.e.Platform
import com.netflix.nfgsdk.internal.graphql.data.fragment.removeIfExclusiveContext

data class shouldSample(
    val statsArray: List<TestAllocations>,
) : Mutation<shouldSample.ParseError> {
    companion object AuthFailureError

    /**
     * Response data. JSONException() returns the same list as the ngpStat_submitStatValues
     * property.
     */
    data class ParseError(
        val ngpStat_submitStatValues: List<NetworkError>,
    ) : Mutation.Data {
        fun JSONException() = ngpStat_submitStatValues
        override fun toString(): String {
            return "Data(ngpStat_submitStatValues=$ngpStat_submitStatValues)"
        }
    }

    /**
     * One element of the result list. __typename names the concrete outcome type. statOutcome
     * carries the fragment's fields: statDefinitionName, statValue and aggregatedStatValue on
     * success, or only __typename for the unknown and archived definition errors.
     */
    data class NetworkError(
        val __typename: String,
        val statOutcome: removeIfExclusiveContext,
    ) {
        fun JSONException() = __typename
        fun NoConnectionError() = statOutcome
        override fun toString(): String {
            return "NgpStat_submitStatValue(__typename=$__typename, statOutcome=$statOutcome)"
        }
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // Passes this instance to NetflixAppPlatformImpl, and its statsArray supplies the
        // $statsArray variable declared in document().
        NetflixAppPlatformImpl.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<ParseError> {
        return Platform.ParseErrorAdapter.obj()
    }

    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", getSession.ParseError.NoConnectionError())
            .selections(logPriorityEvent.NoConnectionError())
            .build()
    }

    /**
     * The field and fragment names here must agree with rootField's selections and the adapter,
     * because the response is read by these names.
     */
    override fun document(): String = "mutation SubmitStatsBatch(\$statsArray: [NGPStat_SubmitStatValueInput!]!) { ngpStat_submitStatValues(data: \$statsArray) { __typename ...statOutcome } }  fragment statOutcome on NGPStat_SubmitStatValueOutcome { __typename ... on NGPStat_SubmitStatValueSuccess { statDefinitionName statValue aggregatedStatValue } ... on NGPStat_UnknownStatDefinitionError { __typename } ... on NGPStat_ArchivedStatDefinitionError { __typename } }"
    override fun id(): String = "93116d81a5c02680b1549c01a7221144c0f03d9df7a07ee01301b271b8dbb3ae"
    override fun name(): String = "SubmitStatsBatch"

    override fun toString(): String {
        return "SubmitStatsBatchMutation(statsArray=$statsArray)"
    }
}
