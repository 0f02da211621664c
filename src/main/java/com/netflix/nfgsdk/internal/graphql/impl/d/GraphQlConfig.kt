package com.netflix.nfgsdk.internal.graphql.impl.d

import com.apollographql.apollo3.network.http.HttpEngine
import com.netflix.mediaclient.net.EndpointType
import com.netflix.mediaclient.service.d.RequestSender
import com.netflix.nfgsdk.internal.graphql.a.e.JSONException
import com.netflix.nfgsdk.internal.graphql.impl.a.e.DataRequestHttpEngine
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The GraphQL client's configuration: each request goes through the request sender, which finds
 * the server by the request's endpoint kind; persisted queries are on.
 */
class GraphQlConfig(private val sender: RequestSender) : JSONException {
    override fun NoConnectionError(): CoroutineDispatcher = Dispatchers.IO

    override fun AuthFailureError(): String = EndpointType.BROWSE.url().orEmpty()

    override fun ParseError(): HttpEngine = DataRequestHttpEngine(sender)

    override fun JSONException(): Boolean = true
}
