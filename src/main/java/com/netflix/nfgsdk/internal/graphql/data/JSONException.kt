/*
 * Models the AllocateSyntheticTests GraphQL mutation for an Apollo client, carrying one required
 * variable, appData. The operation text, id and name come from the companion constants. Variable
 * writing and response parsing are delegated to adapters in the e package. serializeVariables
 * writes appData into the request, and adapter() reads the reply into ParseError, whose optional
 * list holds entries of two ints each. Equality and hashing depend only on appData, so two
 * mutations with equal payloads compare equal.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.b.Operation

class JSONException(
  val appData: Operation
) : Mutation<JSONException.ParseError> {
  /**
   * obj() wraps the generated data adapter so that it reads and writes the enclosing JSON object
   * of the response data.
   */
  override fun adapter(): Adapter<ParseError> = com.netflix.nfgsdk.internal.graphql.data.e.JSONException.DataAdapter.obj()

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun rootField(): CompiledField {
    // The root is a field named data; its type and child selections come from generated
    // descriptors in the b and a packages.
    val _root = CompiledField.Builder(name = "data",
        type = com.netflix.nfgsdk.internal.graphql.data.b.getSession.ParseError.NoConnectionError()).selections(com.netflix.nfgsdk.internal.graphql.data.a.ParseError.ParseError()).build()
    return _root
  }

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes appData under the variable name declared in OPERATION_DOCUMENT; the document marks it
    // non-null, so it must always be present.
    com.netflix.nfgsdk.internal.graphql.data.e.ParseError.toJson(writer, customScalarAdapters, this)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false
    return appData == (other as JSONException).appData
  }

  override fun hashCode(): Int = appData.hashCode()

  override fun toString(): String = "AllocateSyntheticTestsMutation(appData=$appData)"

  class NoConnectionError(
    val testId: Int,
    val cell: Int
  ) {
    fun ParseError() = testId
    fun AuthFailureError() = cell
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false
      return testId == (other as NoConnectionError).testId &&
          cell == (other.cell)
    }

    override fun hashCode(): Int {
      // Combines both ints in order, so for example testId 1 and cell 2 hash to 31 * 1 + 2 = 33,
      // while testId 2 and cell 1 give 63.
      var __result = testId
      __result = 31 * __result + cell
      return __result
    }

    override fun toString(): String = "AllocateSyntheticTest(testId=$testId, cell=$cell)"
  }

  class ParseError(
    val allocateSyntheticTests: List<NoConnectionError>?
  ) : Mutation.Data {
    fun JSONException() = allocateSyntheticTests
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false
      // List equality is element by element through NoConnectionError.equals, and two null lists
      // also compare equal.
      return allocateSyntheticTests == (other as ParseError).allocateSyntheticTests
    }

    /**
     * A null list hashes to 0, so equal ParseError values (both null) still share a hash.
     */
    override fun hashCode(): Int = allocateSyntheticTests?.hashCode() ?: 0

    override fun toString(): String = "Data(allocateSyntheticTests=$allocateSyntheticTests)"
  }

  companion object {
    /**
     * Returned by id(); Apollo can send this id in place of the full document when persisted
     * queries are in use.
     */
    const val OPERATION_ID: String = "ed94fb2a43d728cd0a2b463bf28e584825fa2c55d4aa4a619489edf283f45ffb"

    /**
     * The dollar signs are escaped so Kotlin does not read $appData as string interpolation.
     */
    const val OPERATION_DOCUMENT: String = "mutation AllocateSyntheticTests(\$appData: SyntheticAllocationPayload!) { allocateSyntheticTests(payload: \$appData) { testId cell } }"

    const val OPERATION_NAME: String = "AllocateSyntheticTests"
  }
}
