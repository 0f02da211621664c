/*
 * Holds four optional client-version inputs, each defaulting to Optional.Absent so a caller sets
 * only the values it has. Equality and hashing cover all four fields, and each field also has a
 * one-line accessor function.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.Optional

class Operation(
  val appVersion: Optional<String> = Optional.Absent,
  appVersionState: Optional<ServerError?> = Optional.Absent,
  val osVersion: Optional<String> = Optional.Absent,
  val sdkVersion: Optional<String> = Optional.Absent,
) {
  fun AuthFailureError() = appVersion
  fun ParseError() = appVersionState
  fun NoConnectionError() = osVersion
  fun JSONException() = sdkVersion
  /**
   * This is stored from the plain constructor parameter, and ParseError() returns that same
   * parameter, so both give the one value passed in.
   */
  val appVersionState: Optional<ServerError?> = appVersionState

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Operation) return false
    if (appVersion != other.appVersion) return false
    if (appVersionState != other.appVersionState) return false
    if (osVersion != other.osVersion) return false
    if (sdkVersion != other.sdkVersion) return false

    return true
  }

  /**
   * Combines the same fields that equals compares, in declaration order, with multiplier 31, so
   * equal instances get equal hashes.
   */
  override fun hashCode(): Int {
    var result = appVersion.hashCode()
    result = 31 * result + appVersionState.hashCode()
    result = 31 * result + osVersion.hashCode()
    result = 31 * result + sdkVersion.hashCode()
    return result
  }

  override fun toString(): String =
      "SyntheticAllocationPayload(appVersion=$appVersion, appVersionState=$appVersionState, osVersion=$osVersion, sdkVersion=$sdkVersion)"
}
