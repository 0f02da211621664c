/*
 * Describes the response shape of the revokePushConsent mutation as Apollo compiled selections,
 * nested from the success flag up to the root field; NetworkError() hands back the root list.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.b.AddedMultipleContexs
import com.netflix.nfgsdk.internal.graphql.data.b.eventAdded
import com.netflix.nfgsdk.internal.graphql.data.b.getNumberOfEvents

/** Selection set of the revokePushConsent mutation. */
public object init {
  private val successSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "success", 
      type = eventAdded.NetworkError.AuthFailureError()
    ).build()
  )

  /**
   * infos is a list whose element type is not wrapped as non-null, and each element selects only
   * success.
   */
  private val infosSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "infos", 
      type = CompiledListType(AddedMultipleContexs.ParseError.ParseError())
    ).selections(successSelections)
    .build()
  )

  /**
   * The revoke argument is an input object built here. token comes from the pushDeviceToken
   * variable, while osType is fixed to the literal "ANDROID", so a caller cannot set it through
   * variables.
   */
  public val revokeSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "revokePushConsent", 
      type = CompiledNotNullType(getNumberOfEvents.ParseError.AuthFailureError())
    ).arguments(listOf(
      CompiledArgument(
        name = "revoke", 
        value = mapOf(
          "token" to CompiledVariable("pushDeviceToken"),
          "osType" to "ANDROID"
        )
      )
    ))
    .selections(infosSelections)
    .build()
  )

  /**
   * Returns the same list instance as revokeSelections.
   */
  fun NetworkError(): List<CompiledSelection> = revokeSelections
}
