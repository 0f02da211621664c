/*
 * Describes, as Apollo compiled selections, the result of the upiSetHandle field, which takes
 * $handle and returns one outcome chosen by __typename. A success reads the handle object and its
 * fullHandle. The validation, moderation and unavailable errors all read an alert whose fields
 * come from the AlertDialog fragment. Lists are declared leaf-first because object properties
 * initialize top to bottom, and a list used before its declaration would be null.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.AlertDialogType
import com.netflix.nfgsdk.internal.graphql.data.b.LastAppCrashed
import com.netflix.nfgsdk.internal.graphql.data.b.SimpleOperation
import com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent

/**
 * Compiled selection set for the upiSetHandle mutation.
 */
object dumpExlusiveSessions {
  /**
   * __typename sits beside the fragment so the alert object can be checked against AlertDialog
   * before the fragment's fields are applied.
   */
  private val alertSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = canSendEvent.JSONException.AuthFailureError().notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "AlertDialog",
          possibleTypes = listOf("AlertDialog")
      ).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.c.AlertFields.ParseError()).build()
  )

  /**
   * One list serves all three error fragments, so a change here alters each of them. alert gets no
   * notNull wrapper here.
   */
  private val errorSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = canSendEvent.JSONException.AuthFailureError().notNull()
      ).build(),
      CompiledField.Builder(
          name = "alert",
          type = AlertDialogType.type
      ).selections(alertSelections).build()
  )

  /**
   * fullHandle has no notNull wrapper, so a handle object can arrive without its text.
   */
  private val handleSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = canSendEvent.JSONException.AuthFailureError().notNull()
      ).build(),
      CompiledField.Builder(
          name = "fullHandle",
          type = canSendEvent.JSONException.AuthFailureError()
      ).build()
  )

  /**
   * handle has no notNull wrapper, so a success may carry no handle object.
   */
  private val successSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "handle",
          type = SimpleOperation.NoConnectionError.NoConnectionError()
      ).selections(handleSelections).build()
  )

  /**
   * Each fragment names exactly one possible type. The success fragment is the only one that does
   * not read errorSelections.
   */
  private val outcomeSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = canSendEvent.JSONException.AuthFailureError().notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "UPISetHandleSuccess",
          possibleTypes = listOf("UPISetHandleSuccess")
      ).selections(successSelections).build(),
      CompiledFragment.Builder(
          typeCondition = "UPIHandleValidationError",
          possibleTypes = listOf("UPIHandleValidationError")
      ).selections(errorSelections).build(),
      CompiledFragment.Builder(
          typeCondition = "UPIHandleModerationError",
          possibleTypes = listOf("UPIHandleModerationError")
      ).selections(errorSelections).build(),
      CompiledFragment.Builder(
          typeCondition = "UPIHandleUnavailableError",
          possibleTypes = listOf("UPIHandleUnavailableError")
      ).selections(errorSelections).build()
  )

  /**
   * The handle argument is fed from $handle. The result type is used as given, with no notNull or
   * list wrapper added.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "upiSetHandle",
          type = LastAppCrashed.upiSetHandleOutcome
      ).arguments(listOf(CompiledArgument("handle", CompiledVariable("handle")))).selections(outcomeSelections).build()
  )

  /**
   * Returns the root list itself, the entry point for this operation's selections.
   */
  fun ParseError(): List<CompiledSelection> = rootSelections
}
