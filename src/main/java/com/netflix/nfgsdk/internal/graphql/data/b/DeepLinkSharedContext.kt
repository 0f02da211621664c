/*
 * Declares the Apollo object type NGPSSOLoginFailure, which CLContext lists as a member of the
 * NGPSSOLoginOutcome union. Holder.ssoLoginFailure returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

object DeepLinkSharedContext {
    val ssoLoginFailure = ObjectType(
        name = "NGPSSOLoginFailure"
    )

    object Holder {
        fun ssoLoginFailure() = DeepLinkSharedContext.ssoLoginFailure
    }
}
