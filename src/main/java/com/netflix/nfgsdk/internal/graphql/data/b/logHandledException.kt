/*
 * Declares the NGPLimitsResult union of an NGPLimits object and one other type;
 * JSONException.NetworkError() returns that same instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.UnionType

object logHandledException {
    object JSONException {
        fun NetworkError() = type
    }

    val type: UnionType = UnionType(
        name = "NGPLimitsResult",
        ObjectType("NGPLimits"), Platform.LocalLogger.Type.getType()
    )
}
