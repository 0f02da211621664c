/*
 * Gives the response shape of the ngpStat_submitStatValues mutation: a non-null list of non-null
 * outcome objects. Each outcome selects __typename and one fragment whose fields come from
 * send.JSONException(). NoConnectionError() returns the root list.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.b.SeveredForVppa
import com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent
import com.netflix.nfgsdk.internal.graphql.data.fragment.c.send

/** Selection set of the ngpStat_submitStatValues mutation. */
public object logPriorityEvent {
  /**
   * One fragment on the NGPStat_SubmitStatValueOutcome condition lists three possible concrete
   * types. Whichever of those three __typename reports, the same shared field set applies.
   */
  private val outcomeSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = CompiledNotNullType(canSendEvent.JSONException.AuthFailureError())
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPStat_SubmitStatValueOutcome", 
      possibleTypes = listOf("NGPStat_SubmitStatValueSuccess", "NGPStat_UnknownStatDefinitionError", "NGPStat_ArchivedStatDefinitionError"), 
    ).selections(send.JSONException())
    .build()
  )

  /**
   * Read the type from the outside in: the list itself is non-null, and so is each element. The
   * data argument takes the statsArray variable.
   */
  public val submitStatSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpStat_submitStatValues", 
      type = CompiledNotNullType(CompiledListType(CompiledNotNullType(SeveredForVppa.NoConnectionError.ParseError())))
    ).arguments(listOf(
      CompiledArgument(
        name = "data", 
        value = CompiledVariable("statsArray")
      )
    ))
    .selections(outcomeSelections)
    .build()
  )

  /**
   * Returns submitStatSelections itself.
   */
  fun NoConnectionError(): List<CompiledSelection> = submitStatSelections
}
