package com.netflix.mediaclient.service.d

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.a.a.c.b.JSONException as Priority
import com.netflix.mediaclient.android.app.JSONException as CommonStatus
import com.netflix.mediaclient.service.JSONException
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.a.AuthFailureError

/**
 * The network agent: it hands out the GraphQL client that every request goes through. No
 * transport to the game server is built yet, so each request fails with a network error, which
 * the callers turn into a status.
 */
class NoConnectionError(clientContext: PlatformClientContext) : JSONException(clientContext, emptyList()) {
    private val client = object : AuthFailureError {
        override suspend fun <Q : Query.Data> NetworkError(query: Query<Q>, requestTag: String): ApolloResponse<Q> =
            throw ApolloNetworkException("No transport to the game server for ${query.name()}")

        override suspend fun <M : Mutation.Data> JSONException(mutation: Mutation<M>, priority: Priority?, requestTag: String, refresh: Boolean): ApolloResponse<M> =
            throw ApolloNetworkException("No transport to the game server for ${mutation.name()}")
    }

    override fun AuthFailureError(): String = NAME

    override fun TimeoutError() {
        ParseError(CommonStatus.OK)
    }

    override fun ParseError(): AuthFailureError = client

    companion object {
        const val NAME = "network"
    }
}
