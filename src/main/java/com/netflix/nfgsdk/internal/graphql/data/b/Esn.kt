/*
 * Input wrapper for NGPSdkConfigParams holding one optional androidParams field.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.Optional

public data class Esn(
  public val androidParams: Optional<isDisabled?> = Optional.Absent,
) {
  fun NetworkError() = androidParams
  // Named after the GraphQL input type
  override fun toString(): String = "NGPSdkConfigParams(androidParams=$androidParams)"
}
