/*
 * Builds a fixed Apollo compiled-selection tree for the renewSSOToken mutation field and returns
 * it from JSONException(). rootSelections selects renewSSOToken with the ssoToken variable. Under
 * it, outcomeSelections reads __typename and holds one fragment per union member, each pointing to
 * renewedSelections or notRenewedSelections. The lists are object vals built once, top to bottom,
 * so each list sits above the list that nests it.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.UnionType
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.CompactConsolidatedLoggingEnvelope
import com.netflix.nfgsdk.internal.graphql.data.b.ComplexOperation
import com.netflix.nfgsdk.internal.graphql.data.b.SSOTokenRenewedType
import com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent

/**
 * Compiled selection set for the NgpRenewSSOToken mutation.
 */
object removeExclusiveContext {
  /**
   * Read only when __typename is SSOTokenRenewed; ssoToken is a non-null String.
   */
  private val renewedSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "ssoToken",
          type = canSendEvent.JSONException.AuthFailureError().notNull()
      ).build()
  )

  /**
   * reason has no notNull(), so a not-renewed result may carry a null reason.
   */
  private val notRenewedSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "reason",
          type = CompactConsolidatedLoggingEnvelope.ParseError.type
      ).build()
  )

  private val outcomeSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = canSendEvent.JSONException.AuthFailureError().notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "SSOTokenRenewed",
          possibleTypes = listOf("SSOTokenRenewed")
      ).selections(renewedSelections).build(),
      CompiledFragment.Builder(
          typeCondition = "SSOTokenNotRenewed",
          possibleTypes = listOf("SSOTokenNotRenewed")
      ).selections(notRenewedSelections).build()
  )

  /**
   * The argument binds to a variable named ssoToken, so callers must supply a variable under that
   * name.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "renewSSOToken",
          type = UnionType("SSOTokenRenewalOutcome", SSOTokenRenewedType.type, ComplexOperation.ssoTokenNotRenewed)
      ).arguments(listOf(CompiledArgument("ssoToken", CompiledVariable("ssoToken")))).selections(outcomeSelections).build()
  )

  /**
   * Returns the same list instance on every call.
   */
  fun JSONException(): List<CompiledSelection> = rootSelections
}
