package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.InterfaceType

/**
 * NGPLocalizedString declares that it implements this interface.
 */
object LocalizedStringType {
    val type: InterfaceType = InterfaceType(
        name = "LocalizedString"
    )
}
