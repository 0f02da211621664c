package com.netflix.mediaclient.service.d

import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.AgentImpl
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.a.AuthFailureError
import com.netflix.nfgsdk.internal.graphql.impl.d.ApolloClientHolder
import com.netflix.nfgsdk.internal.graphql.impl.d.GraphQlClientImpl
import com.netflix.nfgsdk.internal.graphql.impl.d.GraphQlConfig

/**
 * The network agent: it hands out the GraphQL client that every request goes through, built on
 * the Apollo client whose engine queues each request with the request sender.
 */
class NetworkAgent(clientContext: PlatformClientContext) : AgentImpl(clientContext, emptyList()) {
    private val client: AuthFailureError by lazy {
        GraphQlClientImpl(ApolloClientHolder(GraphQlConfig(RequestSender())).apolloClient)
    }

    override fun agentName(): String = NAME

    override fun TimeoutError() {
        client
        ParseError(CommonStatus.OK)
    }

    override fun ParseError(): AuthFailureError = client

    companion object {
        const val NAME = "network"
    }
}
