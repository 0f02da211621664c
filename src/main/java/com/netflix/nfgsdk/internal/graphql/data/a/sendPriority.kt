/*
 * Holds the compiled selection for a root field createSSOToken, which takes no arguments and
 * yields one non-null scalar with no sub-selection. NetworkError() returns that one-element list.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

object sendPriority {
  private val createSsoTokenFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "createSSOToken",
          type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.JSONException.AuthFailureError().notNull()
      ).
      build())

  @JvmStatic
  fun NetworkError(): List<CompiledSelection> = createSsoTokenFields
}
