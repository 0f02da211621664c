/*
 * Describes an Apollo UnionType named UPIHandleConfigurationOutcome with two member object types.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.UnionType

object UpiHandleConfigurationOutcomeType {
    /**
     * One member comes from DebugEvent; FeatureConfigurationUnavailable is built inline here.
     */
    val type: UnionType = UnionType(
        name = "UPIHandleConfigurationOutcome",
        DebugEvent.UPIHandleConfiguration, ObjectType("FeatureConfigurationUnavailable")
    )
}
