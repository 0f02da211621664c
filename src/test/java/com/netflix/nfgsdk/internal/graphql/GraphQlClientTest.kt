/*
 * Sends operations through the network agent's GraphQL client to a GameServer, and checks what a
 * failed request throws. The client is built once per test instance from NetworkAgent over a
 * TestClientContext. The second test points it at an address through the system property
 * GameServer.URL_PROPERTY.
 */
package com.netflix.nfgsdk.internal.graphql

import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.TestClientContext
import com.netflix.mediaclient.service.user.RefreshAccountWorkflow.Companion.AVATAR_DIMENSION
import com.netflix.mediaclient.service.webclient.volley.StatusCodeError
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import com.netflix.nfgsdk.internal.graphql.data.VolleyError as NgpLoginMutation
import com.netflix.nfgsdk.internal.graphql.data.b.removeExclusiveContext as LoginCredentials
import com.netflix.nfgsdk.internal.graphql.data.removeIfExclusiveContext as RefreshAccountQuery
import gameserver.GameServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The network agent's GraphQL client, through its Apollo client and engine, to the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class GraphQlClientTest {
    private val client = com.netflix.mediaclient.service.d.NetworkAgent(TestClientContext()).ParseError()

    @Test
    fun aMutationAndAQueryAreAnsweredByTheServer() = runBlocking {
        // Started inside the test and stopped in finally, so a failed assertion does not leave it
        // running.
        val server = GameServer.start(0)
        try {
            val login = client.JSONException(NgpLoginMutation(LoginCredentials("player@example.com", "secret", Optional.Absent), null, AVATAR_DIMENSION))
            // The !! chain fails unless the login answers on its success branch with account
            // fields.
            val signedIn = login.data!!.ngpLogin!!.onLoginSuccess!!.account.accountFields
            // The server keeps the sign-in: the account query answers for the same account.
            val account = client.ParseError(RefreshAccountQuery(AVATAR_DIMENSION)).data!!.account!!.accountFields
            // The account query returns the same owner guid, so the sign-in was kept at the
            // server.
            assertEquals(signedIn.ownerGuid, account.ownerGuid)
        } finally {
            server.stop()
        }
    }

    @Test
    fun aFailedRequestThrowsANetworkExceptionWithItsStatus() {
        // The server's address is set, but nothing listens there any more.
        val server = GameServer.start(0)
        server.stop()
        // Points the client at the stopped server's url.
        System.setProperty(GameServer.URL_PROPERTY, server.url())
        try {
            val unreachable = assertThrows(ApolloNetworkException::class.java) { runBlocking { client.ParseError(NgpLoginConfigurationQuery()) } }
            // The exception's cause has a StatusCodeError as its own cause, reporting
            // NO_CONNECTIVITY.
            assertEquals(StatusCode.NO_CONNECTIVITY, (unreachable.cause!!.cause as StatusCodeError).get())
        } finally {
            // Cleared in finally, so no later request or test uses the dead address.
            System.clearProperty(GameServer.URL_PROPERTY)
        }
        // With no address set, the request is never queued.
        val notQueued = assertThrows(ApolloNetworkException::class.java) { runBlocking { client.ParseError(NgpLoginConfigurationQuery()) } }
        assertTrue(notQueued.cause!!.message!!.startsWith("Could not add to queue"))
    }
}
