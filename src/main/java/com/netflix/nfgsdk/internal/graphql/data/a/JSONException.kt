/*
 * Declares a single required field, createAutoLoginToken, whose scope argument is taken at run
 * time from the operation variable tokenScope. The field has no nested selections. selections()
 * returns that one-element list.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

/**
 * Compiled selection set for the createAutoLoginToken field.
 */
public object JSONException {
  private val createAutoLoginTokenSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "createAutoLoginToken",
      type =
          com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.JSONException.AuthFailureError().notNull()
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
