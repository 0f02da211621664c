package com.netflix.nfgsdk.internal.graphql.a.e

import com.apollographql.apollo3.network.http.HttpEngine
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Configuration settings for the graphql clients.
 *
 */
interface JSONException {
    /**
     * @return a coroutine dispatcher
     */
    fun NoConnectionError(): CoroutineDispatcher

    fun AuthFailureError(): String

    /**
     * HttpEngine to use with the apollo network library.
     * see: com.apollographql.apollo3.network.http.HttpEngine
     *
     * @return HttpEngine implementation
     */
    fun ParseError(): HttpEngine

    fun JSONException(): Boolean
}
