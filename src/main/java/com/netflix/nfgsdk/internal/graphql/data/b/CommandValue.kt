/*
 * Declares the Apollo object type descriptor NGPProfileSwitchSuccess and returns that same shared
 * instance from Holder.profileSwitchSuccess.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

object CommandValue {
    val profileSwitchSuccess = ObjectType(
        name = "NGPProfileSwitchSuccess"
    )

    object Holder {
        fun profileSwitchSuccess() = CommandValue.profileSwitchSuccess
    }
}
