/*
 * Declares the Apollo object type descriptor NGPSignupRequired, which Holder.signupRequired
 * returns as one shared instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

object Device {
    val signupRequired = ObjectType(
        name = "NGPSignupRequired"
    )

    object Holder {
        fun signupRequired() = Device.signupRequired
    }
}
