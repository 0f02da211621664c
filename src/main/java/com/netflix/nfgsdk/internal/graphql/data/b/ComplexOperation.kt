/*
 * Declares the Apollo object type descriptor SSOTokenNotRenewed. Holder.ssoTokenNotRenewed returns
 * that single shared instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

object ComplexOperation {
    val ssoTokenNotRenewed = ObjectType(
        name = "SSOTokenNotRenewed"
    )

    object Holder {
        fun ssoTokenNotRenewed() = ComplexOperation.ssoTokenNotRenewed
    }
}
