/*
 * Declares the Uri custom scalar, typed as kotlin.Any on the Kotlin side.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.CustomScalarType

public class LocalNotificationScheduled {
  public companion object NetworkError {
    fun ParseError() = uri
    public val uri: CustomScalarType = CustomScalarType("Uri", "kotlin.Any")
  }
}
