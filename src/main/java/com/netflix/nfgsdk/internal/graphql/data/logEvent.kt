/*
 * Describes a GraphQL query that asks whether a given handle is available, for the Apollo Kotlin
 * runtime. logEvent carries the single handle variable, which serializeVariables writes out. The
 * runtime sends document() together with name() and id(), then reads the reply into the nested
 * ParseError model through adapter(). rootField() supplies the compiled selection tree under the
 * "data" root. The response classes mirror the query's two inline fragments, each held as a
 * nullable field.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.a.UpiHandleAvailabilitySelections
import com.netflix.nfgsdk.internal.graphql.data.b.GameTextLocale
import com.netflix.nfgsdk.internal.graphql.data.e.UpiHandleAvailabilityDataAdapter
import com.netflix.nfgsdk.internal.graphql.data.e.UpiHandleAvailabilityVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.LocalizedStringFields

data class logEvent(
  val handle: String
) : Query<logEvent.ParseError> {
  /**
   * The variables adapter receives this instance and reads handle from it; the query declares
   * $handle as String!, matching the non-null property.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = UpiHandleAvailabilityVariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * obj() wraps the data adapter as an object adapter, so the response's data object is read into
   * ParseError.
   */
  override fun adapter(): Adapter<ParseError> = UpiHandleAvailabilityDataAdapter.Data.obj()

  override fun rootField(): CompiledField {
    // The cast to CompiledType is needed because the builder takes that type.
    val builder =
        CompiledField.Builder("data", GameTextLocale.NoConnectionError.JSONException() as CompiledType)
    return builder.selections(UpiHandleAvailabilitySelections.selections()).build()
  }

  /**
   * Each $ is escaped so Kotlin keeps the literal GraphQL variable instead of a string template;
   * both fragment definitions follow the operation in the same string.
   */
  override fun document(): String =
      "query upiHandleAvailability(\$handle: String!) { upiHandleAvailability(handle: \$handle) { __typename ... on UPIHandleAvailable { localizedDescription { __typename ...localizedStringFields } } ... on UPIHandleUnavailableError { alert { __typename ...alertFields } } } }  fragment localizedStringFields on LocalizedString { __typename value }  fragment alertFields on AlertDialog { title { __typename ...localizedStringFields } message { __typename ...localizedStringFields } errorCode dismissAction { label { __typename ...localizedStringFields } } secondaryAction { label { __typename ...localizedStringFields } } }"

  override fun name(): String = "upiHandleAvailability"

  override fun id(): String = "9616a593a79f525102674a850710111e34fde38f11b8014ad4245f3775669ad8"

  /**
   * Equality and hashing depend only on handle, so two instances built with the same handle
   * compare equal and hash alike.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is logEvent) return false

    if (handle != other.handle) return false

    return true
  }

  override fun hashCode(): Int {
    return handle.hashCode()
  }

  /**
   * The single field is nullable, so callers must handle a reply with no availability object.
   */
  data class ParseError(
    val NetworkError: UpiHandleAvailability?
  ) : Query.Data

  /**
   * AuthFailureError is the only non-null String here, lining up with __typename, the only scalar
   * selected at this level; the two nullable fields hold the UPIHandleAvailable and
   * UPIHandleUnavailableError branches.
   */
  data class UpiHandleAvailability(
    val AuthFailureError: String,
    val onUPIHandleAvailable: OnUPIHandleAvailable?,
    val ParseError: OnUPIHandleUnavailableError?
  )

  data class OnUPIHandleAvailable(
    val localizedDescription: LocalizedDescription?
  )

  /**
   * __typename is kept beside the fragment data because the query selects it alongside
   * ...localizedStringFields.
   */
  data class LocalizedDescription(
    val __typename: String,
    val localizedStringFields: LocalizedStringFields
  )

  data class OnUPIHandleUnavailableError(
    val AuthFailureError: Alert?
  )

  /**
   * As above, __typename sits next to the alertFields fragment data that the query spreads here.
   */
  data class Alert(
    val __typename: String,
    val AuthFailureError: AlertFields
  )

  companion object
}
