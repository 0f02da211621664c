package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
 * Declares UPIHandleValidationError as implementing both AlternativeSetError and UpiError, so
 * fragments on either interface match it.
 */
object UpiHandleValidationErrorType {
    val type: ObjectType = ObjectType(
        name = "UPIHandleValidationError",
        implements = listOf(AlternativeSetError.`type`,
                UpiError.`type`)
    )
}
