/*
 * Holds one page-info selection for cursor-based paging: two required flags saying whether more
 * pages exist in either direction and two optional cursor strings marking the page edges;
 * reinitForVppa's EventAddedAdapter reads and writes it.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

data class eventAdded(
  val hasNextPage: kotlin.Boolean,
  val hasPreviousPage: kotlin.Boolean,
  val startCursor: kotlin.String?,
  val endCursor: kotlin.String?,
) : Fragment.Data {
  fun ParseError() = startCursor
  fun JSONException() = endCursor
  fun NetworkError() = hasNextPage
  fun AuthFailureError() = hasPreviousPage
  // String form uses the schema fragment name rather than the class name
  override fun toString(): kotlin.String =
    "PageInfo(hasNextPage=$hasNextPage, hasPreviousPage=$hasPreviousPage, startCursor=$startCursor, endCursor=$endCursor)"
}
