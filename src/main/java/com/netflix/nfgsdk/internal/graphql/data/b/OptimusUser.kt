package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.InterfaceType

/**
 * The interface that NGPAccess and NGPLocalizedString implement.
 */
object OptimusUser {
    val type: InterfaceType = InterfaceType(
        name = "Outcome"
    )
}
