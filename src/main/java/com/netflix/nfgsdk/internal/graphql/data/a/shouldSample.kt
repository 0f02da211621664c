/*
 * Describes a nullable account field. When its __typename is Account, it applies the Account
 * fragment, whose selections are supplied by a separate fragment definition. AuthFailureError()
 * returns the outer one-element list.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

object shouldSample {
  /**
   * The non-null __typename comes first so that parsing can match it against the Account type
   * condition. For any other typename, only __typename is read from this level.
   */
  private val accountFragmentFields:
      List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.JSONException.AuthFailureError().notNull()
        ).
        build(),
      CompiledFragment.Builder(
          typeCondition = "Account",
          possibleTypes = listOf("Account")
        ).
        selections(com.netflix.nfgsdk.internal.graphql.data.fragment.c.NoConnectionError.ParseError()).
        build())

  private val accountFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "account",
          type = com.netflix.nfgsdk.internal.graphql.data.b.NoConnectionError.JSONException.NoConnectionError()
      ).
        selections(accountFragmentFields).
        build())

  @JvmStatic
  fun AuthFailureError(): List<CompiledSelection> = accountFields
}
