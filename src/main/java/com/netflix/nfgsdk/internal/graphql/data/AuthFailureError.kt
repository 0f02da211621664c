/*
 * Query object for the GetAggregatedStatValue operation, with one variable, aggregatedStatName.
 * id, name and document return the companion constants. serializeVariables writes the variable
 * through VariablesAdapter. The response adapter decodes into JSONException, whose one nullable
 * field holds a NetworkError with the result's __typename and its aggregatedStatOutcome fragment.
 * All three classes compare and hash by their fields only, so two queries for the same stat name
 * are equal.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.a.NetworkError as GetAggregatedStatValueQuerySelections
import com.netflix.nfgsdk.internal.graphql.data.b.GameTextLocale
import com.netflix.nfgsdk.internal.graphql.data.e.Request.ResourceLocationType as VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.e.StatAdapters.StatDataAdapter as ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.valueOf as AggregatedStatOutcome
import java.io.IOException

/**
 * This query is used to get the calculated value of an aggregated stat.
 */
class AuthFailureError(
  val aggregatedStatName: String
) : Query<AuthFailureError.JSONException> {
  fun AuthFailureError() = aggregatedStatName
  /**
   * Returns a fixed string from the companion; nothing is computed from the document at run time.
   */
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * obj() wraps the data adapter so that it reads and writes a whole JSON object.
   */
  override fun adapter(): Adapter<JSONException> = ResponseAdapter.obj()

  /**
   * The field is named data; its type comes from GameTextLocale and its selections from
   * GetAggregatedStatValueQuerySelections, so changes to the document's shape must be matched
   * there.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = GameTextLocale.NoConnectionError.JSONException()
  )
      .selections(GetAggregatedStatValueQuerySelections.NetworkError())
      .build()

  /**
   * Only the stat name matters, which keeps equals in line with hashCode.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AuthFailureError) return false

    if (aggregatedStatName != other.aggregatedStatName) return false

    return true
  }

  override fun hashCode(): Int = aggregatedStatName.hashCode()

  override fun toString(): String = "GetAggregatedStatValueQuery(aggregatedStatName=$aggregatedStatName)"

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * The field is nullable, so a response without a stat value still decodes, as Data holding null.
   */
  class JSONException(
    val ngpStat_aggregatedStatValue: NetworkError?
  ) : Query.Data {
    fun ParseError() = ngpStat_aggregatedStatValue
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is JSONException) return false

      if (ngpStat_aggregatedStatValue != other.ngpStat_aggregatedStatValue) return false

      return true
    }

    /**
     * A null value hashes to 0, which matches two null-valued Data objects being equal.
     */
    override fun hashCode(): Int = ngpStat_aggregatedStatValue?.hashCode() ?: 0

    override fun toString(): String = "Data(ngpStat_aggregatedStatValue=$ngpStat_aggregatedStatValue)"
  }

  /**
   * __typename tells which branch of the fragment matched: only the success type carries
   * statDefinitionName and aggregatedStatValue, and the two error types carry only their type
   * name.
   */
  class NetworkError(
    val __typename: String,
    val aggregatedStatOutcome: AggregatedStatOutcome
  ) {
    fun JSONException() = __typename
    fun NoConnectionError() = aggregatedStatOutcome
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NetworkError) return false

      if (__typename != other.__typename) return false
      if (aggregatedStatOutcome != other.aggregatedStatOutcome) return false

      return true
    }

    /**
     * Standard 31-based combination: with hashes h1 for __typename and h2 for the outcome, the
     * result is 31*h1+h2.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + aggregatedStatOutcome.hashCode()
      return result
    }

    override fun toString(): String = "NgpStat_aggregatedStatValue(__typename=$__typename, aggregatedStatOutcome=$aggregatedStatOutcome)"
  }

  companion object {
    const val OPERATION_ID: String =
        "47275d567405d2209289f74be27a09cada8a97a6178b340ea03281f05c1736a9"

    /**
     * The variable is passed as statDefinitionName, and __typename is requested at every level so
     * the outcome branch can be told apart when parsing.
     */
    const val OPERATION_DOCUMENT: String =
        "query GetAggregatedStatValue(\$aggregatedStatName: ID!) { ngpStat_aggregatedStatValue(statDefinitionName: \$aggregatedStatName) { __typename ...aggregatedStatOutcome } }  fragment aggregatedStatOutcome on NGPStat_StatValueOutcome { __typename ... on NGPStat_StatValueSuccess { statDefinitionName aggregatedStatValue } ... on NGPStat_UnknownStatDefinitionError { __typename } ... on NGPStat_StatValueNotFoundError { __typename } }"

    const val OPERATION_NAME: String = "GetAggregatedStatValue"
  }
}
