package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
 * The underscore in NGPProgress_DeleteSlotSuccess is part of the schema name and must stay.
 */
object NgpProgressDeleteSlotSuccessType {
    val type: ObjectType = ObjectType(
        name = "NGPProgress_DeleteSlotSuccess"
    )
}
