package com.netflix.nfgsdk.internal.graphql.a

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Query
import com.netflix.mediaclient.a.a.c.b.Priority

/**
 * Provides client methods for executing graphql operations.
 *
 */
interface AuthFailureError {
    /**
     * Executes a query operation and returns a typed response.
     *
     * @param Q graphql query data model type
     * @param query request object
     * @param requestTag tag for this request
     * @return typed response to the query
     */
    suspend fun <Q : Query.Data> NetworkError(
        query: Query<Q>,
        requestTag: String = ""
    ): ApolloResponse<Q>

    /** A query with no tag. */
    suspend fun <Q : Query.Data> ParseError(query: Query<Q>): ApolloResponse<Q> = NetworkError(query)

    /**
     * Executes a mutation operation and returns a typed response.
     *
     * @param M graphql mutation data model type
     * @param mutation mutation request object
     * @param priority message priority (default is `NORMAL`; null is taken as `NORMAL`)
     * @param requestTag tag for this request
     * @param refresh refresh flag (default is `false`)
     * @return typed response to the mutation
     */
    suspend fun <M : Mutation.Data> JSONException(
        mutation: Mutation<M>,
        priority: Priority? = Priority.NORMAL,
        requestTag: String = "",
        refresh: Boolean = false
    ): ApolloResponse<M>

    /** The mutation with every default, as the Java-style callers reach it. */
    object AuthFailureError_2 {
        suspend fun <M : Mutation.Data> JSONException(client: AuthFailureError, mutation: Mutation<M>): ApolloResponse<M> =
            client.JSONException(mutation)
    }
}
