/*
 * Builds NGPProfileSwitchOutcome once from CommandValue.profileSwitchSuccess and a freshly made
 * NGPProfileSwitchFailure object type, and returns it from NoConnectionError().
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.UnionType

/**
 * Schema type NGPProfileSwitchOutcome.
 */
class addContextType {
  companion object ParseError {
    private val type: UnionType = UnionType("NGPProfileSwitchOutcome", CommandValue.profileSwitchSuccess, ObjectType("NGPProfileSwitchFailure"))

    fun NoConnectionError(): UnionType = type
  }
}
