package com.netflix.mediaclient.service.d

import com.netflix.mediaclient.android.app.JSONException as CommonStatus
import com.netflix.mediaclient.service.JSONException
import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * The network agent: it hands out the GraphQL client that every request goes through. The client
 * and its transport are not built yet, so asking for it fails with an IllegalStateException, as a
 * missing network agent does.
 */
class NoConnectionError(clientContext: PlatformClientContext) : JSONException(clientContext, emptyList()) {
    override fun AuthFailureError(): String = NAME

    override fun TimeoutError() {
        ParseError(CommonStatus.OK)
    }

    override fun ParseError(): com.netflix.nfgsdk.internal.graphql.a.AuthFailureError =
        throw IllegalStateException("No GraphQL client yet - GraphQlRepository")

    companion object {
        const val NAME = "network"
    }
}
