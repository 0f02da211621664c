package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledGraphQL
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

/**
 * Compiled selection set for the createAutoLoginToken field.
 */
public object JSONException {
  /**
   * The scope argument is bound to the operation variable tokenScope, so both names must stay in
   * step. The returned field is non-null.
   */
  private val createAutoLoginTokenSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "createAutoLoginToken",
      type =
          CompiledGraphQL.`_notNull`(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.JSONException.AuthFailureError())
    )
        .arguments(
          listOf(CompiledArgument(
            name = "scope",
            value = CompiledVariable("tokenScope")
          ))
        )
        .build()
  )

  public fun selections(): List<CompiledSelection> = createAutoLoginTokenSelections
}
