/*
 * Declares the Apollo schema descriptor for the GraphQL object type PushDeviceInfoOutput, which
 * the nested ParseError accessor returns as one shared instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

object AddedMultipleContexs {
    val pushDeviceInfoOutput = ObjectType(
        name = "PushDeviceInfoOutput"
    )

    object ParseError {
        fun ParseError() = AddedMultipleContexs.pushDeviceInfoOutput
    }
}
