/*
 * Builds one ApolloClient from the supplied config. The client runs requests on the config's
 * dispatcher, or on Dispatchers.IO when the config returns none. The config's URL feeds Apollo's
 * default request composer, and the config's engine sends the HTTP calls.
 */
package com.netflix.nfgsdk.internal.graphql.impl.d

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.http.DefaultHttpRequestComposer
import com.apollographql.apollo3.api.http.HttpMethod
import com.apollographql.apollo3.network.http.HttpNetworkTransport
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTag
import com.netflix.nfgsdk.internal.graphql.a.e.JSONException
import kotlinx.coroutines.Dispatchers

class ApolloClientHolder(private val config: JSONException) {
    private val dispatcher = config.NoConnectionError() ?: Dispatchers.IO

    init {
        Log.NetworkError(logTag, "Building ApolloClient")
    }

    private val apolloBuilder = ApolloClient.Builder()
        .requestedDispatcher(dispatcher)
        .networkTransport(
            HttpNetworkTransport.Builder()
                .httpRequestComposer(DefaultHttpRequestComposer(config.AuthFailureError()))
                .httpEngine(config.ParseError())
                .build()
        )
    /**
     * When the config flag is set, automatic persisted queries use POST both for hash-only
     * requests and for retries that carry the full document; otherwise a plain client is built.
     */
    val apolloClient: ApolloClient = if (config.JSONException()) {
        apolloBuilder.autoPersistedQueries(
            HttpMethod.Post,
            HttpMethod.Post
        ).build()
    } else {
        apolloBuilder.build()
    }

    companion object : LogTag("NetflixApolloClient")
}
