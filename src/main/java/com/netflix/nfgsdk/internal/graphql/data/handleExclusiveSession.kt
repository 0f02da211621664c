/*
 * Defines a GraphQL mutation that sets a handle, holding that handle as its only variable, plus
 * the data classes its response is read into. A client sends the text from document() with id()
 * and name(), writes the variable through serializeVariables, and reads the reply through the
 * adapter from adapter(). rootField() supplies the compiled selection tree. In the reply,
 * upiSetHandle's __typename picks one of four inline fragments: a success carrying a handle, or a
 * validation, moderation or unavailable error carrying an alert.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.a.dumpExlusiveSessions
import com.netflix.nfgsdk.internal.graphql.data.b.getSession
import com.netflix.nfgsdk.internal.graphql.data.e.getLocalLogger
import com.netflix.nfgsdk.internal.graphql.data.e.getLoggingSource
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields

public data class handleExclusiveSession(
  public val handle: String
) : Mutation<handleExclusiveSession.ParseError> {
  public override fun id(): String = "fe304fcb786eec7c0bf52c29e06961582d9ffc6beb6cb4eb3728e69b90ca934b"

  /**
   * The fragment definitions follow the operation because each error branch spreads alertFields,
   * and alertFields spreads localizedStringFields for its title, message and action labels.
   * Removing either definition would leave a spread undefined.
   */
  public override fun document(): String =
      "mutation upiSetHandle(\$handle: String!) { upiSetHandle(handle: \$handle) { __typename ... on UPISetHandleSuccess { handle { __typename fullHandle } } ... on UPIHandleValidationError { __typename alert { __typename ...alertFields } } ... on UPIHandleModerationError { __typename alert { __typename ...alertFields } } ... on UPIHandleUnavailableError { __typename alert { __typename ...alertFields } } } }  fragment localizedStringFields on LocalizedString { __typename value }  fragment alertFields on AlertDialog { title { __typename ...localizedStringFields } message { __typename ...localizedStringFields } errorCode dismissAction { label { __typename ...localizedStringFields } } secondaryAction { label { __typename ...localizedStringFields } } }"

  public override fun name(): String = "upiSetHandle"

  /**
   * Passes this instance to getLoggingSource.toJson to write the variables. The document declares
   * $handle as String!, and handle is this class's only, non-null property.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    getLoggingSource.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<ParseError> = getLocalLogger.AuthFailureError.obj()

  /**
   * Builds the root field named data, taking its type from getSession and its child selections
   * from dumpExlusiveSessions.
   */
  public override fun rootField(): CompiledField {
      return CompiledField.Builder(
      name = "data",
      type = getSession.ParseError.NoConnectionError()
      ).selections(dumpExlusiveSessions.ParseError()).build()
  }

  // Reports the operation's schema name rather than the class name
  public override fun toString(): String = "UpiSetHandleMutation(handle=$handle)"

  public data class ParseError(
    public val upiSetHandle: UpiSetHandle?
  ) : Mutation.Data {
    fun NoConnectionError() = upiSetHandle
  }

  /**
   * Each nullable on* property matches one inline fragment in document(). Only __typename is
   * non-null, so test each branch for null before reading it.
   */
  public data class UpiSetHandle(
    public val __typename: String,
    public val onUPISetHandleSuccess: OnUPISetHandleSuccess?,
    public val onUPIHandleValidationError: OnUPIHandleValidationError?,
    public val onUPIHandleModerationError: OnUPIHandleModerationError?,
    public val onUPIHandleUnavailableError: OnUPIHandleUnavailableError?
  ) {
    /**
     * These functions return properties unchanged, and their names do not follow property order:
     * AuthFailureError returns the moderation branch and JSONException returns the validation
     * branch.
     */
    fun NetworkError() = __typename
    fun ParseError() = onUPISetHandleSuccess
    fun AuthFailureError() = onUPIHandleModerationError
    fun NoConnectionError() = onUPIHandleUnavailableError
    fun JSONException() = onUPIHandleValidationError
  }

  /**
   * A success can still lack a value, because both handle and its fullHandle are nullable.
   */
  public data class OnUPISetHandleSuccess(
    public val handle: ResourceLocationType?
  ) {
    fun ParseError() = handle
  }

  public data class ResourceLocationType(
    public val __typename: String,
    public val fullHandle: String?
  )

  public data class OnUPIHandleUnavailableError(
    public val __typename: String,
    public val alert: Alert2?
  ) {
    fun AuthFailureError() = alert
  }

  /**
   * Alert2, Alert1 and Alert share one shape, one class per error branch. alertFields is non-null,
   * so any alert that is present carries the fragment data.
   */
  public data class Alert2(
    public val __typename: String,
    public val alertFields: AlertFields
  ) {
    fun ParseError() = alertFields
  }

  public data class OnUPIHandleModerationError(
    public val __typename: String,
    public val alert: Alert1?
  ) {
    fun NoConnectionError() = alert
  }

  public data class Alert1(
    public val __typename: String,
    public val alertFields: AlertFields
  ) {
    fun JSONException() = alertFields
  }

  public data class OnUPIHandleValidationError(
    public val __typename: String,
    public val alert: Alert?
  ) {
    fun AuthFailureError() = alert
  }

  public data class Alert(
    public val __typename: String,
    public val alertFields: AlertFields
  ) {
    fun AuthFailureError() = alertFields
  }

  public companion object
}
