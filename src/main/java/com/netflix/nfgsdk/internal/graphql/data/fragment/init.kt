/*
 * Holds one snapshot selection: a required id, a creation timestamp typed as Any so its scalar
 * form is not fixed here, and an optional DirectDownload wrapping a required base64 string.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

data class init(
  val id: kotlin.String,
  val createTimestamp: kotlin.Any,
  val directDownload: DirectDownload?,
) : Fragment.Data {
  fun NoConnectionError() = id
  fun ParseError() = directDownload
  fun AuthFailureError() = createTimestamp
  // String form uses the schema fragment name rather than the class name
  override fun toString(): kotlin.String =
    "Snapshot(id=$id, createTimestamp=$createTimestamp, directDownload=$directDownload)"

  data class DirectDownload(
    val base64Data: kotlin.String,
  ) {
    fun NoConnectionError() = base64Data
  }
}
