/*
 * Declares the Apollo union NGPSSOLoginOutcome. Its two members come from the MobileConnection and
 * DeepLinkSharedContext accessors, and ParseError.NoConnectionError returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

object CLContext {
    val ssoLoginOutcome = UnionType(
        name = "NGPSSOLoginOutcome",
        MobileConnection.ParseError.NoConnectionError(),
        DeepLinkSharedContext.Holder.ssoLoginFailure(),
    )

    object ParseError {
        fun NoConnectionError() = CLContext.ssoLoginOutcome
    }
}
