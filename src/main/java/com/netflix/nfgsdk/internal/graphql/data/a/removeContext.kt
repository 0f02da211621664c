/*
 * Describes the response shape of the ngpSSOLogin mutation as Apollo compiled selections. A
 * success yields a non-null account whose fields come from a fragment selection list. A failure
 * yields a non-null cause and an optional localized message. Variables are read in two places:
 * ssoToken at the root field, and locale deep inside on localizedString.value. AuthFailureError()
 * returns the root list.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.b.CLContext
import com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent
import com.netflix.nfgsdk.internal.graphql.data.b.init
import com.netflix.nfgsdk.internal.graphql.data.b.prepareForSending

/** Selection set of the ngpSSOLogin mutation. */
public object removeContext {
  /**
   * The account fragment selects __typename, then the fields from the fully qualified fragment
   * list. The package path is spelled out because this file also uses a NoConnectionError from the
   * data.b package.
   */
  private val accountFragmentSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = CompiledNotNullType(canSendEvent.JSONException.AuthFailureError())
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Account", 
      possibleTypes = listOf("Account"), 
    ).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.c.NoConnectionError.ParseError())
    .build()
  )

  /**
   * account is non-null inside a success.
   */
  private val accountSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "account", 
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.NoConnectionError.JSONException.NoConnectionError())
    ).selections(accountFragmentSelections)
    .build()
  )

  /**
   * value takes a locale argument from the locale variable, so the text requested depends on that
   * variable.
   */
  private val localeValueSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value", 
      type = canSendEvent.JSONException.AuthFailureError()
    ).arguments(listOf(
      CompiledArgument(
        name = "locale", 
        value = CompiledVariable("locale")
      )
    ))
    .build()
  )

  /**
   * cause is non-null, while localizedString is nullable.
   */
  private val failureSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cause", 
      type = CompiledNotNullType(prepareForSending.AuthFailureError.NoConnectionError())
    ).build(),
    CompiledField.Builder(
      name = "localizedString", 
      type = init.NoConnectionError.NetworkError()
    ).selections(localeValueSelections)
    .build()
  )

  /**
   * Only one of the two fragments applies, chosen by the __typename value.
   */
  private val resultSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = CompiledNotNullType(canSendEvent.JSONException.AuthFailureError())
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPSSOLoginSuccess", 
      possibleTypes = listOf("NGPSSOLoginSuccess"), 
    ).selections(accountSelections)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "NGPSSOLoginFailure", 
      possibleTypes = listOf("NGPSSOLoginFailure"), 
    ).selections(failureSelections)
    .build()
  )

  /**
   * The ssoToken variable name matches its argument name.
   */
  public val ssoLoginSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpSSOLogin", 
      type = CLContext.ParseError.NoConnectionError()
    ).arguments(listOf(
      CompiledArgument(
        name = "ssoToken", 
        value = CompiledVariable("ssoToken")
      )
    ))
    .selections(resultSelections)
    .build()
  )

  /**
   * Returns ssoLoginSelections itself.
   */
  fun AuthFailureError(): List<CompiledSelection> = ssoLoginSelections
}
