/*
 * Declares the Apollo object type UPIHandleConfiguration as implementing the interface descriptor
 * obtained from UiLocale. Holder.UPIHandleConfiguration exposes it.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

object DebugEvent {
    val UPIHandleConfiguration = ObjectType(
        name = "UPIHandleConfiguration",
        implements = listOf(UiLocale.ParseError.NoConnectionError())
    )

    object Holder {
        fun UPIHandleConfiguration() = DebugEvent.UPIHandleConfiguration
    }
}
