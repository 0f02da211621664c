/*
 * Models the NgpProgressGetSlotIds GraphQL query, which takes no variables. Its reply is a list of
 * slots, each holding a client id and the id of its current snapshot. adapter() parses the reply
 * into JSONException through dumpEvent.JSONExceptionAdapter. rootField supplies the compiled
 * selection tree rooted at data. Logger keeps no state and does not override equals, so two
 * instances compare by identity.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.b.GameTextLocale
import com.netflix.nfgsdk.internal.graphql.data.e.dumpEvent

class Logger : Query<Logger.JSONException> {
  /**
   * obj() wraps the generated adapter so that it handles the surrounding JSON object of the data
   * field.
   */
  override fun adapter(): Adapter<JSONException> = dumpEvent.JSONExceptionAdapter.obj()

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun rootField(): CompiledField {
    // Type and selections come from generated descriptors in the b and a packages; they describe
    // the same fields as OPERATION_DOCUMENT.
    val _root = CompiledField.Builder(name = "data",
        type = GameTextLocale.NoConnectionError.JSONException()).selections(com.netflix.nfgsdk.internal.graphql.data.a.Logger.AuthFailureError()).build()
    return _root
  }

  // This query takes no variables.
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  /**
   * Holds the snapshot id nested under each slot; equality and hashing use only that id.
   */
  class NoConnectionError(
    val id: String
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false
      return id == (other as NoConnectionError).id
    }

    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String = "CurrentSnapshot(id=$id)"
  }

  class JSONException(
    val ngpProgress_slots: List<AuthFailureError>
  ) : Query.Data {
    fun NoConnectionError() = ngpProgress_slots
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false
      // Compares lists element by element, which relies on AuthFailureError.equals and, through
      // it, on NoConnectionError.equals.
      return ngpProgress_slots == (other as JSONException).ngpProgress_slots
    }

    override fun hashCode(): Int = ngpProgress_slots.hashCode()

    override fun toString(): String = "Data(ngpProgress_slots=$ngpProgress_slots)"
  }

  /**
   * One slot entry; both fields are non-nullable, so every entry carries a client id and a
   * snapshot.
   */
  class AuthFailureError(
    val slotClientId: String,
    val currentSnapshot: NoConnectionError
  ) {
    fun JSONException() = slotClientId
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false
      return slotClientId == (other as AuthFailureError).slotClientId &&
          currentSnapshot == (other.currentSnapshot)
    }

    override fun hashCode(): Int {
      var __result = slotClientId.hashCode()
      // Folds the snapshot hash in after the client id, so swapping which slot owns which snapshot
      // changes the result.
      __result = 31 * __result + currentSnapshot.hashCode()
      return __result
    }

    override fun toString(): String = "NgpProgress_slot(slotClientId=$slotClientId, currentSnapshot=$currentSnapshot)"
  }

  companion object {
    const val OPERATION_ID: String = "a0a7ce45a6819bfa80189e8bd148a258da1f053a3dd9bb85814fe54905fbd5da"

    /**
     * The field names in this selection set match the property names of JSONException,
     * AuthFailureError and NoConnectionError.
     */
    const val OPERATION_DOCUMENT: String = "query NgpProgressGetSlotIds { ngpProgress_slots { slotClientId currentSnapshot { id } } }"

    const val OPERATION_NAME: String = "NgpProgressGetSlotIds"
  }
}
