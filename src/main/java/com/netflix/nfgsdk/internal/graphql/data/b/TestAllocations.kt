/*
 * Carries one stat submission, made of a stat definition name, a value of any type and an
 * idempotent key. It has accessor functions and field-by-field equality, hashing and text output.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

class TestAllocations(
  val statDefinitionName: kotlin.String,
  val statValue: Any,
  val idempotentKey: kotlin.String,
) {
  fun ParseError() = statDefinitionName
  fun JSONException() = statValue
  fun AuthFailureError() = idempotentKey
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TestAllocations) return false
    if (statDefinitionName != other.statDefinitionName) return false
    // Because statValue is Any, this relies on the value's own equals. Boxed 1 and 1L differ, and
    // arrays compare by identity.
    if (statValue != other.statValue) return false
    if (idempotentKey != other.idempotentKey) return false

    return true
  }

  override fun hashCode(): Int {
    var result = statDefinitionName.hashCode()
    // The hash also comes from statValue's own hashCode, so it stays consistent with the equals
    // check above.
    result = 31 * result + statValue.hashCode()
    result = 31 * result + idempotentKey.hashCode()
    return result
  }

  override fun toString(): kotlin.String =
      "NGPStat_SubmitStatValueInput(statDefinitionName=$statDefinitionName, statValue=$statValue, idempotentKey=$idempotentKey)"
}
