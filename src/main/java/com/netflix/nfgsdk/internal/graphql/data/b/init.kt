/*
 * Declares the LocalizedString interface, which NGPLocalizedString implements;
 * NoConnectionError.NetworkError() returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.InterfaceType

object init {
    object NoConnectionError {
        fun NetworkError() = type
    }

    val type: InterfaceType = InterfaceType(
        name = "LocalizedString"
    )
}
