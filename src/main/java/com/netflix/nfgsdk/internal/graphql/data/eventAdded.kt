/*
 * Defines an Apollo GraphQL query that reads the progress slot named by slotName. Apollo
 * serializes the single variable through reportOnDiscreteEvent and parses the reply into
 * AuthFailureError. That wrapper carries a nullable ParseError selected by __typename: either the
 * slot itself (JSONException, with its id and current snapshot) or a validation error (valueOf).
 * The snapshot fields come from the same fragment that the delete mutation uses, so both
 * operations return snapshot data in the same shape.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.b.GameTextLocale
import com.netflix.nfgsdk.internal.graphql.data.e.reportOnDiscreteEvent

data class eventAdded(val slotName: String) : Query<eventAdded.AuthFailureError> {
  /**
   * Fixed operation identifier tied to the text in document(); edit one without the other and
   * persisted lookups no longer match.
   */
  override fun id(): String {
    return "ebd40a03fa717905589e0e8c51f3082fbe067ea0660dfc2a25a3a2d339eaa53d"
  }

  override fun name(): String {
    return "NgpProgressReadSlot"
  }

  override fun document(): String {
    // The NGPProgress_Slot branch returns the slot id plus its current snapshot, while the
    // validation branch returns only a description.
    return "query NgpProgressReadSlot(\$slotName: ID!) { ngpProgress_slot(slotClientId: \$slotName) { __typename ... on NGPProgress_Slot { slotClientId currentSnapshot { __typename ...snapshot } } ... on NGPProgress_ValidationError { description } } }  fragment snapshot on NGPProgress_Snapshot { id createTimestamp directDownload { base64Data } }"
  }

  override fun adapter(): Adapter<AuthFailureError> {
    return com.netflix.nfgsdk.internal.graphql.data.e.handleExclusiveSession.AuthFailureErrorAdapter.obj()
  }

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes slotName as the $slotName variable that the document requires.
    reportOnDiscreteEvent.toJson(writer, customScalarAdapters, this)
  }

  override fun rootField(): CompiledField {
    return CompiledField.Builder(name = "data",
                                 type = GameTextLocale.NoConnectionError.JSONException())
      .selections(com.netflix.nfgsdk.internal.graphql.data.a.canSendEvent.NetworkError()).build()
  }

  override fun toString(): String {
    return "NgpProgressReadSlotQuery(slotName=$slotName)"
  }

  override fun hashCode(): Int {
    // slotName is the only variable, so equal queries share slotName's hash code.
    return slotName.hashCode()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as eventAdded

    if (slotName != other.slotName) return false

    return true
  }

  companion object

  data class AuthFailureError(val ngpProgress_slot: ParseError?) : Query.Data {
    fun NetworkError() = ngpProgress_slot
  }

  data class NetworkError(val __typename: String,
                             val snapshot: com.netflix.nfgsdk.internal.graphql.data.fragment.init) {
    fun NoConnectionError() = __typename
    fun JSONException() = snapshot
  }

  /**
   * currentSnapshot is non-null here, whereas the conflict branch of the delete mutation allows
   * null.
   */
  data class JSONException(val slotClientId: String, val currentSnapshot: NetworkError) {
    fun JSONException() = slotClientId
    fun NoConnectionError() = currentSnapshot
  }

  data class valueOf(val description: String?) {
    fun AuthFailureError() = description
  }

  /**
   * Callers read __typename, or check which On field is non-null, to tell a found slot apart from
   * a validation error.
   */
  data class ParseError(val __typename: String,
                              val onNGPProgress_Slot: JSONException?,
                              val onNGPProgress_ValidationError: valueOf?) {
    fun AuthFailureError() = __typename
    fun NoConnectionError() = onNGPProgress_Slot
    fun JSONException() = onNGPProgress_ValidationError
  }
}
