/*
 * Builds the response shape of the ngpProfileSwitch mutation as nested Apollo compiled selections.
 * Each private list is handed through `.selections(...)` to the field or fragment one level up.
 * Declarations run from leaf to root because object properties initialise top to bottom, so a list
 * must be declared before the list that embeds it. Only switchSelections is public; it is the root
 * the rest hang from, and its two arguments are read from operation variables when the operation
 * runs.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.b.ContextType
import com.netflix.nfgsdk.internal.graphql.data.b.Logger
import com.netflix.nfgsdk.internal.graphql.data.b.addContextType
import com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent
import com.netflix.nfgsdk.internal.graphql.data.b.getSchemaVersion
import com.netflix.nfgsdk.internal.graphql.data.b.init
import com.netflix.nfgsdk.internal.graphql.data.b.reportOnDiscreteEvent

/** Selection set of the ngpProfileSwitch mutation. */
public object ProfileSwitchSelections {
  /**
   * Leaf for the accessToken field: it asks only for token, marked non-null.
   */
  private val tokenSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "token", 
      type = CompiledNotNullType(canSendEvent.JSONException.AuthFailureError())
    ).build()
  )

  /**
   * Children of ngpProfile: both id and loggingId are wrapped as non-null.
   */
  private val profileSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id", 
      type = CompiledNotNullType(Logger.ParseError.AuthFailureError())
    ).build(),
    CompiledField.Builder(
      name = "loggingId", 
      type = CompiledNotNullType(canSendEvent.JSONException.AuthFailureError())
    ).build()
  )

  /**
   * Only the id of ngpAuthenticatedUser is selected.
   */
  private val idSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id", 
      type = CompiledNotNullType(Logger.ParseError.AuthFailureError())
    ).build()
  )

  /**
   * Body of the success fragment. accessToken and ngpProfile are wrapped in CompiledNotNullType,
   * but ngpAuthenticatedUser is not, so a success result may lack that object while still carrying
   * a token and profile.
   */
  private val userSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "accessToken", 
      type = CompiledNotNullType(reportOnDiscreteEvent.AuthFailureError.JSONException())
    ).selections(tokenSelections)
    .build(),
    CompiledField.Builder(
      name = "ngpProfile", 
      type = CompiledNotNullType(getSchemaVersion.AuthFailureError.AuthFailureError())
    ).selections(profileSelections)
    .build(),
    CompiledField.Builder(
      name = "ngpAuthenticatedUser", 
      type = Logger.State.AuthFailureError.ParseError()
    ).selections(idSelections)
    .build()
  )

  /**
   * value is left nullable, as is the localizedString field that holds it.
   */
  private val valueSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value", 
      type = canSendEvent.JSONException.AuthFailureError()
    ).build()
  )

  /**
   * Failure fragment body: a non-null reason plus an optional localizedString.
   */
  private val failureSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "reason", 
      type = CompiledNotNullType(ContextType.NetworkError.JSONException())
    ).build(),
    CompiledField.Builder(
      name = "localizedString", 
      type = init.NoConnectionError.NetworkError()
    ).selections(valueSelections)
    .build()
  )

  /**
   * __typename is selected next to the two fragments so the result object can be matched to a
   * typeCondition. A result typed NGPProfileSwitchSuccess takes only userSelections, and one typed
   * NGPProfileSwitchFailure takes only failureSelections.
   */
  private val resultSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = CompiledNotNullType(canSendEvent.JSONException.AuthFailureError())
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPProfileSwitchSuccess", 
      possibleTypes = listOf("NGPProfileSwitchSuccess"), 
    ).selections(userSelections)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "NGPProfileSwitchFailure", 
      possibleTypes = listOf("NGPProfileSwitchFailure"), 
    ).selections(failureSelections)
    .build()
  )

  /**
   * Root field. Argument and variable names differ here: targetProfileGuid reads the variable
   * profileGuid, so the operation has to declare profileGuid rather than targetProfileGuid.
   * profileAccessPin uses the same name on both sides.
   */
  public val switchSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpProfileSwitch", 
      type = addContextType.ParseError.NoConnectionError()
    ).arguments(listOf(
      CompiledArgument(
        name = "profileAccessPin", 
        value = CompiledVariable("profileAccessPin")
      ),
      CompiledArgument(
        name = "targetProfileGuid", 
        value = CompiledVariable("profileGuid")
      )
    ))
    .selections(resultSelections)
    .build()
  )
}
