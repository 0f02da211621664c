package com.netflix.nfgsdk.internal.graphql.impl.d

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Query
import com.netflix.mediaclient.a.a.c.b.Priority
import com.netflix.nfgsdk.internal.graphql.a.AuthFailureError

/**
 * The GraphQL client that the network agent hands out: runs each operation on the Apollo client.
 * A failed request throws ApolloException; GraphQL errors come back in the response.
 */
class GraphQlClientImpl(private val apolloClient: ApolloClient) : AuthFailureError {
    override suspend fun <Q : Query.Data> NetworkError(query: Query<Q>, requestTag: String): ApolloResponse<Q> =
        apolloClient.query(query).execute()

    /** refresh asks for the user's tokens with the answer. */
    override suspend fun <M : Mutation.Data> JSONException(
        mutation: Mutation<M>,
        priority: Priority?,
        requestTag: String,
        refresh: Boolean,
    ): ApolloResponse<M> = apolloClient.mutation(mutation)
        .apply { if (refresh) addHttpHeader("X-Netflix-Internal-Request-User-Tokens", "true") }
        .execute()
}
