/*
 * Declares the Apollo object type descriptor NGPProgress_SaveSlotSuccess, which
 * NoConnectionError.NetworkError returns as one shared instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

object Data {
    val saveSlotSuccess = ObjectType(
        name = "NGPProgress_SaveSlotSuccess"
    )

    object NoConnectionError {
        fun NetworkError() = Data.saveSlotSuccess
    }
}
