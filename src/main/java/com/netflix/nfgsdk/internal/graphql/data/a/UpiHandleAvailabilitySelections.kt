/*
 * Builds the compiled selection set for the upiHandleAvailability query as nested lists, each one
 * placed inside the list declared below it. The root field takes the handle variable and resolves
 * to one of two result types. UPIHandleAvailable is read for its localized description, and
 * UPIHandleUnavailableError for its alert dialog. __typename is selected beside each fragment so
 * the parser knows which branch applies. Object properties are initialised top to bottom, so each
 * list must stay below every list it nests.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.AlertDialogType
import com.netflix.nfgsdk.internal.graphql.data.b.AppHeartbeat
import com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent
import com.netflix.nfgsdk.internal.graphql.data.b.init
import com.netflix.nfgsdk.internal.graphql.data.fragment.c.PageInfo

/**
 * Compiled selection set for the upiHandleAvailability query.
 */
object UpiHandleAvailabilitySelections {
  /**
   * Localized text fields come from the PageInfo.ResourceLocationType selections, applied only
   * when the returned __typename is LocalizedString.
   */
  private val textSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = canSendEvent.JSONException.AuthFailureError().notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "LocalizedString",
          possibleTypes = listOf("LocalizedString")
      ).selections(PageInfo.ResourceLocationType.selections).build()
  )

  /**
   * The AlertFields fragment's fields are applied only to an object whose __typename is
   * AlertDialog.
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
   * On the success branch only localizedDescription is read, through textSelections.
   */
  private val availableSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "localizedDescription",
          type = init.NoConnectionError.NetworkError()
      ).selections(textSelections).build()
  )

  /**
   * On the error branch only alert is read, through alertSelections.
   */
  private val unavailableSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "alert",
          type = AlertDialogType.type
      ).selections(alertSelections).build()
  )

  /**
   * Code reading the result must check __typename first, because localizedDescription exists only
   * on UPIHandleAvailable and alert only on UPIHandleUnavailableError.
   */
  private val availabilitySelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = canSendEvent.JSONException.AuthFailureError().notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "UPIHandleAvailable",
          possibleTypes = listOf("UPIHandleAvailable")
      ).selections(availableSelections).build(),
      CompiledFragment.Builder(
          typeCondition = "UPIHandleUnavailableError",
          possibleTypes = listOf("UPIHandleUnavailableError")
      ).selections(unavailableSelections).build()
  )

  /**
   * The handle argument is bound to a variable of the same name, so the operation's variables must
   * supply handle.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "upiHandleAvailability",
          type = AppHeartbeat.availabilityOutcome
      ).arguments(listOf(CompiledArgument("handle", CompiledVariable("handle")))).selections(availabilitySelections).build()
  )

  /**
   * Only the root list is exposed; the nested lists are reachable only through it.
   */
  fun selections(): List<CompiledSelection> = rootSelections
}
