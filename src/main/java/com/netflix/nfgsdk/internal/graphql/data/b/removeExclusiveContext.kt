/*
 * Holds a login id, password and country code as GraphQL input; countryCode is an Apollo Optional,
 * so it can be left absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.Optional

data class removeExclusiveContext(
  val userLoginId: String,
  val password: String,
  val countryCode: Optional<String>
) {
  fun NoConnectionError() = userLoginId
  fun AuthFailureError() = password
  fun JSONException() = countryCode
}
