/*
 * Builds the Apollo compiled selection tree for a query that reads the login configuration and the
 * country list in one request. Leaf lists for recaptcha, login id, password, customer support and
 * localized name are declared first. They are nested into loginConfigurationSelections and
 * countrySelections, which rootSelections joins under ngpLoginConfiguration and countries. Object
 * properties are initialized in declaration order, so a child list must stay above any list that
 * uses it. selections() returns the same root list on every call.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

/**
 * Compiled selection set for the login configuration and country list query.
 */
public object EventSender {
  /**
   * Both recaptcha fields are wrapped in notNull(), so when recaptchaConfiguration is present it
   * must carry siteKey and timeoutMs.
   */
  private val recaptchaSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "siteKey",
      type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.JSONException.AuthFailureError().notNull()
    ).build(),
    CompiledField.Builder(
      name = "timeoutMs",
      type = com.netflix.nfgsdk.internal.graphql.data.b.reinitForVppa.NoConnectionError.NoConnectionError().notNull()
    ).build()
  )

  /**
   * Unlike the recaptcha fields, none of these are notNull(), so each length bound or pattern may
   * be absent from the response.
   */
  private val userLoginIdSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "minLength",
      type = com.netflix.nfgsdk.internal.graphql.data.b.reinitForVppa.NoConnectionError.NoConnectionError()
    ).build(),
    CompiledField.Builder(
      name = "maxLength",
      type = com.netflix.nfgsdk.internal.graphql.data.b.reinitForVppa.NoConnectionError.NoConnectionError()
    ).build(),
    CompiledField.Builder(
      name = "validationPattern",
      type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.JSONException.AuthFailureError()
    ).build()
  )

  /**
   * Field for field the same as userLoginIdSelections, but kept as a separate list attached under
   * password.
   */
  private val passwordSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "minLength",
      type = com.netflix.nfgsdk.internal.graphql.data.b.reinitForVppa.NoConnectionError.NoConnectionError()
    ).build(),
    CompiledField.Builder(
      name = "maxLength",
      type = com.netflix.nfgsdk.internal.graphql.data.b.reinitForVppa.NoConnectionError.NoConnectionError()
    ).build(),
    CompiledField.Builder(
      name = "validationPattern",
      type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.JSONException.AuthFailureError()
    ).build()
  )

  private val customerSupportSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "phoneNumber",
      type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.JSONException.AuthFailureError()
    ).build()
  )

  /**
   * Only flowKey is required here; the four nested objects have nullable types, so any of them may
   * be missing, and each pulls its fields from a list declared above it.
   */
  private val loginConfigurationSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "flowKey",
      type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.JSONException.AuthFailureError().notNull()
    ).build(),
    CompiledField.Builder(
      name = "recaptchaConfiguration",
      type = com.netflix.nfgsdk.internal.graphql.data.b.JSONException.NoConnectionError.NetworkError()
    ).selections(recaptchaSelections)
        .build(),
    CompiledField.Builder(
      name = "userLoginId",
      type = com.netflix.nfgsdk.internal.graphql.data.b.ParseError.AuthFailureError.NetworkError()
    ).selections(userLoginIdSelections)
        .build(),
    CompiledField.Builder(
      name = "password",
      type = com.netflix.nfgsdk.internal.graphql.data.b.ParseError.AuthFailureError.NetworkError()
    ).selections(passwordSelections)
        .build(),
    CompiledField.Builder(
      name = "customerSupport",
      type = com.netflix.nfgsdk.internal.graphql.data.b.Request.AuthFailureError.NoConnectionError()
    ).selections(customerSupportSelections)
        .build()
  )

  private val nameSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.JSONException.AuthFailureError()
    ).build()
  )

  /**
   * code is the one required field of a country; phoneCodePrefix and the name object with its
   * value may be null.
   */
  private val countrySelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "phoneCodePrefix",
      type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.JSONException.AuthFailureError()
    ).build(),
    CompiledField.Builder(
      name = "code",
      type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.JSONException.AuthFailureError().notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = com.netflix.nfgsdk.internal.graphql.data.b.`init`.NoConnectionError.NetworkError()
    ).selections(nameSelections)
        .build()
  )

  /**
   * ngpLoginConfiguration is nullable; countries uses notNull().list(), a nullable list [T!] whose
   * elements, when the list is present, may not be null.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpLoginConfiguration",
      type = com.netflix.nfgsdk.internal.graphql.data.b.NetworkError.JSONException.NoConnectionError()
    ).selections(loginConfigurationSelections)
        .build(),
    CompiledField.Builder(
      name = "countries",
      type =
          com.netflix.nfgsdk.internal.graphql.data.b.valueOf.AuthFailureError.NetworkError().notNull().list()
    )
        .selections(countrySelections)
        .build()
  )

  public fun selections(): List<CompiledSelection> = rootSelections
}
