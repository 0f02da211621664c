/*
 * Builds, once per object, the fixed CompiledSelection tree for alert dialogs. root lists the five
 * fields; the two text fields and each action's label share textSelections, and both actions share
 * actionSelections. ParseError() hands out root itself. Kotlin initialises object properties from
 * top to bottom, so textSelections must stay above actionSelections and both must stay above root,
 * or the later lists would read null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.c

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.Request
import com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent
import com.netflix.nfgsdk.internal.graphql.data.b.init

/**
 * Selections of the alertFields fragment on AlertDialog; each text spreads localizedStringFields.
 */
object AlertFields {
  /**
   * The LocalizedString fragment takes its fields from PageInfo.ResourceLocationType.selections,
   * so a change there alters every text in the alert.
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

  private val actionSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "label",
          type = init.NoConnectionError.NetworkError()
      ).selections(textSelections).build()
  )

  /**
   * None of the five root fields uses notNull, so any of them may be absent; only errorCode is a
   * scalar without sub-selections.
   */
  private val root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "title",
          type = init.NoConnectionError.NetworkError()
      ).selections(textSelections).build(),
      CompiledField.Builder(
          name = "message",
          type = init.NoConnectionError.NetworkError()
      ).selections(textSelections).build(),
      CompiledField.Builder(
          name = "errorCode",
          type = canSendEvent.JSONException.AuthFailureError()
      ).build(),
      CompiledField.Builder(
          name = "dismissAction",
          type = Request.ResourceLocationType.Type.getType()
      ).selections(actionSelections).build(),
      CompiledField.Builder(
          name = "secondaryAction",
          type = Request.ResourceLocationType.Type.getType()
      ).selections(actionSelections).build()
  )

  fun ParseError(): List<CompiledSelection> = root
}
